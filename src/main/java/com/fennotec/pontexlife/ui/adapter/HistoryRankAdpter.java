/*
 * Shows step-count records in a list, one row per record with its rank, date and step count. The
 * rank text becomes the not-ranked label above 100. The date becomes "yesterday" when the record's
 * formatted date equals the string DataUtil.getBefordata returns. Each row's view references are
 * cached in a ViewHolder stored in the view's tag.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.sports.ReturnPedometerBean;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.List;

/**
 * 排行榜适配器
 */
public class HistoryRankAdpter extends BaseAdapter {
    /**
     * The list is kept by reference, so changes the caller makes show up on the next rebind.
     */
    private List<ReturnPedometerBean.DataBean.StepListBean> data;
    private LayoutInflater inflater;

    public HistoryRankAdpter(Context context, List<ReturnPedometerBean.DataBean.StepListBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            // Because it is inflated with a null parent, the item layout's root layout_*
            // attributes are not applied.
            view = inflater.inflate(R.layout.item_historyrank, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Ranks greater than 100 show the not-ranked label. A rank of 101 shows the label, while a
        // rank of 100 shows "100".
        if (Integer.valueOf(data.get(position).getRowNum()) > 100) {
            holder.rankHistory.setText("未上榜");
        } else {
            holder.rankHistory.setText(data.get(position).getRowNum());
        }

        // This logs the first record's date, not the current row's, on every bind. data.get(0) is
        // reached only from getView, which runs only when the list is non-empty.
        LogUtils.i("运动时间", Utils.getdatas(data.get(0).getCreateDate()) + "==" + DataUtil.getBefordata());
        // The two dates are compared as formatted strings. Any other date falls back to
        // Utils.getData's formatting.
        if (Utils.getdatas(data.get(position).getCreateDate()).equals(DataUtil.getBefordata())) {
            holder.timeHistory.setText("昨天");
        } else {
            holder.timeHistory.setText(Utils.getData(data.get(position).getCreateDate()));
        }
        holder.stuNum.setText(data.get(position).getStepNum());


        return view;
    }

    /**
     * These fields are filled by ButterKnife.bind through the matching binding class, which throws
     * if any id is missing from item_historyrank.
     */
    static class ViewHolder {
        @BindView(R.id.time_history)
        TextView timeHistory;
        @BindView(R.id.count)
        LinearLayout count;
        @BindView(R.id.stu_num)
        TextView stuNum;
        @BindView(R.id.rank_history)
        TextView rankHistory;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
