/*
 * Provides one shared no-argument callback whose call does nothing and always yields null.
 */
package com.brirador.base.base

import kotlin.jvm.functions.Function0

internal object INStartActivityDefaultImpls3 : Function0<Void?> {
    override fun invoke(): Void? {
        return null
    }
}
