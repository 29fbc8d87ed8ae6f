/*
 * Base for androidx Startup initializers that always lists CoreInitializer ahead of the subclass's
 * own dependencies, so core setup runs first.
 */
package com.brirador.core

import androidx.startup.Initializer

abstract class BaseInitializer<T>: Initializer<T> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf<Class<out Initializer<*>>>().apply {
            add(CoreInitializer::class.java)
            addAll(dependencies_abs())
        }
    }

    abstract fun dependencies_abs(): MutableList<Class<out Initializer<*>>>
}
