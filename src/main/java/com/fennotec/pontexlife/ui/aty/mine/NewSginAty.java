/*
 * Daily sign-in screen. It shows the current points, the consecutive-day count, the reward for
 * each of five rules, and a seven-column grid of days, and it lets the user sign in today or make
 * up a missed day. doQueryUserSignInfo loads all of this, and it runs again after each successful
 * sign-in or make-up, so it is where the grid and button are rebuilt. The button's text doubles as
 * its state: onClick reads it to choose between signing in and making up, and both
 * doQueryUserSignInfo and the grid callback OnClick set it from the selected day's signStatus.
 * positionDay holds the selected day and supplies the date sent for a make-up.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.integral.ReturnIntegRal;
import com.fennotec.pontexlife.model.payment.ReturnUserSignInfo;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.module.service.sign.SignService;
import com.fennotec.pontexlife.ui.adapter.NewSginExAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.ui.widget.ScoreToast;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSginAty extends NewBaseAty implements onBaseOnclickLister {

    private String integral;
    /**
     * Day string of the selected grid cell, expected in "yyyy-MM-dd hh:mm:ss" form by the
     * conversion done before a make-up; empty until the first load picks a day.
     */
    private String positionDay = "";
    /**
     * Its list reference is compared with each newly loaded list to decide between building a new
     * adapter and just redrawing.
     */
    private NewSginExAdapter adpters;
    private NoticeDialog noticeDialog;

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.signednum)
    TextView signednum;
    @BindView(R.id.sgin_one)
    TextView sginOne;
    @BindView(R.id.sgin_two)
    TextView sginTwo;
    @BindView(R.id.sgin_three)
    TextView sginThree;
    @BindView(R.id.sgin_four)
    TextView sginFour;
    @BindView(R.id.sgin_five)
    TextView sginFive;
    @BindView(R.id.sgin)
    Button sgin;
    @BindView(R.id.thisintegral)
    TextView thisintegral;
    @BindView(R.id.recyclerview_horizontal)
    RecyclerView recyclerviewHorizontal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_new_sgin);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("签到");
        btnLeft.setVisibility(View.VISIBLE);
        integral = getIntent().getStringExtra("integral");
        // Seven columns, so each row of the grid is one week of days.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,7);
        recyclerviewHorizontal.setLayoutManager(gridLayoutManager);
        // The two requests run at the same time and both write thisintegral, so the points text
        // shows whichever response arrives last.
        doQueryUserSignInfo();
        getIntergral(NDSharedPref.getPhonenum(), "1", "5");

    }

    private void doQueryUserSignInfo(){
        new AsyncTask<Void, Void, ReturnUserSignInfo>(){
            @Override
            protected void onPostExecute(ReturnUserSignInfo returnUserSignInfo) {
                super.onPostExecute(returnUserSignInfo);
                // The loader is dismissed before any parsing, so every outcome, including an
                // exception below, clears the spinner.
                dismissLoading();
                // This catch covers the whole body: a short rule list, a null or empty day list or
                // a missing field ends here and is shown to the user as the exception's text.
                try{
                    if(returnUserSignInfo != null){
                        if(returnUserSignInfo.getBody()== null){
                            // With no body, a server message is shown only for a non-zero respCode
                            // that has text; otherwise nothing on screen changes.
                            if(returnUserSignInfo.getHead() != null && returnUserSignInfo.getHead().getRespCode() != 0){
                                if(returnUserSignInfo.getHead().getRespMsg() != null) {
                                    NDToast.showToast(returnUserSignInfo.getHead().getRespMsg());
                                }
                            }
                        }else{
                            String pointsStr = "当前积分 <font color='#099ce8'>"
                                    + returnUserSignInfo.getBody().getPoints() + "</font> 分";
                            thisintegral.setText(Html.fromHtml(pointsStr));

                            if (returnUserSignInfo.getBody().getSignRuleList() != null){
                                List<ReturnUserSignInfo.BodyBean.SignRuleListBean> signRuleListBeans = returnUserSignInfo.getBody().getSignRuleList();
                                // The five reward labels are filled from the first five rules in
                                // order, so the list must hold at least five entries or get(4)
                                // throws.
                                sginOne.setText("+"+signRuleListBeans.get(0).getPoint() + "积分");
                                sginTwo.setText("+"+signRuleListBeans.get(1).getPoint() + "积分");
                                sginThree.setText("+"+signRuleListBeans.get(2).getPoint() + "积分");
                                sginFour.setText("+"+signRuleListBeans.get(3).getPoint() + "积分");
                                sginFive.setText("+"+signRuleListBeans.get(4).getPoint() + "积分");
                            }

                            String signInDaysHtml = "";
                            // A missing or empty count is shown as 0 days instead of an empty
                            // number.
                            if (!TextUtils.isEmpty(returnUserSignInfo.getBody().getSignInNum())) {
                                signInDaysHtml = "已连续签到 <font color='#099ce8'>" + returnUserSignInfo.getBody().getSignInNum() + "</font> 天";
                            } else {
                                signInDaysHtml = "已连续签到 <font color='#099ce8'>" + "0" + "</font> 天";
                            }

                            signednum.setText(Html.fromHtml(signInDaysHtml));
                            List<ReturnUserSignInfo.BodyBean.SignInfoListBean> information = returnUserSignInfo.getBody().getSignInfoList();
                            // On the first load, and whenever a new list arrives, every day is
                            // unselected and the last entry in the list is selected.
                            if(adpters == null || adpters.getInfoLists() != information){
                                for (ReturnUserSignInfo.BodyBean.SignInfoListBean bean : information){
                                    bean.setChoose(false);
                                }
                                // The last entry is treated as the default selection; an empty
                                // list makes size()-1 equal -1 and throws, which the catch above
                                // turns into a toast.
                                information.get(information.size()-1).setChoose(true);
                                adpters = new NewSginExAdapter(NewSginAty.this, information);
                                recyclerviewHorizontal.setAdapter(adpters);
                                adpters.setListener(NewSginAty.this);
                            }else{
                                // Same list reference: the existing choose flags are kept, so the
                                // user's current selection survives the redraw.
                                adpters.notifyDataSetChanged();
                            }

                            // Defaults to "0" so the button reads as sign-in if no day is chosen;
                            // since at most one day is chosen, the loop ends with that day's
                            // status and day.
                            String signStatus = "0";
                            for (int i = 0; i < information.size(); i++) {
                                ReturnUserSignInfo.BodyBean.SignInfoListBean bean = information.get(i);
                                if (bean.isChoose()) {
                                    signStatus = bean.getSignStatus();
                                    positionDay = bean.getDay();
                                }
                            }
                            // A status other than 0, 1 or 2 leaves the button text as it was
                            // before this load.
                            switch (signStatus) {
                                case "0":
                                    sgin.setText("我要签到");
                                    break;
                                case "1":
                                    sgin.setText("已签到");
                                    break;
                                case "2":
                                    sgin.setText("补签");
                                    break;
                            }
                        }
                    }else{
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnUserSignInfo doInBackground(Void... voids) {
                // The request body is a JSON object with only the phone number; if put fails, the
                // empty object is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("phone", NDSharedPref.getPhonenum());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doQueryUserSignInfo(jsonObject);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取积分
     *
     */
    private void getIntergral(final String phone,  final String pageNum, final String pageSize) {
        // Loads the points balance, passing pageNum "1" and pageSize "5" to the service, and uses
        // only the points field from the reply; an empty points value leaves the current text
        // unchanged.
        new AsyncTask<Void, Void, ReturnIntegRal>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ReturnIntegRal returnLoginBean) {
                super.onPostExecute(returnLoginBean);
                if(SystemUtils.validateData(returnLoginBean, NewSginAty.this) && returnLoginBean.getData()!=null){
                    if (TextUtils.isEmpty(returnLoginBean.getData().getPoints()))return;
                    String pointsStr = "当前积分 <font color='#099ce8'>"
                            + returnLoginBean.getData().getPoints() + "</font> 分";
                    thisintegral.setText(Html.fromHtml(pointsStr));
                }
            }

            @Override
            protected ReturnIntegRal doInBackground(Void... voids) {
                return IntegralService.getIntegral(phone,  pageNum, pageSize);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * Created by ScoreToast.createToastConfig after each accepted sign-in that returns data, and
     * used to show the points earned.
     */
    private ScoreToast scoreToast;
    @OnClick({R.id.btn_left, R.id.sgin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.sgin:
                // The action is chosen from the button's current text, so "已签到" (already signed)
                // and any other text fall through with no request.
                if (TextUtils.equals(sgin.getText().toString().trim(), "我要签到")) {
                    getOwnerSgn(NDSharedPref.getPhonenum());
                } else if (TextUtils.equals(sgin.getText().toString().trim(), "补签")) {
                    noticeDialog = new NoticeDialog(NewSginAty.this, new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            noticeDialog.dismiss();

                        }
                    }, new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            noticeDialog.dismiss();
                            // positionDay is converted from "yyyy-MM-dd hh:mm:ss" to "yyyy-MM-dd"
                            // before it is sent as the make-up date.
                            retroactive(DataUtil.convertDateFormat(positionDay, "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd"));

                        }
                    });
                    // The 50-point cost here is fixed text that matches the success toast in
                    // retroactive; it is not read from the server.
                    noticeDialog.setMessage("补签一次将要扣掉50积分,您确定要补签吗？");
                    noticeDialog.show();
                }
                break;
        }
    }

    /**
     * Signs the user in for today without a loading indicator. When the response is accepted and
     * has data, it shows the points earned (if any), stores today's date for this phone through
     * saveSgindata, and reloads the screen. If an exception is thrown, the screen is reloaded
     * anyway, so it reflects the server's state.
     */
    private void getOwnerSgn(final String phone){
        new AsyncTask<Object, Object, ReturnOwnerSign>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ReturnOwnerSign returnOwnerSign) {
                super.onPostExecute(returnOwnerSign);

                try {
                    if (SystemUtils.validateData(returnOwnerSign, NewSginAty.this)) {
                        LogUtils.i("业主签到结果", returnOwnerSign.toString());
                        if (returnOwnerSign.getData() != null) {
                            scoreToast = ScoreToast.createToastConfig();
                            if (!TextUtils.isEmpty(returnOwnerSign.getData().getPoints())) {
                                scoreToast.ToastShow(NewSginAty.this, (ViewGroup) findViewById(R.id.toast_layout_root), "获得" + returnOwnerSign.getData().getPoints() + "积分");
                            }
                            // The saved date is keyed by phone number, so each account's last
                            // sign-in date is stored separately in shared preferences.
                            NDSharedPref.saveSgindata(DataUtil.getdatas(), NDSharedPref.getPhonenum());
                            doQueryUserSignInfo();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    doQueryUserSignInfo();
                }
            }

            @Override
            protected ReturnOwnerSign doInBackground(Object... voids) {
                return SignService.getOwnerSign(phone);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * Grid callback from the adapter: it keeps exactly one day chosen by clearing every flag and
     * then setting the tapped one, and it updates the button to match that day's status.
     */
    @Override
    public void OnClick(View view, int position) {
        List<ReturnUserSignInfo.BodyBean.SignInfoListBean> information = adpters.getInfoLists();
        for (ReturnUserSignInfo.BodyBean.SignInfoListBean bean : information){
            bean.setChoose(false);
        }
        ReturnUserSignInfo.BodyBean.SignInfoListBean bean = information.get(position);
        bean.setChoose(true);
        String signStatus = information.get(position).getSignStatus();
        switch (signStatus) {
            case "0":
                sgin.setText("我要签到");
                break;
            case "1":
                sgin.setText("已签到");
                break;
            case "2":
                sgin.setText("补签");
                // positionDay is updated here only for make-up days, because only the "补签"
                // (make-up) text leads to retroactive, which reads it.
                positionDay = adpters.getDay(position);
                break;
        }
        // A full redraw is needed because both the old and the new selected cells change.
        adpters.notifyDataSetChanged();
    }

    /**
     * Sends a make-up sign-in for the given "yyyy-MM-dd" date with a loading indicator shown. On
     * an accepted response it reloads the sign-in info and toasts the fixed 50-point deduction; on
     * failure nothing reloads.
     */
    private void retroactive(final String time){
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, NewSginAty.this)) {
                    doQueryUserSignInfo();
                    NDToast.showToast("补签成功！扣除50积分");
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return SignService.retroactive(time);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }



}
