// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.result

/** The state of a scene call: still loading, its value, or the error it failed with. */
sealed class Result<out R> {
    /** The value of a success; null while loading or after an error. */
    open val data: R? get() = null

    data class Success<out T>(override val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}

/** True for a success that carries a value. */
val Result<*>.succeeded: Boolean
    get() = this is Result.Success && data != null

/** The value of a success; null while loading or after an error. */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success)?.data

@JvmName("dataOf")
fun <T> Result<T?>.getData(): T? = data

@JvmName("succeededOf")
fun Result<*>.getSucceeded(): Boolean = succeeded

/** A value handed to one observer once (a toast, a screen to open). */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
