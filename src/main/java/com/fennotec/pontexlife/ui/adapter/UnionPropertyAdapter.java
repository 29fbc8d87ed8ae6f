/*
 * Shows monthly property bill totals, one row per AcctBillMonthTotalVoListBean with a checkbox,
 * month label and sum, plus a nested list of that month's fees that is visible only when the bean
 * is marked open. New data arrives only through Notify, which swaps the list and redraws every
 * row. Taps on the checkbox and on the row body go to one listener with the position and the codes
 * "1" and "2". The checked and open states are read from the bean on each bind, so they change on
 * screen only when the data does.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnYrPropertyAcctbill;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickExLister;

import java.util.ArrayList;
import java.util.List;

public class UnionPropertyAdapter extends RecyclerView.Adapter<UnionPropertyAdapter.ViewHolder> {

    private Context context;
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private onBaseOnclickExLister lister;
    private List<ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean> data;

    public UnionPropertyAdapter(Context context) {
        this.context = context;
        // Starts empty so getItemCount returns 0 before the first Notify.
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public UnionPropertyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_union_property_layout, parent, false);

        return new UnionPropertyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnionPropertyAdapter.ViewHolder holder, int position) {
        ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean bean = data.get(position);

        // State is set from the bean on every bind, so a recycled row never keeps an earlier
        // month's check or open state.
        holder.checkBox.setChecked(bean.isCheck());
        holder.tv_pay_name.setText(bean.getMonth());
        holder.tv_pay_amount.setText(bean.getSumFee());
        holder.rv_item_pay.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);

        // Each bind creates a new child adapter and layout manager, replacing what the holder had;
        // the child adapter gets the bean's fee list itself.
        holder.adapter = new UnionPropertyItemAdapter(context,bean.getFeeList());
        holder.rv_item_pay.setLayoutManager(new LinearLayoutManager(context));
        holder.rv_item_pay.setAdapter(holder.adapter);


        // The listener gets the code "1" for checkbox taps, with the position captured at bind
        // time.
        holder.checkBox.setOnClickListener(view -> {
            if (lister != null)
                lister.OnClick(view, position, "1");
        });

        // Taps on the row body send the code "2" to the same listener, which tells the two apart
        // by this string.
        holder.ll_itemView.setOnClickListener(view -> {
            if (lister != null)
                lister.OnClick(view, position, "2");
        });

    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row; a null list
     * would fail later in getItemCount.
     */
    public void Notify(List<ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(onBaseOnclickExLister listener){
        lister = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.ll_itemView)
        LinearLayout ll_itemView;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.tv_pay_name)
        TextView tv_pay_name;
        @BindView(R.id.tv_pay_amount)
        TextView tv_pay_amount;
        @BindView(R.id.iv_arrow_down)
        ImageView iv_arrow_down;
        @BindView(R.id.rv_item_pay)
        RecyclerView rv_item_pay;

        /**
         * Holds the nested adapter created by the latest bind of this holder.
         */
        UnionPropertyItemAdapter adapter;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view, so the layout must hold each id listed
            // above.
            ButterKnife.bind(this, view);
        }
    }


}
