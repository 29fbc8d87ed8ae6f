/*
 * Shows partner activity cards in a RecyclerView, one row per bean. Each row gets an image, a
 * name, a countdown state and a joined/capacity count. The list starts empty and is replaced
 * wholesale through Notify, which redraws every row; getItemCount follows whichever list was
 * passed last. Clicks on the card or on its tv_canyu text go to the listener given to setLister,
 * together with the row position, and are ignored while no listener is set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.androidsdk.utils.ScaleUtils;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.banner.ReturnPartnerBanner;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first Notify.
     */
    private List<ReturnPartnerBanner.DataBean> data = new ArrayList<>();
    private onBaseOnclickLister lister;

    public PartnerAdapter(Context context){
        this.context = context;
    }

    @Override
    public PartnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the root layout params from the parent
        // without adding it; RecyclerView adds the view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image URL is a fixed host and path joined to the item's image name by
        // File.separator, which is "/" on Android.
        String url = "http://images.example:81/wap_web"+ File.separator+data.get(position).getImage();
        ImageLoader.getInstance().displayImage(url, holder.img_title);
        holder.tv_title.setText(data.get(position).getActName());//title
        // Both differences are taken against one clock reading so that start and end agree. For
        // example, a start 60000 ms ahead and an end 3600000 ms ahead give remainStartTime 60000
        // and remainTime 3600000.
        long currentTime = System.currentTimeMillis();
        long remainStartTime = data.get(position).getActStartJoinTime()-currentTime;
        long remainTime = data.get(position).getActEndJoinTime() - currentTime;
        holder.tv_djs.setTextColor(context.getResources().getColor(R.color.partner_text_djs));
        // An end time at or before now wins over the start check. The title is hidden and the
        // countdown shows the ended label, whatever the start time is.
        if(remainTime<=0){
            holder.tv_djs_title.setVisibility(View.GONE);
            holder.tv_djs.setText("已结束");
        }else{
            holder.tv_djs_title.setVisibility(View.VISIBLE);
            // Before the start, the countdown gets both absolute instants. currentTime plus each
            // remainder equals the bean's own end and start times.
            if(remainStartTime>0){
                holder.tv_djs_title.setText("距开始：");
                //显示开始时间
                holder.tv_djs.setRemainTime(currentTime+remainTime);
                holder.tv_djs.setRemainStartTime(currentTime+remainStartTime);
            }else{
                holder.tv_djs_title.setText("距结束：");
                holder.tv_djs.setRemainTime(currentTime+remainTime);
                // After the start, the start value passed is the non-positive difference itself,
                // not an absolute time.
                holder.tv_djs.setRemainStartTime(remainStartTime);
            }
        }
        // Shows the join count over the activity count with the person suffix; for example, 12 and
        // 50 give "12/50人".
        holder.tv_date.setText(data.get(position).getJoinCount()+"/"+data.get(position).getActCount()+"人");
        // Type "2" hides the person row. Any other value, null included, shows it, because
        // TextUtils.equals accepts nulls.
        holder.ll_person.setVisibility(TextUtils.equals(data.get(position).getActType(),"2") ? View.GONE : View.VISIBLE);

        // The cast requires item_rl's parent in item_partner_layout to be a RelativeLayout;
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)holder.item_rl.getLayoutParams();
        rl.leftMargin = ScaleUtils.dip2px(context,15);
        // Every card gets a 15 dp left margin, and only the last card also gets 15 dp on the
        // right. setLayoutParams below is what applies the changed margins.
        rl.rightMargin = (position==data.size()-1)?ScaleUtils.dip2px(context,15):0;
        holder.item_rl.setLayoutParams(rl);
        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a setLister call made after binding
                // still takes effect.
                if(lister!=null){
                    lister.OnClick(v,position);
                }
            }
        });
        holder.tv_canyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(lister!=null){
                    lister.OnClick(view,position);
                }
            }
        });
    }

    public void setLister(onBaseOnclickLister lister){
        this.lister = lister;
    }
    /**
     * Stores the caller's list reference, not a copy. Later changes to that list show only after
     * another Notify, and a null list would make getItemCount throw.
     */
    public void Notify(List<ReturnPartnerBanner.DataBean> data){
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rl)
        RelativeLayout item_rl;
        @BindView(R.id.img_title)
        ImageView img_title;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_djs_title)
        TextView tv_djs_title;
        @BindView(R.id.tv_djs)
        Countdown tv_djs;
        @BindView(R.id.tv_canyu)
        TextView tv_canyu;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_person)
        LinearLayout ll_person;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through PartnerAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
