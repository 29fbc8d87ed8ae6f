/*
 * Lazily fetches the process Application through reflection on ActivityThread.currentApplication
 * and caches it; a failed lookup is printed and leaves null, so later calls retry.
 */
package com.brirador.base.utils

import android.app.Application

object AppGlobals {
    private var application: Application? = null
    fun get(): Application? {
        if (application == null) {
            try {
                application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application
    }
}
