/*
 * Lists the kinds of home page component, each with a server code, a display name and a numeric
 * type. The companion maps code strings back to them by linear scans over values().
 */
package com.brirador.home.bean

enum class ComponentCode(val code: String,val cname:String,val type:Int) {
    /**
     *顶部轮播图
     */
    BANNER("BANNER","图片广告",1),

    /**
     *导航
     */
    SERVICE_ICON("SERVICE_ICON","图文导航",2),

    /**
     *最近事项
     */
    MESSAGE("MESSAGE","最近事项",3),

    /**
     * 公告消息
     */
    NOTICE("NOTICE","公告列表",4),

    /**
     *活动区域
     */
    ACTIVITY("ACTIVITY","社区活动",5),

    /**
     * 推荐服务
     */
    RECOMMEND_SERVICE("RECOMMEND_SERVICE","推荐服务",6),

    /**
     * 精选商城
     */
    MALL("MALL","精选商城",7),

    /**
     * 精选商城
     */
    SHOP_MALL("SHOP_MALL","精选商城",8),

    /**
     * 默认
     */
    EMPTY("EMPTY","默认",9),
    /**
     * 推荐好房
     */
    GOOD_HOUSE("GOOD_HOUSE","推荐好房", 11),

    /**
     * 服务之星
     */
    SERVICE_STAR("SERVICE_STAR","服务之星", 12),

    ;

    companion object {
        fun getType(code: String): Int {
            // Unknown codes give -1; the declared types run from 1 to 9, then 11 and 12.
            return values().firstOrNull { it.code == code }?.type ?: -1
        }
        fun isExist(code: String):Boolean{
            // True exactly when some constant's code matches.
            return values().firstOrNull { it.code == code }?.let {
                //存在
                return true
            }?:false
        }
        fun get(code: String):ComponentCode{
            // Unknown codes fall back to EMPTY instead of null.
            return values().firstOrNull { it.code == code }?:EMPTY
        }
    }
}
