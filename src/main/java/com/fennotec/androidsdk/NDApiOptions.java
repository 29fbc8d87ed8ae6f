/*
 * Read-only network options: whether requests are encrypted, whether request logging is on, and
 * the HTTP character encoding. Builder collects the values through chainable setters, and build
 * copies them into a new instance. When the builder was given a context, the instance also takes
 * its Resources from that context.
 */
package com.fennotec.androidsdk;

import android.content.Context;
import android.content.res.Resources;

import com.fennotec.pontexlife.utils.LogUtils;

public class NDApiOptions {
    /** 设置默认的http的请求编码格式 */
    private static final String ENCODE_TYPE = "UTF-8";
    // 网络请求日志开关
    private   boolean logSwitch = LogUtils.isDebug;
    /**
     * Null or empty here means getHttpEncodType falls back to UTF-8.
     */
    private   String  encodType;
    private   boolean isencrypt = true;

    final Resources resources ;

    /**
     * The no-arg Builder leaves context null, so resources stay null for such a builder.
     */
    private NDApiOptions(Builder builder) {
        resources = builder.context == null ? null : builder.context.getResources();
        encodType = builder.encodType;
        // Replaces the LogUtils.isDebug initializer, so logging follows the builder, whose default
        // is off.
        logSwitch = builder.logSwitch;
        isencrypt = builder.isencrypt;
    }

    public String getHttpEncodType() {
        // Example: when setHttpEncodingType("") or no setter was called, this returns "UTF-8";
        // "GBK" would be returned as given.
        if (encodType == null || "".equals(encodType)){
            return ENCODE_TYPE;
        }else {
            return encodType;
        }

    }

    public boolean isOpenLogSwitch(){
        return logSwitch;
    }

    public boolean isIsEncrypt(){
        return isencrypt;
    }

    public static class Builder{
        private Context context;

        private String  encodType;
        private boolean logSwitch = false;//日志，默认不打开
        private boolean isencrypt = true ;//默认加密

        public Builder() {
        }

        public Builder(Context context){
            // Keeps the application context rather than the one passed in; a null context throws
            // NullPointerException here.
            this.context = context.getApplicationContext();
        }

        public Builder setHttpEncodingType(String encodType){
            this.encodType = encodType;
            return this;
        }

        public  Builder setLogSwitch(boolean logSwitch){
            this.logSwitch = logSwitch;
            return this;
        }
        public  Builder setIsencrypt(boolean isencrypt){
            this.isencrypt = isencrypt;
            return this;
        }

        public NDApiOptions build(){
            return new NDApiOptions(this);
        }
    }

}
