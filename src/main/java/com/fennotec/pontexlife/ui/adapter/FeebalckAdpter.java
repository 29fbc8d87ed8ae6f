/*
 * Feeds an AdapterView such as a list or grid with rows built from a list of maps, each giving a
 * Bitmap under "base_image" and a String under "base_text". getView inflates item_base_grid only
 * when no row view is handed in and keeps a ViewHolder in the view's tag for reuse. It then fills
 * the image and text from the map at that position and forwards taps on the text to the listener
 * with the position. The list is kept by reference, so the caller's changes to it appear on the
 * next refresh.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;

import java.util.List;
import java.util.Map;

public class FeebalckAdpter extends BaseAdapter {


    /**
     * A value of another type under either key makes the casts in getView throw
     * ClassCastException.
     */
    private List<Map<Object, Object>> mdata;
    private onBaseOnclickLister onclickLister;
    private LayoutInflater inflater;


    public FeebalckAdpter(List<Map<Object, Object>> mdata, Context context, onBaseOnclickLister listener) {
        this.mdata = mdata;
        inflater = LayoutInflater.from(context);
        this.onclickLister = listener;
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
        // The id is just the position, so it changes when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_base_grid, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.baseImage.setImageBitmap((Bitmap) mdata.get(position).get("base_image"));
        viewHolder.baseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.baseText.setText((String) mdata.get(position).get("base_text"));
        // Set anew on each bind so a reused row reports its current position, not the one it was
        // first built for.
        viewHolder.baseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickLister != null) {
                    onclickLister.OnClick(v, position);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.base_image)
        RoundedImageView baseImage;
        @BindView(R.id.base_text)
        TextView baseText;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
