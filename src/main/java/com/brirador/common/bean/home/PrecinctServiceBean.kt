/*
 * Carries one precinct's contact numbers and on/off switches as a plain data holder that extends
 * BaseCustomViewModel.
 */
package com.brirador.common.bean.home

import com.brirador.common.contract.BaseCustomViewModel

/**
 * Equality, hashCode and copy cover all eight constructor fields, and none has a default, so every
 * value must be supplied.
 */
data class PrecinctServiceBean(
    val ActivityOnTime: Boolean,
    /**公司电话*/
    val CompanyCall: String,
    /**服务电话*/
    val ContactPhone: String,
    /**小区简称*/
    val PrecinctShortName: String,
    /**客服电话*/
    val ServiceCall: String,
    /**客服电话图标*/
    val ServiceCallLogo: String,
    /**true需限制 false不需限制*/
    val needLimit: Boolean,
    /**false-不开启，true-开启*/
    val useReportConfig: Boolean,
): BaseCustomViewModel()
