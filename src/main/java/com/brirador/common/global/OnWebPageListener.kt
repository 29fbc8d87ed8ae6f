/*
 * Callback WebRoute invokes for web-URL actions, letting callers choose how pages open.
 */
package com.brirador.common.global

import com.brirador.common.model.Actionable

interface OnWebPageListener {
    fun action(data: Actionable)
}
