/*
 * Shows the installed version next to the latest one reported by the update service, and lets the
 * user start downloading the new package. initView starts a background check whose result decides
 * whether the update button is enabled. Clicking that button passes the download to HttpDownloader
 * in notification mode. While the screen is in the foreground, a broadcast receiver listens for
 * downloader state broadcasts and shows a toast for one of those states.
 */
package com.fennotec.pontexlife.ui.aty.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.setting.VersionInfo;
import com.fennotec.pontexlife.module.service.UpdateService;
import com.fennotec.pontexlife.module.service.download.HttpDownloader;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.concurrent.Executors;

/**
 * 版本更新
 */
public class VersionUpdateAty extends NewBaseAty implements View.OnClickListener {

    private static final String TAG = VersionUpdateAty.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.btn_left)
    LinearLayout leftBtn;
    @BindView(R.id.is_newest_txt)
    TextView mTipsTxt;
    @BindView(R.id.local_version_txt)
    TextView mLocalVersionTxt;
    @BindView(R.id.updateversion)
    Button updateversion;

    /**
     * Created anew in each onResume and unregistered in onPause, so download broadcasts are
     * handled only while this screen is in the foreground.
     */
    private DownloadReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_versionupdate);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses titleTv and leftBtn.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        titleTv.setText(R.string.checkupdate);
        leftBtn.setVisibility(View.VISIBLE);

        CheckVersionTask task = new CheckVersionTask();
        // Runs the check on its own thread pool rather than AsyncTask's default serial executor,
        // so it does not wait behind other queued tasks.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    protected void onResume() {
        super.onResume();

        mReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter("com.fennotec.Pontex.httpdownloader");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onPause() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

        super.onPause();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.updateversion: //“版本更新”按钮
                    // The download starts only when the update directory exists; otherwise the
                    // user gets a toast about the SD card and nothing is downloaded.
                    boolean jg = SystemUtils.checkDirExists(Constant.DIR_UPDATE_PATH);
                    if(!jg){
                        Toast.makeText(getApplicationContext(), "请检查你的SD卡是否插入", Toast.LENGTH_SHORT).show();
                    }else {
                        final String url = "https://files.example/download/app.apk";
                        HttpDownloader.getInstance(this).startDownloadInNotifyMode(url, Constant.DIR_UPDATE_PATH + "Pontex.apk", 303, 1);
                    }
                break;
        }
    }

    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {


            LogUtils.d(TAG, "receive broadcast");
            // Defaults to 0 when the broadcast carries no download_state extra, which then ends
            // without a toast.
            int state = intent.getIntExtra("download_state", 0);

            // only state 6 is handled here
            if (state == 6) {
                toast("已经开始下载");
            }
        }
    }

    public class CheckVersionTask extends AsyncTask<Void, Void, VersionInfo> {

        @Override
        protected void onPreExecute() {
            showLoading(this, true);
        }

        @Override
        protected VersionInfo doInBackground(Void... params) {
            // The network request runs here, off the main thread; a null result is passed on
            // unchanged to onPostExecute.
            VersionInfo info = new UpdateService().getApkVersion();



            if (info == null) {
                return null;
            }

            try {
                info.toString();
            } catch (Exception e) {
                if (LogUtils.isDebug) e.printStackTrace();
            }

            return info;

        }

        @Override
        protected void onPostExecute(VersionInfo versionInfo) {
            // Runs on the main thread, so it can dismiss the loading view and update views
            // directly.
            dismissLoading();
            String versionName = SystemUtils.getVersion();
            int versionCode = SystemUtils.getVersionCode();

            mLocalVersionTxt.setText(versionName);

            // A null result makes the first call in this block throw; the catch then leaves the
            // tip text and the button untouched, and only the local version is shown.
            try {
                NDSharedPref.saveMD5Sgin(versionInfo.getMd5Sign());
                // Equal codes count as up to date: a remote 12 against a local 12 greys out and
                // disables the button, while a remote 13 enables it.
                if (versionInfo.getVersionCode() <= versionCode) {
                    mTipsTxt.setText(R.string.is_newest);
                    updateversion.setBackgroundResource(R.drawable.btn_circlegrey);
                    updateversion.setEnabled(false);  //设置点击无效
                } else {
                    mTipsTxt.setText(R.string.isnot_newest);
                    updateversion.setEnabled(true);  //设置点击有效

                    LogUtils.i(TAG, "url: https://files.example/download/app.apk");
                }
            } catch (Exception e) {
                if (LogUtils.isDebug) e.printStackTrace();
            }
        }

    }

}
