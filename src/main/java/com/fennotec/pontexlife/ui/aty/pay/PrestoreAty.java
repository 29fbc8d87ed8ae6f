/*
 * Shows the property prestore screen. Once the views are bound, it sets the title, logs an
 * analytics event with the stored phone number, and starts two independent background requests.
 * One request fetches the last prestore date and shows it in a reminder row. The other fetches the
 * prestore history and fills the list, or shows a warning. The two tasks finish in no fixed order
 * and touch separate views, and button taps are handled in onClick.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.order.PrestoreHostoryListBean;
import com.fennotec.pontexlife.model.paymodel.LastDateDataBean;
import com.fennotec.pontexlife.module.service.PrestoreService;
import com.fennotec.pontexlife.ui.adapter.PrestoreHostoryListAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executors;

/**
 * 预存费用界面
 */
public class PrestoreAty extends NewBaseAty{

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    LinearLayout mBtnLeft;
    TextView mTvTitle;
    RelativeLayout mRemindTag;
    TextView mPrestorehistoryTag;
    TextView mWarnTag;
    ListView prestoreList;
    Button mPrestoreBtn;
    TextView remindTagdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_prestore);

        // Binding must come after setContentView, since lookups search the window's content, and
        // before initView, which uses the bound views at once.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Invoked through the binding's click listeners for btn_left and prestoreBtn. Any other id
     * falls through without effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.prestoreBtn://点击事件
                Intent intent = new Intent();
                intent.setClass(this, PrestorePackageAty.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initView() {
        mBtnLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText("物业预存缴费");
        // 统计进入物业预存缴费的人数
        HashMap<String, String> map = new HashMap<>();
        map.put("phone",NDSharedPref.getPhonenum());
        // The phone value comes from shared preferences and is sent as the event's only attribute.
        MobclickAgent.onEvent(this,"property_costs_beforehand",map);

        //查询预存时间
        queryLastDate();

        //查询预存记录
        getPrestoreCreateOrder();
    }



    /**
     * 查询预存时间
     */
    private void queryLastDate() {
        new AsyncTask<Void, Void, LastDateDataBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected LastDateDataBean doInBackground(Void... params) {
                // Runs on a worker thread. The result is handed to onPostExecute on the main
                // thread, where views may be changed.
                return PrestoreService.getLastDate();
            }

            @Override
            protected void onPostExecute(LastDateDataBean result) {
                super.onPostExecute(result);
                try {
                    // A null result or null data throws inside this try and is caught by the outer
                    // catch, leaving the reminder row as laid out.
                    if (!SystemUtils.isEmpty(result.getData().getLastTime())) {//有预存记录
                        mRemindTag.setVisibility(View.VISIBLE);
                        String userDate = result.getData().getLastTime();
                        //解析格式
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        //设置格式
                        DateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
                        //获取当前时间
                        Calendar calendar = Calendar.getInstance();
                        //转换格式
                        Date date = null;
                        try {
                            // The server value is parsed as yyyy-MM-dd and shown with the Chinese
                            // year, month and day pattern. A value that does not match leaves the
                            // date text unchanged while the row stays visible.
                            date = format.parse(userDate);
                            calendar.setTime(date);
                            remindTagdate.setText(format1.format(date));
                        } catch (ParseException e) {
                            if(LogUtils.isDebug)e.printStackTrace();
                        }
                    } else {//无预存记录
                        mRemindTag.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取预存费用历史记录
     */
    private void getPrestoreCreateOrder() {
        new AsyncTask<Void, Void, PrestoreHostoryListBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected PrestoreHostoryListBean doInBackground(Void... params) {
                return PrestoreService.getPrestoreOrderList();
            }

            @Override
            protected void onPostExecute(PrestoreHostoryListBean result) {
                super.onPostExecute(result);
                // validateData decides whether the response is usable. A failed check and an empty
                // or null list both end with only the warning shown.
                if (SystemUtils.validateData(result, PrestoreAty.this)) {
                    if (result.getData() != null && result.getData().size()>0) {
                        final PrestoreHostoryListAdapter adapter = new PrestoreHostoryListAdapter(PrestoreAty.this, result.getData());
                        prestoreList.setAdapter(adapter);

                        mPrestorehistoryTag.setVisibility(View.VISIBLE);
                        // INVISIBLE hides the warning but keeps its space in the layout, unlike
                        // GONE.
                        mWarnTag.setVisibility(View.INVISIBLE);
                    } else {
                        mWarnTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    mWarnTag.setVisibility(View.VISIBLE);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
