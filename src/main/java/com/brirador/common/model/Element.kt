/*
 * Holds the name, code, links, target type and mini-program ids of one menu element.
 */
package com.brirador.common.model

data class Element(
    val elementName: String,
    val elementCode: String,
    val externalUrl: String,
    val internalUrl : String,
    val targetType : String,
    val miniProgramAppId: String,
    val miniProgramUsername : String,
)
