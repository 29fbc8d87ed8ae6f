/*
 * Application base class that stores itself in onCreate and exposes itself statically. Without it,
 * the running application is looked up by reflection and cached.
 */
package com.brirador.core.app

import android.app.Application
import android.content.Context

/**
 * Application 基类，并提供全局的 Application / Context
 */
open class AppContext : Application() {

    override fun onCreate() {
        super.onCreate()
        sApplication = this
    }

    companion object {
        private var sApplication: Application? = null

        /**
         * The running application, also when it does not extend AppContext.
         */
        @JvmStatic
        fun application(): Application {
            // Falls back to ActivityThread.currentApplication, which also covers calls before
            // onCreate and other Application classes. Reflection errors or a null result throw.
            return sApplication ?: (Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Application).also { sApplication = it }
        }

        @JvmStatic
        fun context(): Context = application().applicationContext
    }
}
