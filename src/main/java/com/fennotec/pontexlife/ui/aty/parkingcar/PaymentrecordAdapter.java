/*
 * Binds a list of Message objects to payment-record rows, copying ten strings from each Message
 * into the ten text views of the paymentrecordadapter layout. The list is held by reference.
 * removeData and setNotify both swap in a new list and redraw everything, so the item count and
 * the bound text come from the same list. No click handling is attached.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;

import java.util.List;

public class PaymentrecordAdapter extends RecyclerView.Adapter<PaymentrecordAdapter.ViewHolder> {

    private Context context;
    /**
     * This list is never null-checked: getItemCount calls size() on it, so callers must pass a
     * list, though it may be empty.
     */
    private List<Message> mLists;

    public PaymentrecordAdapter(Context context, List<Message> mLists) {
        this.context = context;
        this.mLists=mLists;
    }

    /**
     * Replaces the whole list and redraws, the same as setNotify. The caller removes items from
     * the list it passes in.
     */
    public void removeData(List<Message> mLists){
        this.mLists=mLists;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amountofmoney)
        TextView tv_amountofmoney;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_ordernumber)
        TextView tv_ordernumber;
        @BindView(R.id.tv_paymentcycle)
        TextView tv_paymentcycle;
        @BindView(R.id.tv_paymentdate)
        TextView tv_paymentdate;
        @BindView(R.id.tv_licenseplatenumber)
        TextView tv_licenseplatenumber;
        @BindView(R.id.tv_projectcommunity)
        TextView tv_projectcommunity;
        @BindView(R.id.tv_parkingnumber)
        TextView tv_parkingnumber;
        @BindView(R.id.tv_paymentinstructions)
        TextView tv_paymentinstructions;
        @BindView(R.id.tv_remarks)
        TextView tv_remarks;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, and with attachToRoot
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.paymentrecordadapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The getters map to the views in sequence: getName goes to the amount label,
        // getContextone to the amount, then getContexttwo through getContextnine fill order number
        // down to remarks. For the activity's first record, this puts "¥160.00" in tv_money and
        // the order-number string in tv_ordernumber.
        holder.tv_amountofmoney.setText(mLists.get(position).getName());
        holder.tv_money.setText(mLists.get(position).getContextone());
        holder.tv_ordernumber.setText(mLists.get(position).getContexttwo());
        holder.tv_paymentcycle.setText(mLists.get(position).getContextthree());
        holder.tv_paymentdate.setText(mLists.get(position).getContextfour());
        holder.tv_licenseplatenumber.setText(mLists.get(position).getContextfive());
        holder.tv_projectcommunity.setText(mLists.get(position).getContextsix());
        holder.tv_parkingnumber.setText(mLists.get(position).getContextseven());
        holder.tv_paymentinstructions.setText(mLists.get(position).getContexteight());
        holder.tv_remarks.setText(mLists.get(position).getContextnine());


    }

    /**
     * 设置数据刷新
     */
    public void setNotify(List<Message> list) {
        mLists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0 here, so no rows are shown.
        return mLists.size();
    }
}
