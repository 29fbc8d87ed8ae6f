package org.daldeza.core;

import android.content.Context;

/**
 * Stand-in for the SIP library's factory (SIP engine, native in the real library): makes cores
 * and keeps the log settings.
 */
public class LinphoneCoreFactory {
    private static final LinphoneCoreFactory INSTANCE = new LinphoneCoreFactory();
    private String logPath;
    private boolean logCollection;
    private boolean debug;

    public static LinphoneCoreFactory instance() {
        return INSTANCE;
    }

    public void setLogCollectionPath(String path) {
        logPath = path;
    }

    public void enableLogCollection(boolean enable) {
        logCollection = enable;
    }

    public void setDebugMode(boolean enable, String tag) {
        debug = enable;
    }

    /**
     * Ignores both config paths and userData, unlike the real factory, which loads them into the
     * core.
     */
    public LinphoneCore createLinphoneCore(LinphoneCoreListener listener, String userConfig, String factoryConfig,
                                           Object userData, Context context) throws LinphoneCoreException {
        if (context == null) {
            throw new LinphoneCoreException("no context");
        }
        return new LinphoneCore(listener);
    }
}
