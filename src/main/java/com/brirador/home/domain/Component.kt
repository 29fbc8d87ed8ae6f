/*
 * Describes one home component with its codes, counts, template and style.
 */
package com.brirador.home.domain

data class Component(
    val name: String,
    val code: String,
    val authFlag: Int,
    val showCount: Int,
    val templateId: String,
    val style: ComponentStyle,
    val id: String
)
