package com.brirador.common.model.home

import com.brirador.common.model.Actionable

/**
 * Every field has a default, so the JSON may omit any of them. The Int flags default to -1, which
 * their dictionaries list as "all", not shown or hidden.
 */
data class IconResponse(

    val id: Long = 0,
//    编码ID
    val precinctId: Long = 0,
//    图标名称
    val iconName: String = "",
    val iconUrl: String = "",
    val iconSize: String = "",
//    是否显示 { id: -1, value: '全部', dictKey: 'SHOW_FLAG', dictValue: -1 },
//    { id: 1, value: '显示', dictKey: 'SHOW_FLAG', dictValue: 1 },
//    { id: 0, value: '隐藏', dictKey: 'SHOW_FLAG', dictValue: 0 }
    val isShow: Int = -1,
//    图标显示类型   { id: -1, value: '全部', dictKey: 'ICON_TYPE', dictValue: -1 },
//    { id: 1, value: '普通图标', dictKey: 'ICON_TYPE', dictValue: 1 },
//    { id: 0, value: '金刚圈', dictKey: 'ICON_TYPE', dictValue: 0 }
//    { id: 2, value: '滚动图标', dictKey: 'ICON_TYPE', dictValue: 2 },
    val iconShowType: Int = -1,
//是否需要认证
    val needAuthFlag: Int = -1,
//     是否工构应用市场应用(0是，1否)
    val transferApplet: Int = -1,
//    小程序appid
    val appid: String = "",
//    跳转目标类型 { id: -1, value: '全部', dictKey: 'TRANSFER_TYPE', dictValue: -1 },
//    { id: 0, value: '原生', dictKey: 'TRANSFER_TYPE', dictValue: 0 },
//    { id: 1, value: '外链', dictKey: 'TRANSFER_TYPE', dictValue: 1 },
//    { id: 2, value: '小程序', dictKey: 'TRANSFER_TYPE', dictValue: 2 },
//    {id:3,value:'小程序',dictKey:'TRANSFER_TYPE',dictValue: 3},
    val transferType: Int = -1,
//    跳转目标
    val transferUrl: String = "",
//    小程序原始id
    val originalAppletId: String = "",
//    排序,
    val orderId: Int = -1,
//    公司id,
    val companyId: Long = 0,
//    组织id
    val organizationId: Long = 0,
//    是否首页展示
    val showInOverview: Int = -1,
//    待办类型
    val serviceType: String = "",
//    图标内容
    val iconContent: String = ""


) : Actionable {

    /**
     * The transferType dictionary codes (0 native, 1 external link, 2 and 3 mini program) decide
     * which of the accessors below is used.
     */
    override fun actionTargetType() = transferType

    override fun actionMiniProgramAppId() = appid

    override fun actionMiniProgramUsername(): String {

        return originalAppletId

    }

    override fun actionElementName() = iconName

    /**
     * Icons have no element code or internal URL, so these stay empty.
     */
    override fun actionElementCode() = ""

    override fun actionExternalUrl() = transferUrl

    override fun actionInternalUrl() = ""

    /**
     * This returns the same transferUrl as actionExternalUrl; transferType decides how it is read.
     */
    override fun actionMiniProgramPath() = transferUrl

    override fun needAuthFlag() = needAuthFlag
}
