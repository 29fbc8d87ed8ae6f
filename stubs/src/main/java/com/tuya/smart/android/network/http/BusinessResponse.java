// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.network.http;

/** The cloud's answer to one call: success, or an error code and message. */
public class BusinessResponse {
    private final boolean success;
    public final String errorCode;
    public final String errorMsg;
    private final String apiName;
    private final String result;

    public BusinessResponse(boolean success, String errorCode, String errorMsg, String apiName, String result) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.apiName = apiName;
        this.result = result;
    }

    /** The answer as the cloud sent it (JSON). */
    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getApiName() {
        return apiName;
    }

    /** group: when the answer came (seconds since the epoch). */
    private final long t = System.currentTimeMillis() / 1000;

    public long getT() {
        return t;
    }
}
