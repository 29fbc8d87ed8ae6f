/*
 * A process-wide singleton, created lazily under a lock. Its initialize sets up logging, MMKV
 * storage, LoadSir page states, toast and UI helpers, DevUtils and ARouter in one pass.
 * LoadingCallback becomes the LoadSir default, so views registered through LoadSir.getDefault()
 * start in the loading state. The context passed in must be the Application, because ARouter
 * receives it through a cast that throws for any other Context.
 */
package com.brirador.core

import android.app.Application
import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadSir
import com.brirador.core.app.AppDebug
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.loadsir.ErrorCallback
import com.brirador.core.loadsir.LoadingCallback
import com.brirador.core.utils.UIUtil
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import dev.DevUtils

class CoreModule private constructor() : BaseModule(CoreModule::class.java.simpleName) {

    companion object {
        val instance: CoreModule by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CoreModule()
        }
    }

    fun initialize(context: Context) {
        Log.d("init-CoreModule", "onStart")

        /**
         * Logger初始化
         */
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag("BriraDor")
            .build()
        // isLoggable returns false for every priority, so this adapter prints nothing.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy){
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })

        /**
         * Mmkv初始化
         */
        MMKV.initialize(context)

        /**
         * LoadSir初始化
         */
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()

        /**
         * Toast和Ui初始化
         */
        ToastUtil.init(context)
        UIUtil.init(context)
        DevUtils.init(context)
        // These debug switches depend on AppDebug.isOpenLog, which returns false as written, so
        // the extra log and debug modes stay off.
        if (AppDebug.isOpenLog()) {
            DevUtils.openLog()
            DevUtils.openDebug()
        }

        /**
         * ARouter初始化
         */
        ARouter.init(context as Application)
        if (AppDebug.isOpenLog()) {
            ARouter.openLog()
            ARouter.openDebug()
            ARouter.printStackTrace()
        }

        Log.d("init-CoreModule", "onStop")

    }
}
