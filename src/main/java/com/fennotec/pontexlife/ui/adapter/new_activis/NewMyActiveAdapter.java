/*
 * Shows the activities the user has joined as RecyclerView cards with time, place, fee and a
 * colour-coded state. Cancel and pay taps go to an OnItemTypeListener with an action code. A tap
 * elsewhere on a card opens WebViewActivity on the activity's detail page. setData replaces the
 * contents in place and refreshes the whole list.
 */
package com.fennotec.pontexlife.ui.adapter.new_activis;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.ReturnActivityBean;
import com.fennotec.pontexlife.module.intefce.OnItemTypeListener;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.List;

/**
 * 我参与的活动adapter
 */
public class NewMyActiveAdapter extends RecyclerView.Adapter<NewMyActiveAdapter.ViewHolder> {

    List<ReturnActivityBean.DataBean> data;
    private Context context;
    private OnItemTypeListener listener;

    /**
     * The list given here is kept as is, not copied, and setData later clears and refills this
     * same instance.
     */
    public NewMyActiveAdapter(List<ReturnActivityBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setListener(OnItemTypeListener listener) {
        this.listener = listener;
    }

    public void setData(List<ReturnActivityBean.DataBean> data) {
        // With no list from the constructor, setData does nothing, and the incoming items are
        // dropped.
        if (this.data == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_newactivity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String activityState = "";
        holder.activityAddress.setText("活动地点:" + data.get(position).getAdress());
        holder.activityName.setText(data.get(position).getTitle());
        // The start date is passed a year-month-day pattern and the end date a month-day pattern,
        // joined by a dash after the time label.
        holder.activityTime.setText("活动时间:" + DataUtil.Anydata(data.get(position).getStartTime(), "yyyy年MM月dd日") + "-" + DataUtil.Anydata(data.get(position).getEndTime(), "MM月dd日"));
        activityState = data.get(position).getState();
        //是否可取消报名，Y 为是
        String cancel1 = data.get(position).getState1();
        holder.cancelPay.setVisibility("Y".equals(cancel1) ? View.VISIBLE : View.GONE);
        holder.activityNum.setText(data.get(position).getNum() + "人");
        holder.activityMoney.setText("￥ " + data.get(position).getMoney());
        // State codes: "-1" means awaiting payment, "0" registered, "1" ended, and any other
        // value, null included, shows as cancelled.
        holder.activityState.setText(TextUtils.equals(activityState, "-1") ? "待支付" : TextUtils.equals(activityState, "0") ? "已报名" : TextUtils.equals(activityState, "1") ? "已结束" : "已取消");
        // The colour follows the same codes: "-1" uses housemt, "0" uses new_base_text_color, and
        // every other value uses annumcolor.
        holder.activityState.setTextColor(TextUtils.equals(activityState, "-1") ? getColor(context, R.color.housemt) : TextUtils.equals(activityState, "0") ? getColor(context, R.color.new_base_text_color) : getColor(context, R.color.annumcolor));
        // The action area shows only when cancelling is allowed ("Y") and the state is not "2";
        // e.g. state "0" with "Y" shows it, while "2" with "Y" or "-1" with "N" hides it.
        boolean b = !"2".equals(activityState) && "Y".equals(cancel1);
        holder.activityPayLayout.setVisibility(b ? View.VISIBLE : View.GONE);
        holder.ImmediatePayment.setVisibility(TextUtils.equals(activityState, "-1") ? View.VISIBLE : View.GONE);
        // A missing fee type counts as "0", so only an explicit "2" shows the third-party marker
        // and turns the fee red.
        String actFeeType = TextUtils.isEmpty(data.get(position).getActFeeType()) ? "0" : data.get(position).getActFeeType();
        //2 为三方活动
        holder.activity_sanfang.setVisibility("2".equals(actFeeType) ? View.VISIBLE : View.GONE);
        holder.activityMoney.setTextColor("2".equals(actFeeType) ? context.getResources().getColor(R.color.red) : context.getResources().getColor(R.color.black));


        //设置点击事件1
        holder.cancelPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Action code "1" is sent for cancel and "2" for pay, each with the position
                    // captured at bind time and the activity id.
                    listener.onClick( position, "1", data.get(position).getActId());
                }
            }
        });
        //设置点击事件2
        holder.ImmediatePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick( position, "2", data.get(position).getActId());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or starting the intent is printed and swallowed, so
                // a failed tap does nothing visible.
                try {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // Type "2" opens the activity's own actUrl, or an empty string if it has none;
                    // any other or missing type opens the fixed detail page built from the
                    // activity id and the stored owner id.
                    String actType = TextUtils.isEmpty(data.get(position).getActType()) ? "0" : data.get(position).getActType();
                    String actUrl = TextUtils.isEmpty(data.get(position).getActUrl()) ? "" : data.get(position).getActUrl();

                    String actUrl1 = "http://hsh.example:81/wap_web/wapweb/pages/portal/threePhase/template/active/activeDetails.html?id=" + data.get(position).getActId() + "&userId=" + NDSharedPref.getOwnerid();

                    intent.putExtra("tempUrl", "2".equals(actType) ? actUrl : actUrl1);
                    intent.putExtra("temptitile", "活动详情");
                    intent.putExtra("id", data.get(position).getActId());
                    intent.putExtra("shareTitle", data.get(position).getTitle());
                    intent.putExtra("isRefresh", false);
                    intent.putExtra("mType", "1");
                    intent.putExtra("actType", actType);
                    intent.putExtra("ActivityID", data.get(position).getActId());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Reads data directly, so the constructor must have been given a non-null list.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_name)
        TextView activityName;
        @BindView(R.id.activity_state)
        TextView activityState;
        @BindView(R.id.activity_time)
        TextView activityTime;
        @BindView(R.id.activity_address)
        TextView activityAddress;
        @BindView(R.id.activity_num)
        TextView activityNum;
        @BindView(R.id.activity_money)
        TextView activityMoney;
        @BindView(R.id.activity_sanfang)
        TextView activity_sanfang;
        @BindView(R.id.Immediate_payment)
        TextView ImmediatePayment;
        @BindView(R.id.cancel_pay)
        TextView cancelPay;
        @BindView(R.id.activity_pay_layout)
        RelativeLayout activityPayLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }
}
