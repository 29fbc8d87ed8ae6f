/*
 * Appends query parameters to a URL before it is loaded: a fixed channel value and the stored
 * token in one method, and cloud session, user and transaction ids plus a channel code in the
 * other. A parameter is skipped when its name already appears anywhere in the URL. The first one
 * added gets '?' when the URL has none, and later ones get '&'.
 */
package com.fennotec.pontexlife.utils;

import android.text.TextUtils;

public class WebViewUtils {

    public static String setChannelToken(String url){
        if (url.contains("?")) {
            if (!TextUtils.isEmpty("1002") && !url.contains("channel=")) {
                url += "&channel=1002";
            }
            if (!TextUtils.isEmpty(NDSharedPref.getToken()) && !url.contains("token=")) {
                url += "&token=" + NDSharedPref.getToken();
            }
        } else {
            if (!TextUtils.isEmpty("1002") && !url.contains("channel=")) {
                url += "?channel=1002";

                if (!TextUtils.isEmpty(NDSharedPref.getToken()) && !url.contains("token=")) {
                    url += "&token=" + NDSharedPref.getToken();
                }
            } else {
                // Reached only when a URL without '?' already holds "channel=", because the
                // literal check always passes, so the token gets '?'.
                if (!TextUtils.isEmpty(NDSharedPref.getToken()) && !url.contains("token=")) {
                    url += "?token=" + NDSharedPref.getToken();
                }
            }
        }
        return url;
    }

    /**
     * Unlike the token, these values are appended with no emptiness check. The name tests are
     * substring matches, so any text containing a name counts as present.
     */
    public static String setSessionUserActionCode(String url){
        if (url.contains("?")) {
            if (!url.contains("cloudSessionId")) {
                url += "&cloudSessionId=" + NDSharedPref.getCloudSessionid();
            }

            if (!url.contains("cloudUserId")) {
                url += "&cloudUserId=" + NDSharedPref.getCloudUserid();
            }

            if (!url.contains("transactionId")) {
                url += "&transactionId=" + NDSharedPref.getTransactionId();
            }

            if (!url.contains("channelCode")) {
                url += "&channelCode=4";
            }
        } else {
            if (!url.contains("cloudSessionId")) {
                url += "?cloudSessionId=" + NDSharedPref.getCloudSessionid();
            }

            if (!url.contains("cloudUserId")) {
                url += "&cloudUserId=" + NDSharedPref.getCloudUserid();
            }

            if (!url.contains("transactionId")) {
                url += "&transactionId=" + NDSharedPref.getTransactionId();
            }

            if (!url.contains("channelCode")) {
                url += "&channelCode=4";
            }
        }
        return url;
    }
}
