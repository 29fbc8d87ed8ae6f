/*
 * Runs tasks on one cached thread pool created on first use, which reuses idle threads and starts
 * new ones when all are busy.
 */
package com.brirador.base.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 后台线程执行（数据库等耗时操作）
 */
object Executor {

    private val mExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun execute(runnable: Runnable) {
        mExecutor.execute(runnable)
    }
}
