/*
 * Routes JPush broadcasts: onReceive first announces every intent with a "com.message" broadcast,
 * then branches on the intent's action. Custom messages are re-broadcast with their text and
 * extras, but only while AppMgr.isForeground is set. An opened notification hands its extra JSON
 * to openWebActivity, which parses it into ReturnQD and either picks a screen by type code when
 * the URL is empty, or completes a web URL for WebViewTempAty. When SystemUtils reports that the
 * app is not in the foreground, each route starts PontexAty first and the target screen second.
 */
package com.fennotec.pontexlife.module.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.model.ReturnQD;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.xsqg.PushDataBean;
import com.fennotec.pontexlife.module.service.MineService;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.message.MessageAty;
import com.fennotec.pontexlife.ui.aty.pay.CouponAty;
import com.fennotec.pontexlife.ui.aty.service.ComplaintTedalisAty;
import com.fennotec.pontexlife.ui.aty.shop.GoodsDetailAty;
import com.fennotec.pontexlife.ui.aty.sports.PedometerAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewOaAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.DeviceUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver{
    private static final String TAG = "JPush";
    /**
     * openWebActivity shadows this field with a local Gson of the same name.
     */
    Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read without a null check, so the intent must carry a bundle.
        Bundle bundle = intent.getExtras();
        // Raw EXTRA JSON, read up front but used only when a notification is opened.
        String s = bundle.getString("cn.jpush.android.EXTRA");
        // Sent before the action is examined, so receivers of "com.message" hear about every JPush
        // intent, including registration and connection changes.
        Intent intent1 = new Intent();
        intent1.setAction("com.message");
        context.sendBroadcast(intent1);
        // Each comparison puts the constant first, so an intent with a null action falls through
        // to the unhandled branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // Forwarding runs before logging and only takes effect while the app is marked as in
            // the foreground.
            processCustomMessage(context, bundle);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            openWebActivity(s,context);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the connection extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }




    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Chooses a getter for each key: int for the notification id, boolean for the connection
        // flag, JSON expansion for EXTRA, and getString for everything else.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string adds nothing for that key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    // Each top-level JSON key becomes its own line: for EXTRA
                    // {"type":"1","url":""} the output gains two lines, ending "[type - 1]" and
                    // "[url - ]".
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }

                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        // Outside the foreground the message is dropped and nothing is broadcast.
        if (AppMgr.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // Extras are attached only when they are non-empty and parse as a JSON object with at
            // least one key. "{}" parses but has length 0, so it is left out; malformed JSON is
            // logged and skipped.
            if (extras != null&& !"".equals(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }

                }

            }
            // Sent whether or not extras were attached, so listeners always get the message text.
            context.sendBroadcast(msgIntent);
        }
    }
    /**
     * Dispatches an opened notification from its EXTRA JSON: a ReturnQD with an empty URL is
     * routed by type, otherwise the URL is completed and opened in WebViewTempAty.
     */
    private void openWebActivity(String _data, Context context){
        ReturnQD qd = null;
        Gson gson = new Gson();
        PushDataBean dates = null ;
        String url = null ;
        try{
            // For null or unparsable input qd ends up null, either because fromJson throws or
            // because it returns null and the logging call then throws inside the try; the method
            // then returns just below.
            qd = gson.fromJson(_data, ReturnQD.class);
            LogUtils.i("收到的推送",qd.toString());
        }catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
            LogUtils.d(TAG,"失败");
        }
        if (qd == null) {
            return;
        }
        // An empty or null URL selects routing by type code; any other URL goes to the web branch.
        if (SystemUtils.isEmpty(qd.getUrl()) || qd.getUrl()==null){// url地址为空时
            // The types are tested with separate ifs on distinct values, so at most one matches: 1
            // opens ComplaintTedalisAty, 2 GoodsDetailAty, 3 CouponAty, 4 PedometerAty and 5
            // MessageAty. Any other type, including 6, opens nothing.
            if(!SystemUtils.isEmpty(qd.getType())){
                if (qd.getType().equals("1")){
                    if (SystemUtils.isRunningForeground(context)){
                        Intent intent = new Intent(context, ComplaintTedalisAty.class);
                        // The static ispuch flag on ComplaintTedalisAty is set before the start,
                        // and the raw data string travels unparsed as the _data extra.
                        ComplaintTedalisAty.ispuch = true ;
                        intent.putExtra("_data", qd.getData());
                        LogUtils.i("手打的dta", qd.getData());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }else{
                        // Background path: PontexAty is started first and the complaint screen
                        // second, so the target is the later of the two launches.
                        Intent intent = new Intent(context,PontexAty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);

                        Intent intent1 = new Intent(context, ComplaintTedalisAty.class);
                        ComplaintTedalisAty.ispuch = true ;
                        intent1.putExtra("_data", qd.getData());
                        LogUtils.i("手打的dta", qd.getData());
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }

                }
                if (qd.getType().equals("2")){// id为商品ID：跳到商品详情
                    if (SystemUtils.isRunningForeground(context)){
                        try{
                            // The data string must hold a param object; if parsing fails or param
                            // is missing, no goods screen opens and the id is never read.
                            dates = gson.fromJson(qd.getData(), PushDataBean.class);
                            LogUtils.i("解析出来的id",dates.toString());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dates == null || dates.getParam() == null) {
                            return;
                        }
                        Intent intent = new Intent(context, GoodsDetailAty.class);
                        intent.putExtra("id",dates.getParam().getId());
                        LogUtils.i("手打的dta", dates.getParam().getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context,PontexAty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        // Here PontexAty is already started before parsing, so a bad data string
                        // leaves the user on the main screen only.
                        try{
                            dates = gson.fromJson(qd.getData(), PushDataBean.class);
                            LogUtils.i("解析出来的id",dates.toString());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dates == null || dates.getParam() == null) {
                            return;
                        }
                        Intent intent1 = new Intent(context, GoodsDetailAty.class);
                        intent1.putExtra("id",dates.getParam().getId());
                        LogUtils.i("手打的dta", dates.getParam().getId());
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }

                }

                if (qd.getType().equals("3")){
                    if (SystemUtils.isRunningForeground(context)){
                        try{
                            // The parsed value only feeds the log; CouponAty opens whether or not
                            // the data string parses.
                            PushDataBean dates1 = gson.fromJson(qd.getData(), PushDataBean.class);
                            LogUtils.i("解析出来的id",dates1.toString());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(context, CouponAty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context,PontexAty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        try{
                            PushDataBean dates2 = gson.fromJson(qd.getData(), PushDataBean.class);
                            LogUtils.i("解析出来的id",dates2.toString());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent1 = new Intent(context, CouponAty.class);

                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }
                }

                // Types 4 and 5 carry no payload, and their data string is never read.
                if (qd.getType().equals("4")){//记步数
                    OpenAty(context,PedometerAty.class);
                }

                if (qd.getType().equals("5")){
                    OpenAty(context,MessageAty.class);
                }
            }
        }else{
            // A URL beginning with http, which covers https too, is used as given, and the data
            // string is not appended.
            if (qd.getUrl().startsWith("http")){
                url = qd.getUrl() ;
            }else{
                // Relative paths get the fixed web base prefixed. For example, URL "/a.html" with
                // non-empty data becomes base + "/a.html?data=" + ciphertext + "&key=", while
                // empty data adds no query.
                url = "http://wap.example:81/wap_web"+qd.getUrl();
                String da = qd.getData();
                if (!SystemUtils.isEmpty(da)){
                    try {
                        // If encryption throws, da keeps its original text and is still appended.
                        da = AES.Encrypt(da, AES.sKey);
                    } catch (Exception e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                    url= url+"?data="+da+"&key=";
                }
            }
            if(!SystemUtils.isEmpty(url)){
                // Only type 6 qualifies. String.valueOf turns a missing host into the text "null",
                // which fails the suffix test, so host-less URLs get no session parameters.
                if ("6".equals(qd.getType()) && String.valueOf(Uri.parse(url).getHost()).endsWith(".example")) {// the cloud session goes only to the app's own hosts
                    // The separator depends on whether the URL already has a query: a base-built
                    // URL holding "?data=" gets "&cloudSessionId=", and a bare URL gets
                    // "?cloudSessionId=". Both append the stored session id, the lowercased device
                    // id and channelCode=4.
                    if (url.contains("?")) {
                        url+="&cloudSessionId=" + NDSharedPref.getCloudSessionid() + "&cloudUserId=" + DeviceUtils.getUniqueId(context,false).toLowerCase() + "&channelCode=4";
                    }else{
                        url+="?cloudSessionId=" + NDSharedPref.getCloudSessionid() + "&cloudUserId=" + DeviceUtils.getUniqueId(context,false).toLowerCase() + "&channelCode=4";
                    }
                }
                // In the foreground, WebViewTempAty opens directly with tempUrl and push set to
                // "1"; otherwise PontexAty is started first and the same web intent second.
                if (SystemUtils.isRunningForeground(context)){

                    LogUtils.d("app前端是否运行", SystemUtils.isRunningForeground(context)+"");
                    Intent  intent = new Intent(context, WebViewTempAty.class);//启动
                    intent.putExtra("tempUrl", url);
                    intent.putExtra("push", "1");//启动
                    LogUtils.d(TAG,url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }else{

                    LogUtils.d("app前端是否运行", SystemUtils.isRunningForeground(context)+"");
                    Intent intent = new Intent(context,PontexAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    Intent  intent1 = new Intent(context, WebViewTempAty.class);//启动
                    intent1.putExtra("tempUrl", url);
                    intent1.putExtra("push", "1");//启动
                    LogUtils.d(TAG,url);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
            } else {
                Intent intent = new Intent(context,PontexAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }

    }

    /**
     * Opens the given activity class with NEW_TASK and CLEAR_TOP, preceded by PontexAty when the
     * app is not in the foreground. isRunningForeground is evaluated a second time only for the
     * log.
     */
    private void OpenAty(Context context , Class cl){
        if (SystemUtils.isRunningForeground(context)){//app在前台运行的时候

            LogUtils.d("app前端是否运行", SystemUtils.isRunningForeground(context)+"");
            Intent intent = new Intent(context,cl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }else{
            LogUtils.d("app前端是否运行", SystemUtils.isRunningForeground(context)+"");
            Intent intent =  new Intent(context, PontexAty.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

            Intent intent1 = new Intent(context,cl);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent1);
        }
    }
    /**
     * Calls MineService.myOaurl off the main thread with the owner id, phone number and owner name
     * from NDSharedPref; any exception yields null.
     */
    private void myOatask(final Context context, final String url){
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                try {
                    return MineService.myOaurl(NDSharedPref.getOwnerid(),NDSharedPref.getPhonenum(),NDSharedPref.getOwnername());
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }

                }
                return null;
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                // On the main thread, WebViewOaAty opens with the caller's url only when
                // SystemUtils.validateData accepts the result; the response itself is not passed
                // along.
                if (SystemUtils.validateData(result, context)) {
                    try {
                        Intent intent = new Intent(context, WebViewOaAty.class);
                        intent.putExtra("tempUrl", url);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }

                    }
                }

            }


        }.execute();
    }

}
