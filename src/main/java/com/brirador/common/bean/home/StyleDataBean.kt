/*
 * Holds the display settings of one configured component. Most fields have defaults, so only
 * btnColor, hiddenFlag and transferType must be passed.
 */
package com.brirador.common.bean.home

/**
 * The milliSeconds getter multiplies interval by 1000 on each read instead of storing the result.
 * An interval of 5 gives 5000, and the default of -1 gives -1000.
 */
data class StyleDataBean(
    val btnColor: String,
    val columnData: List<ColumnData> = listOf(),
    val componentName: String = "",
    val hiddenFlag: Int,
    val row: Int = -999,
    val status: Int = 1,
    val interval: Int = -1,
    val showCount: Int = -1,
    val styleValue: String = "",
    val authFlag: Int = -1,
    val imgUrl: String = "",
    val bgColor: String = "",
    val noticeCategory: List<String> = emptyList<String>(),
    val alias: String? = null,
    val imgHeight: Float = 0f,
    val moveupDistance: Float = 0f,
    val originalAppletId: String = "",
    val transferUrl: String = "",
    /**
     * 0-不显示更多
     * 1-显示更多
     */
    val showMoreFlag: Int = 1,
    val transferType: Int,

){
    /**毫秒*/
    val milliSeconds: Int
            get() = interval * 1000
}
