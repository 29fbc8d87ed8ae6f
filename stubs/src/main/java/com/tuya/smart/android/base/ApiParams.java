// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.base;

import java.util.LinkedHashMap;
import java.util.Map;

/** One cloud API call: its name, version and posted fields. */
public class ApiParams {
    private final String apiName;
    private final String apiVersion;
    private final Map<String, Object> postData = new LinkedHashMap<>();
    private boolean sessionRequire;
    private final Map<String, String> urlParams = new LinkedHashMap<>();
    private byte[] dataBytes;
    private long gid;
    private String etVersion;
    private boolean signWithEncryptedBody = true;

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }

    /** Raw bytes sent as the request's body (a recording for speech recognition). */
    public void setDataBytes(byte[] dataBytes) {
        this.dataBytes = dataBytes;
    }

    public byte[] getDataBytes() {
        return dataBytes;
    }

    public void setEtVersion(String etVersion) {
        this.etVersion = etVersion;
    }

    public void setSignWhitEncryptedBody(boolean signWithEncryptedBody) {
        this.signWithEncryptedBody = signWithEncryptedBody;
    }

    /** The query parameters of the request URL: the API name, version and home. */
    public Map<String, String> getUrlParams() {
        urlParams.put("a", apiName);
        urlParams.put("v", apiVersion);
        if (gid != 0) urlParams.put("gid", String.valueOf(gid));
        if (etVersion != null) urlParams.put("et", etVersion);
        return urlParams;
    }

    /** The fields that the signature covers besides the URL's. */
    public Map<String, String> getRequestSignBody() {
        Map<String, String> body = new LinkedHashMap<>();
        if (!signWithEncryptedBody && !postData.isEmpty()) body.put("postData", getRequestBody().get("postData"));
        return body;
    }

    /** The request body: the posted fields as JSON under "postData". */
    public Map<String, String> getRequestBody() {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("postData", new com.google.gson.Gson().toJson(postData));
        return body;
    }

    public String getServerHostUrl() {
        return com.tuya.smart.android.network.TuyaSmartNetWork.mApiUrlProvider.getApiUrl();
    }

    public String getRequestUrl() {
        return com.tuya.sdk.network.TuyaApiSignManager.getUrlWithQueryString(true, getServerHostUrl(), getUrlParams());
    }

    // Kotlin callers set it as a property
    public boolean getSessionRequire() {
        return sessionRequire;
    }

    // Whether an answer may come from the cache; this cloud keeps none, so every call is answered afresh
    public void setThrowCache(boolean throwCache) {
    }
}
