/*
 * Settings screen covering push notifications, automatic door opening, shake setting, door-signal
 * threshold, cache clearing, update checks, help, About and logout. `initView` reads the stored
 * flags and static state into the toggles and attaches listeners. Those listeners write changes
 * back to `NDSharedPref`, to static fields on `PontexAty` and `scancallBack`, and to JPush or
 * `AutoOpenService`. `onClick` dispatches by view id. The logout branch calls `exitTask` for the
 * server side, then clears local user data and returns to `PontexAty`. The seek bar maps its
 * progress both to a shown strength label and to `scancallBack.limit`.
 */
package com.fennotec.pontexlife.ui.aty.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.intelligoo.sdk.AutoOpenService;
import com.intelligoo.sdk.LibInterface;
import com.fennotec.androidsdk.db.DbUtils;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.login.DeviceBean;
import com.fennotec.pontexlife.model.setting.VersionInfo;
import com.fennotec.pontexlife.module.callback.scancallBack;
import com.fennotec.pontexlife.module.service.LoginService;
import com.fennotec.pontexlife.module.service.UpdateService;
import com.fennotec.pontexlife.module.service.download.HttpDownloader;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.updateapp.utils.AppUpdateUtils;
import com.fennotec.pontexlife.utils.DVMPhoneUtils;
import com.fennotec.pontexlife.utils.DataCleanManager;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingAty extends NewBaseAty implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    TextView versionname;
    RelativeLayout checkupdate;
    RelativeLayout about;
    RelativeLayout exit;
    TextView cleansize;
    RelativeLayout clean;
    LinearLayout btnLeft;
    TextView tvTitle;
    RelativeLayout help;

    ToggleButton pushswitch;
    SeekBar seekbarSelf;
    private static final int FOUND_NEW_VERSION = 101;
    private static final int DOWNLOAD_NEW_VERSION = 1;
    private static final int CHECKUPDATE_FINISH = 102;
    ToggleButton pushswitch1;
    RelativeLayout pushlayout1;

    private static List<DeviceBean> devList = new ArrayList<>();
    TextView progressText;

    RelativeLayout sej;
    ToggleButton yiyswitch;
    RelativeLayout yiylayout;

    private NoticeDialog noticeDialog;
    private NoticeDialog warnDialog;

    private boolean pressed = false;

    /**
     * This callback ignores every result it receives.
     */
    final LibInterface.ManagerCallback callback = new LibInterface.ManagerCallback() {
        @Override
        public void setResult(int result, Bundle bundle) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_set);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {

        // Converts the stored threshold back into a seek-bar position as `(limit + 45) / -0.81`,
        // truncated. For example, a limit of -69 gives -24 / -0.81 ≈ 29.6, so the position is 29.
        seekbarSelf.setProgress((int)((scancallBack.limit-(-45.0f))/(-0.81f)));
        DecimalFormat digit = new DecimalFormat(".00");
        // The label uses a separate scale of `progress * 0.04 + 1.00`. Position 29 gives 2.16,
        // which `setChanged` shows as "中".
        progressText.setText("开门信号:"+ setChanged((float)seekbarSelf.getProgress()*0.04f+1.00f));
        seekbarSelf.setOnSeekBarChangeListener(this);
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.settitle));
        String version = SystemUtils.getVersion();
        versionname.setText(version);
        // If computing the cache size fails, the label keeps its layout text; the stack trace is
        // printed only in debug builds.
        try {
            cleansize.setText("缓存大小：" + DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }

        // The auto-open and shake rows are shown only to owners or staff; everyone else never sees
        // those toggles.
        if(SystemUtils.isOwner()||SystemUtils.isStaff()){
            pushlayout1.setVisibility(View.VISIBLE);
            yiylayout.setVisibility(View.VISIBLE);
        }else{
            pushlayout1.setVisibility(View.GONE);
            yiylayout.setVisibility(View.GONE);
        }

        // The push toggle mirrors the static `PontexAty.ispush` flag. `setChecked` runs before any
        // listener is attached below, so setting the initial states fires no change handlers.
        if(PontexAty.ispush){
            pushswitch.setChecked(true);
        }else
        {
            pushswitch.setChecked(false);
        }

        if(NDSharedPref.getokeyOpne())
        { pushswitch1.setChecked(true);}
        else
        {
            pushswitch1.setChecked(false);
        }
        // The `sej` row needs both auto-open enabled and an owner account; the toggle listener
        // below shows or hides it as the setting changes.
        if(NDSharedPref.getokeyOpne()&&SystemUtils.isOwner()){
            sej.setVisibility(View.VISIBLE);
        }
        else
        {
            sej.setVisibility(View.GONE);
        }
        if(NDSharedPref.getshakeOpne())
        { yiyswitch.setChecked(true);}
        else
        {
            yiyswitch.setChecked(false);
        }



        // Updates `PontexAty.ispush` and starts or stops JPush. The state is queried first, so
        // `resumePush` and `stopPush` are only called when the state actually changes.
        pushswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PontexAty.ispush = true;
                    toast("推送开关已打开");
                    if(JPushInterface.isPushStopped(getApplicationContext())) {
                        JPushInterface.resumePush(getApplicationContext());
                    }
                } else {
                    PontexAty.ispush = false;
                    toast("推送开关已关闭");
                    if (!JPushInterface.isPushStopped(getApplicationContext())) {
                        JPushInterface.stopPush(getApplicationContext());
                    }
                }
            }
        });
        // Every action in this listener is gated by `Utils.isBle`. When that check fails, nothing
        // is saved, started or stopped.
        pushswitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent(SettingAty.this, AutoOpenService.class);
                if (Utils.isBle(SettingAty.this)) {
                    if (isChecked) {
                        // The notice dialog is shown only when `getisFirstOpen` is true. It does
                        // not block: the service starts right away, and the dialog's button only
                        // runs the `checkBleDevice` check and closes.
                        if(NDSharedPref.getisFirstOpen())
                        {
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utils.checkBleDevice(SettingAty.this, true);
                                    noticeDialog.dismiss();
                                }
                            };
                            noticeDialog= new NoticeDialog(SettingAty.this,listener).setMessage("因为自动开门需要蓝牙权限,以及后台常驻请在自启动管理设置为白名单并且" +
                                    "在准备使用自动开门时请注意蓝牙的打开");
                            noticeDialog.show();
                        }


                        // Turning the toggle on starts `AutoOpenService`, saves the flag, shows
                        // `sej` and starts background mode with a new `scancallBack`. Turning it
                        // off saves false, stops the service and hides `sej`.
                        startService(intent);
                        NDSharedPref.SaveOkeyoOPen(true);
                        sej.setVisibility(View.VISIBLE);
                        AutoOpenService.startBackgroudMode(SettingAty.this, new scancallBack(SettingAty.this,true));
                    } else {
                        NDSharedPref.SaveOkeyoOPen(false);
                        stopService(intent);
                        sej.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The shake toggle only saves its state through `NDSharedPref`; nothing else is started or
        // stopped here.
        yiyswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    NDSharedPref.SaveshakeOPen(true);
                } else {
                    NDSharedPref.SaveshakeOPen(false);
                }
            }
        });
}
    @Override
    public void onClick(View v) {
        // Ids not listed below fall through to `default` and do nothing.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.about:
                Intent intent = new Intent();
                intent.setClass(this, AboutAty.class);
                startActivity(intent);
                break;
            case R.id.exit:
                // Logout runs only for a logged-in user. `exitTask` is started without waiting for
                // its result, so the local data below is cleared whether or not the server call
                // succeeds.
                if (SystemUtils.isLogined()) {
                    SystemUtils.clearCookies(getApplicationContext());
                    exitTask();
                    toast("您已退出登录");
                    NDSharedPref.setHouseType("1");
                    NDSharedPref.setToken("");
                    NDSharedPref.setPhonenum("");
                    NDSharedPref.setOwnername("");
                    NDSharedPref.setOwnerid("");
                    NDSharedPref.setVillageName("");
                    NDSharedPref.setVillageId("");
                    NDSharedPref.setHouseId("");
                    NDSharedPref.setNewpicid("");
                    // 楼栋id和名称
                    NDSharedPref.setBuildingId("");
                    NDSharedPref.setBuildingName("");
                    // 单元id和名称
                    NDSharedPref.setUnitId("");
                    NDSharedPref.setUnitName("");
                    // 房间id和名称
                    NDSharedPref.setHouseId("");
                    NDSharedPref.setHouseName("");

                    NDSharedPref.setMypicpath("");
                    NDSharedPref.setisRegister(false);
                    NDSharedPref.saveHomeowners("");
                    NDSharedPref.setisOwner("");
                    NDSharedPref.setLSvillageId("");
                    NDSharedPref.clear();
                    NDSharedPref.getisFirstUse();
                    // The static flag is set before `PontexAty` starts, so that activity can read
                    // it when it launches.
                    PontexAty.isexit = true;
                    // An empty alias and an empty tag set are sent to JPush; the callback only
                    // logs the outcome.
                    JPushInterface.setAliasAndTags(SettingAty.this, "", new HashSet<String>(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            LogUtils.i("System.out", "jpush result:  " + s);
                        }
                    });
                    JPushInterface.clearAllNotifications(getApplicationContext());
                    DVMPhoneUtils.crowdOutLine();
                    startActivity(new Intent(SettingAty.this, PontexAty.class));
                    // The stored health data is cleared before this screen finishes.
                    DbUtils.CleanAllHealth(this);
                    finish();
                } else {
                    toast("您尚未登录");
                    NDSharedPref.setHouseType("1");
                }
                break;
            case R.id.clean:
                // Deletes the update, file, ad-photo and temp-photo directories, resets the local
                // picture id and clears the image loader's disk and memory caches. Only then is
                // the cache size recomputed, so the label shows the size left after cleaning.
                DataCleanManager.cleanApplicationData(getApplicationContext(), Constant.DIR_UPDATE_PATH, Constant.DIR_FILE_PATH, Constant.DIR_AD_PHOTO_PATH, Constant.DIR_TEMP_PHOTO_PATH);
                NDSharedPref.setLocalpicid("");
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiscCache();
                toast("已清空缓存");
                try {
                    cleansize.setText("缓存大小：" + DataCleanManager.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                }
                NDSharedPref.setHouseType("1");
                break;
            case R.id.checkupdate:
                // Saving an empty ignored version before the check means an update version skipped
                // earlier can be offered again.
                UpdateUtils.saveIgnoreVersion(this, "");
                AppUpdateUtils.checkAppVersionUpdate(this);
                break;
            case R.id.help:
                Intent intent2 = new Intent();
                intent2.setClass(this, WebViewTempAty.class);
                intent2.putExtra("tempUrl", "http://portal.example:81/wap_web/helpFeedback/selectHelpType.shtml?helpBean.appVersion=1");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * 检查更新任务
     */
    private class checkUpdateTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Written in `doInBackground` and read in `onProgressUpdate`. `publishProgress` is called
         * only after this value is checked for null and for a summary, so the UI-thread dialog
         * code can use it directly.
         */
        VersionInfo returnVersionInfo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            System.currentTimeMillis();
            returnVersionInfo = new UpdateService().getApkVersion();
            if (returnVersionInfo == null) {
                return null;
            }
            try {
                returnVersionInfo.toString();
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
            // An update is offered only when the server's `versionCode` is greater than the
            // installed one, for example 12 against 11. An equal or lower code ends with
            // `CHECKUPDATE_FINISH`.
            if (returnVersionInfo != null && returnVersionInfo.getSummary() != null) {
                if (returnVersionInfo.getVersionCode() > SystemUtils.getVersionCode()) {
                    //需要更新
                    publishProgress(DOWNLOAD_NEW_VERSION);
                    return FOUND_NEW_VERSION;
                }
            }
            return CHECKUPDATE_FINISH;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // A null progress value is treated as 0, which matches no type, so no dialog appears.
            int type = values[0] == null ? 0 : values[0];
            if (type == DOWNLOAD_NEW_VERSION) {
                String apkSummary = returnVersionInfo.getSummary().replaceAll("n", "\r\n");
                NDSharedPref.saveMD5Sgin(returnVersionInfo.getMd5Sign());
                warnDialog = new NoticeDialog(SettingAty.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        warnDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        warnDialog.dismiss();
                        // Any earlier download at the same path is removed before the new download
                        // starts in notification mode.
                        String downpath = Constant.DIR_UPDATE_PATH + "Pontex.apk";
                        SystemUtils.clearCaches(new File(downpath));
                        HttpDownloader downloader = HttpDownloader.getInstance(SettingAty.this);

                        downloader.startDownloadInNotifyMode("https://downloads.example/download/Pontex.apk", Constant.DIR_UPDATE_PATH + "Pontex.apk", 303, 1);
                    }
                }).setMessage(apkSummary).setDialogTitle(R.string.app_name_upgrade_notes);
                warnDialog.show();
                // With cancel turned off, the dialog closes only through its two buttons.
                warnDialog.setCancelable(false);
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            dismissLoading();
            try {
                // `FOUND_NEW_VERSION` returns quietly because the upgrade dialog has already been
                // shown from `onProgressUpdate`. `CHECKUPDATE_FINISH` shows the "already latest
                // version" toast.
                if (result == FOUND_NEW_VERSION) {
                    return;
                } else {
                    toast("您当前版本已是最新版本");
                }
            } catch (Exception ex) {
                if (LogUtils.isDebug) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DecimalFormat digit = new DecimalFormat(".00");
        // This runs on every drag step and only refreshes the label using `progress * 0.04 + 1.00`
        // (for example, position 63 gives 3.52, shown as "强"). The threshold itself is saved only
        // in `onStopTrackingTouch`.
        float limit = (float)progress*0.04f+1.00f;
        progressText.setText("开门信号:"+ setChanged(limit));
        LogUtils.i("jian",limit);
        LogUtils.i("chu",-0.82f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Computes `(int)(progress * -0.81) - 45`, truncating toward zero, then saves it. Position
        // 29 gives `(int)(-23.49) - 45 = -68`. `initView` reverses this mapping when the screen
        // opens again.
        scancallBack.limit =(int) (seekBar.getProgress()*(-0.81f))-45;
        NDSharedPref.saveOpendistance(scancallBack.limit);
    }
    /**
     * ****************************************
     * 退出绑定登录地址
     ******************************************
     */

    private void exitTask() {
        // Runs `LoginService.exit` once in the background. Exceptions are swallowed into a null
        // result, and `onPostExecute` does nothing with the result.
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                try {
                    return LoginService.exit();
                } catch (Exception ex) {
                    if (LogUtils.isDebug) {
                        ex.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                super.onPostExecute(result);
            }
        }.execute();
    }
    private  String setChanged(float limit)
    {
         // Maps the shown signal value to a label: below 2.00 gives "弱", above 2.00 up to 3.50
         // gives "中", and above 3.50 gives "强". Callers pass `progress * 0.04 + 1.00`.
         if(limit<2.00f){
             return "弱";
         }
         else if(2.00f<limit&&limit<=3.50)
         {
             return "中";

         }
         else if(limit>3.50f){
             return "强";
         }
         return null;

    }
}
