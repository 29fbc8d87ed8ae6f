/*
 * Entry point that saves app credentials into CacheManager, reports whether a user id (xid) is
 * cached, and refreshes user and permission data off the calling thread. refreshInfo runs on a
 * ThreadUtils thread. If an xid exists for the same name, it only reloads permissions. Otherwise
 * it clears the cache, records the name, authorizes the user through APIConnection, stores xid,
 * did and the user bean, and then calls loadPermissionData. loadPermissionData caches permission
 * and house data on another thread and answers the caller through APIHelper, so every outcome
 * reaches the caller only by the callback.
 */
package com.torsano.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsano.core.callback.RequestCallback;
import com.torsano.core.helper.APIHelper;
import com.torsano.core.helper.ThreadUtils;
import com.torsano.core.module.CacheManager;
import com.torsano.core.network.APIConnection;
import com.torsano.core.network.bean.BaseResponse;
import com.torsano.core.network.bean.PermissionData;
import com.torsano.core.network.bean.UserBean;

public class TalleNoSDK {
    private static TalleNoSDK instance;
    /**
     * Static, so one flag is shared by every instance that getInstance creates.
     */
    private static boolean debug;
    private Context context;
    private CacheManager cacheManager;

    /**
     * Private so instances come only from getInstance, which passes the application context and so
     * keeps no Activity alive.
     */
    private TalleNoSDK(Context c) {
        this.context = c;
        cacheManager = CacheManager.getInstance(context);
    }

    public static TalleNoSDK getInstance(Context context) {
        instance = new TalleNoSDK(context.getApplicationContext());
        return instance;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        TalleNoSDK.debug = debug;
    }

    /*
    * 检查是否已激活
     */
    public boolean checkIsInit(RequestCallback callback) {
        // With no cached xid the callback gets failure code 3 and false is returned; on success
        // the callback is left untouched.
        if (!isDataInit()) {
            APIHelper.notifyFailedCallback(callback, 3, null);
            return false;
        }
        return true;
    }

    public void clearCacheInfo() {
        cacheManager.clearConfig();
    }

    /**
     * 初始化
     *
     * @param appKey      servicekey
     * @param securityKey 安全key
     * @param channel     渠道
     */
    public void init(String appKey, String securityKey, int channel) {
        // These values only go into CacheManager; nothing is sent to the server here.
        cacheManager.setAppKey(appKey);
        cacheManager.setChannel(channel);
        cacheManager.setSecuryKey(securityKey);
    }

    /**
     * 数据是否已初始化
     *
     * @return true:是  false：否
     */
    public boolean isDataInit() {
        // Null and empty both count as uninitialised, so only a stored xid from a successful
        // authorization makes this true.
        return !TextUtils.isEmpty(cacheManager.getXid());
    }

    /**
     * 刷新用户,权限数据信息
     *
     * @param name
     *            注册用户唯一id
     * @param callback
     *            请求回调
     */
    public void refreshInfo(final String name, final RequestCallback<String> callback) {
        ThreadUtils.executeThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null or empty name stops here, before any cache change, and the message
                    // goes to the callback.
                    if (TextUtils.isEmpty(name)) {
                        APIHelper.handleCallback("name is null", callback);
                        return;
                    }
                    //当已存在xid且name一致时，只更新权限
                    String xid = cacheManager.getXid();
                    Log.i("oesdk", "TalleNoSDK xid:" + xid + " name:" + name + " registName:" + cacheManager.getLastRegistName());
                    // Same name with an existing xid skips re-authorization; a different name, or
                    // no xid, falls through to a full re-registration.
                    if (!TextUtils.isEmpty(xid) && name.equals(cacheManager.getLastRegistName())) {
                        loadPermissionData(callback);
                        return;
                    }
                    //需清除上一次的数据
                    cacheManager.clearConfig();
                    // Clearing first means a failed authorization leaves no old xid, so isDataInit
                    // turns false until the new user succeeds.
                    cacheManager.putLastRegistName(name);

                    BaseResponse<UserBean> response = APIConnection.authorityUser(context, name);
                    // Only the string code "200" counts as success; a null response also goes to
                    // the else branch.
                    if (response != null && response.getCode().equals("200")) {
                        UserBean userBean = response.getData();
                        String id = userBean.getXid();
                        // Storing the xid here is what later makes isDataInit return true.
                        cacheManager.putXid(id);
                        cacheManager.putDid(userBean.getDid());
                        cacheManager.putUserBean(userBean);
                        Log.i("oesdk", "TalleNoSDK loadPermissionData 222 in");
                        // This starts another background thread, so the callback is answered there
                        // and this runnable ends without replying.
                        loadPermissionData(callback);
                        Log.i("oesdk", "TalleNoSDK loadPermissionData 222 out");
                    } else {
                        APIHelper.handleCallback(context, response, callback);
                    }
                } catch (Throwable throwable) {
                    // Any throwable, including one from a null data field, is turned into a
                    // failure for the callback.
                    throwable.printStackTrace();
                    APIHelper.handleCallback(throwable, callback);
                }
            }
        });
    }

    private void loadPermissionData(final RequestCallback<String> callback) {
        ThreadUtils.executeThread(new Runnable() {
            @Override
            public void run() {
                try{
                    BaseResponse<PermissionData> response = APIConnection.requestPermission(context);
                    if (response != null && response.getCode().equals("200")) {
                        Log.e("oesdk", "TalleNoSDK loadPermissionData success");
                        // A null data field throws here and is reported through the catch block.
                        cacheManager.putPermission(response.getData().getPermission());
                        cacheManager.putHouse(response.getData().getHouse());
                        // Data is cleared after caching, so the callback receives the response
                        // status without the permission payload.
                        response.setData(null);
                        APIHelper.handleCallback(context, response, callback);
                    } else {
                        APIHelper.handleCallback(context, response, callback);
                    }
                }catch (Throwable throwable) {
                    throwable.printStackTrace();
                    APIHelper.handleCallback(throwable, callback);
                }
            }
        });
    }
}
