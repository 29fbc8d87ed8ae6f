package com.fennotec.pontexlife.module.service;

import android.content.Context;

import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.utils.JsonParamers;

import org.json.JSONObject;

/** Records the use of a function (gateway). */
public class FunctionalService {

    /** The gateway's answer as text, "" on failure. */
    public static String AddFunctionalUsageRecord(Context context, JSONObject body) {
        return NDApi.getAPI().postHttpUrlConnection(URLConfig.ADDFUNCTIONALUSAGERECORD,
                JsonParamers.JsonParam(context, body).toString());
    }
}
