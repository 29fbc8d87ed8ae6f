/*
 * Shows the user's current house in the header, reading the village and building, unit and house
 * labels from NDSharedPref, and shows a list of the other houses; tapping one switches the active
 * house. The house list is a bean cached as JSON under "PhonedataBean". When that cache is
 * missing, empty or its first entry has no partner name, getmypropertyTask fetches the list from
 * MineService, saves it again and rebuilds the list. Choosing a house runs changeHouseTask, which
 * writes the returned login data into preferences, updates the header, re-registers the JPush
 * alias and tag, reloads the list and refreshes the local door-open data. An OK result from
 * AddhouseAty sets isRefresh and refetches the list, and the first such refresh also switches to
 * the new house.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fennotec.androidsdk.db.DbUtils;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.model.login.HouseListBean;
import com.fennotec.pontexlife.model.register.GetPhonedataBean;
import com.fennotec.pontexlife.model.register.PhonedataBean;
import com.fennotec.pontexlife.module.service.MineService;
import com.fennotec.pontexlife.ui.adapter.MyPropertyAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.AsyBaseOpenUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
* 功能类说明：我的房产
*/
public class MypropertyAty extends NewBaseAty implements AdapterView.OnItemClickListener {

    /**
     * Stays false until AddhouseAty returns RESULT_OK, and then stays true for the rest of this
     * activity, which picks the update branch in getmypropertyTask.
     */
    private boolean isRefresh = false;
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView myvillagename;
    TextView mybuildingnum;
    ImageView nowimg;
    View nowline;
    ListView otherpropertylist;
    Button addhouse;
    RelativeLayout nowlayout;
    /**
     * Rows built by getData, one map per house with keys villagename, housenum, villageid, houseid
     * and houseType; the adapter wraps this same list, so the refresh path can clear and refill it
     * in place and then notify.
     */
    private List<Map<String, Object>> propertydata;
    private MyPropertyAdapter adapter;
    /** 房产数据 */
    private PhonedataBean myhousedata;
    /** 切换房产的房产id */
    String mHouseId="";
    /** 切换房产的房产type */
    String mHouseType="";
    private boolean isChangeHouse = true;//添加房产后只自动切换一次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_myproperty);
        // initView dereferences btnLeft, tvTitle and the other view fields, so the bind call must
        // run before it.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Also called again from getmypropertyTask after a refresh; by then the cache was just saved,
     * so it usually takes the cached branch and builds a new list and adapter, but it starts
     * another fetch if the saved data still fails the check.
     */
    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.myproperty));
        myvillagename.setText(NDSharedPref.getVillageName());
        // Building, unit and house names are joined with no separator.
        mybuildingnum.setText(NDSharedPref.getBuildingName() + NDSharedPref.getUnitName() + NDSharedPref.getHouseName());
        otherpropertylist.setOnItemClickListener(this);

        /**
        * 初始化数据
        *
        * 本地pref中没有有效的房产数据时重新请求
        */
                try {
                    // getBeanByJson may throw; the catch below treats that like missing data and
                    // fetches from the server.
                    myhousedata = NDSharedPref.getBeanByJson("PhonedataBean" ,PhonedataBean.class);
                        // Three cases count as no usable cache: no bean, an empty house list, or a
                        // blank partner name on the first house.
                        if (myhousedata == null || myhousedata.getHouseList().size() < 1 ||
                            SystemUtils.isEmpty(myhousedata.getHouseList().get(0).getPARTNERNAME())) {
                            getmypropertyTask();
                        } else {
                            // The list appears only when there are two or more houses; with a
                            // single house it is hidden.
                            if (myhousedata.getHouseList().size() > 1) {
                                propertydata = getData();
                                adapter = new MyPropertyAdapter(this, propertydata);
                                otherpropertylist.setAdapter(adapter);
                            } else {
                                otherpropertylist.setVisibility(View.GONE);
                            }
                        }
                } catch (Exception e) {
                    if (LogUtils.isDebug){
                        e.printStackTrace();
                    }
                    getmypropertyTask();
                }
    }


    /**
     * 读取房产信息
     */
    public List<Map<String, Object>> getData() {
        // Returns null, not an empty list, when there is no bean, the list is empty, the first
        // partner name is blank or any exception occurs; otherwise one map per house in the bean's
        // order, e.g. two houses give two maps.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        try {
            if (myhousedata == null || myhousedata.getHouseList().size() < 1) {
                return null;
            } else {
                // Only the first entry's partner name is checked; later entries are copied even
                // when theirs is blank.
                if (SystemUtils.isEmpty(myhousedata.getHouseList().get(0).getPARTNERNAME())) {
                    return null;
                } else {
                    for (int i = 0; i < myhousedata.getHouseList().size(); i++) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("villagename", myhousedata.getHouseList().get(i).getPARTNERNAME());
                        map.put("housenum", myhousedata.getHouseList().get(i).getHOUSENUMBER());
                        map.put("villageid", myhousedata.getHouseList().get(i).getPARTNERID());
                        map.put("houseid", myhousedata.getHouseList().get(i).getHOUSEID());
                        map.put("houseType", myhousedata.getHouseList().get(i).getHOUSETYPE());
                        list.add(map);
                    }
                    return list;
                }
            }
        } catch (Exception e) {
            if (LogUtils.isDebug){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 获取房产信息
     */
    private void getmypropertyTask(){

        // Shows the loading dialog before the request and hides it after; doInBackground yields
        // null on any exception, which validateData then receives.
        new AsyncTask<Void, Void, GetPhonedataBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override protected GetPhonedataBean doInBackground(Void... params) {
                try {
                    // The phone number stored in preferences is the lookup key for the user's
                    // houses.
                    return MineService.findMyHouse(NDSharedPref.getPhonenum());
                } catch (Exception e) {
                    if (LogUtils.isDebug){
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(GetPhonedataBean getPhonedataBean) {
                super.onPostExecute(getPhonedataBean);
                dismissLoading();

                // Everything below runs only when validateData accepts the response; otherwise the
                // list and cache stay as they were.
                if (SystemUtils.validateData(getPhonedataBean ,MypropertyAty.this)){
                    try {

                            // The save must come first and the re-read is needed, because getData
                            // reads myhousedata; without the re-read the rows would be built from
                            // the old list.
                            NDSharedPref.saveBeanByJson("PhonedataBean" ,getPhonedataBean.getData());
                            myhousedata = NDSharedPref.getBeanByJson("PhonedataBean" ,PhonedataBean.class);

                            /**
                            * 有房产 房产个数大于1
                            */
                            if (getPhonedataBean.getData().getHouseList().size() > 1) {
                                // Plain load, as on first open: build a new adapter and show the
                                // list, leaving isChangeHouse untouched.
                                if (!isRefresh) {//不是添加新房产后返回时,直接显示列表
                                    propertydata = getData();
                                    adapter = new MyPropertyAdapter(MypropertyAty.this,
                                        propertydata);
                                    otherpropertylist.setAdapter(adapter);
                                    otherpropertylist.setVisibility(View.VISIBLE);
                                } else {//添加新房产回退上一页面更新
                                    // Exactly two houses after an add means the list was hidden
                                    // before (one house), so no adapter may exist yet and a new
                                    // one is built; with three or more houses, e.g. 2 becoming 3,
                                    // the existing list is refilled instead.
                                    if (isRefresh && getPhonedataBean.getData().getHouseList().size() == 2) {//列表第一次出现,需要新建适配器并刷新ui
                                        propertydata = getData();//获取数据
                                        adapter = new MyPropertyAdapter(MypropertyAty.this,
                                            propertydata);
                                        otherpropertylist.setAdapter(adapter);
                                        otherpropertylist.setVisibility(View.VISIBLE);
                                        initView();
                                        if (isChangeHouse){//首次切换到新添加的房产,更新开门数据
                                            isChangeHouse = false;
                                            // mHouseId and mHouseType come from the AddhouseAty
                                            // result; they are still "" when that result carried
                                            // no intent.
                                            changeHouseTask(mHouseId ,mHouseType);
                                        }
                                    } else {//已有列表时直接刷新数据
                                        propertydata.clear();
                                        propertydata.addAll(getData());
                                        adapter.notifyDataSetChanged();
                                        otherpropertylist.setVisibility(View.VISIBLE);
                                        initView();
                                        if (isChangeHouse){//首次切换到新添加的房产,更新开门数据
                                            isChangeHouse = false;
                                            changeHouseTask(mHouseId ,mHouseType);
                                        }
                                    }
                            }
                        } else {
                            // With zero or one house the list is hidden.
                            otherpropertylist.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        if (LogUtils.isDebug){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Handles the back and add-house buttons by view id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.addhouse:
                Intent intent = new Intent(MypropertyAty.this ,AddhouseAty.class);
                // Request code ADDHOUSE must match the check in onActivityResult.
                startActivityForResult(intent ,Constant.ADDHOUSE);
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful add is handled; a cancelled result or another request code leaves the
        // screen unchanged.
        if (resultCode==RESULT_OK&&requestCode == Constant.ADDHOUSE){
            
            /**
            * 记录 添加房源成功 刷新请求
            */
            isRefresh = true;

            // Without an intent, mHouseId and mHouseType keep their earlier values ("" at first),
            // and those are what the one-time house change sends.
            if (data!=null){
                mHouseId = data.getStringExtra("houseId");
                mHouseType = data.getStringExtra("houseType");
            }

            getmypropertyTask();
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped row is one of getData's maps; houseid and houseType are cast to String, so
        // those values must be strings.
        Map item = (Map) ((MyPropertyAdapter) parent.getAdapter()).getItem(position);

        changeHouseTask((String) item.get("houseid"), (String) item.get("houseType"));
    }

    /**
    * 切换房产
    */
    private void changeHouseTask(final String... params){

        new AsyncTask<String, Void, GetLoginBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
                // The cookies are cleared on the UI thread before doInBackground starts, so the
                // change request runs after the clear.
                SystemUtils.clearCookies(MypropertyAty.this.getApplicationContext());
            }

            @Override protected GetLoginBean doInBackground(String... params) {
                try {
                    // The request sends the type as converted by getNewHouseType, while
                    // onPostExecute stores the unconverted params[1].
                    return MineService.changeMyHouse(params[0], SystemUtils.getNewHouseType(params[1]));
                } catch (Exception e) {
                    if (LogUtils.isDebug){
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override protected void onPostExecute(GetLoginBean getLoginBean) {
                super.onPostExecute(getLoginBean);
                dismissLoading();
                if (SystemUtils.validateData(getLoginBean ,MypropertyAty.this)){

                        SystemUtils.reSetValue(true);

                        // 房产类型
                        NDSharedPref.setHouseType(params[1]);
                        // 用户信息
                        NDSharedPref.setToken(getLoginBean.getdata().gettoken());
                        NDSharedPref.setPhonenum(getLoginBean.getdata().getPhone());
                        NDSharedPref.setOwnername(getLoginBean.getdata().getName());
                        NDSharedPref.setOwnerid(getLoginBean.getdata().getOid());
                        // 设置小区
                        NDSharedPref.setVillageName(getLoginBean.getdata().getPartnerName());
                        NDSharedPref.setVillageId(getLoginBean.getdata().getPartnerId());
                        // 房号
                        NDSharedPref.setHouseId(getLoginBean.getdata().getHouseId());
                        NDSharedPref.setHouseName(getLoginBean.getdata().getHouseNumber());
                        // 单元
                        NDSharedPref.setUnitId(getLoginBean.getdata().getUnitId());
                        NDSharedPref.setUnitName(getLoginBean.getdata().getUnitName());
                        // 楼号
                        NDSharedPref.setBuildingId(getLoginBean.getdata().getBuildingId());
                        NDSharedPref.setBuildingName(getLoginBean.getdata().getBuildingName());
                        // 是否房东
                        NDSharedPref.saveHomeowners(getLoginBean.getdata().getOwnerYn());
                        // 推荐码
                        NDSharedPref.saveReferral_code(getLoginBean.getdata().getIiuv());

                        /**
                        * 更新页面显示
                        */
                        myvillagename.setText( NDSharedPref.getVillageName());
                        // Refreshes the header from the preferences written just above, so it now
                        // shows the new house.
                        mybuildingnum.setText(NDSharedPref.getBuildingName() + NDSharedPref.getUnitName() + NDSharedPref.getHouseName());

                        // 绑定 PARTNER
                        Set<String> tag = new HashSet<String>();
                        // Reads the villageId just saved, so this step must follow the preference
                        // writes; e.g. villageId "12" gives the tag "PARTNER12".
                        tag.add("PARTNER" + NDSharedPref.getVillageId());
                        // 设置别名 OWNER
                        TagAliasCallback callback = new TagAliasCallback() {

                            @Override public void gotResult(int responseCode, String alias, Set<String> tags) {
                                LogUtils.i("System.out", "jpush result:  " + alias);
                            }
                        };
                        // The alias is built the same way from the new owner id; the callback only
                        // logs the alias and ignores the response code.
                        JPushInterface.setAliasAndTags(MypropertyAty.this, "OWNER" + NDSharedPref.getOwnerid(), tag, callback);


                        // Reloads the house list for the new current house; the task runs
                        // asynchronously, so the calls below do not wait for it.
                        getmypropertyTask();

                        //切换房子, 首先清空之前的数据
                        DbUtils.CleanAllHealth(MypropertyAty.this);
                        //更新开锁数据
                        AsyBaseOpenUtils.getOPenRescve(MypropertyAty.this);
                        AsyBaseOpenUtils.initOpen(MypropertyAty.this);
                }
            }
        }.execute(params);
    }

    /**
     * 返回页面时关闭残留的加载框
     */
    @Override
    protected void onResume() {
        super.onResume();
        dismissLoading();
    }
}
