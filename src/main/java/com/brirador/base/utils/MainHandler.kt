/*
 * Wraps one Handler bound to the main Looper so any thread can post, delay, front-queue or cancel
 * Runnables that then run on the UI thread.
 */
package com.brirador.base.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(delayMills:Long,runnable: Runnable){
        handler.postDelayed(runnable,delayMills)
    }

    fun sendAtFrontOfQueue(runnable: Runnable){
        handler.sendMessageAtFrontOfQueue(Message.obtain(handler,runnable))
    }

    fun remove(runnable: Runnable){
        handler.removeCallbacks(runnable)
    }
}
