/*
 * Models the navigation requests of the scene home screens as a closed set of values and carries
 * each one out in navigation(), using the Context and FragmentManager that the caller supplies.
 * Each subclass holds only the data its destination needs. navigation() switches on the concrete
 * type to do one of four things: show a result dialog, open the detail screen through the
 * construct service, show a tint dialog, or offer an action sheet for a scene with offline
 * devices.
 */
package com.tuya.smart.scene.home

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.tuya.smart.scene.business.extensions.validateGeoFencing
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.execute.ExecuteResultFragment
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet

sealed class SceneNavigationAction {

    class NavigationToDetail(val normalScene: NormalScene) : SceneNavigationAction()

    class NavigationToResult(val sceneId: String) : SceneNavigationAction()

    /**
     * resId must be a string resource id, since it is resolved with context.getString only when
     * navigation runs.
     */
    class NavigationToWarning(val resId : Int) : SceneNavigationAction()


    /**
     * type only picks the label of the second action-sheet option, and operate receives sceneId
     * when that option is chosen.
     */
    class NavigationToOffline(val sceneId: String,val type : SceneType, val operate: (sceneId: String) -> Unit) :  SceneNavigationAction()


    /**
     * The fragment manager must still be able to show dialogs, because the result dialog and the
     * offline-list dialog are both shown through it.
     */
    fun navigation(context: Context, fragmentManager: FragmentManager) {
        when (this) {
            is NavigationToResult -> {
                ExecuteResultFragment.newInstance(sceneId)
                    .show(fragmentManager, ExecuteResultFragment::class.java.name)
            }
            is NavigationToDetail -> {
                // Automations are gated: if the user lacks admin permission or the conditions fail
                // the geofencing check, the method returns without opening anything. Other scene
                // types open directly. In both branches nothing happens when getConstructService
                // returns null.
                if (normalScene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) {
                    if (!RelationUtil.hasAdminPermission(context) || !normalScene.conditions.validateGeoFencing(context)) {
                        return
                    }
                    MicroServiceUtil.getConstructService()?.launchSceneDetailActivity(context, normalScene.id)
                } else {
                    MicroServiceUtil.getConstructService()?.launchSceneDetailActivity(context, normalScene.id)
                }
            }
            is NavigationToWarning -> {
               val resText = context.getString(resId)
                UIUtil.showTintDialog(context,resText)
            }
            is NavigationToOffline -> {
                // The option order is what the index switch below expects: index 0 shows the
                // offline-device list and index 1 runs operate. The second label is ty_exe for
                // manual scenes and ty_touch for every other type.
                val menuData = listOf(
                    context.getString(R.string.ty_scene_view_offline_device),
                    context.getString(if (type == SceneType.SCENE_TYPE_MANUAL) R.string.ty_exe else R.string.ty_touch)
                )
                TYCommonActionSheet.Builder(context)
                    .setOptions(
                        menuData,
                        object : ITYCommonActionSheet.OnSelectListener {
                            override fun onSelect(
                                actionSheet: ITYCommonActionSheet,
                                index: Int,
                                option: CharSequence
                            ) {
                                // Any index other than 0 or 1 is ignored.
                                when (index) {
                                    0 -> {
                                        SceneOfflineDeviceListDialogFragment.newInstance(sceneId).show(fragmentManager, SceneOfflineDeviceListDialogFragment::class.java.name)
                                    }
                                    1 -> {
                                        operate(sceneId)
                                    }
                                }
                            }
                        }
                    ).show()
            }
        }
    }
}
