/*
 * Stores and reads two tab message counts as strings in the "NDSharedPre" preferences file, opened
 * through AppMgr's context. Readers get "0" until a value has been saved.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fennotec.pontexlife.AppMgr;

public class MessageShardPref {
    private static final String MESSAGE_TAB_2 = "message_tab_2";
    private static final String MESSAGE_TAB_3 = "message_tab_3";
    /**
     * 保存消息数量
     */
    public static void saveTabMessageNum(String msgTab2,String msgTab3){
        SharedPreferences.Editor editor = AppMgr.getContext().getSharedPreferences("NDSharedPre",
                Context.MODE_PRIVATE).edit();
        // "-1" means keep the stored value, so saving ("5", "-1") changes only tab 2. A null count
        // is not equal to "-1" and is passed to putString.
        if (!TextUtils.equals(msgTab2,"-1")){
            editor.putString(MESSAGE_TAB_2, msgTab2);
        }
        if (!TextUtils.equals(msgTab3,"-1")){
            editor.putString(MESSAGE_TAB_3, msgTab3);
        }
        // commit blocks the calling thread until the write finishes. MessageUtils calls this from
        // onPostExecute, which runs on the main thread.
        editor.commit();
    }

    public static String getMessage_tab_2() {
        SharedPreferences preferences = AppMgr.getContext().getSharedPreferences("NDSharedPre",
                Context.MODE_PRIVATE);
        return preferences.getString(MESSAGE_TAB_2, "0");
    }

    public static String getMessage_tab_3() {
        SharedPreferences preferences = AppMgr.getContext().getSharedPreferences("NDSharedPre",
                Context.MODE_PRIVATE);
        return preferences.getString(MESSAGE_TAB_3, "0");
    }

}
