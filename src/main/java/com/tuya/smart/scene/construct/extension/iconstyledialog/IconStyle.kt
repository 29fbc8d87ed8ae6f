/*
 * Shows one AlertDialog per page in turn: each page's choices become a single-choice list, a
 * shared map collects the choice under the page's index, OK opens the next page, and only after OK
 * on the last page does the listener get the map. Cancel ends the chain without calling the
 * listener.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypePaletteBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean

/** Told of the chosen style: page index (0 colour, 1 icon) to the chosen value. */
interface SceneSceneDialogChooseReturnListener {
    fun onChange(map: Map<Int?, String?>)
}

/** The scene style dialog: one page per bean, each a single-choice list, then OK reports every page's choice. */
object IconStyleUtil {
    @JvmStatic
    fun showDialog(activity: Activity, pages: List<SceneContentViewPagerBean>, listener: SceneSceneDialogChooseReturnListener) {
        showPage(activity, pages, 0, HashMap(), listener)
    }

    private fun showPage(
        activity: Activity,
        pages: List<SceneContentViewPagerBean>,
        index: Int,
        chosen: HashMap<Int?, String?>,
        listener: SceneSceneDialogChooseReturnListener
    ) {
        // With an empty page list the listener gets an empty map at once.
        if (index >= pages.size) {
            listener.onChange(chosen)
            return
        }
        val page = pages[index]
        // A page bean of another type gives no choices and a null current value; null colours are
        // shown as empty strings.
        val (items, current) = when (val bean = page.contentTypeViewBean) {
            is SceneContentTypePaletteBean -> Pair(bean.colors.map { it ?: "" }, bean.currentObject)
            is SceneContentTypeChooseImageBeanScene -> Pair(bean.imageUris.toList(), bean.currentObject)
            else -> Pair(emptyList(), null)
        }
        // Seeded with the current value, so a page left unchanged still reports it.
        chosen[index] = current
        AlertDialog.Builder(activity)
            .setTitle(page.title)
            .setSingleChoiceItems(items.toTypedArray(), items.indexOf(current)) { _, which -> chosen[index] = items[which] }
            .setPositiveButton(android.R.string.ok) { _, _ -> showPage(activity, pages, index + 1, chosen, listener) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
