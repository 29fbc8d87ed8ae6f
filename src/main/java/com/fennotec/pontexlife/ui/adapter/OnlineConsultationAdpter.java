/*
 * Backs a list view with a list of maps, one row per map. getItem returns the map and the row id
 * is simply its position. getView inflates item_online_consultation_detail only when no view is
 * offered for reuse, binds a ViewHolder to it and keeps the holder in the view's tag. Recycled
 * views get their holder back from that tag.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;

import java.util.List;
import java.util.Map;

public class OnlineConsultationAdpter extends BaseAdapter {
    /**
     * Held as given; getCount and getItem read it directly, so a null list throws on first use.
     */
    private List<Map<String, Object>> mdata;
    private LayoutInflater inflater ;// 用于导入XML布局文件
    public OnlineConsultationAdpter(List<Map<String, Object>> mdata, Context context) {
        this.mdata = mdata;
        this.inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        //动态的参数应保存在ViewHolder里，静态参数在构造函数初始化
        getItemViewType(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the layout params on the root of the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.item_online_consultation_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through OnlineConsultationAdpter$ViewHolder_ViewBinding,
     * which throws if any of the seven ids is absent.
     */
    static

    class ViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.left_head_image)
        ImageView leftHeadImage;
        @BindView(R.id.tv_left_content)
        TextView tvLeftContent;
        @BindView(R.id.tv_right_content)
        TextView tvRightContent;
        @BindView(R.id.right_head_image)
        ImageView rightHeadImage;
        @BindView(R.id.left_layout)
        LinearLayout leftLayout;
        @BindView(R.id.right_layout)
        LinearLayout rightLayout;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
