/*
 * Runs the launch screen. It shows a downloaded or bundled welcome image for three seconds, then
 * opens the guide screen on first use or the main screen otherwise. While the image shows, it
 * starts step-counting services when the sensor exists and requests a location. It also fires
 * several background AsyncTasks that fetch banners, function permissions, the village list, a
 * tourist id, the start/stop sound files and the latest version, and each saves its result to
 * NDSharedPref or starts a download. The delayed runnable, the upgrade dialog's buttons, a banner
 * click and the back key can each end this screen. They coordinate through isdialogshow,
 * isloadfinish and stopHandler so the timed jump is cancelled once another path has acted.
 */
package com.fennotec.pontexlife.ui.aty.load;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.GetWelcomeADBean;
import com.fennotec.pontexlife.model.QueryAllProjectList;
import com.fennotec.pontexlife.model.ReturnOpenVoiceBean;
import com.fennotec.pontexlife.model.WelcomeADBean;
import com.fennotec.pontexlife.model.banner.ReturnBanner;
import com.fennotec.pontexlife.model.load.ReturnFunAuBean;
import com.fennotec.pontexlife.model.login.GetTouristidBean;
import com.fennotec.pontexlife.model.register.GetallVillageBean;
import com.fennotec.pontexlife.model.register.VillagelistdataBean;
import com.fennotec.pontexlife.model.setting.VersionInfo;
import com.fennotec.pontexlife.module.callback.PermissionLienter;
import com.fennotec.pontexlife.module.service.BannerService;
import com.fennotec.pontexlife.module.service.FunctionalauthorityService;
import com.fennotec.pontexlife.module.service.LoginService;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.module.service.RegisterService;
import com.fennotec.pontexlife.module.service.StartPagerService;
import com.fennotec.pontexlife.module.service.UpdateService;
import com.fennotec.pontexlife.module.service.download.HttpDownloader;
import com.fennotec.pontexlife.module.service.sports.NewStepService;
import com.fennotec.pontexlife.module.service.sports.StepLinsterService;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.BitmapUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.MD5Util;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;
import com.fennotec.pontexlife.utils.PermissionManager;
import com.fennotec.pontexlife.utils.StepCountModeDispatcher;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 描述: 加载活动
 */
public class LoadingAty extends NewBaseAty implements AMapLocationListener {

    /**
     * Root view bound by ButterKnife; its background holds the welcome picture, and clicks on it
     * can open the main screen with cached banner data.
     */
    @BindView(R.id.welcome_layout)
    LinearLayout welcomeLayout;

    /**
     * Holds whichever NoticeDialog was built last, the upgrade prompt or the network warning, so
     * onDestroy can dismiss it if it is still showing.
     */
    private NoticeDialog warnDialog;
    /**
     * Created anew in each onResume and unregistered in each onPause, so registrations stay paired
     * across pause/resume cycles.
     */
    private DownloadReceiver mReceiver;

    /**
     * Written by InitTask on a worker thread and read on the UI thread by the dialog and its
     * buttons; it is set before publishProgress, so the dialog code can rely on it being non-null
     * with a summary.
     */
    private VersionInfo returnVersionInfo;

    private static final int DOWNLOAD_NEW_VERSION = 1;
    /**
     * Result codes of InitTask.doInBackground; a null result stands for a failed version query.
     */
    private static final int FOUND_NEW_VERSION = 0x65;//发现新版本
    private static final int INIT_FINISH = 0x66;
    /**
     * One fixed file that downloadADPic writes into and initView reads from, so a new banner
     * picture overwrites the previous one in place.
     */
    private static final String AD_PIC_PATH = Constant.DIR_AD_PHOTO_PATH + "welcome.jpg";

    public static GetallVillageBean villagelist;

    /**
     * Static, so it outlives instances: reset to false in onCreate and set true in onDestroy; the
     * upgrade dialog code checks it so no dialog is built and no navigation starts after this
     * screen is gone.
     */
    public static Boolean isloadfinish = false;
    /**
     * True while the upgrade dialog is open; the delayed runnable skips navigation then, leaving
     * the dialog buttons to decide.
     */
    private Boolean isdialogshow=false;

    /**
     * Owned by this activity; mHandler stops it once the first fix arrives.
     */
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_loading);
        ButterKnife.bind(this);
        // Reset here because the flag is static and may still be true from an earlier instance
        // that was destroyed.
        isloadfinish=false;
        welcomeLayout.setBackgroundDrawable(null);
        initView();
    }

    @Override
    protected void initView() {
        initData();
        getOpenVoice();
        //定位
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption  = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClient.setLocationListener(this);
        mLocationOption.setOnceLocation(true);
        // Fixes come back through onLocationChanged, which hands them to mHandler for parsing.
        locationClient.startLocation();
        // The three-second delayed jump is only scheduled when setting the picture succeeds; on an
        // exception the bundled image is shown and stopHandler clears any pending run, so no timed
        // jump remains.
        try {
            // A downloaded banner picture takes priority; the bundled adwelcome image is used when
            // none has been saved yet.
            if (new File(AD_PIC_PATH).exists()) {
                Drawable drawable = Drawable.createFromPath(AD_PIC_PATH);
                welcomeLayout.setBackgroundDrawable(drawable);
            } else {
                welcomeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.adwelcome));
            }
            //延迟启动
            myhandler.postDelayed(runnable, 3000);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            welcomeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.adwelcome));
            stopHandler();
        }
        // Runs whether or not the network is up, unlike the requests in the block below.
        getFunAuth();//获取权限

        // Every request in this block needs the network; offline, only a toast appears and none of
        // them is started.
        if (SystemUtils.isNetworkAvailable()){
            // The result callback is empty, so the launch flow neither waits on nor reacts to the
            // user's answer.
            PermissionManager.add(LoadingAty.this).setMesssages("").setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).setRequestCode(200)
                    .builder(new PermissionLienter() {
                        @Override
                        public void Permission(boolean is, String permission) {
                        }
                    });
            // initBanner only looks at the first entry of the returned list.
            initBanner("1","1","9");
            // The version check gets its own cached pool, so it is not queued behind other
            // AsyncTasks.
            new InitTask().executeOnExecutor(Executors.newCachedThreadPool());
            try {
                // If either call throws while starting, the catch starts the village request again
                // and getTouristid is skipped.
                getAllVillageTask();
                getTouristid();//初始化游客id
            }catch (Exception e){
                getAllVillageTask();
                if (LogUtils.isDebug) e.printStackTrace();
            }


        }else {
            toast(getResources().getString(R.string.net_error));
        }
        //清空通知
        JPushInterface.clearAllNotifications(getApplicationContext());
    }

    //===============================================跟新=====================================================================
    @Override
    protected void onResume() {
        super.onResume();
        mReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter("com.fennotec.Pontex.httpdownloader");
        registerReceiver(mReceiver, filter);
        JPushInterface.onResume(LoadingAty.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mReceiver != null)
            unregisterReceiver(mReceiver);
        JPushInterface.onPause(LoadingAty.this);
    }
    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Checks the server for a newer APK: doInBackground fetches VersionInfo, and when its
     * versionCode exceeds the installed one and a summary is present, publishProgress(1) makes
     * onProgressUpdate show the upgrade dialog on the UI thread. Example: installed 40, server 45
     * gives FOUND_NEW_VERSION and the dialog; server 40 gives INIT_FINISH and the timed jump
     * proceeds.
     */
    private class InitTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            System.currentTimeMillis();
            UpdateService service = new UpdateService();
            returnVersionInfo = service.getApkVersion();
            if (returnVersionInfo == null) {
                return null;
            } else if (returnVersionInfo != null && returnVersionInfo.getSummary() != null && returnVersionInfo.getVersionCode() > SystemUtils.getVersionCode()) {
                publishProgress(1);
                return FOUND_NEW_VERSION;
            }else{
                return INIT_FINISH;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // A null value counts as 0, so only an explicit 1 builds the dialog.
            int type = values[0] == null ? 0 : values[0];
            if (type == 1 ) {
                String message = returnVersionInfo.getSummary().replaceAll("n","\r\n");
                // Saves the server's MD5 sign in NDSharedPref before the user has picked either
                // button.
                NDSharedPref.saveMD5Sgin(returnVersionInfo.getMd5Sign());
                // Skipped once this screen has been destroyed, since the dialog needs a live
                // window.
                if (!isloadfinish){
                    // First button: below the minimum supported version the app exits entirely;
                    // otherwise the timed jump is cancelled and the next screen opens at once.
                    // Example: installed 40, minimum 42 gives exit; installed 43 gives continue.
                    warnDialog = new NoticeDialog(LoadingAty.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            warnDialog.dismiss();
                            isdialogshow=false;
                            if(SystemUtils.getVersionCode()<returnVersionInfo.getMinVersionId()){
                                finish();
                                AtyMgr.getAppManager().AppExit(LoadingAty.this);
                                stopHandler();
                            }else{
                                try {
                                    if (!isloadfinish) {
                                        stopHandler();
                                        openActivity();
                                    }
                                } catch (Exception e) {
                                    if (LogUtils.isDebug) e.printStackTrace();
                                }
                            }
                        }
                    }, new View.OnClickListener() {
                        // Second button: removes any old APK, starts the download in notification
                        // mode, and continues to the next screen only when the installed version
                        // still meets the minimum; below it the screen stays while the download
                        // runs.
                        @Override
                        public void onClick(View v) {
                            warnDialog.dismiss();
                            isdialogshow=false;
                            final String usePath = Constant.DIR_UPDATE_PATH + "Pontex.apk";
                            SystemUtils.clearCaches(new File(usePath));
                            HttpDownloader.getInstance(LoadingAty.this).startDownloadInNotifyMode("https://files.example/download/Pontex.apk", Constant.DIR_UPDATE_PATH + "Pontex.apk", 303, 1);
                            if(SystemUtils.getVersionCode()>=returnVersionInfo.getMinVersionId()){//判断新旧版本
                                try {
                                    if (!isloadfinish) {
                                        stopHandler();
                                        openActivity();
                                    }
                                } catch (Exception e) {
                                    if (LogUtils.isDebug) e.printStackTrace();
                                }
                            }
                        }
                    }).setMessage(message).setDialogTitle(R.string.app_name_upgrade_notes);
                    // Flags the dialog when the installed version is below the minimum, the same
                    // case in which the first button exits the app.
                    if(SystemUtils.getVersionCode()<returnVersionInfo.getMinVersionId()){
                        warnDialog.setIsupgrade(false);
                    }
                    warnDialog.show();
                    // Marking the dialog as shown stops the delayed runnable from navigating
                    // underneath it; setCancelable(false) keeps a back press from closing it
                    // without a button choice.
                    isdialogshow=true;
                    warnDialog.setCancelable(false);
                }
            }

        }

        @Override
        protected void onPostExecute(Integer result) {
            try {
                // When doInBackground returned null, unboxing for this comparison throws
                // NullPointerException, which the catch absorbs; no result value leads to any
                // action here.
                if (result == FOUND_NEW_VERSION) {
                    return;
                }
            } catch (Exception e) {
                if (LogUtils.isDebug) e.printStackTrace();
            }
        }
    }


    //=================================================================================================================




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before dismissing, so any pending InitTask progress or dialog button callback sees
        // the screen as gone.
        isloadfinish=true;
        try{
            if(warnDialog!=null&&warnDialog.isShowing()){
                warnDialog.dismiss();
            }
        }catch (Exception e){
            if (LogUtils.isDebug) e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only non-null fixes are forwarded; parsing happens later on the main thread in mHandler.
        if (amapLocation != null) {
            Message message = mHandler.obtainMessage();
            message.obj = amapLocation;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }


    /**
     * Created as a field on the UI thread, so it handles location messages on the main looper;
     * what 1 is the only handled case.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 定位完成
                    locationClient.stopLocation();
                    AMapLocation loc = (AMapLocation) msg.obj;
                    final HashMap<String, Object> startlocmap = new HashMap<String, Object>();
                    startlocmap.clear();
                    // Utils.getLocationStr supplies city and code in a map; the code is saved even
                    // when the city is missing.
                    HashMap<Object,Object>start=Utils.getLocationStr(loc);
                    String currentcity = (String) start.get("city");
                    String currentcode = (String) start.get("code");
                    // String.valueOf turns a missing code into the text "null" rather than a null
                    // value.
                    NDSharedPref.savecode(String.valueOf(currentcode));
                    String newcity="";
                    try {
                        // Drops the last character of the city name, e.g. a three-character name
                        // keeps its first two; a null or empty city throws, the catch leaves
                        // newcity empty and nothing is saved below.
                        newcity=currentcity.substring(0, currentcity.length() - 1);
                    }catch (Exception e){
                        if (LogUtils.isDebug) e.printStackTrace();
                    }
                    if (!SystemUtils.isEmpty(newcity)){
                        // Both the shortened and the full city name are stored.
                        NDSharedPref.savecity(newcity, currentcity);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each ButterKnife click sets the view's click listener; that listener reads the banner JSON
     * cached by initBanner and, when it holds a banner list, opens PontexAty with that list as the
     * "load" extra.
     */
    @OnClick(R.id.welcome_layout)
    public void onViewClicked() {
        welcomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gson returns null for a null or empty cached string, which the checks below
                // cover.
                ReturnBanner returnBanner = new Gson().fromJson(NDSharedPref.getLoad(), ReturnBanner.class);
                if (returnBanner != null && returnBanner.getData() != null && returnBanner.getData().getBannerList() != null ){
                    startActivity(new Intent(LoadingAty.this, PontexAty.class).putExtra("load", (Serializable) returnBanner.getData().getBannerList()));
                    finish();
                    // Cancelling after finish keeps the runnable from starting a second activity.
                    stopHandler();
                }
            }
        });


    }

    /**
     * Created on the UI thread, so the delayed runnable runs there.
     */
    private Handler myhandler = new Handler();

    /**
     * Fires three seconds after initView; if the upgrade dialog is open it does nothing and the
     * dialog buttons handle navigation, and removing its own callbacks clears any duplicate post.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isdialogshow){
                openActivity();
            }
            myhandler.removeCallbacks(this);
        }
    };


    /**
     * Cancels the pending timed jump; the paths that navigate or exit early call it so
     * openActivity does not run twice.
     */
    public void stopHandler() {
        if (myhandler != null && runnable != null) {
            myhandler.removeCallbacks(runnable);
        }
    }

    /**
     * Picks the next screen from the first-use flag: true opens GuideAty, false opens PontexAty;
     * both branches finish this screen and also ask AtyMgr to finish its current activity.
     */
    private void openActivity(){
        boolean isfirst=NDSharedPref.getisFirstUse();
        NDSharedPref.getNewversionCode();
        if(isfirst){
            startActivity(new Intent(LoadingAty.this, GuideAty.class));
            finish();
            AtyMgr.getAppManager().finishActivity();
        }else{
            startActivity(new Intent(LoadingAty.this, PontexAty.class));
            finish();
            AtyMgr.getAppManager().finishActivity();
        }
    }

    /**
     * Fetches a tourist partner id in the background and stores it when validateData2 accepts the
     * response; a missing data object is swallowed by the catch.
     */
    private void getTouristid(){
        new AsyncTask<Void, Void, GetTouristidBean>() {

            @Override
            protected GetTouristidBean doInBackground(Void... params) {
                return LoginService.getTouristvillageid();
            }

            @Override
            protected void onPostExecute(GetTouristidBean result) {
                if (SystemUtils.validateData2(result)){
                    try{
                        NDSharedPref.setTouristid(result.getData().getTouristPartnerId());
                    }catch(Exception e){
                        if (LogUtils.isDebug) e.printStackTrace();
                    }

                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }


    /**
     * 加载所有小区数据
     */
    public static void getAllVillageTaskEx() {
        // Static, needing no activity instance; runs RegisterService.getallVillage off the UI
        // thread and saves the data part under "GetallVillageBean", the same key getAllVillageTask
        // writes a whole QueryAllProjectList to, so whichever finishes last wins.
        new AsyncTask<Void, Void, VillagelistdataBean>() {

            @Override
            protected VillagelistdataBean doInBackground(Void... params) {
                return RegisterService.getallVillage();
            }

            @Override
            protected void onPostExecute(VillagelistdataBean result) {
                if (SystemUtils.validateData2(result)){
                    try{
                        NDSharedPref.saveBeanByJson("GetallVillageBean", result.getData());
                    }catch(Exception e){
                        if (LogUtils.isDebug) e.printStackTrace();
                    }

                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 加载所有小区列表
     */
    public static void getAllVillageTask() {
        new AsyncTask<Void, Void, QueryAllProjectList>() {

            @Override
            protected QueryAllProjectList doInBackground(Void... params) {
                // Sends an empty JSON object as the request.
                return NewHopeService.doQueryAllProjectList(new JSONObject());
            }

            @Override
            protected void onPostExecute(QueryAllProjectList result) {
                if (result != null && result.getBody() != null) {
                    // A body is saved only when the head reports respCode 0; a body with a nonzero
                    // code is dropped with no toast.
                    if (result.getHead() != null && result.getHead().getRespCode() == 0){
                        NDSharedPref.saveBeanByJson("GetallVillageBean", result);
                    }
                }else{
                    // With no body, the server's message is toasted when one is present.
                    if (result != null && result.getHead() != null && result.getHead().getRespMsg() != null){
                        NDToast.showToast(result.getHead().getRespMsg());
                    }
                }

            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }




    //=====================================================无网络

    private void showNetWarn() {
        // Single-button warning for no network; it reuses warnDialog so onDestroy can dismiss it,
        // and touches outside do not close it.
        warnDialog = new NoticeDialog(LoadingAty.this ,  new View.OnClickListener() { // 确定
            @Override
            public void onClick(View view) {
                warnDialog.dismiss();
            }
        }).setMessage(R.string.net_error);
        warnDialog.setCanceledOnTouchOutside(false);
        warnDialog.show();
    }

    //=====================================================广告图
    private void initBanner(String PageNum, String PageSize, String type) {
        // Fetches the banner list, caches the whole response as JSON for the click handler, and
        // downloads the first banner's picture when it is new or the saved copy is missing or
        // damaged.
        new AsyncTask<Void, Void, ReturnBanner>() {
            @Override
            protected void onPostExecute(ReturnBanner returnBanner) {
                super.onPostExecute(returnBanner);
                try {
                    if (SystemUtils.validateData2(returnBanner) && returnBanner.getData() !=null ) {
                        String picurl = "";
                        String picid = "";
                        if (NDUtils.getIsNotNullList(returnBanner.getData().getBannerList())){
                            // The image field must parse as an int below; with an empty list picid
                            // stays empty, parseInt throws, the catch absorbs it and the response
                            // is not cached.
                            picid = returnBanner.getData().getBannerList().get(0).getBannerImg();
                            picurl = returnBanner.getData().getBannerList().get(0).getUrl();
                        }
                        LogUtils.i("ceshi", "picurl:" + picurl);
                        int id = Integer.parseInt(picid);
                        LogUtils.e("loading", id);
                        final int newId = id;
                        final int oldId = NDSharedPref.getWelcomePagerId();
                        final String PhotoUrl = picurl;

                        //保存广告的数据
                        NDSharedPref.saveLoad(new Gson().toJson(returnBanner));

                        // Example: stored id 7 and new id 12 gives a download; both 7 with the
                        // file deleted gives a download; both 7 with the file present but reported
                        // damaged by BitmapUtils gives a download; both 7 and intact keeps the
                        // file. A negative id on either side downloads nothing.
                        if (id >= 0 && oldId >= 0 && id != oldId) {
                            //图片发生变化，替换
                            downloadADPic(newId, PhotoUrl);
                        } else if (id >= 0 && oldId >= 0 && id == oldId && !new File(AD_PIC_PATH).exists()) {
                            //id相同，且图片已被删除
                            downloadADPic(newId, PhotoUrl);
                        } else if (id >= 0 && oldId >= 0 && id == oldId && new File(AD_PIC_PATH).exists() && BitmapUtils.isFileDamage(AD_PIC_PATH)) {
                            //图片存在但数据不完整
                            downloadADPic(newId, PhotoUrl);
                        }
                    } else {
                        // For a response that fails validation, return code SC0022 removes the
                        // saved picture, so initView falls back to the bundled image on the next
                        // launch.
                        if ("SC0022".equals(returnBanner.getRetCode())) {
                            SystemUtils.clearCaches(new File(AD_PIC_PATH));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected ReturnBanner doInBackground(Void... voids) {
                return BannerService.getbanner(PageNum, PageSize,type);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取启动页广告
     */
    private void getStartPagerTask() {

        // Builds the picture URL from the picture id and downloads it under rules like
        // initBanner's, except that id 0 is ignored and file damage is not checked.
        new AsyncTask<Void, Void, GetWelcomeADBean>() {
            @Override
            protected GetWelcomeADBean doInBackground(Void... voids) {
                return StartPagerService.getStartPager();
            }

            @Override
            protected void onPostExecute(GetWelcomeADBean getWelcomeADBean) {
                try {
                    if (getWelcomeADBean != null && getWelcomeADBean.getRetObj() != null) {
                        WelcomeADBean beanData = getWelcomeADBean.getRetObj();
                        String PhotoUrl = "http://portal.example:81/wap_web/AttchMap/"
                                + getWelcomeADBean.getRetObj().getPicture_id() + "/"
                                + getWelcomeADBean.getRetObj().getPicture_id() + ".jpg";
                        String picMd5 = beanData.getMd5();
                        LogUtils.i("ceshi", "picurl:" + PhotoUrl);
                        // A non-numeric picture id throws here and the catch ends the task.
                        int id = Integer.parseInt(beanData.getPicture_id());

                        final int newId = id;
                        int oldIdTmp = NDSharedPref.getWelcomePagerId();
                        final int oldId = oldIdTmp;

                        if (id > 0 && oldId >= 0 && id != oldId) {
                            //图片发生变化，替换
                            downloadADPic(newId, PhotoUrl);
                        } else if (id > 0 && oldId >= 0 && id == oldId && !new File(AD_PIC_PATH).exists()) {
                            //id相同，且图片已被删除
                            downloadADPic(newId, PhotoUrl);
                        }
                    }

                } catch (Exception e) {
                    if (LogUtils.isDebug) e.printStackTrace();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Fetches the start/stop sound metadata, keeps open.mp3 and close.mp3 under OPEN_VOICE_PATH in
     * step with it, then stores the new metadata as JSON for the next comparison.
     */
    private void getOpenVoice() {
        new AsyncTask<Void, Void, ReturnOpenVoiceBean>() {
            @Override
            protected ReturnOpenVoiceBean doInBackground(Void... voids) {
                return StartPagerService.openVoice();
            }

            @Override
            protected void onPostExecute(ReturnOpenVoiceBean openVoiceBean) {
                super.onPostExecute(openVoiceBean);
                if (SystemUtils.validateData(openVoiceBean, LoadingAty.this)){
                    if (Utils.isBean(NDSharedPref.getOpenVoice())){
                        ReturnOpenVoiceBean.DataBean databean = NDSharedPref.getOpenVoice() ;
                        String openMd5 = "" ;
                        String closeMd5 = "" ;
                        try {
                            // Hashes the local files; if an IOException occurs the hashes stay
                            // empty strings.
                            openMd5 =  MD5Util.getFileMD5String(new File(Constant.OPEN_VOICE_PATH + "open.mp3"));
                            closeMd5 =  MD5Util.getFileMD5String(new File(Constant.OPEN_VOICE_PATH + "close.mp3"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Each sound is downloaded again when the stored MD5 differs from the
                        // server's, when the file is missing, or when the stored MD5 equals the
                        // hash just computed from the file.
                        if (!TextUtils.equals(databean.getMd5Open(),openVoiceBean.getData().getMd5Open()) || !new File(Constant.OPEN_VOICE_PATH + "open.mp3").exists() || TextUtils.equals(databean.getMd5Open(), openMd5)){
                            downloadOpneVoide("http://portal.example:81/wap_plat" + openVoiceBean.getData().getFileOpenPath() , "open.mp3");
                        }
                        if (!TextUtils.equals(databean.getMd5Close(),openVoiceBean.getData().getMd5Close()) || !new File(Constant.OPEN_VOICE_PATH + "close.mp3").exists() || TextUtils.equals(databean.getMd5Close(), closeMd5)){
                            downloadOpneVoide("http://portal.example:81/wap_plat" + openVoiceBean.getData().getFileClosePath() , "close.mp3");
                        }
                        // Saved after the checks, so the next launch compares against this
                        // response.
                        NDSharedPref.saveOpenVoice( new Gson().toJson(openVoiceBean.getData()));
                    }else{
                        // No metadata has been saved yet, so both sounds are fetched.
                        downloadOpneVoide("http://portal.example:81/wap_plat" + openVoiceBean.getData().getFileOpenPath() , "open.mp3");
                        downloadOpneVoide("http://portal.example:81/wap_plat" + openVoiceBean.getData().getFileClosePath() , "close.mp3");
                        NDSharedPref.saveOpenVoice( new Gson().toJson(openVoiceBean.getData()));
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 下载新的广告图
     *
     * @param newId
     * @param url
     */
    private void downloadADPic(int newId, String url) {

        if (LogUtils.isDebug) System.out.println("===下载===");
        // Writes straight to AD_PIC_PATH, replacing the picture initView shows on the next launch.
        HttpDownloader.getInstance(LoadingAty.this).startDownload(url, AD_PIC_PATH, 1, 2);
    }

    private void downloadOpneVoide(String url,String fileName) {
        if (LogUtils.isDebug) System.out.println("===下载===");
        // Removes the old file first, so the download starts with no file at that path.
        SystemUtils.clearCaches(new File(Constant.OPEN_VOICE_PATH + fileName));
        HttpDownloader.getInstance(LoadingAty.this).startDownload(url, Constant.OPEN_VOICE_PATH + fileName, 1, 2);
    }




    private void initData() {
        // Step services start only on devices that StepCountModeDispatcher reports as having a
        // step counter sensor.
        if (StepCountModeDispatcher.isSupportStepCountSensor(this)) {
           setupService();
        }
    }


    /**
     * 启动服务
     */
    private void setupService() {
        // Both services are started on every launch; calling startService on a running service
        // only delivers another start command to it.
        startService(new Intent(this, NewStepService.class));
        startService(new Intent(this, StepLinsterService.class));


    }

    /**
     * 获取应用权限
     */
    private void getFunAuth(){
        // Fetches the function permission set and stores it as JSON; disableHtmlEscaping keeps
        // characters such as < > & = unescaped in the stored text.
        new AsyncTask<Void, Void, ReturnFunAuBean>() {
            @Override
            protected ReturnFunAuBean doInBackground(Void... voids) {
                return FunctionalauthorityService.getFUnAuth();
            }

            @Override
            protected void onPostExecute(ReturnFunAuBean returnFunAuBean) {
                super.onPostExecute(returnFunAuBean);
                if (returnFunAuBean != null && returnFunAuBean.getData() != null){
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    LogUtils.i("权限:",gson.toJson(returnFunAuBean));
                    NDSharedPref.saveFunAu(gson.toJson(returnFunAuBean));
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    //重写 处理返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the timed jump, clears ImageLoader's disk and memory caches and exits the
        // app through AtyMgr.
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
            stopHandler();
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiscCache();
            AtyMgr.getAppManager().AppExit(LoadingAty.this);

            //拦截返回按键
            stopHandler();
        }
        // Returning true for every key, not just back, consumes all key presses on this screen.
        return true;
    }

}
