package com.torsano.accesscontrol.callback;

/**
 * What the door service tells the app (NoticeDispatcher's broadcast "notice" extra).
 */
public final class Notice {
    public static final int NO_LOGIN = 1;
    public static final int NO_HOUSE = 2;
    public static final int OPEN_SUCCESS = 3;
    public static final int OPEN_FAILED = 4;

    private Notice() {
    }
}
