/*
 * Shows the signed-in user's list of activities and lets them cancel a sign-up or start paying for
 * one. Each time the screen resumes, getActivity loads the list on a background thread. It then
 * either fills the adapter or swaps in the empty-state layout. The adapter reports taps back
 * through onClick with a type code and an id. Type "1" asks for confirmation and then calls canal,
 * which reloads the list once the server accepts. Type "2" calls activity, which requests an order
 * and opens PaymethodAty with that order's number and amount.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.GetJsBean;
import com.fennotec.pontexlife.model.activity.ReturnActivityBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.intefce.OnItemTypeListener;
import com.fennotec.pontexlife.module.service.ActivityService;
import com.fennotec.pontexlife.module.service.payment.PayMentService;
import com.fennotec.pontexlife.ui.adapter.new_activis.NewMyActiveAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.concurrent.Executors;

public class NewMyActivityAty extends NewBaseAty implements OnItemTypeListener {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_trecycler)
    RecyclerView baseTrecycler;
    @BindView(R.id.no_release)
    LinearLayout noRelease;
    @BindView(R.id.base_layout)
    LinearLayout baseLayout;
    /**
     * Built on the first non-empty result and then reused: later loads only call setData, so the
     * listener is attached once and the RecyclerView keeps the same adapter.
     */
    private NewMyActiveAdapter activeAdapter;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; each type "1" tap
     * replaces it with a new dialog.
     */
    private NoticeDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_recyclerview);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // The grey background is set in code because the shared base_title_recyclerview layout is
        // reused by other screens.
        baseLayout.setBackgroundColor(getResources().getColor(R.color.grey));
        tvTitle.setText("我的活动");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager gives one activity per row; no adapter is set yet,
        // because that waits for the first successful load.
        baseTrecycler.setLayoutManager(layoutManager);

    }

    /**
     * Loading here rather than in onCreate means the list is refetched whenever the user comes
     * back, for example after paying or cancelling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getActivity();
    }

    private void getActivity() {
        // Each call runs on a newly created cached thread pool, so this load does not queue behind
        // other AsyncTasks in the app.
        new AsyncTask<Void, Void, ReturnActivityBean>() {
            @Override
            protected void onPostExecute(ReturnActivityBean bean) {
                super.onPostExecute(bean);
                // The list is shown only when validateData accepts the response and Utils.isLiet
                // accepts its data; any other outcome, including a null bean, hides the list and
                // shows the noRelease layout instead.
                if (SystemUtils.validateData(bean, NewMyActivityAty.this) && Utils.isLiet(bean.getData())) {
                    baseTrecycler.setVisibility(View.VISIBLE);
                    noRelease.setVisibility(View.GONE);
                    // If a previous load already created the adapter, only its data is replaced,
                    // and the scroll container and listener stay in place.
                    if (activeAdapter != null) {
                        activeAdapter.setData(bean.getData());
                    } else {
                        activeAdapter = new NewMyActiveAdapter(bean.getData(), NewMyActivityAty.this);
                        baseTrecycler.setAdapter(activeAdapter);
                        activeAdapter.setListener(NewMyActivityAty.this);
                    }
                } else {
                    baseTrecycler.setVisibility(View.GONE);
                    noRelease.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected ReturnActivityBean doInBackground(Void... voids) {
                return ActivityService.getMyActivity();
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(int position, final String type, Object data) {
        // The adapter's type code picks the action: "1" cancels a sign-up after confirmation, "2"
        // starts payment, and any other code is ignored.
        if (TextUtils.equals(type, "1")) {
            dialog = new NoticeDialog(this, new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }, new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The adapter's payload is cast to String and passed as the activity id; a
                    // payload of another type would throw ClassCastException here.
                    canal((String)data);
                }
            });
            dialog.setMessage("是否取消报名该活动");
            dialog.show();
        } else if(TextUtils.equals(type, "2")){
            activity((String) data);
        }
    }
    /**
     * Requests an order for the activity id with a loading indicator shown, then hands the order
     * number and amount to PaymethodAty.
     */
    private void activity(final String id){
        new AsyncTask<Void, Void, GetJsBean.ResultDataBean>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(GetJsBean.ResultDataBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                // The loader is dismissed before this check, so a null response or missing data
                // just returns without leaving the spinner on screen.
                if (bean==null||bean.getData()==null)return;
                // The server sends money as a string; Double.valueOf parses it, so a null value
                // throws NullPointerException and non-numeric text throws NumberFormatException on
                // the UI thread.
                Double  money = Double.valueOf(bean.getData().getMoney());
                Intent intent = new Intent(NewMyActivityAty.this, PaymethodAty.class);
                intent.putExtra("orderNo", bean.getData().getOrderNbrX());
                intent.putExtra("totalmoney", money);
                // All three payment flags are set to true, and isFromActivity tells PaymethodAty
                // that the order came from an activity sign-up.
                intent.putExtra("isalipay", true);
                intent.putExtra("iswxpay", true);
                intent.putExtra("isfacepay", true);
                intent.putExtra("isFromActivity", true);
                startActivity(intent);
            }

            @Override
            protected GetJsBean.ResultDataBean doInBackground(Void... voids) {
                return PayMentService.activityNbr(id);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * Cancels the sign-up for the given id without a loading indicator; only a response that
     * validateData accepts triggers getActivity, so a failed cancel leaves the list as it was.
     */
    private void canal(final String id){
        new AsyncTask<Void, Void, ReturnMessageBean>(){
            @Override
            protected void onPostExecute(ReturnMessageBean bean) {
                if (SystemUtils.validateData(bean,NewMyActivityAty.this)){
                    getActivity();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return ActivityService.Canal(id);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
