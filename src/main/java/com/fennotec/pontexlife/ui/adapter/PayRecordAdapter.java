/*
 * Lists payment records in a RecyclerView, one card per entry showing the amount, order number and
 * recharge time. The list starts empty, and Notify replaces it and redraws. Each bind reads one
 * bean and adjusts the card's margins by its position.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnRecharge;
import com.fennotec.pontexlife.utils.NDUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付流水记录
 */
public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.ViewHolder> {

    private Context context;
    private List<ReturnRecharge.BodyBean.DataBean> data;

    public PayRecordAdapter(Context context) {
        // Keeps the application context, so the adapter holds no reference to the caller's
        // activity. The context is used only for dp conversion.
        this.context = context.getApplicationContext();
        data = new ArrayList<>();
    }

    @Override
    public PayRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_record_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReturnRecharge.BodyBean.DataBean bean = data.get(position);
        // Prefixes the amount with the yuan sign and a space; for example, 25.5 gives "¥ 25.5".
        holder.tv_amount.setText("¥ "+bean.getAmount());
        holder.tv_order_code.setText(bean.getWeborder());
        holder.tv_pay_date.setText(bean.getRechargeTime());
        // The cast holds because RecyclerView gives each item view RecyclerView.LayoutParams. The
        // margins below change that object in place.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        layoutParams.leftMargin = NDUtils.dp2px(context,10);
        layoutParams.topMargin = NDUtils.dp2px(context,10);
        layoutParams.rightMargin = NDUtils.dp2px(context,10);
        // The bottom margin is 10 dp only for the last row. For example, with 3 records, rows 0
        // and 1 get 0 and row 2 gets 10, so neighbouring cards are separated by the top margin
        // alone.
        layoutParams.bottomMargin = NDUtils.dp2px(context, (position!=data.size()-1)? 0:10);
    }



    /**
     * Keeps the caller's list reference. A null list would make getItemCount throw.
     */
    public void Notify(List<ReturnRecharge.BodyBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_order_code)
        LinearLayout ll_order_code;
        @BindView(R.id.ll_pay_date)
        LinearLayout ll_pay_date;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_order_code)
        TextView tv_order_code;
        @BindView(R.id.tv_pay_date)
        TextView tv_pay_date;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
