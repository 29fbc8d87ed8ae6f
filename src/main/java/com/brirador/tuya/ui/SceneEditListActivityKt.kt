package com.brirador.tuya.ui

import android.content.Context
import android.content.Intent

/**
 * Opens the scene management list; title "一键执行" lists tap-to-run scenes, any other the automations.
 */
fun Context.startSceneEditListActivity(title: String) {
    startActivity(Intent(this, SceneEditListActivity::class.java).putExtra("title", title))
}
