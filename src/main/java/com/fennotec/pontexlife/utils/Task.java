/*
 * Hands each usage record to StewardService off the calling thread, so a page or tap handler can
 * log without waiting on the call. Every public method captures its arguments in a Runnable and
 * passes it to run, which executes it in an AsyncTask's background step. Results are dropped,
 * nothing is returned to the caller, and no state is shared between calls.
 */
package com.fennotec.pontexlife.utils;

import android.os.AsyncTask;

import com.fennotec.pontexlife.module.service.StewardService;

import java.util.concurrent.Executors;

/**
 * The butler pages' usage records, sent in the background (StewardService): time spent on a page,
 * a call to the butler, a tapped shortcut.
 */
public class Task {

    /**
     * Each call builds its own AsyncTask on a fresh cached pool, so records do not queue behind
     * one another and may run in any order.
     */
    private static void run(final Runnable call) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                call.run();
                return null;
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Returns at once; the record is written later on a background thread.
     */
    public static void recordTime(final String pageType, final String pageStopTime) {
        run(new Runnable() {
            @Override
            public void run() {
                StewardService.recordTime(pageType, pageStopTime);
            }
        });
    }

    public static void recordPhone(final String staffId, final String tsId) {
        run(new Runnable() {
            @Override
            public void run() {
                StewardService.recordPhone(staffId, tsId);
            }
        });
    }

    public static void recordIndex(final String name) {
        run(new Runnable() {
            @Override
            public void run() {
                StewardService.recordIndex(name);
            }
        });
    }
}
