/*
 * Describes a request's state with one of three statuses. Loading and success are single shared
 * instances with null error fields. Each failure is a new object that carries the cloud's code and
 * message. The constructor is private, so the two constants and the failure factory are the only
 * ways to get one.
 */
package com.tuya.smart.message.base.bean.result;

/** The state of a request: loading, success, or failed with the cloud's code and message. */
public class NetworkState {
    public enum Status {
        LOADING, SUCCESS, FAILED
    }

    public static final NetworkState LOADING = new NetworkState(Status.LOADING, null, null);
    public static final NetworkState SUCCESS = new NetworkState(Status.SUCCESS, null, null);

    private final Status status;
    private final String errorCode;
    private final String errorMsg;

    private NetworkState(Status status, String errorCode, String errorMsg) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static NetworkState falied(String errorCode, String errorMsg) {
        return new NetworkState(Status.FAILED, errorCode, errorMsg);
    }

    public Status getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
