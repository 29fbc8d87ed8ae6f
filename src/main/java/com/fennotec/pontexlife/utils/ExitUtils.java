/*
 * Logs the user out on the server and locally. It clears cookies, starts an asynchronous
 * LoginService.exit() call, resets stored user and house fields in NDSharedPref, sets
 * PontexAty.isexit, and clears the JPush alias, tags and notifications. Exit does not wait for the
 * server call, so the local reset runs whatever its outcome.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.os.AsyncTask;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.LoginService;
import com.fennotec.pontexlife.ui.aty.PontexAty;

import java.util.HashSet;
import java.util.Set;

public class ExitUtils {
    public static void Exit(Context context) {
        SystemUtils.clearCookies(context);
        //退出
        exitTask();
        //退出的时候，清除数据
        NDSharedPref.setHouseType("1");
        // Stored fields are set to "" rather than removed, and the house type just above goes back
        // to "1".
        NDSharedPref.setToken("");
        NDSharedPref.setPhonenum("");
        NDSharedPref.setOwnername("");
        NDSharedPref.setOwnerid("");
        NDSharedPref.setVillageName("");
        NDSharedPref.setVillageId("");
        NDSharedPref.setHouseId("");
        NDSharedPref.setNewpicid("");
        NDSharedPref.setBuildingId("");
        NDSharedPref.setBuildingName("");
        NDSharedPref.setUnitId("");
        NDSharedPref.setUnitName("");
        NDSharedPref.setHouseId("");
        NDSharedPref.setHouseName("");
        NDSharedPref.setMypicpath("");
        NDSharedPref.saveHomeowners("");
        NDSharedPref.setisRegister(false);

        PontexAty.isexit = true;
        // An empty alias and an empty tag set replace the device's JPush values; the callback only
        // logs the result.
        JPushInterface.setAliasAndTags(context,
                "",
                new HashSet<String>(),
                new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> set) {
                        LogUtils.i("System.out", "jpush result:  " + alias);
                    }
                });

        JPushInterface.clearAllNotifications(context);
    }
    private static void  exitTask() {


        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                try {
                   // The server reply is discarded, and an exception is printed only when
                   // LogUtils.isDebug is set.
                   return LoginService.exit();
                } catch (Exception e) {
                    if(LogUtils.isDebug)e.printStackTrace();
                }
                return null;
            }
            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                super.onPostExecute(result);
            }
        }.execute();
    }
}
