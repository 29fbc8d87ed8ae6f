/*
 * Lists the kinds of target a menu action can open, each paired with a readable remark label.
 */
package com.brirador.common.bean.common.type

/**
 * 跳转类型
 * */
enum class ActionType(val remark: String) {
    WX_MINI_APP("小程序"),
    WEB_URL("H5"),
    WEB_URL_PARAM("带额外参数的 H5"),
    UNKNOWN("菜单未配置"),
    MORE("更多按钮"),
    PAY("一键支付"),
    SMART_HOME("智能家居"),
    PUBLIC_MONITOR("公区监控"),
    MY_COMMUNITY("我的小区"),
    ABOUT_US("关于我们"),
    ENTERPRISE_WECHAT("企业微信"),
    COMMUNITY("社群"),
}
