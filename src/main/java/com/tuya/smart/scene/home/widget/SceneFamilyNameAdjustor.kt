package com.tuya.smart.scene.home.widget

import android.view.View
import android.view.ViewTreeObserver
import com.tuya.smart.uibizcomponents.home.nav.TYSceneNav

/** Before each draw, keeps the home's name clear of the toolbar's buttons: it may take the width they leave. */
class SceneFamilyNameAdjustor(
    private val nameView: TYSceneNav,
    private val otherViews: List<View>
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val parent = nameView.parent as? View ?: return true
        val free = parent.width - otherViews.sumOf { if (it.visibility == View.GONE) 0 else it.width }
        if (free > 0 && nameView.homeNameView.maxWidth != free) nameView.homeNameView.maxWidth = free
        return true
    }
}
