/*
 * Backs a RecyclerView of work orders, each a ReturnQueryWorkbill.BodyBean.DataBean. The list
 * starts empty; Notify replaces it by reference and redraws everything. onBindViewHolder fills
 * content, user status name, type name, deal staff name, actual end time and amount, showing a
 * dash when staff name or end time is empty. Clicks on the whole row, the phone icon and the
 * payment button all go to one onBaseOnclickLister with the bound position and the clicked view,
 * so the receiver can tell the three apart.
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

public class ServiceOrderAdapter extends RecyclerView.Adapter<ServiceOrderAdapter.ViewHolder> {
    private List<ReturnQueryWorkbill.BodyBean.DataBean> data;
    private Context context;
    private onBaseOnclickLister lister;

    public ServiceOrderAdapter(Context context) {
        this.context = context;
        // Starting with an empty list keeps getItemCount at 0 until the first Notify.
        this.data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the parent's layout params apply while
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_order_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ReturnQueryWorkbill.BodyBean.DataBean dataBean = data.get(position);
        //工单内容
        holder.tv_content.setText(dataBean.getContent());
        //缴费状态
        holder.tv_payment_state.setText(dataBean.getUserStatusName());
        //工单范围
        holder.tv_scope.setText(dataBean.getTypeName());
        //处理人员名称
        holder.tv_user_name.setText(TextUtils.isEmpty(dataBean.getDealStaffName()) ? "-" : dataBean.getDealStaffName());
        //工单完成时间
        holder.tv_end_time.setText(!TextUtils.isEmpty(dataBean.getActualEndTime()) ? dataBean.getActualEndTime() : "-");
        //工单金额
        holder.tv_amount.setText(dataBean.getAmount());
        // TextUtils.equals accepts nulls; the divider and the bottom bar share the rule, so status
        // A006 with source type 0 shows both, and A006 with any other source type hides both.
        holder.view_bottom.setVisibility(TextUtils.equals(dataBean.getStatus(), "A006") && TextUtils.equals(dataBean.getSourceType(), "0") ? View.VISIBLE : View.GONE);
        holder.ll_bottom.setVisibility(TextUtils.equals(dataBean.getStatus(), "A006") && TextUtils.equals(dataBean.getSourceType(), "0") ? View.VISIBLE : View.GONE);

        // The position captured here is the one at bind time.
        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setLister has been called.
                if (lister != null) {
                    lister.OnClick(v, position);
                }
            }
        });
        holder.iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.OnClick(v, position);
                }
            }
        });
        holder.tv_go_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.OnClick(v, position);
                }
            }
        });

    }

    public void setLister(onBaseOnclickLister lister) {
        this.lister = lister;
    }

    /**
     * The given list is kept as is, so later changes made by the caller show only after another
     * notify.
     */
    public void Notify(List<ReturnQueryWorkbill.BodyBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Lets a click receiver look up the bean for the position it was handed.
     */
    public ReturnQueryWorkbill.BodyBean.DataBean getItem(int position) {
        return data.get(position);
    }

    /**
     * Its fields are filled by ButterKnife.bind through ServiceOrderAdapter$ViewHolder_ViewBinding
     * and must stay non-private for that.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_payment_state)
        TextView tv_payment_state;
        @BindView(R.id.tv_scope)
        TextView tv_scope;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.iv_call_phone)
        ImageView iv_call_phone;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_go_payment)
        TextView tv_go_payment;
        @BindView(R.id.view_bottom)
        View view_bottom;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
