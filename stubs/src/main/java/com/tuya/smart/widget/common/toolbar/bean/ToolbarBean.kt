// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.toolbar.bean

/** How a toolbar action shows: a word or an icon. */
enum class ToolbarActionType { Text, Icon }

enum class TextType { Normal, Bold }

/** A toolbar action: its kind, its text (or icon) resource, and what a tap does. */
class ToolbarBean(
    val actionType: ToolbarActionType,
    val content: Int,
    val toolbarTextType: TextType = TextType.Normal,
    val listener: (() -> Unit)? = null
)
