/*
 * Shows a list of bitmaps, each row with its image and a delete icon whose clicks go to an
 * optional listener together with the row position. The last bitmap never gets a delete icon. Rows
 * are recycled through a holder kept in the view's tag.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;

import java.util.List;

public class CmPostAddPicAdpter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    List<Bitmap> mdata;
    /**
     * Optional listener; delete clicks do nothing while it is null.
     */
    private onBaseOnclickLister onClickListenter;

    public CmPostAddPicAdpter(List<Bitmap> mdata, Context context) {
        this.mdata = mdata;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView=layoutInflater.inflate(R.layout.item_postaddpic,parent,false);
            holder= new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.postImage.setImageBitmap(mdata.get(position));
        // With three bitmaps, positions 0 and 1 show the delete icon and position 2 hides it; with
        // one bitmap, no row shows it.
        holder.postDelect.setVisibility(mdata.size()-1==position?View.GONE:View.VISIBLE);
        // A new listener is attached on every bind, so the captured position is the row now shown
        // and not the row the recycled view held before.
        holder.postDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenter!=null)
                    onClickListenter.OnClick(v,position);
            }
        });
        return convertView;
    }

    /**
     * It can be set after rows are shown, because each click reads the field only when it happens.
     */
    public void setOnClickListenter(onBaseOnclickLister onClickListenter) {
        this.onClickListenter = onClickListenter;
    }
    static class ViewHolder {
        ImageView postImage;
        ImageView postDelect;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
