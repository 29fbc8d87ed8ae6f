// Stand-in for the smart-home SDK, which is not served here (see README): only the members the speech module calls.
package com.tuya.sdk.network;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SHA256Util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** Signs a cloud request: the digest of its sorted parameters; and writes a request URL with its query. */
public final class TuyaApiSignManager {
    private TuyaApiSignManager() {
    }

    public static String generateSignature(Map<String, String> params, ApiParams apiParams) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) text.append("||");
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return SHA256Util.sha256(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static String getUrlWithQueryString(boolean encode, String url, Map<String, String> params) {
        StringBuilder query = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.append(sep).append(e.getKey()).append('=')
                    .append(encode ? android.net.Uri.encode(e.getValue()) : e.getValue());
            sep = '&';
        }
        return query.toString();
    }
}
