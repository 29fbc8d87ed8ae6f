/*
 * Binds NewActivityBean items to item_newactives rows, each showing the item's bitmap and text. A
 * row is inflated only when no recycled view is passed in. Its ImageView and TextView are kept in
 * a ViewHodler tag, and positions serve as item ids.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.NewActivityBean;

import java.util.List;

public class NewActiviesHorAdpter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<NewActivityBean> mdata;
    private ViewHodler mHodler;
    public NewActiviesHorAdpter(List<NewActivityBean> mdata, Context context){
        this.mdata=mdata;
        this.context=context;
        this.inflater=LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView==null){
            // Inflated with a null parent, so the layout root's own layout params are dropped and
            // the list's defaults apply.
            convertView=inflater.inflate(R.layout.item_newactives,null);
            mHodler=new ViewHodler();

            mHodler.imageView= (ImageView) convertView.findViewById(R.id.all_image);
            mHodler.textView= (TextView) convertView.findViewById(R.id.all_text);

            convertView.setTag(mHodler);
        }else {
            mHodler= (ViewHodler) convertView.getTag();
        }
        // Both views are set on every call, so a recycled row never shows the previous item's
        // image or text.
        mHodler.imageView.setImageBitmap(mdata.get(position).getBitmap());
        mHodler.textView.setText(mdata.get(position).getText());

        return convertView;
    }
    static class ViewHodler{
        ImageView imageView;
        TextView textView;
    }
}
