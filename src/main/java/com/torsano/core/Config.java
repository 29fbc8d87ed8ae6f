/*
 * Holds compile-time constants for the SDK: the version string with its matching numeric code, a
 * media service host and port, and the API base URL.
 */
package com.torsano.core;

public class Config {

    // sdk版本号
    public static final String SDK_VERSION = "1.1.4";
    // sdk版本号对应的code
    public static final int SDK_CODE = 114;

    // 媒体服务地址
    public static final String DEFAULT_TALKBACK_CALL_HOST = "203.0.113.10:16060";

    // api服务地址
    public static final String DEFAULT_HOST = "https://api.sdk-host.example/";

}
