/*
 * Reports a feature use by sending {"functionType": function} through FunctionalService on a
 * background thread, then checks the reply in onPostExecute. Nothing is returned to the caller;
 * the only effect is a log line on success.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.fennotec.pontexlife.module.service.FunctionalService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用功能类
 */

public class FunctionalUtils {

    /**
     * 上报功能使用记录
     */
    public static void AddFunctionalUsageRecord(final Context context, final String function) {

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("functionType", function);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return FunctionalService.AddFunctionalUsageRecord(context, obj);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // A null or empty reply ends quietly.
                if (TextUtils.isEmpty(result)){
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject jsonObject = new JSONObject(JSONUtils.getJSONString(object, "head"));
                    int code = JSONUtils.getJSONInt(jsonObject, "respCode");
                    boolean success = JSONUtils.getJSONBoolean(object, "success");
                    // Success needs head.respCode equal to 0 and a top-level success flag of true.
                    // Malformed JSON is caught and printed.
                    if (code == 0 && success) {
                        Log.e("PontexLife", function + "号点位埋点成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();

    }

}
