/*
 * A LoadSir state callback whose view comes from the empty-state layout resource.
 */
package com.brirador.core.loadsir

import com.brirador.core.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir 状态：base_layout_empty
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_empty
}
