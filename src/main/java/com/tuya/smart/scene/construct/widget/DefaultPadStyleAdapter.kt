package com.tuya.smart.scene.construct.widget

import android.content.Context
import android.view.View
import com.tuyasmart.stencil.base.activity.PadStyleAdapter

/** The scene editor's tablet layout: the kit's default, the content as it is. */
class DefaultPadStyleAdapter : PadStyleAdapter {
    override fun modify(context: Context, contentView: View): View = contentView
}
