package com.fennotec.pontexlife.utils;

/**
 * Whether the user's estate takes repairs through the Qianding service (the server's function
 * authority "QDBS", like the other feature gates of SystemUtils.isFunAnth).
 */
public class QiandingJurisdictionUtils {
    private static QiandingJurisdictionUtils instance;

    public static synchronized QiandingJurisdictionUtils getInstance() {
        if (instance == null) instance = new QiandingJurisdictionUtils();
        return instance;
    }

    public boolean isQianding() {
        return SystemUtils.isFunAnth("QDBS");
    }
}
