package com.lanletec.blelib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 快速工具，但方便快速使用
 */

public class Toaster {

    private static void show(final Context context, final CharSequence content, final int duration) {
        // Toast needs a Looper on the calling thread. Threads that lack one hand the toast to the
        // main thread.
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, content, duration).show();
                }
            });
            return;
        }
        Toast.makeText(context, content, duration).show();
    }

    /**
     * 短时间显示toast
     *
     * @param context
     * @param resId   资源id
     */
    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示toast
     *
     * @param context
     * @param content
     */
    public static void showShort(Context context, String content) {
        show(context, content, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示toast
     *
     * @param context
     * @param resId   资源id
     */
    public static void showLong(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * 长时间显示toast
     *
     * @param context
     * @param content
     */
    public static void showLong(Context context, String content) {
        show(context, content, Toast.LENGTH_LONG);
    }

    /**
     * 在UI线程弹出提示
     *
     * @param activity
     * @param msg
     */
    public static void showTaostOnUiThread(final Activity activity,
                                           final Object msg) {
        // Posts to the main thread, where msg.toString() runs, so a null msg fails there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show(activity, msg.toString(), Toast.LENGTH_SHORT);
            }
        });

    }
}
