/*
 * Fetches ViewModels through ViewModelProvider, scoped either to an activity or to a single
 * fragment. With activity scope, fragments of one activity share an instance per class. A null
 * owner yields null instead of throwing.
 */
package com.brirador.core.base.assist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 获取辅助类
 */
class ViewModelAssist {

    /**
     * Activity 作用域的 ViewModel，activity 为 null 时返回 null
     */
    fun <VM : ViewModel> getActivityViewModel(activity: FragmentActivity?, clazz: Class<VM>): VM? {
        return activity?.let { ViewModelProvider(it).get(clazz) }
    }

    fun <VM : ViewModel> getFragmentViewModel(fragment: Fragment?, clazz: Class<VM>): VM? {
        return fragment?.let { ViewModelProvider(it).get(clazz) }
    }
}
