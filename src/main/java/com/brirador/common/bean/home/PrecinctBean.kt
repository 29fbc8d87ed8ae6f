package com.brirador.common.bean.home

import com.brirador.common.contract.BaseCustomViewModel

/**
 * 小区信息
 * @property ActivityOnTime Boolean
 * @property AreaName String
 * @property Distance Double
 * @property HouseID Int
 * @property PrecinctID Long
 * @property PrecinctName String
 * @property RepairServices String
 * @property needLimit Boolean
 * @property useReportConfig Boolean
 */
data class PrecinctBean(
    val ActivityOnTime: Boolean,
    val AreaName: String,
    val Distance: Double,
    val HouseID: Int,
    val PrecinctID: Long,
    val PrecinctName: String,
    val RepairServices: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
): BaseCustomViewModel()
