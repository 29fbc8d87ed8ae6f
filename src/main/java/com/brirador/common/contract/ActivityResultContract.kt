/*
 * Callback interface where only parseResult must be implemented; error and cancel default to doing
 * nothing.
 */
package com.brirador.common.contract

interface ActivityResultContract<T> {
    fun parseResult(result: T)
    fun error(message: String) {}
    fun cancel() {}
}
