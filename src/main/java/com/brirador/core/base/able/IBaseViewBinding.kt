/*
 * Contract for screens that build their view through a ViewBinding: viewBinding inflates the
 * binding for the given container, and bindingView provides the resulting view.
 */
package com.brirador.core.base.able

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 用于辅助生成ViewBinding架构接口
 */
interface IBaseViewBinding <V: ViewBinding>{
    /**
     * ViewBinding.inflate(inflater, container, false)
     */
    fun viewBinding(inflater: LayoutInflater, container: ViewGroup?): V

    val bindingView: View

    /**
     * Returns whatever isViewBinding returns, so switching binding off also switches this off
     * unless it is overridden.
     */
    fun isDetachBinding(): Boolean {
        return isViewBinding()
    }

    /**
     * baseContentView 或者 baseLayoutView 是否使用ViewBinding
     */
    fun isViewBinding(): Boolean {
        return true
    }
}
