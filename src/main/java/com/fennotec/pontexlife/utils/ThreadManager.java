/*
 * Gives callers one lazily created instance for the whole process, whose cached pool runs each
 * submitted job on a reused or new thread.
 */
package com.fennotec.pontexlife.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background pool of the face screens.
 */
public class ThreadManager {
    private static ThreadManager manager;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /**
     * Synchronized so two threads calling at the same first moment cannot each create an instance.
     */
    public static synchronized ThreadManager getManage() {
        if (manager == null) {
            manager = new ThreadManager();
        }
        return manager;
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
