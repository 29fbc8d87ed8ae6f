package com.fennotec.pontexlife;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.voip.sdk.EVVoipCall;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The older version's application-wide state. The program has one Application
 * (com.brirador.smartlife.BaseApplication); AppMgr serves from it: its context, and whether one of
 * its activities is in the foreground.
 */
public class AppMgr {

    /** True while an activity of the app is started. */
    public static boolean isForeground;

    /** The door intercom's account while logged in, and its calls: the one placed to a door, the one coming in. */
    public static EVVoipAccount evVoipAccount;
    public static EVVoipCall monitorCall;
    public static EVVoipCall incomingCall;

    private static final AppMgr instance = new AppMgr();
    private static int started;
    private long exitTime;

    /** The Application whose activities are counted. */
    private static Application counted;

    public static AppMgr getInstance() {
        getContext();
        return instance;
    }

    public static Context getContext() {
        Application app = Utils.getApp();
        if (app != counted) {
            counted = app;
            started = AppUtils.isAppForeground() ? 1 : 0;
            // the older version's image loader, set up once for the application as its Application did
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
            }
            isForeground = AppUtils.isAppForeground();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityStarted(Activity activity) { isForeground = ++started > 0; }
                @Override public void onActivityStopped(Activity activity) { started = Math.max(0, started - 1); isForeground = started > 0; }
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
        return app;
    }

    /** Back twice within two seconds closes every activity of the stack. */
    public void exitBy2Click() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(getContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            AtyMgr.getAppManager().AppExit(getContext());
        }
    }
}
