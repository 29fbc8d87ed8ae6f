/*
 * Builds an "all functions" screen with four grids: property, life, trip and other. Each tap is
 * routed through a login, village or permission check to another screen, most of them web pages.
 * initView clears the row lists, starts five background dictionary lookups, fills each grid and
 * attaches the click listeners. Each lookup reply later stores a URL into a field that some tiles
 * read at tap time. The property grid chooses its action from each item's attribute string, while
 * the other three grids choose by tap position, so their cases follow the order of the constant
 * arrays that fill them. A shake listener is rebuilt on every resume and stopped on pause, and the
 * open-door tile also uses it.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.NewSpringConstant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnQianDingBean;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.module.intefce.ShakeListenter;
import com.fennotec.pontexlife.module.service.ConvenienceService;
import com.fennotec.pontexlife.module.service.ServiceProduct;
import com.fennotec.pontexlife.module.service.open.OkeyOpneService;
import com.fennotec.pontexlife.ui.adapter.GridAdpter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.jqqd.NextopenAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.monthly.MonthlyreportAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.property.SubmitRepairActivity;
import com.fennotec.pontexlife.ui.aty.web.WebUtilityAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.ClickJumpUtils;
import com.fennotec.pontexlife.utils.FunctionalUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.MD5Util;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NewWorkBillJurisdictionUtils;
import com.fennotec.pontexlife.utils.QiandingJurisdictionUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreServiceAty extends NewBaseAty {

    /**
     * The view fields below are injected by ButterKnife.bind in onCreate and stay null until that
     * call returns.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;   
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.grid_property)
    NotScrollGridView gridProperty;
    @BindView(R.id.grid_life)
    NotScrollGridView gridLife;
    @BindView(R.id.grid_trip)
    NotScrollGridView gridTrip;
    @BindView(R.id.grid_oher)
    NotScrollGridView gridOher;
    @BindView(R.id.propertytext)
    TextView propertytext;
    @BindView(R.id.lifelayout)
    RelativeLayout lifelayout;
    /**
     * Shared by the life, trip and other grid setup methods, and each of them assigns a new
     * SimpleAdapter to it. Each grid keeps the adapter it got from setAdapter, so reassigning this
     * field does not change a grid that is already bound.
     */
    private SimpleAdapter adapter;
    private List<Map<String,Object>> propertygridlist = new ArrayList<Map<String,Object>>();
    /**
     * Row maps for the life, trip and other grids, filled by SystemUtils.getData. SimpleAdapter
     * reads each map through the keys in Constant.HUILIFE_GRID_FROM and binds them to the views in
     * Constant.ITEM_GRID.
     */
    private List<Map<String,Object>> lifegridlist = new ArrayList<Map<String,Object>>();
    private List<Map<String,Object>> tripgridlist = new ArrayList<Map<String,Object>>();
    private List<Map<String,Object>> othergridlist = new ArrayList<Map<String,Object>>();
    /**
     * URL fields filled only by doQueryDict replies on the main thread. Each stays null until its
     * reply arrives, so a tap before then sees null. The three yzf fields are checked with isEmpty
     * before use, while btfcUrl and zjbtUrl are passed to the next screen as they are.
     */
    private String yzf_jsf_Url;
    private String yzf_jdf_Url;
    private String yzf_jqf_Url;
    private String btfcUrl;
    private String zjbtUrl;
    /**
     * Never reassigned in this class. It is appended after "&key" in the two bulletin list URLs of
     * the life grid. The payment cases declare their own local key holding the date, which shadows
     * this field.
     */
    private String key = "";
    /**
     * onDestroy dismisses this dialog when it is non-null and still showing.
     */
    private NoticeDialog noticeDialog;
    /**
     * Adapter of the property grid. The property click listener reads getItemAttribute(position)
     * from it, so the attribute always matches the row the user tapped, even after getData has
     * filtered rows out.
     */
    private GridAdpter gridAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_moreservice);
        // Binding must come before initView, which writes to btnLeft and tvTitle and would hit
        // null fields otherwise.
        ButterKnife.bind(this);


        initView();
    }


    /**
     * Replaced by a new instance on every onResume. onPause stops the latest instance, and the
     * OPEN_DOOR tile calls startopen on it.
     */
    private ShakeListenter shakeListenter;
    @Override
    protected void onResume() {
        super.onResume();
        shakeListenter = new ShakeListenter(MoreServiceAty.this,getSupportFragmentManager());
        // stop and start each sit in their own try block, so a failure in stop does not keep start
        // from running. Exceptions are printed only when LogUtils.isDebug is set.
        try {
            shakeListenter.stop();
        } catch (Exception e) {
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        try {
            shakeListenter.start();
        } catch (Exception e) {
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        //添加摇一摇监听

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Android calls onResume before any onPause, so the listener has been assigned by the time
        // this runs.
        try {
            shakeListenter.stop();
        } catch (Exception e) {
            if(LogUtils.isDebug){e.printStackTrace();}
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if(noticeDialog!=null){
                if(noticeDialog.isShowing()){
                    noticeDialog.dismiss();
                }
            }
        } catch (Exception e) {
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        // The row lists are emptied after the dialog check. The grid adapters still reference
        // these same list objects.
        propertygridlist.clear();
        lifegridlist.clear();
        tripgridlist.clear();
        othergridlist.clear();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("全部功能");
        // Clearing first means a second initView call starts from empty lists instead of adding to
        // the rows already there.
        if (propertygridlist.size() != 0) propertygridlist.clear();
        if (lifegridlist.size() != 0) lifegridlist.clear();
        if (tripgridlist.size() != 0) tripgridlist.clear();
        if (othergridlist.size() != 0) othergridlist.clear();
        //查询字典配置的各功能地址
        doQueryDict("btfc");
        doQueryDict("zjbt");
        doQueryDict("yzf_jsf");
        doQueryDict("yzf_jdf");
        doQueryDict("yzf_jqf");
        setPropertyGridview();
        setLifeGridview();
        setTripGridview();
        setOtherGrid();
        setGridviewOnItemClick();
    }

    /**
     * The property grid uses GridAdpter over a fresh list from getData, not propertygridlist. Its
     * rows therefore reflect the permission checks made at the moment initView runs.
     */
    private void setPropertyGridview() {
        gridAdpter = new GridAdpter(getData());
        gridProperty.setAdapter(gridAdpter);
    }


    /**
     * Both the icon set and the item layout switch on the new-spring skin flag, while the texts
     * are the same for both skins.
     */
    private void setLifeGridview() {
        SystemUtils.getData(lifegridlist,
                NDSharedPref.isNewSpringSkin()? NewSpringConstant.MORE_LIFE_ICON : Constant.MORE_LIFE_ICON,
                Constant.MORE_LIFETEXT);
        adapter = new SimpleAdapter(this, lifegridlist,
                NDSharedPref.isNewSpringSkin()? R.layout.item_grid_new_spring : R.layout.item_grid,
                Constant.HUILIFE_GRID_FROM, Constant.ITEM_GRID);
        gridLife.setAdapter(adapter);

    }

    /**
     * Trip icons come from Constant only; the skin flag changes just the item layout.
     */
    private void setTripGridview() {
        SystemUtils.getData(tripgridlist, Constant.MORE_TRIP_ICON, Constant.MORE_TRIPTEXT);
        adapter = new SimpleAdapter(this, tripgridlist,
                NDSharedPref.isNewSpringSkin()? R.layout.item_grid_new_spring : R.layout.item_grid,
                Constant.HUILIFE_GRID_FROM, Constant.ITEM_GRID);
        gridTrip.setAdapter(adapter);

    }

    /**
     * Same pattern as the life grid: the icons and layout follow the skin flag and the texts do
     * not.
     */
    private void setOtherGrid() {
        SystemUtils.getData(
                othergridlist,
                NDSharedPref.isNewSpringSkin()? NewSpringConstant.MORE_OTHER_ICON : Constant.MORE_OTHER_ICON,
                Constant.MORE_OTHER_TEXT);
        adapter = new SimpleAdapter(this, othergridlist,
                NDSharedPref.isNewSpringSkin()? R.layout.item_grid_new_spring : R.layout.item_grid,
                Constant.HUILIFE_GRID_FROM, Constant.ITEM_GRID);
        gridOher.setAdapter(adapter);
    }

    /**
     * Returns property rows as maps with text, image and attribute keys. When isOwnerOne is "0" or
     * isMingYuanData holds, the rows are the THREE arrays in full. Otherwise each entry of the
     * default arrays passes two permission filters. A final pass then drops complaints when
     * isQianding holds, and drops Inspection_room on every path.
     */
    private List<Map<String, Object>> getData() {

        List<Map<String, Object>> list = new ArrayList<>();

        LogUtils.i("zhixinglisHomeowners???",SystemUtils.isHomeowners());

        // isOwnerOne returns a string, and "0" selects the THREE arrays with no per-item
        // filtering. The loop runs over the icon array's length, so the text and attribute arrays
        // must be at least as long, or indexing throws ArrayIndexOutOfBoundsException.
        if(TextUtils.equals(SystemUtils.isOwnerOne(),"0")){
            for (int j = 0; j < Constant.MORE_PROPERTY_ICON_THREE.length; j++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("text", Constant.MORE_PROPERTYTEXT_THREE[j]);
                map.put("image",
                        NDSharedPref.isNewSpringSkin()? NewSpringConstant.MORE_PROPERTY_ICON_THREE[j] : Constant.MORE_PROPERTY_ICON_THREE[j]);
                map.put("attribute",
                        Constant.MORE_PROPERTY_ATTRIBUTE_THREE[j]);
                list.add(map);
            }
        }else {
            // Same rows as the "0" branch, reached when the owner check fails but isMingYuanData
            // holds.
            if(SystemUtils.isMingYuanData()){
                for (int j = 0; j < Constant.MORE_PROPERTY_ICON_THREE.length; j++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("text", Constant.MORE_PROPERTYTEXT_THREE[j]);
                    map.put("image",
                            NDSharedPref.isNewSpringSkin()? NewSpringConstant.MORE_PROPERTY_ICON_THREE[j] : Constant.MORE_PROPERTY_ICON_THREE[j]);
                    map.put("attribute",
                            Constant.MORE_PROPERTY_ATTRIBUTE_THREE[j]);
                    list.add(map);
                }
            }else {
                for (int j = 0; j < Constant.MORE_PROPERTY_ICON.length; j++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Because && binds tighter than ||, an item passes when the user lacks the
                    // extended work-bill jurisdiction, or when its attribute is none of
                    // monthly_service, complaint, consultation and proposal. For example, with
                    // isHavaJurisdictionEx true, a proposal item is dropped while maintenance
                    // passes. With it false, all four pass.
                    if(!NewWorkBillJurisdictionUtils.getInstance().isHavaJurisdictionEx()
                            || !TextUtils.equals(Constant.MORE_PROPERTY_ATTRIBUTE[j],"monthly_service")
                            && !TextUtils.equals(Constant.MORE_PROPERTY_ATTRIBUTE[j],"complaint")
                            && !TextUtils.equals(Constant.MORE_PROPERTY_ATTRIBUTE[j],"consultation")
                            && !TextUtils.equals(Constant.MORE_PROPERTY_ATTRIBUTE[j],"proposal")){
                        // This check affects only complaints. It is kept when the user lacks
                        // isHavaJurisdiction, or when the stored village id equals
                        // Constant.TOURISTID as a string. Every other attribute passes.
                        if(!NewWorkBillJurisdictionUtils.getInstance().isHavaJurisdiction()
                                || TextUtils.equals(NDSharedPref.getLSvillageId(),String.valueOf(Constant.TOURISTID))
                                || !TextUtils.equals(Constant.MORE_PROPERTY_ATTRIBUTE[j],"complaints")){
                            // The maintenance tile gets a replacement label when isQianding holds;
                            // every other item keeps its text from the array.
                            if (TextUtils.equals(Constant.MORE_PROPERTY_ATTRIBUTE[j],"maintenance")
                                    && QiandingJurisdictionUtils.getInstance().isQianding()){
                                map.put("text", "报事报修");
                            }else {
                                map.put("text", Constant.MORE_PROPERTYTEXT[j]);
                            }
                            //新年皮肤
                            map.put("image",
                                    NDSharedPref.isNewSpringSkin()? NewSpringConstant.MORE_PROPERTY_ICON[j] : Constant.MORE_PROPERTY_ICON[j]);
                            map.put("attribute",
                                    Constant.MORE_PROPERTY_ATTRIBUTE[j]);
                            list.add(map);
                        }
                    }

                }
            }
        }
        // Iterator.remove is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<Map<String, Object>> iterator = list.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> next = iterator.next();
            String moreService = (String) next.get("attribute");
            // On the THREE-array paths this is the only place complaints is removed when
            // isQianding holds, since those paths skip the earlier filters.
            if (QiandingJurisdictionUtils.getInstance().isQianding()) {
                if(TextUtils.equals(moreService,"complaints")){
                    iterator.remove();
                }
            }
            // Inspection_room is removed whatever the user's permissions or owner type.
            if(TextUtils.equals(moreService,"Inspection_room")){
                iterator.remove();
            }
        }
        return list;
    }


    /**
     * Attaches one listener per grid. The property grid chooses by attribute, so rows removed by
     * getData do not shift the other actions. The other three grids choose by position, so
     * reordering their constant arrays changes which action each tile runs.
     */
    private void setGridviewOnItemClick() {
        gridProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // One Intent per tap, which the JumpListenter callbacks fill and start only if
                // ClickJumpUtils calls them. The map carries the phone number as the parameter of
                // the analytics events.
                Intent openintent = new Intent();
                HashMap<String,String> map = new HashMap<>();
                String itemAttribute = gridAdpter.getItemAttribute(position);
                map.put("phone",NDSharedPref.getPhonenum());
                // A null attribute would make this String switch throw NullPointerException, so
                // every row from getData must carry one.
                switch (itemAttribute){
                    case "property_fee":
                        // ClickJumpUtils decides whether startIntent runs. Inside it, the fee
                        // screen opens only if the WYJF function flag passes, and a usage record
                        // with id "5" is written first.
                        ClickJumpUtils.startForPropertyFee(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                if (SystemUtils.isFunAnth("WYJF")){
                                    FunctionalUtils.AddFunctionalUsageRecord(MoreServiceAty.this, "5");
                                    openintent.setClass(MoreServiceAty.this,
                                            PropertyActivity.class);
                                    startActivity(openintent);
                                }
                            }
                        });
                        break;


                    case "OPEN_DOOR":
                        // Uses the listener built in the latest onResume and runs only when the
                        // YYKM function flag passes.
                        if (SystemUtils.isFunAnth("YYKM")){
                            shakeListenter.startopen();
                        }
                        break;


                    case "housekeeping":
                        // Opens the repair form with type BX after the village check on the
                        // current village id, the same action as maintenance below.
                        ClickJumpUtils.startIfVillageAllowed(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                openintent.setClass(MoreServiceAty.this, SubmitRepairActivity.class);
                                openintent.putExtra("type",
                                        "BX");
                                startActivity(openintent);
                            }
                        }, NDSharedPref.getVillageId());



                        break;

                    case "maintenance":
                        ClickJumpUtils.startIfVillageAllowed(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                openintent.setClass(MoreServiceAty.this, SubmitRepairActivity.class);
                                openintent.putExtra("type",
                                        "BX");
                                startActivity(openintent);
                            }
                        }, NDSharedPref.getVillageId());
                        break;

                    case "complaints":
                        // When isQianding holds, qianding fetches a URL in the background and
                        // opens it. Otherwise the complaint screen opens if the TSBY flag passes.
                        // The false argument is passed to ClickJumpUtils as it stands.
                        ClickJumpUtils.startIfOwnerOrStaffWithCheck(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                if(QiandingJurisdictionUtils.getInstance().isQianding()){
                                    qianding();
                                }else {
                                    if (SystemUtils.isFunAnth("TSBY")) {
                                        openintent.setClass(MoreServiceAty.this,
                                                MakeComPlaintAty.class);
                                        startActivity(openintent);
                                    }
                                }
                            }
                        }, false);
                        break;

                    case "help_feedback":
                        // This tile opens its page with no login, village or permission check.
                        Intent intent1 = new Intent();
                        intent1.setClass(MoreServiceAty.this, WebViewTempAty.class);
                        intent1.putExtra("tempUrl", "http://portal.example:81/wap_web/helpFeedback/selectHelpType.shtml?helpBean.appVersion=1");
                        startActivity(intent1);
                        break;

                    case "Inspection_room":
                        // Requires login. SplicingType and temptitile are extras read by
                        // WebViewActivity.
                        ClickJumpUtils.startIfLoggedIn(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                openintent.setClass(MoreServiceAty.this, WebViewActivity.class);
                                openintent.putExtra("SplicingType", "1");
                                openintent.putExtra("tempUrl", "http://portal.example:81/btyz/checkHouse.html");
                                openintent.putExtra("temptitile", "验房申请");
                                startActivity(openintent);
                            }
                        });
                        break;
                    case "water": {
                        // Logged-in users get a payment page whose merchantCode is the MD5 of a
                        // merchant id, today's date as yyyy-MM-dd and a salt, so the code is the
                        // same for every tap on one calendar day and changes the next day. Users
                        // who are not logged in go to the login dialog instead.
                        if(SystemUtils.isLogined()){
                            MobclickAgent.onEvent(MoreServiceAty.this, "pay_water", map);
                            openintent.setClass(MoreServiceAty.this, WebUtilityAty.class);
                            Date d = new Date();
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                            String key = sf.format(d);
                            String a = MD5Util.getMD5String("YOUR_MERCHANT_ID" + key + "YOUR_MERCHANT_SALT");
                            openintent.putExtra("tempUrl", "https://fspd.xiongmaody.com.cn/yzfSc/api/access/merchant?merchant=YOUR_MERCHANT&merchantCode="
                                    + a + "&phone=" + NDSharedPref.getPhonenum());
                            openintent.putExtra("temptitile", "安居生活");
                            startActivity(openintent);
                        }else {
                            openintent.setClass(MoreServiceAty.this, LogindialogAty.class);
                            startActivity(openintent);
                        }
                        break;
                    }
                    case "electricity": {
                        // Same flow and URL as the water tile, differing only in the analytics
                        // event name.
                        if(SystemUtils.isLogined()){
                            MobclickAgent.onEvent(MoreServiceAty.this, "pay_electricitybills", map);

                            openintent.setClass(MoreServiceAty.this, WebUtilityAty.class);
                            Date d = new Date();
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                            String key = sf.format(d);
                            String a = MD5Util.getMD5String("YOUR_MERCHANT_ID" + key + "YOUR_MERCHANT_SALT" );
                            openintent.putExtra("tempUrl", "https://fspd.xiongmaody.com.cn/yzfSc/api/access/merchant?merchant=YOUR_MERCHANT&merchantCode="
                                    + a + "&phone=" + NDSharedPref.getPhonenum());
                            openintent.putExtra("temptitile", "安居生活");
                            startActivity(openintent);
                        }else {
                            openintent.setClass(MoreServiceAty.this, LogindialogAty.class);
                            startActivity(openintent);
                        }

                        break;
                    }
                    case "gas_fee": {
                        // Same flow and URL as the water tile, with the pay_gas analytics event.
                        if(SystemUtils.isLogined()){
                            MobclickAgent.onEvent(MoreServiceAty.this, "pay_gas", map);

                            openintent.setClass(MoreServiceAty.this, WebUtilityAty.class);
                            Date d = new Date();
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                            String key = sf.format(d);
                            String a = MD5Util.getMD5String("YOUR_MERCHANT_ID" + key + "YOUR_MERCHANT_SALT");
                            openintent.putExtra("tempUrl", "https://fspd.xiongmaody.com.cn/yzfSc/api/access/merchant?merchant=YOUR_MERCHANT&merchantCode="
                                    + a + "&phone=" + NDSharedPref.getPhonenum());
                            openintent.putExtra("temptitile", "安居生活");
                            startActivity(openintent);

                        }else {
                            openintent.setClass(MoreServiceAty.this, LogindialogAty.class);
                            startActivity(openintent);
                        }

                        break;
                    }

                    case "monthly_report":
                        // Passes the same owner-or-staff check as complaints, then opens the
                        // monthly report screen.
                        ClickJumpUtils.startIfOwnerOrStaffWithCheck(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                openintent.setClass(MoreServiceAty.this, MonthlyreportAty.class);
                                startActivity(openintent);
                            }
                        }, false);
                        break;

                    case "monthly_service":
                        // monthly_service, consultation, complaint and proposal are the four
                        // attributes getData drops when isHavaJurisdictionEx holds. Each opens the
                        // repair form after the village check, with type codes BX, ZX, TS and BY
                        // respectively.
                        ClickJumpUtils.startIfVillageAllowed(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                openintent.setClass(MoreServiceAty.this, SubmitRepairActivity.class);
                                openintent.putExtra("type",
                                        "BX");
                                startActivity(openintent);
                            }
                        }, NDSharedPref.getVillageId());
                        break;

                    case "consultation":
                        ClickJumpUtils.startIfVillageAllowed(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                openintent.setClass(MoreServiceAty.this, SubmitRepairActivity.class);
                                openintent.putExtra("type",
                                        "ZX");
                                startActivity(openintent);
                            }
                        }, NDSharedPref.getVillageId());

                        break;

                    case "complaint":

                        ClickJumpUtils.startIfVillageAllowed(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                openintent.setClass(MoreServiceAty.this, SubmitRepairActivity.class);
                                openintent.putExtra("type",
                                        "TS");
                                startActivity(openintent);
                            }
                        }, NDSharedPref.getVillageId());
                        break;

                    case "proposal":
                        ClickJumpUtils.startIfVillageAllowed(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                openintent.setClass(MoreServiceAty.this, SubmitRepairActivity.class);
                                openintent.putExtra("type",
                                        "BY");
                                startActivity(openintent);
                            }
                        }, NDSharedPref.getVillageId());
                        break;


                    case "project_jd":
                        // Gated twice: startIfMingYuan decides whether the callback runs, and the
                        // callback opens the page only when isOwnerOne is "0" or isMingYuanData
                        // holds. The page is chosen by the code query parameter, with the current
                        // village id as projectId.
                        ClickJumpUtils.startIfMingYuan(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                if(TextUtils.equals(SystemUtils.isOwnerOne(),"0") || SystemUtils.isMingYuanData()){
                                    openintent.setClass(MoreServiceAty.this, WebViewActivity.class);
                                    openintent.putExtra("tempUrl", "http://portal.example:81" +
                                            "/btyz/content.html?code=project_progress&projectId=" + NDSharedPref.getVillageId());
                                    openintent.putExtra("temptitile", "工程进度");
                                    startActivity(openintent);
                                }
                            }
                        });

                        break;
                    case "building_around":
                        // Same double gate as project_jd; only the code parameter and title
                        // differ.
                        ClickJumpUtils.startIfMingYuan(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                if(TextUtils.equals(SystemUtils.isOwnerOne(),"0") || SystemUtils.isMingYuanData()){
                                    openintent.setClass(MoreServiceAty.this, WebViewActivity.class);
                                    openintent.putExtra("tempUrl","http://portal.example:81" +
                                            "/btyz/content.html?code=project_nearby&projectId="
                                            + NDSharedPref.getVillageId());
                                    openintent.putExtra("temptitile", "楼盘周边");
                                    startActivity(openintent);
                                }
                            }
                        });

                        break;
                    case "group_zp":

                        // Same double gate as project_jd, with the org_job code and its own title.
                        ClickJumpUtils.startIfMingYuan(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                if (TextUtils.equals(SystemUtils.isOwnerOne(),"0") || SystemUtils.isMingYuanData()){
                                    openintent.setClass(MoreServiceAty.this, WebViewActivity.class);
                                    openintent.putExtra("tempUrl", "http://portal.example:81" +
                                            "/btyz/content.html?code=org_job&projectId="
                                            + NDSharedPref.getVillageId());
                                    openintent.putExtra("temptitile", "集团招聘");
                                    startActivity(openintent);
                                }
                            }
                        });
                        break;
                }
            }
        });
        // Life tiles are chosen by position, so these case numbers must follow the order of
        // Constant.MORE_LIFETEXT.
        gridLife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                PontexAty services_activity = new PontexAty();
                Intent intent = new Intent();
                HashMap<String,String> map = new HashMap<>();
                map.put("phone",NDSharedPref.getPhonenum());
                switch (position) {

                    case 6: {
                        // Life positions 4, 5 and 6 mirror the water, electricity and gas tiles of
                        // the property grid. Here the URL prefix comes from the yzf_jsf, yzf_jdf
                        // and yzf_jqf lookups instead of a fixed address.
                        if(SystemUtils.isLogined()){
                            MobclickAgent.onEvent(MoreServiceAty.this, "pay_gas", map);

                            intent.setClass(MoreServiceAty.this,
                                    WebUtilityAty.class);
                            Date d = new Date();
                            SimpleDateFormat sf = new SimpleDateFormat(
                                    "yyyy-MM-dd");
                            String key = sf.format(d);
                            String a = MD5Util.getMD5String("YOUR_MERCHANT_ID" + key
                                    + "YOUR_MERCHANT_SALT");
                            // Inside a switch, this break leaves the whole switch, so while the
                            // lookup has not answered or returned an empty value the tap does
                            // nothing and no screen opens.
                            if (TextUtils.isEmpty(yzf_jqf_Url)) break;
                            intent.putExtra("tempUrl", yzf_jqf_Url + "merchant="
                                    + "YOUR_MERCHANT" + "&merchantCode=" + a
                                    + "&phone=" + NDSharedPref.getPhonenum());
                            intent.putExtra("temptitile", "安居生活");
                            startActivity(intent);
                        }else {
                            intent.setClass(MoreServiceAty.this, LogindialogAty.class);
                            startActivity(intent);
                        }

                        break;
                    }

                    // 大讲堂
                    case 2:
                        // Builds the bulletin list URL from ConvenienceService.getconvenien with
                        // category "2" and the current village id. Case 3 does the same with
                        // category "3".
                        MobclickAgent.onEvent(MoreServiceAty.this, "convenience", map);

                        // 便民信息获取列表接口
                        String mService_Convenience = ConvenienceService
                                .getconvenien("2", NDSharedPref.getVillageId());
                        String tempUrl_0 = "http://portal.example:81"
                                + "/wap_web/bulletin/getWapBulletinList.shtml?data="
                                + mService_Convenience + "&key" + key;
                        LogUtils.d("便民列表url", tempUrl_0);

                        intent.setClass(MoreServiceAty.this, WebViewTempAty.class);
                        intent.putExtra("tempUrl", tempUrl_0);
                        intent.putExtra("temptitile", "安居大讲堂");
                        startActivity(intent);

                        break;
                    // 健康课堂
                    case 3:
                        // Same URL scheme as case 2, with category "3" and a different analytics
                        // event and title.
                        MobclickAgent.onEvent(MoreServiceAty.this, "health_school", map);

                        // 便民信息获取列表接口
                        String mService_Convenience1 = ConvenienceService
                                .getconvenien("3", NDSharedPref.getVillageId());
                        String tempUrl_ = "http://portal.example:81"
                                + "/wap_web/bulletin/getWapBulletinList.shtml?data="
                                + mService_Convenience1 + "&key" + key;
                        LogUtils.d("健康学堂列表url", tempUrl_);

                        intent.setClass(MoreServiceAty.this, WebViewTempAty.class);
                        intent.putExtra("tempUrl", tempUrl_);
                        intent.putExtra("temptitile", "健康课堂");
                        startActivity(intent);

                        break;
                    case 5: {
                        if(SystemUtils.isLogined()){
                            MobclickAgent.onEvent(MoreServiceAty.this, "pay_electricitybills", map);

                            intent.setClass(MoreServiceAty.this,
                                    WebUtilityAty.class);
                            Date d = new Date();
                            SimpleDateFormat sf = new SimpleDateFormat(
                                    "yyyy-MM-dd");
                            String key = sf.format(d);
                            String a = MD5Util.getMD5String("YOUR_MERCHANT_ID" + key
                                    + "YOUR_MERCHANT_SALT");
                            // Same empty-prefix guard as case 6: a missing yzf_jdf_Url ends the
                            // tap without opening anything.
                            if (TextUtils.isEmpty(yzf_jdf_Url)) break;
                            intent.putExtra("tempUrl", yzf_jdf_Url + "merchant="
                                    + "YOUR_MERCHANT" + "&merchantCode=" + a
                                    + "&phone=" + NDSharedPref.getPhonenum());
                            intent.putExtra("temptitile", "安居生活");
                            startActivity(intent);
                        }else {
                            intent.setClass(MoreServiceAty.this, LogindialogAty.class);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 4: {
                        if(SystemUtils.isLogined()){
                            MobclickAgent.onEvent(MoreServiceAty.this, "pay_water", map);

                            intent.setClass(MoreServiceAty.this,
                                    WebUtilityAty.class);
                            Date d = new Date();
                            SimpleDateFormat sf = new SimpleDateFormat(
                                    "yyyy-MM-dd");
                            String key = sf.format(d);
                            String a = MD5Util.getMD5String("YOUR_MERCHANT_ID" + key
                                    + "YOUR_MERCHANT_SALT");
                            // Same empty-prefix guard, using the water lookup URL.
                            if (TextUtils.isEmpty(yzf_jsf_Url)) break;
                            intent.putExtra("tempUrl", yzf_jsf_Url + "merchant="
                                    + "YOUR_MERCHANT" + "&merchantCode=" + a
                                    + "&phone=" + NDSharedPref.getPhonenum());
                            intent.putExtra("temptitile", "安居生活");
                            startActivity(intent);
                        }else {
                            intent.setClass(MoreServiceAty.this, LogindialogAty.class);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 1:
                        // Opens a fixed page for logged-in users; everyone else gets the login
                        // dialog.
                        if(SystemUtils.isLogined()){
                            intent.setClass(MoreServiceAty.this, WebViewTempAty.class);
                            intent.putExtra("tempUrl", "http://portal.example:81/wap_web/wapweb/pages/anju/rental/phoneB.jsp");
                            startActivity(intent);
                        }else {
                            intent.setClass(MoreServiceAty.this, LogindialogAty.class);
                            startActivity(intent);
                        }

                        break;
                    // Opens a bank service page with owner id, city code, phone and house id as
                    // query parameters, and computeId fixed at 22. The other grid's position 2
                    // builds the same page without houseId.
                    case 7:
                        MobclickAgent.onEvent(MoreServiceAty.this, "gonghang",map);
                        intent.setClass(MoreServiceAty.this, WebUtilityAty.class);

                        intent.putExtra("tempUrl", "http://portal.example:81/wap_web/wapweb/pages/anju/btThreePhase/template/icbc/icbcServices.html?userId="
                                + NDSharedPref.getOwnerid()
                                + "&cityCode=" + NDSharedPref.getCity_code()
                                + "&computeId=22" +
                                "&phone=" + NDSharedPref.getPhonenum() +
                                "&houseId=" + NDSharedPref.getHouseId());

                        startActivity(intent);
                        break;
                    case 8:
                        MobclickAgent.onEvent(MoreServiceAty.this, "rongyigou",map);
                        intent.setClass(MoreServiceAty.this, WebViewTempAty.class);
                        intent.putExtra("tempUrl", "http://m.mall.icbc.com.cn/index.html");
                        startActivity(intent);
                        break;
                    case 0:
                        // After the owner-or-staff check and the JFSC function flag, writes usage
                        // record "7" and opens a shareable web page. The inner intent shadows the
                        // outer one, so the outer intent stays unused on this path.
                        ClickJumpUtils.startIfOwnerOrStaffWithCheck(MoreServiceAty.this, new JumpListenter() {
                            @Override
                            public void startIntent() {
                                if (SystemUtils.isFunAnth("JFSC")) {
                                    FunctionalUtils.AddFunctionalUsageRecord(MoreServiceAty.this, "7");
                                    Intent intent = new Intent();
                                    intent.setClass(MoreServiceAty.this, WebViewActivity.class);
                                    intent.putExtra("mType", "0");
                                    intent.putExtra("tempUrl", "https://promotion.phone580.com/activity/scbt-yry-qyk");
                                    intent.putExtra("shareTitle", "安居分享");
                                    intent.putExtra("shareContent", "话费充值50抵120");
                                    intent.putExtra("isShare", true);
                                    intent.putExtra("isRefreshWebPage", true);
                                    startActivity(intent);
                                }
                            }
                        }, false);


                        break;
                    default:
                        break;
                }
            }
        });
        // Every position from 0 to 4 opens NextopenAty; any other position does nothing.
        gridTrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent intent = new Intent();

                switch (position) {
                    case 0:
                        intent.setClass(MoreServiceAty.this, NextopenAty.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(MoreServiceAty.this, NextopenAty.class);
                        startActivity(intent);

                        break;
                    case 2:
                        intent.setClass(MoreServiceAty.this, NextopenAty.class);
                        startActivity(intent);

                        break;
                    case 3:
                        intent.setClass(MoreServiceAty.this, NextopenAty.class);
                        startActivity(intent);

                        break;
                    case 4:
                        intent.setClass(MoreServiceAty.this, NextopenAty.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        // Positions 0 and 1 pass btfcUrl and zjbtUrl as they stand, so a tap before those lookups
        // answer sends a null tempUrl. Position 2 builds the bank page described in the life
        // grid's case 7, without houseId.
        gridOher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent intent = new Intent();
                HashMap<String,String> map = new HashMap<>();
                map.put("phone",NDSharedPref.getPhonenum());
                switch (position){
                    case 2:
                        MobclickAgent.onEvent(MoreServiceAty.this, "gonghang",map);
                        intent.setClass(MoreServiceAty.this, WebUtilityAty.class);
                        intent.putExtra("tempUrl", "http://portal.example:81/wap_web/wapweb/pages/anju/btThreePhase/template/icbc/icbcServices.html?userId="
                                + NDSharedPref.getOwnerid()
                                + "&cityCode=" + NDSharedPref.getCity_code()
                                + "&computeId=22" + "&phone=" + NDSharedPref.getPhonenum());
                        startActivity(intent);
                        break;
                    case 0:
                        MobclickAgent.onEvent(MoreServiceAty.this, "pay_gas",map);
                        intent.setClass(MoreServiceAty.this, WebViewTempAty.class);
                        intent.putExtra("tempUrl", btfcUrl);
                        intent.putExtra("temptitile", "安居风采");
                        startActivity(intent);

                        break;
                    case 1:
                        MobclickAgent.onEvent(MoreServiceAty.this, "pay_gas",map);
                        intent.setClass(MoreServiceAty.this, WebViewActivity.class);
                        intent.putExtra("tempUrl", zjbtUrl);
                        startActivity(intent);

                        break;
                    default:

                        break;
                }
            }
        });

    }

    /**
     * Closes this screen and returns to whatever is below it in the back stack.
     */
    public void onClick() {
        finish();
    }

    /**
     * Shows the loading indicator, calls ServiceProduct.getQianDing off the main thread, then
     * hides the indicator and opens the returned URL only when validateData2 accepts the response.
     * Each call creates a new cached thread pool to run its single task.
     */
    private void qianding() {
        new AsyncTask<Void, Void, ReturnQianDingBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnQianDingBean response) {
                super.onPostExecute(response);
                dismissLoading();
                // A response that validateData2 rejects just closes the loading indicator and
                // leaves the user on this screen.
                if (SystemUtils.validateData2(response)) {
                    LogUtils.i("????", response.getData().getQdUrl());
                    startActivity(new Intent(MoreServiceAty.this, WebViewTempAty.class)
                            .putExtra("tempUrl", response.getData().getQdUrl()));
                }
            }

            @Override
            protected ReturnQianDingBean doInBackground(Void... params) {
                return ServiceProduct.getQianDing();
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 按编码查询字典，将返回的地址存入对应字段
     */

    private void doQueryDict(final String code) {
        // Sends {"code": code} through OkeyOpneService.doQueryDict on a new cached thread pool,
        // then parses the reply in onPostExecute on the main thread, so the field writes do not
        // race with the click listeners.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                // A null reply leaves the target field as it was, null unless an earlier reply
                // filled it.
                if (response == null) {
                    return;
                }
                try {
                    // The reply is parsed twice. success must be true, and body must be a
                    // non-empty string other than the literal text null, before body is parsed as
                    // its own JSON object. Missing keys make getBoolean or getString throw
                    // JSONException, which is caught below.
                    boolean success = new JSONObject(response)
                            .getBoolean("success");
                    String body = new JSONObject(response).getString("body");
                    if (success && body != null && !"null".equals(body) && !TextUtils.isEmpty(body)) {

                        JSONObject jsonObject = new JSONObject(body);

                        String value;
                        // An empty value is stored as an empty string. The life payment tiles
                        // treat that the same as a missing URL.
                        if (TextUtils.isEmpty(jsonObject.getString("value"))) {
                            value = "";
                        } else {
                            value = jsonObject.getString("value");
                        }
                        // The code is read from the reply body, not from the method argument, and
                        // first mapped to an index. For example, a body with code yzf_jdf gives i
                        // = 3 and fills yzf_jdf_Url, while an unknown code leaves i at -1 and
                        // fills nothing.
                        String code = jsonObject.getString("code");
                        if (!TextUtils.isEmpty(code)) {
                            int i = -1;
                            switch (code) {
                                case "btfc":
                                    i = 0;
                                    break;
                                case "zjbt":
                                    i = 1;
                                    break;
                                case "yzf_jsf":
                                    i = 2;
                                    break;
                                case "yzf_jdf":
                                    i = 3;
                                    break;
                                case "yzf_jqf":
                                    i = 4;
                                    break;
                            }

                            switch (i) {
                                case 0:
                                    btfcUrl = value;
                                    break;
                                case 1:
                                    zjbtUrl = value;
                                    break;
                                case 2:
                                    yzf_jsf_Url = value;
                                    break;
                                case 3:
                                    yzf_jdf_Url = value;
                                    break;
                                case 4:
                                    yzf_jqf_Url = value;
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the field keeps its previous value.
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                JSONObject data = new JSONObject();
                try {
                    // If this put fails, the request still goes out with an empty object, and the
                    // reply's code decides which field is filled.
                    data.put("code", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return OkeyOpneService.doQueryDict(MoreServiceAty.this, data);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
