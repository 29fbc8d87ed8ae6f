/*
 * Shows one scene's conditions and actions, lets the user edit and save or delete it, and reacts
 * to flows from SceneDetailViewModel. onCreate reads the scene id, source and panel device id from
 * the intent and asks the view model to load the detail. It then adds the condition and action
 * fragments and starts one collector per view-model stream: detail rendering and auto-naming,
 * rename results, zigbee validation dialog, save results, change check, validation results and
 * delete results. Every save request goes through validateSaveScene, which checks the conditions
 * and actions locally before calling viewModel.saveScene. A blank scene id means creation and a
 * non-blank one means editing; this choice sets where the save button appears, the analytics
 * source and which post-save path runs.
 */
package com.tuya.smart.scene.construct.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.effectiveTime
import com.tuya.smart.scene.business.extensions.generateTitle
import com.tuya.smart.scene.business.extensions.isLocal
import com.tuya.smart.scene.business.service.SceneEventAction
import com.tuya.smart.scene.business.service.autoAction
import com.tuya.smart.scene.business.service.createZigbee
import com.tuya.smart.scene.business.service.editAuto
import com.tuya.smart.scene.business.service.sceneAction
import com.tuya.smart.scene.business.service.sceneDelete
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.CovertCompatUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDetailActivityBinding
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoActivity
import com.tuya.smart.scene.construct.widget.DefaultPadStyleAdapter
import com.tuya.smart.scene.construct.zigbee.SceneZigbeeValidateDialogFragment
import com.tuya.smart.scene.construct.zigbee.SceneZigbeeValidateResultDialogFragment
import com.tuya.smart.scene.core.generateActionAndConditionDeviceId
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.SceneValidateType
import com.tuya.smart.scene.model.constant.specialConditionTypeArray
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuyasmart.stencil.base.activity.PadStyleAdapter
import com.tuyasmart.stencil.base.activity.TYBusinessActivity
import com.tuyasmart.stencil.utils.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Hilt generates Hilt_SceneDetailActivity as a subclass of TYBusinessActivity, which is the class
 * named in the annotation, and injects the view model factory through it.
 */
@AndroidEntryPoint(TYBusinessActivity::class)
class SceneDetailActivity : Hilt_SceneDetailActivity() {

    /**
     * Scoped to this activity, so it outlives configuration changes while the field below is
     * re-read from the intent each time.
     */
    private val viewModel: SceneDetailViewModel by viewModels()
    /**
     * Filled in onCreate from the intent extras, and it is an empty string when the extra is
     * absent.
     */
    private lateinit var panelDevId: String
    lateinit var sceneId: String
    lateinit var binding: SceneDetailActivityBinding
    lateinit var source: String
    /**
     * Launches the extension-info screen; initActivityResult registers it during onCreate because
     * registration must happen before the activity is started.
     */
    private lateinit var editExtensionResult: ActivityResultLauncher<Intent>
    /**
     * Keeps the last shown progress dialog so that a later false zigbee event or an incoming
     * validation result can dismiss it.
     */
    var zigbeeValidateDialog: SceneZigbeeValidateDialogFragment? = null
    /**
     * Set to true only when generateTitle returned nothing and the default name string was used
     * instead; it makes the rename collector try generating a title again later.
     */
    var isNameGenerated = false
    private val renameHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root, ViewGroup.LayoutParams(-1, -1))
        // Must run here in onCreate, before the launcher field is read by any click or collector.
        initActivityResult()

        // orEmpty turns a missing extra into "", so the isBlank and isEmpty checks below treat it
        // as a new scene.
        sceneId = intent.extras?.getString(EXTRA_SCENE_ID).orEmpty()
        source = intent.extras?.getString(EXTRA_SOURCE).orEmpty()
        panelDevId = intent.extras?.getString(EXTRA_PANEL_DEV_ID).orEmpty()

        viewModel.loadSceneDetail(sceneId, source, panelDevId)
        binding.toolbar.apply {
            hideTitleBarLine()
                .addLeftAction(ToolbarBean(ToolbarActionType.Text, R.string.cancel) {
                    onBackPressed()
                })

            if (sceneId.isNotBlank()) addRightAction(ToolbarBean(
                actionType = ToolbarActionType.Text,
                content = R.string.save,
                toolbarTextType = TextType.Bold
            ) {
                validateSaveScene()
            })

        }

        binding.btnSave.visibility = if (sceneId.isNotBlank()) GONE else VISIBLE
        binding.ivMoreSetting.setOnClickListener {
            // The launcher's result is handled in initActivityResult, and a RESULT_OK reply may
            // start a save or a delete.
            SceneExtensionInfoActivity.launchExtensionInfoActivity(this@SceneDetailActivity, false, true, editExtensionResult)
        }
        binding.btnSave.setOnClickListener {
            validateSaveScene()
        }

        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would create duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.fcv_detail_condition, SceneDetailConditionFragment())
                .commit()

            supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.fcv_detail_action, SceneDetailActionFragment())
                .commit()
        }


        // 场景详情
        lifecycleScope.launchWhenStarted {
            // If the scene has a blank name and none has been generated yet, this pass skips
            // rendering and writes a name back through the view model instead. For example, when
            // generateTitle returns empty, the default one-click name is used and isNameGenerated
            // becomes true.
            viewModel.sceneDetail.collect { sceneDetail ->
                if (!isFinishing && sceneDetail != null) {
                    if (sceneDetail.name.isNullOrBlank() && !isNameGenerated) {
                        var name = generateTitle(this@SceneDetailActivity, sceneDetail)
                        if (name.isNullOrEmpty()) {
                            name = resources.getString(R.string.ty_scene_new_one_click_excute)
                            isNameGenerated = true
                        }
                        // Passes the current sticky-top and match type through again so that only
                        // the name changes.
                        viewModel.updateSceneExtCondition(name,
                            stickTop = viewModel.sceneDetail.value?.isStickyOnTop,
                            matchType = ConditionMatch.getByValue(viewModel.sceneDetail.value?.matchType))
                    } else {
                        binding.tvSceneName.text = sceneDetail.name
                        binding.tvEffectiveTime.text = sceneDetail.effectiveTime(this@SceneDetailActivity)
                        // Visibility is only ever set to VISIBLE here; an empty effective time
                        // leaves the view in its layout state.
                        if (!binding.tvEffectiveTime.text.isNullOrEmpty()) binding.tvEffectiveTime.visibility = VISIBLE
                    }
                    // If the scene is both local-manual and local-linkage, the linkage text wins
                    // because it is assigned second.
                    if (sceneDetail.isLocal() && sceneDetail.panelType == PanelType.NOT_ALL_DEVICES.ordinal) {
                        binding.tvLocalTip.text = getString(R.string.scene_local_manual)
                        binding.tvLocalTip.visibility = VISIBLE
                        // The spacer copies the effective-time visibility so that the gap only
                        // appears when both lines are shown.
                        binding.viewEffectiveTipSpace.visibility = binding.tvEffectiveTime.visibility
                    }
                    if (sceneDetail.isLocalLinkage) {
                        binding.tvLocalTip.text = getString(R.string.scene_local_smart)
                        binding.tvLocalTip.visibility = VISIBLE
                        binding.viewEffectiveTipSpace.visibility = binding.tvEffectiveTime.visibility
                    }

                    // The listener is rebound on every emission, so the dialog text reflects the
                    // latest isLocalLinkage value.
                    binding.tvLocalTip.setOnClickListener {
                        UIUtil.showTintDialog(this@SceneDetailActivity, getString(if (sceneDetail.isLocalLinkage) R.string.scene_local_smart_info else R.string.scene_local_manual_info))
                    }
                }
            }
        }


        // 场景名变化
        lifecycleScope.launch {
            // Uses launch rather than launchWhenStarted, so rename results are handled even while
            // the activity is stopped. This only acts after a default name was used: if the saved
            // name is still blank or still equals the default string, it generates a title again
            // from the returned scene and posts the update with a 50 ms delay.
            viewModel.nameUpdateEvent.collect { sceneResult ->
                if (sceneResult.succeeded && isNameGenerated) {
                    if (sceneResult.data?.name.isNullOrBlank() || resources.getString(R.string.ty_scene_new_one_click_excute) == sceneResult.data?.name) {
                        val name = generateTitle(this@SceneDetailActivity, sceneResult.data!!)
                        // This pending callback is removed in onDestroy through this activity's
                        // own handler.
                        renameHandler.postDelayed({
                            viewModel.updateSceneExtCondition(name,
                                stickTop = viewModel.sceneDetail.value?.isStickyOnTop,
                                matchType = ConditionMatch.getByValue(viewModel.sceneDetail.value?.matchType))
                        }, 50)
                    }
                }
            }
        }

        // zigbee 校验弹窗
        lifecycleScope.launchWhenStarted {
            // The flag true shows a fresh dialog instance and replaces the reference, while false
            // dismisses whichever instance was shown last.
            viewModel.showZigbeeValidateDialog.collect {
                if (it.first) {
                    zigbeeValidateDialog = SceneZigbeeValidateDialogFragment()
                    zigbeeValidateDialog?.show(supportFragmentManager, SceneZigbeeValidateDialogFragment::class.java.name)
                } else {
                    zigbeeValidateDialog?.dismiss()
                }
            }
        }


        // 场景保存
        lifecycleScope.launchWhenStarted {
            viewModel.saveResult.collect { sceneResult ->
                if (source == "createBizScene" && sceneResult.succeeded) {
                    val data = Intent()
                    val sceneBean = SmartSceneBean(
                        CovertCompatUtil.normalSceneToSceneBean(sceneResult.data, true)
                    )
                    // The cast selects the Serializable overload of putExtra.
                    data.putExtra("SmartSceneBean", sceneBean as Serializable?)
                    setResult(Activity.RESULT_OK, data)
                }
                val map = mutableMapOf<String, String>()
                // The device-id fields and the page source are only added when the result carries
                // data.
                sceneResult.data?.generateActionAndConditionDeviceId()?.let { pair ->
                    map["actionThingId"] = pair.first
                    map["conditionThingId"] = pair.second
                    map["source"] = if (sceneId.isEmpty()) "createPage" else "editPage"
                }

                // An error without a message shows no toast and adds no status to the map.
                if (sceneResult is Result.Error) {
                    sceneResult.exception.message?.let { err ->
                        map["status"] = "failed"
                        map["errorReason"] = err
                        UIUtil.showToast(this@SceneDetailActivity, err, TYCommonToastStyleEnum.ERROR)
                    }
                } else {
                    // For automations, a new one asks whether to enable it (showEnableAutomation)
                    // and an edited one reports editAuto and finishes at once. For manual scenes,
                    // any non-Loading result reports add or update, calls createZigbee and
                    // finishes.
                    if (sceneResult.data?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) {
                        map["status"] = "succ"
                        if (sceneId.isBlank()) {
                            showEnableAutomation(sceneResult.data?.id ?: "", sceneResult.data)
                        } else {
                            if (sceneId.isNotBlank()) {
                                editAuto(this@SceneDetailActivity, sceneResult.data?.id)
                            }
                            successFinish()
                        }
                    } else if (sceneResult !is Result.Loading) {
                        sceneAction(
                            if (sceneId.isBlank()) SceneEventAction.SCENE_EVENT_TYPE_ADD.action else SceneEventAction.SCENE_EVENT_TYPE_UPDATE.action,
                            true,
                            sceneResult.data?.id,
                            if (sceneResult.data?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) "automation" else "manual"
                        )

                        createZigbee(true)
                        map["status"] = "succ"
                        successFinish()
                    }
                }
                // Sent for every emission of saveResult, Loading included, so the map may be
                // empty.
                AnalysisUtil.eventMap("ty_66snhg5vn637kltjiyctgf6tbyn1g00a", map)
            }
        }

        // 场景是否已更改
        lifecycleScope.launchWhenStarted {
            viewModel.sceneChange.collect {
                // A null value means no check has been requested yet; true asks for confirmation
                // before discarding, and false closes the screen directly.
                it ?: return@collect
                if (it) {
                    showCancelEdit()
                } else {
                    finish()
                }
            }
        }

        // 场景校验
        lifecycleScope.launchWhenStarted {
            viewModel.validSceneResult.collect {
                it ?: return@collect
                // The progress dialog is dismissed before any outcome is handled.
                zigbeeValidateDialog?.dismiss()
                // A delete-type result, or one with no fail tasks and no success tasks, goes
                // straight to deleteScene(false); otherwise the per-task result dialog is shown.
                if (it.type == SceneValidateType.TYPE_DELETE.type) {
                    viewModel.deleteScene(false)
                } else {
                    if (it.failTasks.isNullOrEmpty() && it.successTasks.isNullOrEmpty()) {
                        viewModel.deleteScene(false)
                    } else {
                        SceneZigbeeValidateResultDialogFragment().show(supportFragmentManager, SceneZigbeeValidateResultDialogFragment::class.java.name)
                    }
                }
            }
        }

        // 删除
        lifecycleScope.launchWhenStarted {
            // The delete event is reported on every emission with result true only when data is
            // true; the sceneDelete notification, the success toast and finish also require data
            // == true.
            viewModel.deleteResult.collect { result ->
                sceneAction(
                    action = SceneEventAction.SCENE_EVENT_TYPE_DELETE.action,
                    result = result.data == true,
                    sceneId = sceneId,
                    sceneType = if (viewModel.sceneDetail.value?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) "automation" else "manual"
                )
                if (result.data == true) {
                    sceneDelete(this@SceneDetailActivity, sceneId)
                }
                if (result is Result.Error) {
                    result.exception.message?.let {
                        UIUtil.showToast(
                            this@SceneDetailActivity,
                            it,
                            TYCommonToastStyleEnum.ERROR
                        )
                    }
                } else {
                    if (result.data == true) {
                        UIUtil.showToast(
                            this@SceneDetailActivity,
                            getString(R.string.ty_del_scene_succ),
                            TYCommonToastStyleEnum.SUCCESS
                        )
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Every exit in this file (cancel dialog, successFinish, delete, unchanged back press) passes
     * through here, so the view model's edit state is always cleared before the activity closes.
     */
    override fun finish() {
        viewModel.clearEdit()
        super.finish()
    }

    /**
     * Only the left button has a listener, so the right button just closes the dialog and editing
     * continues.
     */
    private fun showCancelEdit() {
        UIUtil.showConfirmDialog(
            context = this,
            content = getString(R.string.ty_scene_is_cancel_edit),
            leftText = R.string.ty_scene_is_cancel_yes,
            rightText = R.string.ty_scene_is_cancel_no,
            leftListener = {
                finish()
            }
        )
    }

    /**
     * Both buttons call autoAction for the two create-auto sources and then finish. The left
     * button also switches the automation on and sends analytics.
     */
    fun showEnableAutomation(sId: String, bean: NormalScene?) {
        UIUtil.showConfirmDialog(
            context = this,
            content = getString(R.string.scene_create_auto_status_tip),
            leftText = R.string.scene_auto_status_yes,
            rightText = R.string.scene_auto_status_no,
            leftListener = {
                viewModel.switchEnable(sId)
                when (source) {
                    "createAuto" -> autoAction(sId)
                    "createAutoWithCondition" -> autoAction(sId)
                }
                bean?.let {
                    val map = it.generateBuryingPointData()
                    // The task count is the number of actions; for example, a scene with 3 actions
                    // sends "3".
                    map["taskNum"] = it.actions.size.toString()
                    AnalysisUtil.eventMap("ty_s5vo8xpnsysuepuedhsqhxa0mojlee5y", map)
                }
                successFinish()
            },
            rightListener = {
                when (source) {
                    "createAuto" -> autoAction(sId)
                    "createAutoWithCondition" -> autoAction(sId)
                }
                successFinish()
            }
        )
    }

    fun successFinish() {
        UIUtil.showToast(this, getString(R.string.save_success), TYCommonToastStyleEnum.SUCCESS)
        finish()
    }

    /**
     * Checks run in order and stop at the first failure: no loaded detail, no conditions, no
     * actions, AND matching with more than one special condition, a blank name, then the delay
     * rules. A blank name opens the extension-info screen, and its REQUEST_IS_NEED_AUTO_CLOSE
     * reply calls this method again. Examples: [delay] fails as delay-only; [switch, delay] fails
     * as delay-last; [switch, delay, delay, light] fails as neighbouring delays.
     */
    private fun validateSaveScene() {
        viewModel.sceneDetail.value ?: return
        val conditions: List<SceneCondition> = viewModel.sceneDetail.value?.conditions ?: emptyList()
        val actions: List<SceneAction> = viewModel.sceneDetail.value?.actions ?: emptyList()
        val specialConditions = conditions.filter { it.entityType in specialConditionTypeArray }

        // return works here because showToast's return value becomes this function's Unit result.
        if (conditions.isEmpty()) return UIUtil.showToast(
            this@SceneDetailActivity,
            getString(R.string.conditions_not_empty))

        if (actions.isEmpty()) return UIUtil.showToast(
            this@SceneDetailActivity,
            getString(R.string.actions_not_empty))

        if (viewModel.sceneDetail.value?.matchType ==
            ConditionMatch.MATCH_TYPE_AND.type && specialConditions.size > 1) return UIUtil.showToast(
            this@SceneDetailActivity,
            getString(R.string.ty_scene_not_support_and_multi_condition))

        if (viewModel.sceneDetail.value?.name.isNullOrBlank()) {
            SceneExtensionInfoActivity.launchExtensionInfoActivity(this@SceneDetailActivity, true, true, editExtensionResult)
        } else {
            if (actions.size == 1 && actions.first().actionExecutor == "delay") return UIUtil.showToast(
                this@SceneDetailActivity,
                getString(R.string.scene_action_delay_only))

            if (actions.lastOrNull()?.actionExecutor == "delay") return UIUtil.showToast(
                this@SceneDetailActivity,
                getString(R.string.scene_action_delay_lastone))

            if (hasSame(actions)) return UIUtil.showToast(
                this@SceneDetailActivity,
                getString(R.string.scene_action_delay_neighbour))

            // This point is reached only when the name is non-blank and every check above has
            // passed.
            viewModel.saveScene(true)
        }
    }

    /**
     * Returns true as soon as two adjacent actions both have the given executor. For example,
     * executors [a, delay, delay] give true at index 2, while [delay, a, delay] gives false.
     */
    private fun hasSame(actions: List<SceneAction>, type: String = "delay"): Boolean {
        var index = 0
        actions.forEach {
            if (index > 0 && it.actionExecutor == type && actions[index - 1].actionExecutor == type) {
                return true
            }
            index++
        }
        return false
    }

    /**
     * super is not called, so back never closes the screen directly; the sceneChange collector
     * decides whether to confirm or finish. The toolbar Cancel action routes here too.
     */
    override fun onBackPressed() {
        viewModel.loadSceneChange()
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(this, ContextCompat.getColor(this@SceneDetailActivity, R.color.ty_theme_color_b1))
    }


    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return DefaultPadStyleAdapter()
    }

    /**
     * Drops the pending rename posted by the name collector. The companion handler is static and
     * is cleared and set to null here.
     */
    override fun onDestroy() {
        super.onDestroy()
        renameHandler.removeCallbacksAndMessages(null)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Only RESULT_OK replies are acted on: the auto-close flag retries the save, and the
     * edit-delete flag deletes through the view model with true. Other replies are ignored.
     */
    private fun initActivityResult() {
        editExtensionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data?.getBooleanExtra("REQUEST_IS_NEED_AUTO_CLOSE", false) == true) {
                        validateSaveScene()
                    } else if (result.data?.getBooleanExtra("REQUEST_IS_EDIT_DELETE", false) == true) {
                        viewModel.deleteScene(true)
                    }
                }
            }
    }


    companion object {

        /**
         * A static field shared by every instance and exposed to Java callers as a plain field.
         */
        @JvmField
        var handler: Handler? = null
        private const val EXTRA_SCENE_ID = "extra_scene_id"
        private const val EXTRA_SOURCE = "extra_source"
        private const val EXTRA_PANEL_DEV_ID = "extra_panel_devId"

        /**
         * Returns silently without opening anything when the caller lacks admin permission. Null
         * arguments are stored as null extras and are read back as empty strings.
         */
        fun launchSceneDetail(context: Context, sceneId: String? = null, source: String? = null, devId: String? = null, requestCode: Int? = null) {
            if (!RelationUtil.hasAdminPermission(context)) return
            val intent = Intent(context, SceneDetailActivity::class.java)
            intent.putExtra(EXTRA_SCENE_ID, sceneId)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_PANEL_DEV_ID, devId)

            // Only this source is started for a result, and requestCode falls back to 0 when none
            // is given; every other source uses a plain startActivity.
            if (source == "createBizScene") {
                ActivityUtils.startActivityForResult(
                    context as? Activity,
                    intent,
                    requestCode ?: 0,
                    0, false
                )
            } else {
                context.startActivity(intent)
            }

        }
    }
}
