/*
 * Runs the property-fee screen, where the user picks overdue or upcoming fee rows and can add a
 * prestore package on top, then goes on to an order screen with the combined amount. On create it
 * shows the date fees are paid up to, and every onResume reloads the fee list, the packages and
 * the payment-method flags through getFee. The fee rows selected are kept in mIndex with their
 * summed amount in allmoney, and the chosen package in orderKey and yucunmony. onClick, the grid
 * listener and OnBaseCheck each change these and then redraw the total as allmoney plus yucunmony.
 * A package can stay selected only while every fee row is selected; any path that leaves a row
 * unselected clears the package.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.paymodel.FeedataBean;
import com.fennotec.pontexlife.model.paymodel.FeerealdataBean;
import com.fennotec.pontexlife.model.paymodel.LastDateDataBean;
import com.fennotec.pontexlife.model.paymodel.NewPayPropertyBean;
import com.fennotec.pontexlife.module.intefce.CheckOnClickListenter;
import com.fennotec.pontexlife.module.intefce.OnBaseChekLister;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.module.service.PrestoreService;
import com.fennotec.pontexlife.ui.adapter.PropertyPayAdapter;
import com.fennotec.pontexlife.ui.adapter.new_activis.PersistingAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.ui.widget.NotScrollListView;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 预存页面
 */
public class NewPrestoreAty extends NewBaseAty implements  OnBaseChekLister{
    /**
     * Set to true by getFee for each payment-method id it finds in the response; nothing shown
     * sets them back to false.
     */
    private Boolean iswxpay=false,isalipay=false,isfacepay=false,isICBCpay=false;
    /**
     * Key of the selected prestore package, sent to the order screen; empty whenever no package is
     * selected.
     */
    private String orderKey = "";
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    TextView paycost;
    @Bind(R.id.prestore_grid)
    NotScrollGridView prestoreGrid;
    @Bind(R.id.prestore_history)
    TextView prestoreHistory;
    @Bind(R.id.paybtn)
    TextView paybtn;
    @Bind(R.id.totalmoney)
    TextView totalmoney;
    @Bind(R.id.totaltext)
    TextView totaltext;
    @Bind(R.id.total)
    RelativeLayout total;
    @Bind(R.id.palyCosts)
    ImageView palyCosts;
    @Bind(R.id.prestoreTime)
    TextView prestoreTime;
    @Bind(R.id.item_paybox)
    CheckBox itemPaybox;
    @Bind(R.id.paylist)
    NotScrollListView paylist;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.own_layout)
    RelativeLayout ownLayout;
    @Bind(R.id.noOwe)
    LinearLayout noOwe;
    @Bind(R.id.btn_left)
    LinearLayout btnLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Selected fee rows as adapter positions, in the order they were added; checkAll and
     * OnBaseCheck append each new row one past the last entry, so later code compares its size
     * with the adapter count to tell whether every row is selected.
     */
    List<IndexBean> mIndex;
    /**
     * Real amount of the selected prestore package, or 0.0 when none is selected.
     */
    private double yucunmony;
    /**
     * Sum of the amounts of the rows in mIndex, kept at scale 2 with HALF_UP rounding after every
     * add or subtract.
     */
    private BigDecimal allmoney = BigDecimal.valueOf(0);
    /**
     * Package grid adapter; replaced on each getFee result that has packages and stays null until
     * one arrives, so uses are null-checked or type-checked.
     */
    private PersistingAdpter packageListAdapter;
    /**
     * Fee list adapter; set to null when there are no fees, which makes the select-all box do
     * nothing.
     */
    private PropertyPayAdapter adapter;
    private NoticeDialog noticeDialog;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_orestore);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because initView writes to the bound views.
        initView();
    }

    @Override
    protected void initView () {
        // Only created once, so a later initView call keeps the same list object that the fee
        // adapter was given.
        if (mIndex == null) mIndex = new ArrayList<IndexBean>();
        orderKey = "";
        checkbox.setChecked(false);

        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("缴物业费");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("缴费记录");
        textRight.setTextColor(getResources().getColor(R.color.atyclassify));

        Map<String,String> map = new HashMap<String,String>();
        map.put("phone", NDSharedPref.getPhonenum());
        // Logs an analytics event keyed with the user's stored phone number each time the screen
        // is set up.
        MobclickAgent.onEvent(this, "property_fee_detail", map);

        // The paid-up date is loaded once here; fee data is loaded separately in onResume.
        queryLastDate();

        // The grid listener must be in place before the user can tap a package; the grid's adapter
        // arrives later from getFee.
        OnitemClick();
    }

    /**
     * 查询最新一次的缴费时间
     */
    private void queryLastDate () {
        // Fetches the last paid-up date off the main thread and writes it into prestoreTime when
        // done.
        new AsyncTask<Void, Void, LastDateDataBean>() {
            @Override
            protected void onPreExecute () {
                super.onPreExecute();
            }

            @Override
            protected LastDateDataBean doInBackground (Void... params) {
                return PrestoreService.getLastDate();
            }

            @Override
            protected void onPostExecute (LastDateDataBean paramBeanMsgBean) {
                super.onPostExecute(paramBeanMsgBean);
                // The outer catch also absorbs a null result or null data, leaving the text as it
                // was.
                try {
                    if (!TextUtils.isEmpty(paramBeanMsgBean.getData().getLastTime())) {
                        String str = paramBeanMsgBean.getData().getLastTime();
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar calendar = Calendar.getInstance();
                        try {
                            // Parses the "yyyy-MM-dd" text and formats it again with the same
                            // pattern; text that fails to parse leaves the label unchanged and
                            // only prints the trace in debug builds.
                            Date date = format.parse(str);
                            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                            calendar.setTime(date);
                            prestoreTime.setText("您当前的物业费已经缴到"
                                + format1.format(date));
                        } catch (ParseException e) {
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // An empty date shows the literal placeholder text instead of a date.
                        prestoreTime.setText("您当前的物业费已经缴到xxxx-xx-xx");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 查询费用
     */
    private void getFee () {
        // Loads fees, packages and payment methods in the background behind a loading dialog, then
        // rebuilds the selection state from the result.
        new AsyncTask<Void, Void, NewPayPropertyBean>() {
            @Override
            protected void onPreExecute () {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute (NewPayPropertyBean payPropertyBean) {
                super.onPostExecute(payPropertyBean);
                dismissLoading();
                // Nothing is reset or redrawn unless SystemUtils.validateData accepts the result.
                if (SystemUtils.validateData(payPropertyBean, NewPrestoreAty.this)) {
                    //更新预存状态
                    if (packageListAdapter != null) {
                        if (packageListAdapter instanceof CheckOnClickListenter) {
                            packageListAdapter.CheckOnClickListenter(false);
                        }
                    }
                    // Every reload first clears the package choice and the select-all box, so a
                    // selection made before leaving the screen is not carried over.
                    checkbox.setChecked(false);
                    yucunmony = 0.0;
                    orderKey = "";

                    //更新缴费状态
                    itemPaybox.setChecked(false);

                    //预存信息
                    if (payPropertyBean.getData().getYucun() != null && payPropertyBean.getData().getYucun().size() > 0) {
                        LogUtils.i("预存", payPropertyBean.getData().getYucun().toString());
                        //获取预存内容
                        List<NewPayPropertyBean.DataBean.YucunBean> yucunBeanList = payPropertyBean.getData().getYucun();
                        if (yucunBeanList != null && yucunBeanList.size() > 0) {
                            // A new adapter is built for each non-empty package list; an empty or
                            // missing list keeps the previous adapter and grid contents.
                            packageListAdapter = new PersistingAdpter(NewPrestoreAty.this, yucunBeanList);
                            prestoreGrid.setAdapter(packageListAdapter);
                        }
                    }

                    //缴费信息
                    try {
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        FeedataBean feeBean = null;
                        try {
                            // Each returned payment-method id switches on one of the four flags;
                            // ids not listed in the switch are ignored.
                            for (int i=0;i<payPropertyBean.getPayMehod().size();i++){
                                String paymethodId=payPropertyBean.getPayMehod().get(i).getPaymethodId();
                                switch (paymethodId){
                                    case "1004":
                                        isalipay=true;
                                        break;
                                    case "1005":
                                        iswxpay=true;
                                        break;
                                    case "1006":
                                        isfacepay=true;
                                        break;
                                    case "1007":
                                        isICBCpay=true;
                                        break;
                                }
                            }

                            // The fee field arrives as a hex string; AES.toStringHex turns it into
                            // JSON text, which Gson maps onto FeedataBean. If this throws, feeBean
                            // stays null and the next block's catch absorbs the resulting
                            // exception, leaving the list views as they were.
                            feeBean = gson.fromJson(AES.toStringHex(payPropertyBean.getData().getFee()), FeedataBean.class);
                            LogUtils.e("欠费数据解密", AES.toStringHex(payPropertyBean.getData().getFee()));
                            LogUtils.i("物业欠费", feeBean.toString());
                        } catch (Exception e) {
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            // With no fee data the screen shows the package grid and the
                            // no-arrears view, hides the fee list and total, and zeroes the
                            // selection.
                            if (feeBean.getData() == null) { //欠费为空0
                                prestoreGrid.setVisibility(View.VISIBLE);
                                noOwe.setVisibility(View.VISIBLE);
                                paylist.setVisibility(View.GONE);
                                total.setVisibility(View.GONE);
                                checkbox.setEnabled(true);
                                mIndex.clear();
                                allmoney = BigDecimal.valueOf(0);
                                adapter = null;

                            } else {
                                //有欠费数据
                                int a = feeBean.getData().size();
                                if (a == 0) { //欠费信息为0
                                    prestoreGrid.setVisibility(View.VISIBLE);
                                    noOwe.setVisibility(View.VISIBLE);
                                    paylist.setVisibility(View.GONE);
                                    total.setVisibility(View.GONE);
                                    checkbox.setEnabled(true);
                                    mIndex.clear();
                                    allmoney = BigDecimal.valueOf(0);
                                    adapter = null;

                                } else {
                                    // A non-empty list is rebuilt from scratch; if the first row
                                    // has an empty name, mIndex stays empty and the rest of the
                                    // views are left as they were.
                                    mIndex.clear();
                                    if (!SystemUtils.isEmpty(feeBean.getData().get(0).getName())) {
                                        //总之有需要缴纳的欠费项目

                                        LogUtils.i("物业欠费", feeBean.toString());
                                        //计算总金额
                                        allmoney = BigDecimal.valueOf(0);
                                        //赋值数据
                                        palyCosts.setVisibility(View.GONE);

                                        ownLayout.setBackgroundColor(getResources().getColor(R.color.qf_true));
                                        noOwe.setVisibility(View.GONE);
                                        total.setVisibility(View.VISIBLE);

                                        paylist.setVisibility(View.VISIBLE);
                                        // First pass: rows whose start date DataUtil.getArrearage
                                        // accepts are added to mIndex with isClick false and their
                                        // amounts added to allmoney.
                                        for (int i = 0; i < feeBean.getData().size(); i++){
                                            // The description holds a range joined by "至"; only
                                            // the part before it, the start date, is tested.
                                            String[] str= feeBean.getData().get(i).getDesc().split("至");
                                            if (str==null){
                                                NDToast.showToast("时间发生错误");
                                                return;
                                            }
                                            if (DataUtil.getArrearage(str[0])) {
                                                IndexBean ibean=new IndexBean();
                                                ibean.setIndex(i);
                                                ibean.setClick(false);
                                                mIndex.add(ibean);
                                                //累加欠费金额
                                                String amount=feeBean.getData().get(i).getAmount();
                                                // Each amount is rounded to 2 places before adding,
                                                // e.g. "12.345" becomes 12.35.
                                                BigDecimal b1 = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
                                                allmoney = allmoney.add(b1);
                                                allmoney = allmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                                            }
                                        }
                                        // The adapter shares the same mIndex list object, so later
                                        // changes to mIndex show in the list after
                                        // notifyDataSetChanged.
                                        adapter = new PropertyPayAdapter(NewPrestoreAty.this, feeBean.getData());
                                        adapter.setmIndex(mIndex);
                                        paylist.setAdapter(adapter);
                                        adapter.setLister(NewPrestoreAty.this);
                                        paybtn.setEnabled(true);
                                        // checkAll then selects every remaining row. With 3 rows
                                        // of which rows 0 and 1 are overdue, mIndex is [0,1] after
                                        // the loop and checkAll appends 2, so all 3 rows start
                                        // selected and the select-all box is ticked.
                                        checkAll();
                                        itemPaybox.setChecked(true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }

                    // The total is drawn even when fee parsing failed, using whatever allmoney
                    // holds, plus the package amount, which was just reset to 0.
                    totalmoney.setText(Utils.add(allmoney.doubleValue(), yucunmony) + "");
                }
            }

            @Override
            protected NewPayPropertyBean doInBackground (Void... params) {
                // Runs on a background thread; the result goes to onPostExecute on the main
                // thread.
                return OrderService.getNewFee();
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * The two history controls open the same screen; the other cases change the selection or start
     * the order.
     */
    @OnClick({R.id.prestore_history, R.id.checkbox, R.id.prestoreBtn, R.id.text_right, R.id.item_paybox, R.id.btn_left})
    public void onClick (View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.item_paybox:
                // With no fee list there is nothing to select or clear.
                if (adapter == null) {
                    return;
                }
                // The box's new state decides the action: ticked selects every row, unticked
                // removes only the rows with isClick true.
                if (itemPaybox.isChecked()) {
                    checkAll();
                } else {
                    // Rows added as overdue in getFee have isClick false and are kept, so
                    // unticking select-all drops only the optional rows and subtracts their
                    // amounts.
                    Iterator<IndexBean> iter = mIndex.iterator();
                    while (iter.hasNext()) {
                        IndexBean str = iter.next();
                        FeerealdataBean data=(FeerealdataBean) adapter.getItem(str.getIndex());
                        if (str.isClick()) {
                            BigDecimal b1 = new BigDecimal(data.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            allmoney = allmoney.subtract(b1);
                            allmoney = allmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                            iter.remove();
                        }
                    }
                }

                adapter.notifyDataSetChanged();

                // A package needs every fee row selected; once fewer rows are selected, the
                // package choice, its key and its amount are all cleared.
                if (mIndex.size() != adapter.getCount()) {//取消预存
                    checkbox.setChecked(false);
                    ownLayout.setBackgroundResource(R.color.qf_true);
                    prestoreTime.setBackgroundResource(R.color.qf_true);
                    if (packageListAdapter != null) {
                        packageListAdapter.selcetPackage(-1);
                        packageListAdapter.notifyDataSetChanged();
                        if (packageListAdapter instanceof CheckOnClickListenter) {
                            packageListAdapter.CheckOnClickListenter(false);
                        }
                    }
                    orderKey = "";
                    yucunmony = 0.0;
                }

                totalmoney.setText(Utils.add(allmoney.doubleValue(), yucunmony) + "");

                LogUtils.i("adpter0", adapter.getCount() + "===" + mIndex.size());
                break;
            case R.id.prestore_history:
                intent.setClass(this, PrestoreHistoryAty.class);
                startActivity(intent);

                break;
            case R.id.text_right:
                intent.setClass(this, PrestoreHistoryAty.class);
                startActivity(intent);

                break;
            case R.id.checkbox:
                // Ticking the prestore box enables package picking in the grid adapter; unticking
                // drops any chosen package and its amount.
                if (checkbox.isChecked()) {
                    ownLayout.setBackgroundResource(R.color.white);
                    prestoreTime.setBackgroundResource(R.color.white);
                    if (packageListAdapter instanceof CheckOnClickListenter) {
                        packageListAdapter.CheckOnClickListenter(true);
                    }
                } else {
                    ownLayout.setBackgroundResource(R.color.qf_true);
                    prestoreTime.setBackgroundResource(R.color.qf_true);
                    orderKey = "";
                    yucunmony = 0.0;
                    if (packageListAdapter instanceof CheckOnClickListenter) {
                        packageListAdapter.CheckOnClickListenter(false);
                    }
                }
                totalmoney.setText(Utils.add(allmoney.doubleValue(), yucunmony) + "");
                break;

            case R.id.prestoreBtn:

                LogUtils.i("mIndex", mIndex.size());
                String feeTime = "";
                // Joins the start dates of the selected rows with "@", e.g. rows with dates A, B,
                // C give "A@B@C"; an empty selection gives an empty string.
                for (int i = 0; i < mIndex.size(); i++) {
                    FeerealdataBean mfee=(FeerealdataBean) adapter.getItem(mIndex.get(i).getIndex());
                    if (i!=mIndex.size()-1){
                        feeTime += mfee.getSDate() + "@";
                    }else{
                        feeTime += mfee.getSDate();
                    }

                }

                // An order starts only if a package amount is set or the fee sum is non-zero;
                // otherwise the user is asked to pick something.
                if ((yucunmony >0 || allmoney.compareTo(BigDecimal.valueOf(0)) != 0)) {
                    intent.setClass(this, OkOderAty.class);
                    // The order screen receives the combined amount, a type of 5, the package key
                    // (possibly empty) and the joined fee dates under these extra keys.
                    intent.putExtra("moeny", Utils.add(yucunmony, allmoney.doubleValue()));
                    LogUtils.i("金额", yucunmony + "===" + allmoney.doubleValue());
                    intent.putExtra("type", 5);
                    intent.putExtra("orderKey", orderKey);
                    intent.putExtra("feeTime", feeTime);
                    startActivity(intent);

                    Map<String,String> map = new HashMap<String,String>();
                    map.put("phone", NDSharedPref.getPhonenum());
                    MobclickAgent.onEvent(this, "property_fee_order", map);
                } else {
                    NDToast.showToast("请选择您要缴费的套餐");
                }
                break;
        }
    }

    /**
     * 默认全选
     */
    private void checkAll () {
        // Appends every row from position mIndex.size() to the end, each one past the last stored
        // index (or a itself when the list is empty), marked isClick true, and adds its amount.
        // With mIndex [0] and 3 rows it adds 1 and 2.
        for (int a = mIndex.size(); a < adapter.getCount(); a++) {
            IndexBean ibean=new IndexBean();
            int index;
            if (mIndex.size() == 0) {
                index = a;
            } else {
                index = mIndex.get(mIndex.size()  - 1).getIndex() + 1;
            }
            ibean.setIndex(index);
            ibean.setClick(true);
            mIndex.add(ibean);
            // The amount is read from row a, which is the row just stored when mIndex already held
            // rows 0 to size-1.
            FeerealdataBean data = (FeerealdataBean) adapter.getItem(a);
            LogUtils.i("item", data.getAmount());
            BigDecimal b1 = new BigDecimal(data.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);

            allmoney = allmoney.add(b1);
            LogUtils.i("money", allmoney);
            allmoney = allmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    @Override
    protected void onResume () {
        super.onResume();
        // Reloads fees on every return to the screen, including coming back from the order screen,
        // so the selection always starts from server data.
        getFee();
    }

    /**
     * 设置预存
     */
    private void OnitemClick () {
        prestoreGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                // Taps only count while the prestore box is ticked; the total is redrawn either
                // way.
                if (checkbox.isChecked()) {
                    packageListAdapter.selcetPackage(position);
                    // Stores the package key for the order and its real amount for the total.
                    orderKey = packageListAdapter.getItem(position).getKey();
                    yucunmony = packageListAdapter.getItem(position).getRealAmount();
                    if (adapter != null) {
                        itemPaybox.setChecked(true);
                        // A package needs every fee row, so choosing one fills in any rows the
                        // user had unselected and ticks select-all.
                        if (mIndex.size() < adapter.getCount()) {
                            checkAll();
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
                totalmoney.setText(Utils.add(allmoney.doubleValue(), yucunmony) + "");
            }
        });
    }

    /**
     * Called back by the fee adapter when row i is ticked or unticked. Ticking row i selects every
     * row from the last selected one up to i; unticking removes i and every later row, so the
     * selection is always a run of rows with no gaps. The select-all box and the package choice
     * then follow the new count, and the total is redrawn.
     */
    @Override
    public void OnBaseCheck (View v, int i, boolean isChecked) {
        LogUtils.i("物业费", isChecked);
        FeerealdataBean data = (FeerealdataBean) adapter.getItem(i);
        if (isChecked) {
            //当用户选择的值比现有mindex大，表示从哪里开始
            int index = 0;
            // A start of -1 for an empty selection makes the loop below also add row 0.
            if (mIndex.size() == 0) {
                index = -1;
            } else {
                index = mIndex.get(mIndex.size()  - 1).getIndex();
            }

            // Adds i minus the last index rows, one past the last each time. With mIndex [0,1] and
            // i = 4 it adds 2, 3, 4; with an empty list and i = 2 it adds 0, 1, 2.
            for (int j = 0; j < (i - index); j++) {
                IndexBean ibean=new IndexBean();
                int putIn;
                if (mIndex.size() == 0) {
                    putIn = j;
                } else {
                    putIn = mIndex.get(mIndex.size()  - 1).getIndex() + 1;
                }
                ibean.setIndex(putIn);
                ibean.setClick(true);
                mIndex.add(ibean);
                FeerealdataBean item = (FeerealdataBean) adapter.getItem(putIn);
                BigDecimal b1 = new BigDecimal(item.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                allmoney = allmoney.add(b1);
                allmoney = allmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            }

            // The total shown right after this is overwritten at the end of the method with the
            // package amount added.
            adapter.notifyDataSetChanged();
            //更新需要缴费的内容
            totalmoney.setText(allmoney + "");
        } else {
            // When i is the last list position, removing by position is the same as removing row
            // i, since positions match row indices when the list runs 0, 1, 2 and so on.
            if ((mIndex.size() - i) == 1) {
                mIndex.remove(i);
                BigDecimal b1 = new BigDecimal(data.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                allmoney = allmoney.subtract(b1);
                allmoney = allmoney.setScale(2, BigDecimal.ROUND_HALF_UP);

            } else {
                // Otherwise removes every entry whose row is i or later, e.g. unticking row 2 of
                // [0,1,2,3,4] leaves [0,1], subtracting each removed row's amount.
                Iterator<IndexBean> iter = mIndex.iterator();
                while (iter.hasNext()) {
                    IndexBean str = iter.next();
                    FeerealdataBean item = (FeerealdataBean) adapter.getItem(str.getIndex());
                    if (str.getIndex() >= i) {
                        iter.remove();
                        BigDecimal b1 = new BigDecimal(item.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        allmoney = allmoney.subtract(b1);
                        allmoney = allmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

        // The select-all box follows whether every row is now selected.
        if (adapter.getCount() != mIndex.size()) {
            itemPaybox.setChecked(false);
        } else {
            itemPaybox.setChecked(true);
        }

        // Same rule as in onClick: with any row unselected, the package choice, key and amount are
        // cleared.
        if (mIndex.size() != adapter.getCount()) {//取消预存
            checkbox.setChecked(false);
            ownLayout.setBackgroundResource(R.color.qf_true);
            prestoreTime.setBackgroundResource(R.color.qf_true);
            if (packageListAdapter != null) {
                packageListAdapter.selcetPackage(-1);
                packageListAdapter.notifyDataSetChanged();
            }
            if (packageListAdapter instanceof CheckOnClickListenter) {
                packageListAdapter.CheckOnClickListenter(false);
            }
            orderKey = "";
            yucunmony = 0.0;
        }
        // The final total is the fee sum plus the package amount, combined through Utils.add.
        totalmoney.setText(Utils.add(allmoney.doubleValue(), yucunmony) + "");
    }

    /**
     * 自定义属性Index，避免数据状态错乱
     */
    public  class IndexBean{
        /**
         * Position of the fee row in the list adapter.
         */
        private int index;
        /**
         * True for rows the user may unselect through the select-all box; false for rows added as
         * overdue in getFee.
         */
        private boolean isClick;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
