/*
 * Runs the sign-in screen: a horizontal list built from DataUtil.getdata() entries, a sign-in
 * count, five values from the getSigninGzMap rules map, and a sign-in button. initView sets up the
 * list and calls getSgn. getSgn fetches the user's sign-in history on a worker thread, then on the
 * UI thread fills the labels, builds the adapter and marks whether the user has already signed.
 * Tapping the button runs getOwnerSgn, which posts a sign-in and, when points come back, raises
 * the count, updates the adapter and saves a preference entry. getOwnerSgn's callback relies on
 * the adapter that only getSgn's callback creates.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.model.sign.ReturnSign;
import com.fennotec.pontexlife.module.service.sign.SignService;
import com.fennotec.pontexlife.ui.adapter.Adpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.HorizontalListView;
import com.fennotec.pontexlife.ui.widget.ScoreToast;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class SigninAty extends NewBaseAty {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.z_rent)
    TextView zRent;
    @BindView(R.id.h_rent)
    TextView hRent;
    @BindView(R.id.parking_space)
    TextView parkingSpace;
    @BindView(R.id.rent_layout)
    LinearLayout rentLayout;
    @BindView(R.id.sell_secondary)
    TextView sellSecondary;
    @BindView(R.id.sell_pspace)
    TextView sellPspace;
    @BindView(R.id.sell_layout)
    LinearLayout sellLayout;
    @BindView(R.id.locate)
    ImageView locate;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.signednum)
    TextView signednum;
    @BindView(R.id.signlist)
    HorizontalListView signlist;
    @BindView(R.id.sigin_btn)
    Button siginBtn;
    @BindView(R.id.recyclerview_horizontal)
    RecyclerView recyclerviewHorizontal;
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

    /**
     * Formatted creation dates of the fetched sign-in records, one per record in record order,
     * filled by getBuildingdata.
     */
    private List<String> mdata = new ArrayList<>();
    /**
     * Loaded in initView before the fetch starts, so the adapter built in getSgn's callback
     * receives these entries.
     */
    private List<Map<Object, Object>> datas = new ArrayList<>();
    /**
     * Null until getSgn's callback succeeds.
     */
    private Adpter adpters;
    /**
     * The last accepted sign-in info response; getBuildingdata reads its record list.
     */
    private ReturnSign listsign;
    private int posotion;
    private HashMap<String, String> mdatasgin;
    private ScoreToast scoreToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_sign);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("签到");
        //初始化数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewHorizontal.setLayoutManager(linearLayoutManager);
        datas = DataUtil.getdata();
        LogUtils.i("sssssss", "前一天" + DataUtil.getBefordata() + "===" + DataUtil.getdatas());
        // The history arrives asynchronously, so the adapter does not exist yet when initView
        // returns.
        getSgn(NDSharedPref.getPhonenum());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.sigin_btn:
                // Sends the sign-in for the stored phone number; the screen changes only when the
                // response comes back.
                getOwnerSgn(NDSharedPref.getPhonenum());
                break;
        }
    }

    /**
     * 业主签到
     */
    private void getOwnerSgn(final String phone) {
        // Each request runs on a newly created cached thread pool rather than AsyncTask's default
        // serial executor.
        new AsyncTask<Object, Object, ReturnOwnerSign>() {

            @Override
            protected void onPostExecute(ReturnOwnerSign result) {
                super.onPostExecute(result);
                try {
                    // When validateData returns false, none of the updates below run.
                    if (SystemUtils.validateData(result, SigninAty.this)) {
                        LogUtils.i("业主签到结果", result.toString());
                        if (result.getData() != null) {
                            scoreToast = ScoreToast.createToastConfig();
                            // A null or empty points string skips the toast, the count and the
                            // adapter update.
                            if (result.getData().getPoints() != null && !result.getData().getPoints().equals("")) {
                                scoreToast.ToastShow(SigninAty.this, (ViewGroup) findViewById(R.id.toast_layout_root), "获得" + result.getData().getPoints() + "积分");
                                //修改本地
                                signednum.setText(String.valueOf(Integer.valueOf(signednum.getText().toString()).intValue() + 1));
                                // The line above parses the count label and adds one, so "3"
                                // becomes "4"; non-numeric text throws NumberFormatException into
                                // the catch. If getSgn's callback never built the adapter, this
                                // line throws NullPointerException, which is also caught, after
                                // the toast and count have already changed.
                                adpters.setClickSgin(true);//设置签到已完成按钮
                                // Saves the DataUtil.getdatas() string against the stored phone
                                // number in shared preferences.
                                NDSharedPref.saveSgindata(DataUtil.getdatas(), NDSharedPref.getPhonenum());
                                adpters.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure is only printed, and any screen changes made before it stay.
                    e.printStackTrace();
                }

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnOwnerSign doInBackground(Object... objects) {
                // Runs on a worker thread; onPostExecute then gets the result on the UI thread.
                return SignService.getOwnerSign(phone);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 签到信息
     */
    private void getSgn(final String phone) {
        new AsyncTask<Object, Object, ReturnSign>() {

            @Override
            protected void onPostExecute(ReturnSign result) {
                super.onPostExecute(result);
                try {
                    if (SystemUtils.validateData(result, SigninAty.this)) {
                        // A null data object throws here. Control then goes to the
                        // catch, so none of the setup below runs.
                        LogUtils.i("签到规则", String.valueOf(result.getData().getSigninGzMap()));
                        // Must be set before getBuildingdata, which reads it.
                        listsign = result;
                        mdata = getBuildingdata();
                        mdatasgin = new HashMap<String, String>();
                        mdatasgin = NDSharedPref.getSgindata();
                        // Each label shows "+" followed by the map value, so a missing key shows
                        // "+null".
                        if (result.getData().getSigninGzMap() != null) {
                            sginOne.setText("+" + result.getData().getSigninGzMap().get("1"));
                            sginTwo.setText("+" + result.getData().getSigninGzMap().get("2"));
                            sginThree.setText("+" + result.getData().getSigninGzMap().get("3"));
                            sginFour.setText("+" + result.getData().getSigninGzMap().get("4"));
                            sginFive.setText("+" + result.getData().getSigninGzMap().get("5"));
                        }
                        LogUtils.i("所有签到", mdata.toString());
                        // The server count is shown only when a record date equals
                        // DataUtil.getBefordata() or DataUtil.getdatas(). With neither match,
                        // including an empty record list, the label reads "0".
                        if (mdata.contains(DataUtil.getBefordata()) || mdata.contains(DataUtil.getdatas())) {
                            signednum.setText(result.getData().getSigninNum());
                        } else {
                            signednum.setText("0");
                        }
                        // The adapter is rebuilt on every accepted fetch, using the current datas
                        // and the newly formatted record dates.
                        adpters = new Adpter(SigninAty.this, datas, mdata);
                        recyclerviewHorizontal.setAdapter(adpters);
                        // Passes one less than DataUtil.getDatad(); for example, 10 gives position
                        // 9.
                        adpters.setposition(DataUtil.getDatad() - 1);
                        // Only a match on getdatas() marks the adapter as signed. A match on
                        // getBefordata() alone keeps the count but leaves it unsigned.
                        if (mdata.contains(DataUtil.getdatas())) {
                            adpters.setClickSgin(true);
                        } else {
                            adpters.setClickSgin(false);
                        }
                        // Scrolls three items before the marked position: getDatad() of 10 scrolls
                        // to 6. Values of 4 or less skip the scroll, because the target would be 0
                        // or negative.
                        if (DataUtil.getDatad() - 4 > 0)
                            recyclerviewHorizontal.scrollToPosition(DataUtil.getDatad() - 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnSign doInBackground(Object... objects) {
                return SignService.getSign(phone);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 格式化数据源
     */
    private List<String> getBuildingdata() {
        // Each record's creation date goes through Utils.getdatas in record order, so an empty
        // record list gives an empty list.
        List<String> bdata = new ArrayList<>();
        for (int i = 0; i < listsign.getData().getPrList().size(); i++) {
            bdata.add(Utils.getdatas(listsign.getData().getPrList().get(i).getCreateDate()));
        }
        return bdata;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
