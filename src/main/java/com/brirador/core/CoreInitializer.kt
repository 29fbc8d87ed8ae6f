/*
 * App Startup initializer that sets up CoreModule and then registers AppManager, so that
 * activities are recorded from app start.
 */
package com.brirador.core

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.brirador.core.app.AppManager

/**
 * App Startup 入口：初始化 CoreModule，并让 AppManager 记录 Activity 栈
 */
class CoreInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        CoreModule.instance.initialize(context)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(AppManager.getInstance())
    }

    /**
     * Empty, so no other initializer has to run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
