/*
 * Asks the backend for the owner status of the current project and returns it as an
 * OwnerMessageBean. With no network connection it skips the request and returns an empty bean, so
 * callers should check the bean's fields rather than test for null.
 */
package com.fennotec.pontexlife.module.service;

import android.content.Context;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.androidsdk.network.NetworkUtil;
import com.fennotec.pontexlife.model.OwnerMessageBean;
import com.fennotec.pontexlife.utils.JsonParamers;

import org.json.JSONObject;

public class OwnerService {
    public static OwnerMessageBean getIsOwner(Context mContext, JSONObject jsonObject1) {
        if (NetworkUtil.isNetworkConnected(mContext)) {
            Gson gson = new Gson();
            // A null response makes Gson return null here, so this branch can still return null.
            return gson.fromJson(NDApi.getAPI().postHttpUrlConnection("http://api.example:81/platproxy" + "/partner/doQueryProjectStatus",
                    JsonParamers.JsonParam(mContext, jsonObject1).toString()), OwnerMessageBean.class);
        } else {
            return new OwnerMessageBean();
        }
    }
}
