/*
 * Wraps android.util.Log so that every call does nothing unless the static isDebug flag is true,
 * converting any message with String.valueOf. The String overload of e splits long text into
 * slices, and response pretty-prints the text through LogGsonUtil.formatJson first.
 */
package com.fennotec.pontexlife.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Public and mutable, so any code can switch logging for the whole app at runtime.
     */
    public static boolean isDebug = true;// 是否需要打印日志

    public static <T> void d(String tag, T msg) {// 调试信息
        if (isDebug)
            Log.d(tag, String.valueOf(msg));
    }

    public static <T> void e(String tag, T msg) { //错误信息
        if (isDebug)
            Log.e(tag, String.valueOf(msg));
    }

    /**
     * Java picks this overload over the generic e whenever the argument's static type is String.
     * Text over 4000 chars is logged in 4000-char slices under an empty tag, so 9000 chars give
     * slices 0–4000, 4000–8000 and 8000–9000. A null msg throws NullPointerException at length().
     */
    public static void e(String tag, String msg) { //错误信息，过长时分段输出
        if (isDebug){
            if(msg.length() > 4000){
                int i = 0;
                int j = 4000;
                while(i < msg.length()){
                    if(i + j < msg.length()){
                        Log.e("", msg.substring(i,i + j));
                    }else{
                        Log.e("", msg.substring(i,msg.length()));
                    }
                    i = i + j;
                }
            }else{
                Log.e(tag, String.valueOf(msg));
            }
        }
    }


    public static <T> void e(String tag, T msg, Throwable tr) { //错误信息
        if (isDebug)
            Log.e(tag, String.valueOf(msg), tr);
    }

    public static <T> void i(String tag, T msg) { //输出正常信息
        if (isDebug)
            Log.i(tag, String.valueOf(msg));
    }

    public static <T> void v(String tag, T msg) { //包含详细的调试信息
        if (isDebug)
            Log.v(tag, String.valueOf(msg));
    }

    public static <T> void w(String tag, T msg) { //输出警告信息
        if (isDebug)
            Log.w(tag, String.valueOf(msg));
    }

    public static <T> void response(String tag, T msg) { // 输出响应信息
        if (isDebug)
            Log.i(tag, LogGsonUtil.formatJson(String.valueOf(msg)));
    }

}
