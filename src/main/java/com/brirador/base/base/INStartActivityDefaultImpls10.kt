/*
 * Provides one shared callback that accepts an Intent, ignores it and does nothing.
 */
package com.brirador.base.base

import android.content.Intent
import kotlin.jvm.functions.Function1

internal object INStartActivityDefaultImpls10 : Function1<Intent, Unit> {
    override fun invoke(p1: Intent) {
    }
}
