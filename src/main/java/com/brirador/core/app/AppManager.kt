/*
 * Keeps a list of activities in creation order using lifecycle callbacks: each created activity is
 * appended and is removed when destroyed. The last entry counts as current, and the finish helpers
 * work on that list.
 */
package com.brirador.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity 栈管理，注册为 ActivityLifecycleCallbacks 后记录已创建、未销毁的 Activity
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val mActivityStack = mutableListOf<Activity>()

    companion object {
        // A single instance is created on first access under a lock, so every caller registers
        // with and reads the same list.
        private val INSTANCE: AppManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppManager() }

        @JvmStatic
        fun getInstance(): AppManager = INSTANCE
    }

    /**
     * Returns the most recently created live activity, which need not be the resumed one; null
     * when none exist.
     */
    fun currentActivity(): Activity? = mActivityStack.lastOrNull()

    /**
     * 关闭最上层的 Activity
     */
    fun detachLastActivity() {
        currentActivity()?.finish()
    }

    /**
     * 关闭除 clazz 之外的所有 Activity
     */
    fun detachAllActivityToIgnore(clazz: Class<out Activity>) {
        // Matches the exact class, so subclasses are finished too. The copy avoids iterating the
        // list while callbacks change it; finish removes entries only later, on destroy.
        mActivityStack.toList().filter { it.javaClass != clazz }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mActivityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        mActivityStack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
