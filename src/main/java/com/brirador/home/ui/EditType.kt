package com.brirador.home.ui

/**
 * Description: 更多中心编辑类型
 */
enum class EditType {

    /**
     * EDIT lets the "首页" block's items be dragged to reorder.
     */
    EDIT,//编辑  可拖动
    /**
     * NORMAL shows the edit button on the "首页" block.
     */
    NORMAL,//非编辑
    ;
}
