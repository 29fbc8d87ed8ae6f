package com.tuya.smart.activator.ui.kit.extension

import android.app.Activity
import android.content.Context

/** Closes the page, when the context is one. */
fun Context.finishActivity() {
    (this as? Activity)?.finish()
}
