/*
 * Holds one city record and orders cities only by the first character of PY.
 */
package com.brirador.common.bean.home

data class CityBean(
    val ActivityOnTime: Boolean,
    val CityID: Int,
    val CityName: String,
    val IsHot: Int,
    val PY: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
) : Comparable<CityBean> {
    override fun compareTo(other: CityBean): Int {
        val index = PY.substring(0, 1)
        val other = other.PY.substring(0, 1)
        if (index == other) {
            return 0
        } else if (index == "@" || other == "#") {
            return -1
        } else if (index == "#" || other == "@") {
            return 1
        } else {
            return index.compareTo(other)
        }
    }
}
