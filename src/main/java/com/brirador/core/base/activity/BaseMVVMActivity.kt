/*
 * Activity base that pairs a ViewBinding with a ViewModel whose class is read from the subclass's
 * generic arguments.
 */
package com.brirador.core.base.activity

import androidx.viewbinding.ViewBinding
import com.brirador.core.base.viewmodel.BaseViewModel
import dev.utils.common.ClassUtils

abstract class BaseMVVMActivity<V : ViewBinding, VM : BaseViewModel> : BaseViewBindingActivity<V>() {
    lateinit var viewModel: VM

    override fun initViewModel() {
        try {
            // 设置ViewModel
            val cls = ClassUtils.getGenericSuperclass(javaClass, 1) as Class<VM>
            viewModelAssist.getActivityViewModel(this, cls)?.let {
                viewModel = it
            }
        } catch (e: Exception) {
            assist.printLog(e, "initViewModel")
            throw e
        }
    }

    override fun initObserve() {
        super.initObserve()
        // 异常错误内容呈现
        viewModel.failedResult.observe(this) {
            this.showFailure(it)
        }
    }


}
