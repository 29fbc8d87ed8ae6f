// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The app's open screens, in the order they opened (the SDK's start registers the tracker). */
public final class Constant {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private Constant() {
    }

    /** Closes every open screen but the last one opened. */
    public static void finishOtherActivity() {
        for (int i = 0; i < ACTIVITIES.size() - 1; i++) ACTIVITIES.get(i).finish();
    }

    /** Closes every open screen. */
    public static void finishActivity() {
        for (Activity a : new ArrayList<>(ACTIVITIES)) a.finish();
    }

    public static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITIES.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };
}
