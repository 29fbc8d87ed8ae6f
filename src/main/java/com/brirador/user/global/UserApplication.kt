/*
 * Starts the application with debug mode off, then runs the module lifecycle setup in two passes,
 * ahead first and low second, after the base onCreate.
 */
package com.brirador.user.global

import com.brirador.common.config.ModuleLifecycleConfig
import com.brirador.common.global.ApplicationHelper
import com.brirador.core.app.AppContext

class UserApplication : AppContext() {
    override fun onCreate() {
        super.onCreate()
        ApplicationHelper.setsDebug(false)

        ModuleLifecycleConfig.getInstance().initModuleAhead(this)
        ModuleLifecycleConfig.getInstance().initModuleLow(this)
    }
}
