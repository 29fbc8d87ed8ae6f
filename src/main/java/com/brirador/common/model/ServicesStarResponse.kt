package com.brirador.common.model

/**
 * Unlike the text fields, id, type and the four ratings have no defaults.
 */
data class ServicesStarResponse(
    val id: Int,
    val name: String = "",//姓名
    val post: String = "",//岗位
    val phone: String = "",//电话
    val fullUrls: String = "",//照片
    val feeling: Float,//感觉
    val timeliness: Float,//时效
    val attitude: Float,//态度
    val effect: Float,//效果
    val type: Int,//人员类型
    val typeName: String = "",
)
