/*
 * A result that is loading, has succeeded with data or has failed with an exception; toString
 * names which case it is.
 */
package com.brirador.common.network

sealed class ResultX<out R> {
    data class Success<out T>(val data: T) : ResultX<T>()
    data class Error(val exception: Exception) : ResultX<Nothing>()
    object Loading : ResultX<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
