/*
 * Holds two custom permission names, each built from this package name, then ".permission.", then
 * a suffix.
 */
package com.fennotec.pontexlife;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.fennotec.pontexlife.permission.MIPUSH_RECEIVE";
        public static final String JPUSH_MESSAGE = "com.fennotec.pontexlife.permission.JPUSH_MESSAGE";
    }
}
