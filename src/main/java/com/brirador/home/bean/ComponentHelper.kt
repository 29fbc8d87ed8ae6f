package com.brirador.home.bean

import com.brirador.common.bean.home.Style

object ComponentHelper {

    /**
     * Returns "" when no parent matches, or when the parent has no child with the child code.
     */
    fun getStyleValue(styleList: List<Style>, parentCode:String,childCode:String): String? {
        //获取父样式
        var parentStyle = styleList.filter {
            it.styleCode == parentCode
        }.firstOrNull()?:return ""

        var childStyle = parentStyle.childStyleList.filter {
            it.styleCode == childCode
        }

       return childStyle.firstOrNull()?.styleValue ?: ""
    }

    /**
     * The first style with a matching code wins. Returns null if none matches.
     */
    fun getGlobalStyle(styleList: List<Style>, parentCode:String): Style? {
        for (style in styleList) {
            if (style.styleCode == parentCode) {
                return style
            }
        }
        return null
    }

}
