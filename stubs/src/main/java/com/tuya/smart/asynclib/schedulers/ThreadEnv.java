// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.asynclib.schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's worker threads: one pool for file and network work. */
public final class ThreadEnv {
    private static final Executor IO = Executors.newCachedThreadPool();

    private ThreadEnv() {
    }

    public static Executor io() {
        return IO;
    }
}
