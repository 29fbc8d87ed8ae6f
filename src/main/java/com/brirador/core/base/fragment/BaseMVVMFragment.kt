package com.brirador.core.base.fragment

import androidx.viewbinding.ViewBinding

import com.brirador.core.base.viewmodel.BaseViewModel

import dev.utils.common.ClassUtils

abstract class BaseMVVMFragment<V : ViewBinding, VM : BaseViewModel>: BaseViewBindingFragment<V>() {

    lateinit var viewModel: VM

    override fun initViewModel() {
        try {
            // Index 1 is the second type argument, VM.
            val clazz = ClassUtils.getGenericSuperclass(javaClass, 1)
            // If this yields null, viewModel stays uninitialized and initObserve fails when it
            // reads it; an error here is logged and rethrown.
            viewModelAssist.getActivityViewModel(activity, clazz as Class<VM>)?.let {
                viewModel = it
            }
        } catch (e: Exception) {
            assist.printLog(e, "initViewModel")
            throw e
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.apply {
            failedResult.observe(this@BaseMVVMFragment) {
                showContent()
                showFailure(it)
            }
        }
    }


}
