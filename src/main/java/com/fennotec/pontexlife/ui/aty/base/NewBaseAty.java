/*
 * Gives every screen that extends it a common setup. When it is created it pans the window for the
 * soft keyboard, clears the window background, registers with AtyMgr and records the screen size
 * in pixels. setDialogWindowAttr later reads that width to size dialogs. All showLoading variants
 * share one LoadingDialog that is created lazily and closed by dismissLoading, which onDestroy
 * calls before dropping the reference. Analytics sessions go to MobclickAgent from onResume and
 * onPause, the back key is passed to AtyMgr, and finish plays no exit animation.
 */
package com.fennotec.pontexlife.ui.aty.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.ui.widget.LoadingDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class NewBaseAty extends FragmentActivity {

    private static final String TAG = "NewBaseAty";
    public static boolean isshare;

    /**
     * Subclasses implement this to set up their views; the base onCreate does not call it.
     */
    protected abstract void initView();

    protected LoadingDialog mLoadingDialog;
    /**
     * Both sizes are set in onCreate from the default display's metrics and are 0 before that, so
     * a dialog sized earlier would get width 0.
     */
    public int mScreenWidth = 0;
    public int mScreenHeight = 0;
    /**
     * 手势事件
     */
    protected GestureDetector mGestureDetector;
    /**
     * 是否需要手势返回事件
     */
    protected boolean mNeedBackGesture = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 防止键盘弹出，覆盖屏幕
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Removes the window's own background drawable, so only the backgrounds of the content
        // views are drawn.
        getWindow().setBackgroundDrawable(null);
        // Registers this screen with AtyMgr, which onKeyDown later asks to close it.
        AtyMgr.getAppManager().addActivity(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        mLoadingDialog = null;
        super.onDestroy();
    }

    /**
     * 设置应用字体大小不随系统字体大小改变而改变
     *
     * @return 默认超类实现返回普通资源对象
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the system font scale is anything but 1.0 (for example 1.3), the configuration is
        // reset to defaults and written back before returning. Text therefore keeps its unscaled
        // size. setToDefaults also puts every other configuration field back to its default.
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 设置dialog宽度比例
     *
     * @param dialog Dialog
     */
    public void setDialogWindowAttr(Dialog dialog, double l) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is a fraction of the screen width, for example 1080 px with l = 0.8 gives 864 px,
        // and the height wraps the content.
        lp.width = (int) (mScreenWidth * l);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 显示加载对话框，点击空白处或按返回键后对话框消失
     */
    public void showLoading() {
        // The dialog is made once and reused, so any cancelable flag or cancel listener set by an
        // earlier call stays on it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // A finishing activity is skipped because it can no longer host a new dialog window.
        if (!isFinishing())
            mLoadingDialog.show();
    }

    public void showLoading(boolean isCancel) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // The flag stays on the shared dialog and also applies to later calls of showLoading()
        // with no arguments.
        mLoadingDialog.setCancelable(isCancel);
        if (!isFinishing())
            mLoadingDialog.show();
    }

    /**
     * 显示加载对话框，点击空白处或按返回键后对话框消失同时取消AsyncTask异步加载任务
     *
     * @param task 异步加载任务
     */
    public void showLoading(final AsyncTask<?, ?, ?> task) {
        showLoading();
        // This replaces any earlier cancel listener. It runs only when the user cancels the
        // dialog, not when dismissLoading dismisses it, and cancel(true) also interrupts the
        // running task.
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (task != null) {
                    task.cancel(true);
                }
            }
        });
    }

    /**
     * 显示加载对话框，点击空白处或按返回时后对话框消失、AsyncTask异步加载任务被取消、并且关闭该activity
     *
     * @param task       异步加载任务
     * @param finishAct  是否关闭当前activity
     */
    public void showLoading(final AsyncTask<?, ?, ?> task, final boolean finishAct) {
        showLoading();
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (task != null) {
                    task.cancel(true);
                    // The activity is finished only when a task was given; with a null task,
                    // cancelling just closes the dialog.
                    if (finishAct) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 关闭加载对话框
     *
     * @return 如果关闭成功返回真 否则返回假
     */
    public boolean dismissLoading() {
        // Returns true only when the dialog existed, was showing and was dismissed. Exceptions
        // from dismiss are caught and printed only when LogUtils.isDebug is set.
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                return true;
            }
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return false;
    }

    public void toast(String content) {
        NDToast.showToast(content);
    }

    public void toast(int ResourceId) {
        NDToast.showToast(ResourceId);
    }

    /**
     * 设置是否需要手势返回事件
     */
    protected void setNeedBackGesture(boolean mNeedBackGesture) {
        this.mNeedBackGesture = mNeedBackGesture;
    }

    /**
     * Takes a View so that a layout can name it as a click handler; the view itself is ignored.
     */
    public void doBack(View view) {
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and AtyMgr closes the screen. Every other key returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AtyMgr.getAppManager().finishActivity();
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that both the closing and the revealed screen switch
        // without animation.
        this.overridePendingTransition(0, 0);
    }

}
