/*
 * Lists the single fees of one billing month, each row showing a fee name and amount from a
 * FeeListBean. The list comes from the constructor or from Notify, which replaces it and redraws
 * all rows. UnionPropertyAdapter creates one of these for each month row it binds.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnYrPropertyAcctbill;

import java.util.List;

public class UnionPropertyItemAdapter extends RecyclerView.Adapter<UnionPropertyItemAdapter.ViewHolder> {

    private Context context;

    /**
     * Must be non-null, because getItemCount reads its size without a check.
     */
    private List<ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean.FeeListBean> data;

    public UnionPropertyItemAdapter(Context context,List<ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean.FeeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public UnionPropertyItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_union_property_child_layout, parent, false);

        return new UnionPropertyItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnionPropertyItemAdapter.ViewHolder holder, int position) {
        // Text is set on every bind, so a recycled row always shows the fee at its current
        // position.
        ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean.FeeListBean bean = data.get(position);

        holder.tv_pay_name.setText(bean.getFeeName());
        holder.tv_pay_amount.setText(bean.getFee());

    }

    /**
     * Replaces the list reference and redraws every row; no notices for single items are sent.
     */
    public void Notify(List<ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean.FeeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.tv_pay_name)
        TextView tv_pay_name;
        @BindView(R.id.tv_pay_amount)
        TextView tv_pay_amount;

        ViewHolder(View view) {
            super(view);
            // Fills ll_layout, tv_pay_name and tv_pay_amount from the row view by id.
            ButterKnife.bind(this, view);
        }
    }
}
