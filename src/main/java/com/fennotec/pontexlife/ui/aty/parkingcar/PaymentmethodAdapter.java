/*
 * Shows a list of PaymentMessage rows in a RecyclerView, each with an icon, a label and a tick
 * image that reflects the row's selection flag. Rows are inflated from the paymentmethod layout,
 * and their views are found by the generated binding class. Tapping the tick forwards the row
 * position to a registered listener. The adapter changes no selection itself: a caller must update
 * the flags and call setNotify to redraw.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;

import java.util.List;

public class PaymentmethodAdapter extends RecyclerView.Adapter<PaymentmethodAdapter.ViewHolderTwo> {

    private Context context;
    private List<PaymentMessage> mLists;
    /**
     * Stays null until setOnItemClickListener is called, and while it is null, taps on the tick
     * image are ignored.
     */
    private onItemClickListener listener;

    /**
     * Keeps the caller's list reference, so later edits to that list appear after a notify call.
     */
    public PaymentmethodAdapter(Context context, List<PaymentMessage> mLists) {
        this.context = context;
        this.mLists=mLists;
    }

    static class ViewHolderTwo extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_alipay)
        ImageView iv_alipay;

        @BindView(R.id.tv_alipaypayment)
        TextView tv_alipaypayment;

        @BindView(R.id.img_choose)
        ImageView img_choose;

        ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolderTwo onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.paymentmethod,parent,false);
        return new ViewHolderTwo(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTwo holder, final int position) {
        holder.iv_alipay.setImageResource(mLists.get(position).getImageid());
        holder.tv_alipaypayment.setText(mLists.get(position).getContextone());


        // Both branches set an image, so a recycled holder never keeps the tick state of the row
        // it showed before.
        if (mLists.get(position).isChoose()) {
            holder.img_choose.setImageResource(R.mipmap.icon_true);
        } else {
            holder.img_choose.setImageResource(R.mipmap.icon_circle);
        }
        // A new listener is attached on every bind, and it captures the index the row had at bind
        // time.
        holder.img_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * 设置数据刷新
     */
    public void setNotify(List<PaymentMessage> list) {
        // Replaces the list reference and redraws every row. Passing null would make getItemCount
        // throw on size().
        mLists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    /**
     * 点击回调
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
