/*
 * Shows coupons from ReturnNewCouponBean.DataBean items in a RecyclerView, with each row showing
 * the amount, name and time. A type of "1" switches a row to its used look: go_have hidden, the
 * used badge shown and the card_already background. Any other type, including null, gets the
 * opposite. Taps on go_have are passed, with the bound position, to the optional
 * onBaseOnclickLister. clearData empties the same list object given to the constructor, so the
 * caller's list is emptied too.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.coupon.ReturnNewCouponBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;

import java.util.List;

public class NewCouponAdapter extends RecyclerView.Adapter<NewCouponAdapter.ViewHolder> {

    private List<ReturnNewCouponBean.DataBean> data;
    onBaseOnclickLister lister;

    public NewCouponAdapter(List<ReturnNewCouponBean.DataBean> data) {
        this.data = data;
    }

    public void clearData() {
        // A null list is left alone; otherwise the list is emptied and the whole view is
        // refreshed.
        if (this.data != null) {
            this.data.clear();
            notifyDataSetChanged();
        }
    }


    public void setLister(onBaseOnclickLister lister) {
        this.lister = lister;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newcoupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The amount is shown after a fixed prefix character.
        holder.money.setText("\uffe5" + data.get(position).getMoney());
        holder.name.setText(data.get(position).getMName());
        holder.time.setText(data.get(position).getTime());
        String type = data.get(position).getType();
        // Each of these three calls sets both states, so a recycled holder never keeps the
        // previous coupon's look.
        holder.goHave.setVisibility(TextUtils.equals(type, "1") ? View.GONE : View.VISIBLE);
        holder.hasBeenUsed.setVisibility(TextUtils.equals(type, "1") ? View.VISIBLE : View.GONE);
        holder.bg.setBackgroundResource(TextUtils.equals(type, "1") ? R.drawable.card_already : R.drawable.card_not);

        // A new listener is set on every bind. It captures the bind-time position and reads lister
        // only when clicked, so setLister may be called after rows are bound.
        holder.goHave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.OnClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView money;
        TextView name;
        TextView goHave;
        ImageView hasBeenUsed;
        TextView time;
        RelativeLayout bg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
