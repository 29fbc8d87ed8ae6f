/*
 * Runs a health screen with three parts: a carousel of health users with a trailing add entry, the
 * selected user's latest check time, and a connection label for that user's band. On each resume,
 * getData reloads users from the local store. getHealth then fetches the server's user list off
 * the main thread and appends any ids not already held, inserting them locally and refreshing the
 * adapter. Selecting a real user saves that user's id and queries check history. The band flow
 * connects, then sends the device code for password authentication, with a ten-second timeout that
 * disconnects if the label still lacks '已连接'.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.androidsdk.db.impl.HealThImpl;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.health.HealThBean;
import com.fennotec.pontexlife.model.health.HealthUserBean;
import com.fennotec.pontexlife.model.health.ReturnHistoryBean;
import com.fennotec.pontexlife.module.service.heath.HistoryService;
import com.fennotec.pontexlife.module.service.heath.ReturunSelectUserHeaBean;
import com.fennotec.pontexlife.module.service.heath.SelectHealthUserService;
import com.fennotec.pontexlife.ui.adapter.TopRecyAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebHealthAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.lanletec.blelib.model.ICTDeviceScanBean;
import com.lanletec.blelib.service.BandService;
import com.lanletec.blelib.service.IBandService;
import com.lanletec.blelib.util.Toaster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *@desc 智慧健康
 */
public class HealthCareAty extends NewBaseAty implements TopRecyAdpter.OnItemClickLitener, DiscreteScrollView.ScrollStateChangeListener<TopRecyAdpter.ViewHodler>, DiscreteScrollView.OnItemChangedListener<TopRecyAdpter.ViewHodler> {
    LinearLayout btnLeft;
    RelativeLayout dietLayout;
    RelativeLayout sportLayout;
    RelativeLayout sleepLayout;
    TextView healthJl;
    TextView healthRecord;
    DiscreteScrollView topRecy;
    TextView tvTitle;
    /**
     * Record for the current user, loaded in bind(). blBinding reads its device name for the
     * connected label, so it must be set before authentication succeeds.
     */
    HealThBean healThBean=null;
    TextView binding;
    CircleImageView picHe;
    TextView nameHeal;
    private BandService bandService;
    /**
     * Connection state written by the band flow: 1 after bind finds a saved MAC address, 0 once
     * authentication succeeds, and 2 after a connect or authentication failure. It stays -1 until
     * one of these runs.
     */
    private int state= -1;
    /**
     * False while a connect request is outstanding. It is set back to true by the connect
     * callback, by the catch block, or by the timeout when no connection was made.
     */
    private boolean islian=true;
    /**
     * Carousel index of the selected user. Tapping this index again opens the user's info page
     * instead of scrolling.
     */
    private int ListerPostion;
    /**
     * Carousel items: one per user in muser order, followed by one add entry, so the last index
     * stands for "add".
     */
    private List<HealthUserBean> madpterData;
    TopRecyAdpter adpter;
    private HealThImpl healTh;
    /**
     * User records from the local store. Index i here lines up with index i of madpterData, which
     * is how carousel positions map back to users.
     */
    List<HealThBean> muser;
    /**
     * Latest non-empty history list from the server, passed whole to the history screen. It stays
     * null until such a list arrives.
     */
    private List<ReturnHistoryBean.DataBean.ListTrBean> mHistorydata;//健康检查历史记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_health);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes to tvTitle, which binding fills in.
        initView();

    }
    @Override
    protected void initView() {
        tvTitle.setText("健康医疗");
        // The band service is a singleton, so the connect, authenticate and disconnect calls below
        // all use this same instance.
        bandService= BandService.getInstance();
        bandService.setDEBUG(LogUtils.isDebug);
    }

    //点击事件
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.binding:
                // adpter exists only after getData has run in onResume, so a tap before then does
                // nothing.
                if(adpter!=null){
                    // A count of one means the carousel holds only the add entry, meaning no users
                    // exist yet.
                    if(adpter.getItemCount()==1){
                        NDToast.showToast("请先添加角色");
                        return;
                    }
                    // The label text serves as the connection flag. Text containing '已连接' opens
                    // device details; any other text opens device selection.
                    if (binding.getText().toString().indexOf("已连接") != -1) {
                        intent.setClass(HealthCareAty.this, DevDteAty.class);
                        // Started for a result, so onActivityResult reloads the carousel when this
                        // screen returns.
                        startActivityForResult(intent,0);
                    } else {
                        intent.setClass(HealthCareAty.this, ChoiceDeviceAty.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.health_record:
                intent.setClass(HealthCareAty.this, HistoryHealthAty.class);
                // Passes the last fetched history list, which is null if no non-empty history has
                // arrived.
                intent.putExtra("historydata", (Serializable) mHistorydata);
                startActivity(intent);
                break;
            case R.id.sport_layout:
                intent.setClass(HealthCareAty.this, WebHealthAty.class);
                intent.putExtra("tempUrl", "http://health-content.example/health/program/diet/document/07highFat.html");
                startActivity(intent);
                break;
            case R.id.diet_layout:
                intent.setClass(HealthCareAty.this, WebHealthAty.class);
                intent.putExtra("tempUrl", "http://health-content.example/health/program/diet/document/02medicine.html");
                startActivity(intent);
                break;
            case R.id.sleep_layout:
                intent.setClass(HealthCareAty.this, WebHealthAty.class);
                intent.putExtra("tempUrl", "http://health-content.example/health/program/sleep/document/stayup04.html");
                startActivity(intent);
                break;
            case R.id.pic_he:
                intent.setClass(HealthCareAty.this, CreateHealthUserAty.class);
                startActivity(intent);
                break;
        }
    }
    //连接
    private void setingDevc(ICTDeviceScanBean ictDeviceBean, final String deviceCode) {
        // Marks a connect as in progress before the request is made.
        islian=false;
        try {
            bandService.connectICTBand(ictDeviceBean, new IBandService.ConnectedICTBandStateListener() {
                @Override
                public void connectedState(int result) {
                    islian=true;
                    // Result 0 means the link is up, and the band is then authenticated with
                    // deviceCode. The label only changes to connected if authentication also
                    // succeeds.
                    if (result == 0) {
                        try {
                            blBinding(null, deviceCode);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        binding.setText("未连接");
                        state = 2;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            binding.setText("未连接");
            islian=true;
            state = 2;
        }
        // Ten-second watchdog posted on the calling thread's looper. After 10000 ms, a label
        // without '已连接' is reset, the band is disconnected and islian is set back to true, even if
        // no connect callback ever arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(binding.getText().toString().indexOf("已连接")==-1){
                    binding.setText("未连接");
                    disConnect(null);
                    islian = true;
                }
            }
        }, 10000);
    }

    /**
     * Sends deviceCode to the connected band for password authentication; the view parameter is
     * not read. On success it sets state 0 and writes the device name from healThBean followed by
     * '已连接', the text the timeout and onViewClicked check for.
     */
    public void blBinding(View view, String deviceCode) {

        try {
            bandService.sendWithPwdToBand(deviceCode, new IBandService.PasswordAuthenticationListener() {
                @Override
                public void passwordAuthenticationState(int result) {
                    // The loading indicator is hidden on either outcome, before the label is
                    // updated.
                    dismissLoading();
                    if (result == 0) {
                        binding.setText(healThBean.getDevname()+"已连接");
                        state = 0;
                    } else {
                        binding.setText("未连接");
                        state = 2;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            binding.setText("未连接");
            state = 2;
        }
    }

    /**
     * 读取本地健康用户，填充顶部列表
     */
    void getData(){
        // Rebuilt from scratch on each call, so repeated resumes and activity results do not
        // duplicate entries.
        madpterData = new ArrayList<>();
        try {
            muser = healTh.selectsallHealth();
            LogUtils.i("查询的健康绑定设备数据",muser.toString());
            // Example: two stored users give three items, two default heads and then the add icon.
            // Zero users gives only the add icon.
            if(muser.size()>0){
                for(int i=0;i<muser.size();i++){
                    HealthUserBean bean = new HealthUserBean();
                    bean.setPicid(R.drawable.default_head1);
                    bean.setName(muser.get(i).getHealthUsername());
                    madpterData.add(bean);
                }
                HealthUserBean bean = new HealthUserBean();
                bean.setPicid(R.drawable.add_health);
                madpterData.add(bean);
            }else {
                HealthUserBean bean = new HealthUserBean();
                bean.setPicid(R.drawable.add_health);
                madpterData.add(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
            // A failed query still leaves the add item in place, so code that treats the last
            // index as "add" keeps working.
            HealthUserBean bean = new HealthUserBean();
            bean.setPicid(R.drawable.add_health);
            madpterData.add(bean);
        }
        // A new adapter is built over the fresh list, the carousel is reset to the first item, and
        // items away from the center are scaled down to 80%.
        adpter = new TopRecyAdpter(madpterData,HealthCareAty.this,HealthCareAty.this);
        topRecy.setAdapter(adpter);
        topRecy.addOnItemChangedListener(this);
        topRecy.addScrollStateChangeListener(this);
        topRecy.scrollToPosition(0);
        topRecy.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
    }
    @Override
    public void onItemClick(View view, int position) {
        // Checks run in order. The last item opens user creation for a result; a second tap on the
        // selected user opens that user's info page; any other item is scrolled to the center,
        // which triggers onCurrentItemChanged.
        if (position == adpter.getItemCount() - 1) {//跳转到添加
            Intent intent2=new Intent(this, CreateHealthUserAty.class);
            startActivityForResult(intent2,0);
        } else if (position == ListerPostion) {
            startActivity(new Intent(this, HealthMyinfoAty.class));
        } else {
            topRecy.smoothScrollToPosition(position);
        }
    }
    @Override
    public void onCurrentItemChanged(TopRecyAdpter.ViewHodler viewHodler, int adapterPosition) {
        // The add entry is skipped, so the saved id and the history query always relate to a real
        // user. adapterPosition indexes muser directly because the two lists share the same order.
        if (adapterPosition != adpter.getItemCount() - 1) {
            if(adpter.getItemCount()>0){
                ListerPostion = adapterPosition;
                // bind() later reads this saved id back to load the current user's record.
                NDSharedPref.SaveHealthUserid(muser.get(adapterPosition).getHealthuserid());
                ICTDeviceScanBean bean = new ICTDeviceScanBean();
                bean.setDeviceName(muser.get(adapterPosition).getDevname());
                bean.setDeviceRSSI(muser.get(adapterPosition).getDeviceRSSI());
                bean.setMacAddress(muser.get(adapterPosition).getMacAddress());
                bean.setmICTDeviceType(muser.get(adapterPosition).getmICTDeviceType());
                bean.setSerialNumber(muser.get(adapterPosition).getSerialNumber());
                nameHeal.setText(muser.get(adapterPosition).getHealthUsername());
                // History is fetched again on every change of selection.
                selectHistory();
            }
        }
    }
    @Override
    public void onScroll(float v, TopRecyAdpter.ViewHodler viewHodler, TopRecyAdpter.ViewHodler viewHodler1) {

    }
    @Override
    public void onScrollStart(TopRecyAdpter.ViewHodler viewHodler, int adapterPosition) {

    }
    @Override
    public void onScrollEnd(TopRecyAdpter.ViewHodler viewHodler, int adapterPosition) {

    }
    /**
     * 查询健康检查历史数据
     */
    void selectHistory(){
        // The request runs on a background thread, and onPostExecute updates the views on the main
        // thread.
        AsyncTask<Void, Void, ReturnHistoryBean>asyncTask=new AsyncTask<Void, Void, ReturnHistoryBean>() {
            @Override
            protected ReturnHistoryBean doInBackground(Void... params) {
                return HistoryService.History();
            }

            @Override
            protected void onPostExecute(ReturnHistoryBean result) {
                super.onPostExecute(result);
                // A failed validation, missing data or an empty list each lead to the '暂无记录' text
                // with the history button hidden.
                if(SystemUtils.validateData(result,HealthCareAty.this)){
                    if(result.getData()!=null){
                        if(result.getData().getListTr()!=null&&result.getData().getListTr().size()>0){
                            // The previous list is cleared before the field is replaced with the
                            // new one.
                            if(mHistorydata!=null){
                                mHistorydata.clear();
                            }
                            mHistorydata=result.getData().getListTr();//历史记录数据
                            // The time shown comes from the first entry of the returned list.
                            healthJl.setText("最近测量时间:"+Utils.getdata(result.getData().getListTr().get(0).getCreateDate()));
                            healthRecord.setVisibility(View.VISIBLE);
                        }else {
                            healthJl.setText("暂无记录");
                            healthRecord.setVisibility(View.GONE);
                        }
                    }else {
                        healthJl.setText("暂无记录");
                        healthRecord.setVisibility(View.GONE);
                    }
                }else {
                    healthJl.setText("暂无记录");
                    healthRecord.setVisibility(View.GONE);
                }
            }
        };
        asyncTask.execute();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The band flow needs API 18 or higher. Below that, the label explains the limit, is made
        // unclickable, and no users are loaded.
        if (Build.VERSION.SDK_INT >= 18) {
            // The local store is created on every resume, before getData and getHealth, which both
            // use healTh.
            healTh=new SpLiteDb(HealthCareAty.this);
            getData();
            // getHealth's result arrives later and may add users to the lists that getData has
            // just built.
            getHealth();
        } else {
            binding.setText("当前手机蓝牙版本过低");
            binding.setClickable(false);
        }
        LogUtils.i("onResume","onResume");
    }
    /**
     * Fetches the server's user list off the main thread and merges it into muser, madpterData and
     * the local store. Nothing changes unless the server returns more users than muser holds.
     */
    private void getHealth(){
        AsyncTask<Void, Void, ReturunSelectUserHeaBean> asyncTask= new AsyncTask<Void, Void, ReturunSelectUserHeaBean>() {
            @Override
            protected ReturunSelectUserHeaBean doInBackground(Void... params) {
                return SelectHealthUserService.SelectHealthUser();
            }

            @Override
            protected void onPostExecute(ReturunSelectUserHeaBean result) {
                super.onPostExecute(result);
                if(SystemUtils.validateData(result,HealthCareAty.this)){
                    if(result.getData()!=null){
                        if(result.getData().getListUhi()!=null&&result.getData().getListUhi().size()>0){
                            // Number of users already held locally; a null muser counts as zero.
                            int levcount=0;
                            if(muser!=null){
                                levcount=muser.size();
                            }
                            // Merging happens only when the server list is longer. Example: 2
                            // local and 3 remote users trigger a merge, while 3 and 3 do nothing
                            // even if the ids differ.
                            if(levcount<result.getData().getListUhi().size()){
                                // With no local users, the carousel is rebuilt from the server
                                // list alone, and the first server user's id is saved as the
                                // current one.
                                if(levcount==0){
                                    madpterData.clear();
                                    NDSharedPref.SaveHealthUserid(result.getData().getListUhi().get(0).getId());
                                    if(muser==null){
                                        muser=new ArrayList<>();
                                    }
                                    for(int i=0;i<result.getData().getListUhi().size();i++){
                                        HealThBean healThBean =new HealThBean();
                                        healThBean.setHealthuserid(result.getData().getListUhi().get(i).getId());
                                        healThBean.setHealthUsername(result.getData().getListUhi().get(i).getUserName());
                                        muser.add(healThBean);
                                        try {
                                            // A failed insert is only logged; the user still
                                            // appears in the carousel for this session.
                                            healTh.InsertHealTh(healThBean);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        try {
                                            LogUtils.i("插入的所有数据",healTh.selectsallHealth().toString());
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            LogUtils.i("插入的所有数据","报错了啊啊啊");
                                        }
                                        HealthUserBean bean = new HealthUserBean();
                                        bean.setPicid(R.drawable.default_head1);
                                        bean.setName(result.getData().getListUhi().get(i).getUserName());
                                        madpterData.add(bean);
                                    }
                                    HealthUserBean bean = new HealthUserBean();
                                    bean.setPicid(R.drawable.add_health);
                                    madpterData.add(bean);
                                    if(adpter!=null){
                                        adpter.notifyDataSetChanged();
                                    }
                                }else {//执行先删除最后一条---遍历比较，不同步的添加在执行添加至list
                                    // Removes the trailing add entry so new users are appended
                                    // after the existing ones; it is added back after the loop.
                                    madpterData.remove(madpterData.size() - 1);
                                    for(int i=0;i<result.getData().getListUhi().size();i++){
                                        boolean exists=false;
                                        // Each remote id is compared against the first levcount
                                        // local users by health user id, and only ids with no
                                        // match are appended. Example: local ids a and b with
                                        // remote ids a, b and c append only c.
                                        for(int j=0;j<levcount;j++) {
                                            LogUtils.i("对比",muser.get(j).getHealthuserid()+"---"+result.getData().getListUhi().get(i).getId());
                                            if(muser.get(j).getHealthuserid().equals(result.getData().getListUhi().get(i).getId())){
                                                exists=true;
                                            }
                                        }
                                        if(!exists){
                                                HealThBean healThBean =new HealThBean();
                                                healThBean.setHealthuserid(result.getData().getListUhi().get(i).getId());
                                                healThBean.setHealthUsername(result.getData().getListUhi().get(i).getUserName());
                                                muser.add(healThBean);

                                                HealthUserBean bean = new HealthUserBean();
                                                bean.setPicid(R.drawable.default_head1);
                                                bean.setName(result.getData().getListUhi().get(i).getUserName());
                                                madpterData.add(bean);

                                                try {
                                                    healTh.InsertHealTh(healThBean);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    LogUtils.i("插入的没有的数据",healTh.selectsallHealth().toString());
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                    LogUtils.i("插入的没有的数据","报错了啊啊啊");
                                                }
                                            }
                                        }

                                    HealthUserBean bean = new HealthUserBean();
                                    bean.setPicid(R.drawable.add_health);
                                    madpterData.add(bean);
                                    // adpter was set by getData earlier in the same onResume.
                                    adpter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

            }
        };
        asyncTask.execute();
    }
    /**
     * 初始化sdk
     */
    private void initBandSDK() {

        try {
            // Initializes the band SDK with the application context. A result of 0 means success,
            // after which bind() runs only if Utils.checkBleDevice returns true.
            BandService.getInstance().initWithVendorKey(getApplicationContext(), "YOUR_VENDOR_KEY", new IBandService.ICTBandListener() {
                @Override
                public void validateResult(int result) {
                    if (result == 0) {
                        Toaster.showShort(HealthCareAty.this, "初始化成功!");
                        if (Utils.checkBleDevice(HealthCareAty.this, true)){
                            bind();
                        }
                    } else {
                        Toaster.showShort(HealthCareAty.this, "初始化失败!");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Toaster.showShort(HealthCareAty.this, "初始化失败!");
        }
    }
    /**
     * 1.蓝牙初始化准备
     */
    void bind(){
        try {
            // Loads the current user's record by the id saved in shared preferences. A record with
            // a non-empty MAC address sets state 1. Every path, including the catch block, leaves
            // the label showing '未连接'.
            healThBean = healTh.getUseridHealTh(NDSharedPref.getHealthUserid());
            if (healThBean!=null&&healThBean.getMacAddress()!=null&&!healThBean.getMacAddress().equals("")) {
                binding.setText("未连接");
                state = 1;
                ICTDeviceScanBean bean = new ICTDeviceScanBean();
                bean.setDeviceName(healThBean.getDevname());
                bean.setDeviceRSSI(healThBean.getDeviceRSSI());
                bean.setMacAddress(healThBean.getMacAddress());
                bean.setmICTDeviceType(healThBean.getmICTDeviceType());
                bean.setSerialNumber(healThBean.getSerialNumber());
                if (healThBean.getMacAddress() != null) {
                    healThBean.getMacAddress().equals("");
                }
            } else {
                binding.setText("未连接");
            }
        }catch (Exception e){
            e.printStackTrace();
            binding.setText("未连接");
        }
    }
    /**
     * Exceptions from the band service are caught and logged, so callers such as the timeout
     * continue normally.
     */
    private void disConnect(View view) {
        try {
            bandService.disconnectICTBand();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, such as user creation, reloads the carousel from the local
        // store; request and result codes are ignored.
        getData();
    }

}
