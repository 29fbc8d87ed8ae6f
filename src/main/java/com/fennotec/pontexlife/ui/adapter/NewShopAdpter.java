/*
 * Lists products from GetXsqgBean, one row each. Each row has an image, a name, a sale price, a
 * struck-through list price, the stock left and a MytextClock countdown. Each bind reads the
 * product at the position and builds the image address from getProductShowImg. It also turns the
 * string start and remaining times into absolute times by adding the current clock. A row click
 * passes the view, the position and the product id as a string to the listener given at
 * construction or through setItemOnclik.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.xsqg.GetXsqgBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.ui.widget.MytextClock;
import com.fennotec.pontexlife.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewShopAdpter extends RecyclerView.Adapter<NewShopAdpter.ViewHolder> implements View.OnClickListener {
    private List<GetXsqgBean.DataBean.ProductListBean> data;
    private OnBaseItemOnClickListenter listenter;

    public NewShopAdpter(List<GetXsqgBean.DataBean.ProductListBean> data, OnBaseItemOnClickListenter listenter) {
        super();
        this.data = data;
        this.listenter = listenter;
    }

    @Override
    public NewShopAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mview = View.inflate(parent.getContext(), R.layout.item_xsqg, null);
        ViewHolder holder = new ViewHolder(mview);

        return holder;
    }

    @Override
    public void onBindViewHolder(final NewShopAdpter.ViewHolder holder, final int position) {
        // position is fixed at bind time, so the id sent is that of whichever product sits at that
        // index when the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenter != null) {
                    listenter.OnItemClick(view, position, String.valueOf(data.get(position).getId()));
                }
            }
        });
        // The image address puts the same ProductShowImg value in twice, as both folder and file
        // name, then adds .jpg.
        ImageLoader.getInstance().displayImage("http://images.example:81/wap_web/AttchMap/" + data.get(position).getProductShowImg() + "/" + data.get(position).getProductShowImg() + ".jpg", holder.xsqgimg);
        holder.xsqgtitle.setText(data.get(position).getProductName());
        holder.xsqgprice.setText("¥" + data.get(position).getXsqgPrice());
        holder.orprice.setText("¥" + data.get(position).getProductPrice());
        // Strike-through is added to the existing paint flags.
        holder.orprice.getPaint().setFlags(holder.orprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.numleft.setText("剩余" + data.get(position).getProudctNum() + "件");
        // A null start time gives 0. This parse is outside any try, so a non-numeric start time
        // throws out of the bind.
        long start =data.get(position).getStartTime()!=null?Long.valueOf(data.get(position).getStartTime()):0;
        long now = System.currentTimeMillis();
        long remin=0;
      // An unparsable or null remaining time leaves remin at 0, since the NullPointerException
      // from toString is caught as well.
      try {
       remin= Long.parseLong(data.get(position).getRemainingTime().toString().trim());
      }catch (Exception e){
          if (LogUtils.isDebug) {
              e.printStackTrace();
          }
      }
        // A null start time counts as 0 here too. If the start time cannot be parsed, the whole
        // block is skipped and the clock keeps the values from its previous bind.
        try {
            long therid = data.get(position).getStartTime() != null ? Long.parseLong(data.get(position).getStartTime().toString().trim()) : 0;
            holder.classifytext.setText("距开始:");
            // Both values are added to System.currentTimeMillis, so they act as millisecond
            // offsets from now. Example: with start 60000 and remaining 120000, the clock gets a
            // start of now+60000 and an end of now+120000. With start 0, the start time is passed
            // as therid unchanged.
            if (start>0){
                holder.timeleft.setRemainTime(remin+now);
                holder.timeleft.setRemainStartTime(therid + now);
            }else {
                holder.timeleft.setRemainTime(remin+now);
                holder.timeleft.setRemainStartTime(therid);
            }

            holder.timeleft.setClockListener(new MytextClock.ClockListener() {
                @Override
                public void timeEnd() {
                }

                @Override
                public void remainFiveMinutes() {

                }
            });
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Replaces the listener. Null is allowed because the click checks for it.
     */
    public void setItemOnclik(OnBaseItemOnClickListenter listener) {
        this.listenter = listener;
    }

    /**
     * ButterKnife.bind fills these fields through NewShopAdpter$ViewHolder_ViewBinding, so each id
     * must exist in item_xsqg.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xsqgimg)
        public ImageView xsqgimg;
        @BindView(R.id.xsqgtitle)
        TextView xsqgtitle;
        @BindView(R.id.orprice)
        TextView orprice;
        @BindView(R.id.classifytext)
        TextView classifytext;
        @BindView(R.id.timeleft)
        MytextClock timeleft;
        @BindView(R.id.hdj)
        TextView hdj;
        @BindView(R.id.xsqgprice)
        TextView xsqgprice;
        @BindView(R.id.numleft)
        TextView numleft;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
