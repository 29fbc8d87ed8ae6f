package com.brirador.home.bean

import com.brirador.common.bean.home.Style

object ComponentHelper {

    /**
     * Returns "" when no parent matches. A matching parent must contain the child code, since the
     * first match is read by index.
     */
    fun getStyleValue(styleList: List<Style>, parentCode:String,childCode:String): String? {
        //获取父样式
        var parentStyle = styleList.filter {
            it.styleCode == parentCode
        }.firstOrNull()?:return ""

        var childStyle = parentStyle.childStyleList.filter {
            it.styleCode == childCode
        }

       return childStyle[0].styleValue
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
