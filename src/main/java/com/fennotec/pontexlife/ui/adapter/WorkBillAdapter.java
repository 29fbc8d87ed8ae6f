/*
 * Shows work orders in a RecyclerView, one row per ReturnQueryWorkbill.BodyBean.DataBean. The list
 * starts empty and Notify replaces it as a whole and redraws every row; getItem and getItemCount
 * read the same list. onBindViewHolder turns the codes in each item into labels, badges and
 * visibility settings. A tap on a row is passed, with its position, to the listener given to
 * setLister, if one is set. ButterKnife fills the ViewHolder's fields when the holder is created.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnQueryWorkbill;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单列表适配器
 */

public class WorkBillAdapter extends RecyclerView.Adapter<WorkBillAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so no rows show until Notify supplies data.
     */
    private List<ReturnQueryWorkbill.BodyBean.DataBean> data;
    private onBaseOnclickLister lister;
    /**
     * Used only to load the timeout badge drawables.
     */
    private Context context;

    public WorkBillAdapter(Context context) {
        this.context = context;
        data = new ArrayList<ReturnQueryWorkbill.BodyBean.DataBean>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbill_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ReturnQueryWorkbill.BodyBean.DataBean dataBean = data.get(position);
        holder.tv_time.setText(dataBean.getCreateTimeTxt());

        String type = dataBean.getScopeRepair();
        // ScopeRepair "1" labels the order public, and any other value, null included, labels it
        // private; TextUtils.equals returns false for null instead of throwing.
        holder.tv_scope.setText(TextUtils.equals(type, "1") ? "[公共]" : "[私人]");
        holder.tv_scope_name.setText(dataBean.getWeborder());

        String duD = dataBean.getSuperviseStatus();
        // The badge shows only when SuperviseStatus is exactly "0".
        holder.iv_du.setVisibility(TextUtils.equals(duD, "0") ? View.VISIBLE : View.GONE);

        // The timeout label is hidden for null, empty or "0"; any other text, e.g. "2", is shown
        // as given.
        boolean isVisibility = (TextUtils.isEmpty(dataBean.getTimeout()) || TextUtils.equals(dataBean.getTimeout(), "0"));
        holder.tv_time_out.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
        holder.tv_time_out.setText(dataBean.getTimeout());
        // Levels "1", "2" and "3" each select their own badge background.
        String timeOutLevel = dataBean.getTimeoutLevel();
        if ("1".equals(timeOutLevel))
            holder.tv_time_out.setBackground(context.getResources().getDrawable(R.drawable.shanp_light_one));
        else if ("2".equals(timeOutLevel))
            holder.tv_time_out.setBackground(context.getResources().getDrawable(R.drawable.shanp_light_two));
        else if ("3".equals(timeOutLevel))
            holder.tv_time_out.setBackground(context.getResources().getDrawable(R.drawable.shanp_light_three));

        holder.tv_content.setText(dataBean.getContent());
        // Hidden first because a recycled row may still show an earlier category; it reappears
        // only when both category names are non-empty, joined as "main|sub".
        holder.tv_btn.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dataBean.getWorkbillcategoryName()) && !TextUtils.isEmpty(dataBean.getWorkbillSubCategoryName())) {
            holder.tv_btn.setText(dataBean.getWorkbillcategoryName() + "|" + dataBean.getWorkbillSubCategoryName());
            holder.tv_btn.setVisibility(View.VISIBLE);
        }
        // City and project names are joined with no separator between them.
        holder.tv_place.setText(dataBean.getCityName() + dataBean.getProjectName());
        holder.tv_from.setText(dataBean.getSourceConfigName());

        // The click reports the position captured at bind time; taps do nothing until a listener
        // is set.
        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != lister)
                    lister.OnClick(v, position);
            }
        });

    }

    public void setLister(onBaseOnclickLister lister) {
        this.lister = lister;
    }

    /**
     * Keeps the given list reference instead of copying its items, then asks every row to rebind.
     */
    public void Notify(List<ReturnQueryWorkbill.BodyBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public ReturnQueryWorkbill.BodyBean.DataBean getItem(int pos) {
        return data.get(pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.ll_order)
        LinearLayout ll_order;
        @BindView(R.id.tv_scope)
        TextView tv_scope;
        @BindView(R.id.tv_scope_name)
        TextView tv_scope_name;
        @BindView(R.id.iv_du)
        ImageView iv_du;
        @BindView(R.id.tv_time_out)
        TextView tv_time_out;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_btn)
        TextView tv_btn;
        @BindView(R.id.tv_place)
        TextView tv_place;
        @BindView(R.id.tv_from)
        TextView tv_from;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
