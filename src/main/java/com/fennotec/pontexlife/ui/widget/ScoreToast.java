/*
 * Shows a short full-screen toast built from one of two inflated layouts, with the given string
 * placed in its text view. One shared instance is obtained through createToastConfig, and each
 * show call builds a new Toast and keeps it in the toast field.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;

/**
 * 配置toast（不同布局）
 */
public class ScoreToast {
    private Toast toast;

    private Context context;

    /**
     * Created on the first createToastConfig call and returned by every later one.
     */
    private static ScoreToast scoreToast;

    private ScoreToast() {

    }

    public static ScoreToast createToastConfig() {

        if (scoreToast == null) {
            scoreToast = new ScoreToast();
        }
        return scoreToast;

    }

    /**
     * 显示全屏toast（toast_score布局）
     */
    public void ToastShow(Context context1, ViewGroup parent, String str) {
        // 获取LayoutInflater对象
        View layout = LayoutInflater.from(AppMgr.getContext()).inflate(R.layout.toast_score, parent, false);

        // 获取页面控件
        TextView toasttext = (TextView) layout.findViewById(R.id.toasttext);

        // 设置内容
        toasttext.setText(str);

        // 获取WindowManager
        WindowManager wm = (WindowManager) AppMgr.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Built with the application context, so the caller's context is not used by this method.
        toast = new Toast(AppMgr.getContext());
        // Gravity.FILL stretches the custom view over the whole screen.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }


    /**
     * 显示全屏toast（toast_scorereduce布局）
     */
    public void ToastShow2(Context context1, ViewGroup parent, String str, String type) {
        // 获取LayoutInflater对象
        View layout = LayoutInflater.from(AppMgr.getContext()).inflate(R.layout.toast_scorereduce, parent, false);
        // 获取页面控件
        TextView toasttext = (TextView) layout.findViewById(R.id.toasttext);
        // 设置内容
        toasttext.setText(str);
        WindowManager wm = (WindowManager) context1.getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽、高
        int windowsWidth = wm.getDefaultDisplay().getWidth();
        int windowsHeight = wm.getDefaultDisplay().getHeight();

        // Unlike ToastShow, this variant uses the caller's context for both the window manager and
        // the toast.
        toast = new Toast(context1);
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

}
