package com.brirador.home.domain

/**
 * 组件的样式信息
 */
open class ComponentStyle {

}
