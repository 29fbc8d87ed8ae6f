package com.fennotec.pontexlife;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The older version's activity stack: screens add themselves when created; pay and login flows
 * close screens of a given class through it.
 */
public class AtyMgr {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static AtyMgr instance;

    public static AtyMgr getAppManager() {
        if (instance == null) {
            instance = new AtyMgr();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** Finishes the activity added last. */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every activity of the class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivitys(Class<?> cls) {
        finishActivity(cls);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }

    /** Leaves the app: every activity of the stack is finished. */
    public void AppExit(Context context) {
        finishAllActivity();
    }

    public boolean isPaymethodAtyexist() {
        return exists("PaymethodAty");
    }

    public boolean isPropertypayAtyexist() {
        return exists("PropertyActivity");
    }

    private boolean exists(String simpleName) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getSimpleName().equals(simpleName) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
