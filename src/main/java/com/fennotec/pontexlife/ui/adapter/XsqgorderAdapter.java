/*
 * Binds a list of order records, each a map of string keys to values, to list rows, and lets the
 * user pay for or cancel an order from its row. getView reuses rows through a ViewHolder, fills
 * the image and text fields, and picks one of three status panels from orderStatus. The pay button
 * opens PaymethodAty with the order's amount and number. The cancel button asks for confirmation
 * in a NoticeDialog, then cancelOrderTask calls ShopService off the main thread with a loading
 * dialog shown, and on success removes the row from the shared list and refreshes the view.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.fennotec.pontexlife.ui.widget.LoadingDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Description:订单列表
 */
public class XsqgorderAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Holds the caller's list by reference rather than a copy, so a successful cancel removes the
     * entry from the caller's list too.
     */
    private List<Map<String, Object>> data;
    /**
     * Replaced on each cancel click; its button listeners dismiss whichever dialog was created
     * most recently.
     */
    private NoticeDialog noticeDialog;

    public XsqgorderAdapter(Context con, List<Map<String, Object>> mdata) {
        super();
        this.mContext = con;
        // The inflater is obtained once from the context and reused for every new row.
        this.layoutInflater = LayoutInflater.from(con);
        this.data = mdata;
    }

    @Override
    public int getCount() {
        // Reads the list size on every call, so after a removal, notifyDataSetChanged alone is
        // enough to shrink the list.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids of later rows shift down by one after a row is
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated and its child views looked up only when
        // convertView is null; otherwise the cached holder is taken from the tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_goodsorder,
                    null);
            holder.setXsqgimg((ImageView) convertView
                    .findViewById(R.id.xsqgimg));
            holder.setXsqgtitle((TextView) convertView
                    .findViewById(R.id.xsqgtitle));
            holder.setClassify((TextView) convertView
                    .findViewById(R.id.classify));
            holder.setXsqgprice((TextView) convertView
                    .findViewById(R.id.xsqgprice));
            holder.setOrprice((TextView) convertView
                    .findViewById(R.id.orprice));
            holder.setGoodsnum((TextView) convertView
                    .findViewById(R.id.goodsnum));
            holder.setTogetlayout((RelativeLayout) convertView
                    .findViewById(R.id.togetlayout));
            holder.setHelplayout((RelativeLayout) convertView
                    .findViewById(R.id.helplayout));
            holder.setCompletedtext((TextView) convertView
                    .findViewById(R.id.completedtext));
            holder.setNopaylayout((RelativeLayout) convertView
                    .findViewById(R.id.nopaylayout));
            holder.setCancelorderbtn((Button) convertView
                    .findViewById(R.id.cancelorderbtn));
            holder.setTopaybtn((Button) convertView
                    .findViewById(R.id.topaybtn));

            // Storing the holder in the tag lets later binds of this recycled view skip every
            // findViewById lookup.
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // The image address is a fixed base joined to the record's imgurl; a missing key is
        // appended as the text "null".
        ImageLoader.getInstance().displayImage("http://shop.example:81/wap_web/" + data.get(position).get("imgurl"), holder.xsqgimg);
        holder.xsqgtitle.setText((String) data.get(position).get("xsqgtitle"));
        holder.classify.setText((String) data.get(position).get("classify"));
        // Each value is cast to String, so a non-string value throws ClassCastException, while a
        // missing one shows as "¥null".
        holder.xsqgprice.setText("¥" + (String) data.get(position).get("xsqgprice"));
        holder.orprice.setText("¥" + (String) data.get(position).get("orprice"));
        // Strike-through is added to the paint's existing flags.
        holder.orprice.getPaint().setFlags(holder.orprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线，中间一条直线
        holder.goodsnum.setText("×" + (String) data.get(position).get("goodsnum"));
        // The status is compared after toString and trim, so " 1" also matches. Each known branch
        // sets all three panels' visibility because the view may carry state from another row, and
        // an unknown status leaves the recycled panels as they were.
        if (data.get(position).get("orderStatus").toString().trim().equals("1")) {//待收货
            holder.nopaylayout.setVisibility(View.GONE);
            holder.togetlayout.setVisibility(View.VISIBLE);
            holder.completedtext.setVisibility(View.GONE);
            holder.helplayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showNetWarn();
                }
            });
        } else if (data.get(position).get("orderStatus").toString().trim().equals("2")) {//已完成
            holder.nopaylayout.setVisibility(View.GONE);
            holder.togetlayout.setVisibility(View.GONE);
            holder.completedtext.setVisibility(View.VISIBLE);
            holder.completedtext.setText("已完成");
            // A finished order shows only the status text, in the annumcolor colour.
            holder.completedtext.setTextColor(mContext.getResources().getColor(R.color.annumcolor));
        } else if (data.get(position).get("orderStatus").toString().trim().equals("0")) {//待付款
            // An unpaid order shows the pay and cancel panel together with the status text in the
            // timeleft colour.
            holder.nopaylayout.setVisibility(View.VISIBLE);
            holder.togetlayout.setVisibility(View.GONE);
            holder.completedtext.setVisibility(View.VISIBLE);
            holder.completedtext.setText("待付款");
            holder.completedtext.setTextColor(mContext.getResources().getColor(R.color.timeleft));
        }

        // Listeners are attached again on every bind so that they capture this row's position
        // rather than the one the recycled view last showed.
        holder.topaybtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both values must be non-empty before paying. The empty check runs before
                // parseDouble, so an empty amount never reaches the parse, but a non-numeric one
                // such as "abc" would throw.
                if (SystemUtils.isEmpty((String) data.get(position).get("totalmoney")) || SystemUtils.isEmpty((String) data.get(position).get("orderNo"))) {
                    NDToast.showToast("获取订单信息错误，请返回重试");
                    return;
                }
                Intent intent = new Intent(mContext, PaymethodAty.class);
                // The amount is passed as a double, so "12.50" arrives as 12.5.
                intent.putExtra("totalmoney", Double.parseDouble((String) data.get(position).get("totalmoney")));
                // These flags enable two payment options, disable the face option, and mark the
                // payment as coming from this list.
                intent.putExtra("isalipay", true);
                intent.putExtra("iswxpay", true);
                intent.putExtra("isfacepay", false);
                intent.putExtra("isfromXsqg", true);
                intent.putExtra("orderNo", (String) data.get(position).get("orderNo"));

                mContext.startActivity(intent);
            }
        });

        holder.cancelorderbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling needs the order id, which is the only value sent to the service.
                if (SystemUtils.isEmpty((String) data.get(position).get("id"))) {
                    NDToast.showToast("获取订单信息错误，请返回重试");
                    return;
                }

                // The first listener only closes the dialog. The second one closes it and then
                // starts the cancellation.
                noticeDialog = new NoticeDialog(mContext, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                        // The position is passed as text because the task takes String varargs;
                        // row 3 becomes "3" and is parsed back to 3 after the call.
                        cancelOrderTask((String) data.get(position).get("id"), position + "");
                    }
                }).setMessage("您真的要取消订单？")
                        .setDialogTitle("提示").setPositiveBtnText("取消订单")
                        .setNegativeBtnText("留着吧");

                noticeDialog.show();

            }
        });


        return convertView;
    }

    /**
     * Caches the twelve child views of one row. getView reads the fields directly and uses only
     * the setters.
     */
    public class ViewHolder {
        private ImageView xsqgimg;
        private TextView xsqgtitle;
        private TextView classify;
        private TextView xsqgprice;
        private TextView orprice;
        private TextView goodsnum;
        private RelativeLayout togetlayout;
        private RelativeLayout helplayout;
        private TextView completedtext;
        private RelativeLayout nopaylayout;
        private Button cancelorderbtn;
        private Button topaybtn;

        public ImageView getXsqgimg() {
            return xsqgimg;
        }

        public void setXsqgimg(ImageView xsqgimg) {
            this.xsqgimg = xsqgimg;
        }

        public TextView getXsqgtitle() {
            return xsqgtitle;
        }

        public void setXsqgtitle(TextView xsqgtitle) {
            this.xsqgtitle = xsqgtitle;
        }

        public TextView getClassify() {
            return classify;
        }

        public void setClassify(TextView classify) {
            this.classify = classify;
        }

        public TextView getXsqgprice() {
            return xsqgprice;
        }

        public void setXsqgprice(TextView xsqgprice) {
            this.xsqgprice = xsqgprice;
        }

        public TextView getOrprice() {
            return orprice;
        }

        public void setOrprice(TextView orprice) {
            this.orprice = orprice;
        }

        public TextView getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(TextView goodsnum) {
            this.goodsnum = goodsnum;
        }

        public RelativeLayout getTogetlayout() {
            return togetlayout;
        }

        public void setTogetlayout(RelativeLayout togetlayout) {
            this.togetlayout = togetlayout;
        }

        public RelativeLayout getHelplayout() {
            return helplayout;
        }

        public void setHelplayout(RelativeLayout helplayout) {
            this.helplayout = helplayout;
        }

        public TextView getCompletedtext() {
            return completedtext;
        }

        public void setCompletedtext(TextView completedtext) {
            this.completedtext = completedtext;
        }

        public RelativeLayout getNopaylayout() {
            return nopaylayout;
        }

        public void setNopaylayout(RelativeLayout nopaylayout) {
            this.nopaylayout = nopaylayout;
        }

        public Button getCancelorderbtn() {
            return cancelorderbtn;
        }

        public void setCancelorderbtn(Button cancelorderbtn) {
            this.cancelorderbtn = cancelorderbtn;
        }

        public Button getTopaybtn() {
            return topaybtn;
        }

        public void setTopaybtn(Button topaybtn) {
            this.topaybtn = topaybtn;
        }


    }

    /**
     * desc：取消订单
     *
     * @param param 订单id、列表位置
     */
    private void cancelOrderTask(String... param) {
        // onPreExecute and onPostExecute run on the main thread around doInBackground, so the
        // loading dialog is shown before the network call and closed after it whatever the result.
        new AsyncTask<String, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(String... param) {
                // param[0] is the order id; param[1], the row position, is read only in
                // onPostExecute through the outer method's argument.
                return ShopService.cancelXsqgOrder(param[0]);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                super.onPostExecute(result);
                dismissLoading();
                try {
                    // validateData decides success. Any exception in this block is swallowed and
                    // printed only in debug builds, and the row stays in the list.
                    if (SystemUtils.validateData(result, mContext)) {
                        NDToast.showToast("订单取消成功");
                        // Integer.parseInt yields an int, so this calls the remove(int index)
                        // overload rather than remove(Object).
                        data.remove(Integer.parseInt(param[1].toString().trim()));
                        notifyDataSetChanged();
                    } else {
                        NDToast.showToast("获取数据失败，请稍后重试");
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                }
            }
        }.execute(param);

    }

    /**
     * Created lazily on the first showLoading and reused for every later cancel.
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * @Title:showLoading
     * @Description:显示加载框
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.show();

    }

    /**
     * @return 是否关闭了加载框
     * @Title:dismissLoading
     * @Description:取消加载框
     */
    public boolean dismissLoading() {
        // Returns true only when a visible dialog was actually dismissed. It returns false when
        // there is no dialog, the dialog is already hidden, or dismiss throws.
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                return true;
            }
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return false;
    }

    private NoticeDialog warnDialog;

    /**
     * desc：显示提示对话框
     */
    private void showNetWarn() {

        // Passes a single listener, which closes the dialog; the message text comes from a string
        // resource.
        warnDialog = new NoticeDialog(mContext, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                warnDialog.dismiss();

            }
        }).setMessage(R.string.togettip);
        // Touches outside the dialog do not close it.
        warnDialog.setCanceledOnTouchOutside(false);
        warnDialog.show();
    }


}
