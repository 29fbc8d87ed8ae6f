/*
 * Sets one background colour on the title, status bar and content containers held by the content
 * assist, chaining the calls through QuickHelper.
 */
package com.brirador.core.base.controller

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.brirador.core.base.assist.BaseContentAssist

import dev.utils.app.ViewUtils
import dev.utils.app.helper.quick.QuickHelper

class BaseUIController(var contentAssist: BaseContentAssist) {

    fun setAllBackground(bgColor: Int) {
        QuickHelper.get(contentAssist.titleLinear)
            .setBackgroundColor(bgColor)
            .quickHelper(contentAssist.statusBarLinear)
            .setBackgroundColor(bgColor)
            .quickHelper(contentAssist.contentLinear)
            .setBackgroundColor(bgColor)
        // 状态栏子 View 背景设为透明
        ViewUtils.getChilds(contentAssist.statusBarLinear).forEach {
            // The status bar container keeps the colour, and each of its direct children is made
            // transparent so that the colour shows through.
            ViewUtils.setBackgroundColor(it, Color.TRANSPARENT)
        }
    }

}
