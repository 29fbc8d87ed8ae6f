/*
 * Lets the user choose device datapoints for a scene and turns those choices into SceneAction
 * objects. onCreate reads the device id, device type, an optional existing action and an index
 * from the intent, then asks ActionDatapointListViewModel to load the datapoint list. It collects
 * three view-model flows: the list feeds the adapter, showStepDialog chooses between the step menu
 * and the plain value dialog, and dpDialogBean opens that value dialog. onNextClick builds actions
 * from the view model's executorPropertyMap, passes them to saveActions and finishes with
 * RESULT_OK. When an action is passed in, the screen runs in edit mode: it opens the dialog for
 * the edited row by itself, commits on confirm and finishes on cancel or dismiss.
 */
package com.tuya.smart.scene.device.datapoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.createDpTask
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.ActionDatapointListActivityBinding
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceStepType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceActionData
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialogUtil
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(AppCompatActivity::class)
class ActionDatapointListActivity : Hilt_ActionDatapointListActivity() {

    private val viewModel by viewModels<ActionDatapointListViewModel>()

    private lateinit var binding: ActionDatapointListActivityBinding

    private var sceneAction: SceneAction? = null
    /**
     * Starts as a common device. onCreate may replace it with the intent's type name, and then
     * with the type implied by an existing action's executor.
     */
    private var deviceType: DeviceType = DeviceType.COMMON_DEVICE
    private var deviceId: String? = null
    /**
     * Passed on unchanged to viewModel.saveActions. The intent read defaults it to -1 when no int
     * extra is found.
     */
    private var actionIndex: Int? = null

    /**
     * True exactly when an existing action came in through the intent. Many listeners check it so
     * that confirming commits at once and cancelling or dismissing closes the screen.
     */
    private var isEdit: Boolean = false

    /**
     * Set when the user picks an option in the step menu. The menu's dismiss listener then does
     * not finish an edit session while the next dialog, either the value dialog or the
     * step-percentage dialog, is still to be shown.
     */
    var mIsContinueChooseStepValue = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionDatapointListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        // The type travels as the enum's name. DeviceType.valueOf throws on a name it does not
        // know, and a missing extra falls back to COMMON_DEVICE.
        deviceType = intent.getStringExtra(EXTRA_DEVICE_TYPE)?.let { DeviceType.valueOf(it) }
            ?: DeviceType.COMMON_DEVICE
        sceneAction = intent.getSerializableExtra(EXTRA_SCENE_ACTION) as SceneAction?
        sceneAction?.let {
            // For an existing action, its executor decides the type and overrides the extra. Only
            // "deviceGroupDpIssue" counts as a group.
            deviceType = if (it.actionExecutor == "deviceGroupDpIssue")
                DeviceType.GROUP_DEVICE
            else
                DeviceType.COMMON_DEVICE
        }
        actionIndex = intent.getIntExtra(EXTRA_ACTION_INDEX, -1)
        isEdit = sceneAction != null

        binding.toolbar.setTitle(R.string.ty_smart_scene_choose_func)
            .addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                onNextClick()
            })

        // A row tap goes to the view model, which answers through showStepDialog with either the
        // step menu or the plain value dialog.
        val adapter = DatapointListAdapter { actionBean ->
            viewModel.needShowStepCapacityDialog(actionBean)
        }
        binding.rvDatapoint.adapter = adapter
        // With no item animator, a list submitted after refreshList redraws its rows without
        // change animations.
        binding.rvDatapoint.itemAnimator = null

        // A null id skips loading, so the list stays empty. The launcher's default "" is not null
        // and still loads.
        deviceId?.let {
            viewModel.loadDatapointList(sceneAction, it, deviceType)
        }

        // launchWhenStarted suspends collection while the activity is below STARTED, so dialogs
        // are only opened while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.deviceActionDataList.collect {
                adapter.submitList(it)
                // In edit mode, the first row flagged isHasEdit opens its dialog automatically.
                // Only one row is handled because of the break.
                if (isEdit) {
                    for (deviceActionDetailBean in it) {
                        if (deviceActionDetailBean.isHasEdit) {
                            viewModel.needShowStepCapacityDialog(deviceActionDetailBean)
                            break
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.showStepDialog.collect {
                it?.let {
                    // The pair's first value chooses the step menu (true) or the plain value
                    // dialog (false). A null emission is ignored.
                    if (it.first) {
                        showStepCapacityDialog(it.second)
                    } else {
                        viewModel.showDpDetail(it.second)
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.dpDialogBean.collect { dpDialogBean ->
                dpDialogBean?.run {
                    // The bottom tab dialog gets a single page built from the bean's
                    // contentViewPagerBean.
                    val list = listOf(contentViewPagerBean)
                    ShortcutDialogUtil.showBottomTabDialog(
                        this@ActionDatapointListActivity,
                        list,
                        object : FamilyDialogUtils.SingleChooseConfirmAndCancelListener {
                            override fun onConfirm(o: Any?): Boolean {
                                o?.run {
                                    // o is whatever the dialog reports as chosen, and a null
                                    // choice changes nothing. In edit mode, confirming saves at
                                    // once through onNextClick.
                                    viewModel.chooseDp(this, dpDialogBean)
                                    if (isEdit) {
                                        onNextClick()
                                    }

                                }
                                return true
                            }

                            override fun onChoose(p0: Any?) {

                            }

                            override fun onCancel(o: Any?): Boolean {
                                if (isEdit) {
                                    finish()
                                }
                                return true
                            }
                        })?.setOnDismissListener {
                        if (isEdit) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a menu with up to three entries: the regular value, then "turn up" if the first
     * DeviceActionData has non-empty high step values, then "turn down" if it has non-empty low
     * ones. Precondition: deviceActionDataList is non-empty and its first element is a
     * DeviceActionData, otherwise the index or the cast throws.
     */
    internal fun showStepCapacityDialog(deviceActionDetailBean: DeviceActionDetailBean) {
        val chooseList = ArrayList<String>()
        chooseList.add(
            resources.getString(R.string.ty_scene_regular) + deviceActionDetailBean.functionName
        )
        if ((deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).stepHighDpProperty != null
            && !((deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).stepHighDpProperty.value.isNullOrEmpty())
        ) {
            chooseList.add(
                resources.getString(R.string.ty_scene_turn_up) + deviceActionDetailBean.functionName
            )
        }
        if ((deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).stepLowDpProperty != null
            && !((deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).stepLowDpProperty.value.isNullOrEmpty())
        ) {
            chooseList.add(
                resources.getString(R.string.ty_scene_turn_down) + deviceActionDetailBean.functionName
            )
        }
        val dialog = FamilyDialogUtils.showBottomChooseDialog(
            this, "", "",
            chooseList.toTypedArray(),
            object : FamilyDialogUtils.SingleChooseListener {

                override fun onChoose(i: Int) {
                    mIsContinueChooseStepValue = true
                    // The menu position is mapped to a branch because "turn up" may be missing.
                    // With only regular and turn-down entries, i = 1 matches the turn-down label
                    // and becomes 2. With all three entries, i = 1 stays 1 for high and i = 2
                    // stays 2 for low.
                    when (if (i > 0 && chooseList[i] == resources.getString(R.string.ty_scene_turn_down) + deviceActionDetailBean.functionName) 2 else i) {
                        0 -> viewModel.showDpDetail(deviceActionDetailBean)
                        1 -> {
                            val checked = constructChecked(deviceActionDetailBean, DeviceStepType.HIGH)
                            showStepValueListDialog(
                                title = chooseList[i],
                                ((deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).stepHighDpProperty.value),
                                checked = checked,
                                type = DeviceStepType.HIGH,
                                deviceActionDetailBean = deviceActionDetailBean
                            )
                        }
                        2 -> {
                            val checked =
                                constructChecked(deviceActionDetailBean, DeviceStepType.LOW)
                            showStepValueListDialog(
                                title = chooseList[i],
                                ((deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).stepLowDpProperty.value),
                                checked = checked,
                                type = DeviceStepType.LOW,
                                deviceActionDetailBean = deviceActionDetailBean
                            )
                        }
                    }
                }

                // In edit mode, cancelling the menu ends the screen without saving.
                override fun onCancelClick() {
                    if (isEdit) {
                        finish()
                    }
                }

            }
        )

        // The dismiss listener finishes an edit session only if no option was picked, so a pick
        // that opens another dialog does not close the activity.
        dialog?.setOnDismissListener {
            if (isEdit && !mIsContinueChooseStepValue) {
                finish()
            }
        }
    }

    /**
     * Returns the position of the current step among the step values for the given direction, or
     * -1 when the stored type is for the other direction or no value matches. Example: type HIGH,
     * high values [10, 20, 30], step 20 gives 1. The return inside forEachIndexed leaves
     * constructChecked itself, since the lambda is inlined.
     */
    private fun constructChecked(
        deviceActionDetailBean: DeviceActionDetailBean,
        deviceStepType: DeviceStepType
    )
            : Int {
        when (deviceStepType) {
            DeviceStepType.HIGH -> {
                if (TextUtils.equals(
                        (deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).type,
                        DeviceStepType.HIGH.type
                    )
                ) {
                    (deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).stepHighDpProperty.value
                        .forEachIndexed { index, value ->
                            if (value != null && value == (deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).step) {
                                return index
                            }
                        }
                }
            }
            DeviceStepType.LOW -> {
                if (TextUtils.equals(
                        (deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).type,
                        DeviceStepType.LOW.type
                    )
                ) {
                    (deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).stepLowDpProperty.value
                        .forEachIndexed { index, value ->
                            if (value != null && value == (deviceActionDetailBean.deviceActionDataList[0] as DeviceActionData).step) {
                                return index
                            }
                        }
                }
            }
            else -> {}
        }
        return -1
    }

    /**
     * Shows the step values as percentages, for example [10, 20] as "10%" and "20%". checked
     * preselects an entry, and -1 presumably preselects none.
     */
    private fun showStepValueListDialog(
        title: String, chooseList: List<Int>,
        checked: Int, type: DeviceStepType,
        deviceActionDetailBean: DeviceActionDetailBean
    ) {
        val showStringList = ArrayList<String>()
        chooseList.forEach {
            showStringList.add("$it%")
        }

        val dialog = FamilyDialogUtils.showSingleChooseDialog(
            this,
            "",
            title,
            showStringList.toTypedArray(),
            checked,
            resources.getString(R.string.save),
            resources.getString(R.string.ty_cancel), true, true,
            object : FamilyDialogUtils.SingleChooseConfirmAndCancelListener {
                // o's string form is parsed as an index into both chooseList and showStringList,
                // which line up position for position. The chosen step value and direction are
                // written straight into the bean's first DeviceActionData.
                override fun onConfirm(o: Any?): Boolean {
                    o?.run {
                        val actionDatapoint = deviceActionDetailBean

                        (actionDatapoint.deviceActionDataList[0] as DeviceActionData).step =
                            chooseList[this.toString().toInt()]
                        when (type) {
                            DeviceStepType.LOW -> {
                                (actionDatapoint.deviceActionDataList[0] as DeviceActionData).type =
                                    DeviceStepType.LOW.type
                                // The row's displayed value becomes the direction label followed
                                // by the percentage, for example the turn-down string plus "20%".
                                actionDatapoint.currentValue =
                                    resources.getString(R.string.ty_scene_turn_down) +
                                            showStringList[this.toString().toInt()]
                            }
                            DeviceStepType.HIGH -> {
                                (actionDatapoint.deviceActionDataList[0] as DeviceActionData).type =
                                    DeviceStepType.HIGH.type
                                actionDatapoint.currentValue =
                                    resources.getString(R.string.ty_scene_turn_up) +
                                            showStringList[this.toString().toInt()]
                            }
                            else -> {}
                        }
                        // putStepExecutorProperty stores the edited bean in the view model.
                        // refreshList then updates the adapter through the list flow.
                        viewModel.putStepExecutorProperty(actionDatapoint)
                        viewModel.refreshList(actionDatapoint)
                        // In edit mode, saving a step value commits the action at once.
                        if (isEdit) {
                            onNextClick()
                        }
                    }
                    return true
                }

                override fun onChoose(o: Any?) {

                }

                override fun onCancel(o: Any?): Boolean {
                    if (isEdit) {
                        finish()
                    }
                    return true
                }
            })


        // Any dismissal in edit mode, including the one after confirming, finishes the activity.
        dialog?.setOnDismissListener {
            if (isEdit) {
                finish()
            }
        }
    }

    /**
     * Builds one SceneAction per executorPropertyMap entry and adds each to taskList. Every action
     * gets its own copy of the entry's datapoint values.
     */
    internal fun onNextClick() {
        val taskList = arrayListOf<SceneAction>()
        viewModel.executorPropertyMap.forEach {
            val hasStep: Boolean = viewModel.hasStepFeatureForExecutorProperty(it.value)
            var hasToggle = false
            val dvPrMap = linkedMapOf<String, Any>()

            it.value.forEach {
                dvPrMap[it.key] = it.value
                // A value whose string form is "toggle" marks the entry as a toggle action.
                if (it.value.toString() == "toggle") {
                    hasToggle = true
                }
            }
            // The executor is chosen in this order: "dpStep" when the view model reports step
            // data; otherwise "toggle" when a toggle value was found; otherwise a plain issue.
            // Example: {"1": "toggle"} gives "toggle", and {"2": 50} gives "dpIssue", or
            // "deviceGroupDpIssue" for a group in edit mode.
            var actionExecutor = "toggle"
            if (isEdit) {
                // In edit mode the passed-in action is reused and gets this entry's properties. It
                // must be non-null here, which isEdit guarantees.
                sceneAction!!.executorProperty = dvPrMap
                if (hasStep) {
                    actionExecutor = "dpStep"
                } else if (!hasToggle) {
                    actionExecutor = if (deviceType == DeviceType.GROUP_DEVICE) {
                        "deviceGroupDpIssue"
                    } else {
                        "dpIssue"
                    }
                }
                sceneAction!!.actionExecutor = actionExecutor
            } else {
                // A new action is built from the device id and properties. If createDpTask returns
                // null, this entry adds nothing.
                sceneAction = createDpTask(deviceId, dvPrMap)
                sceneAction?.run {
                    if (hasStep) {
                        actionExecutor = "dpStep"
                    } else if (!hasToggle) {
                        actionExecutor = "dpIssue"
                    }
                    this.actionExecutor = actionExecutor
                    // For a group device, the entity is the group id, and its name and icon come
                    // from the local group lookup when one is found. The executor then becomes
                    // "deviceGroupDpIssue" whatever was chosen above. The id must parse as a Long,
                    // or toLong throws.
                    if (deviceType == DeviceType.GROUP_DEVICE) {
                        entityId = this@ActionDatapointListActivity.deviceId
                        DeviceUtil.getGroupDevice(this@ActionDatapointListActivity.deviceId!!.toLong())?.let {
                            entityName = it.name
                            devIcon = it.iconUrl
                        }
                        this.actionExecutor = "deviceGroupDpIssue"
                    }
                }
            }
            if (it.key in viewModel.extraPropertyMap) {
                sceneAction?.run {
                    // Keeps the action's non-null extra properties and then lays this entry's
                    // extras over them, so a shared key takes the view model's value.
                    val map = linkedMapOf<String, Any>()
                    extraProperty?.forEach { (key, value) ->
                        value?.run {
                            map[key] = this
                        }
                    }

                    viewModel.extraPropertyMap[it.key]?.forEach {
                        map[it.key] = it.value
                    }

                    extraProperty = map
                }
            }
            if (viewModel.actionMapMap.containsKey(it.key)) {
                sceneAction?.run {
                    // Replaces the action's display data with the view model's entry for the same
                    // key.
                    this.actionDisplayNew = viewModel.actionMapMap[it.key]
                }
            }
            sceneAction?.run {
                taskList.add(this)
            }
        }

        // With no action built, a toast asks the user to pick a function and the screen stays
        // open.
        if (taskList.isEmpty()) {
            UIUtil.showToast(
                this, getString(
                    R.string
                        .ty_scene_please_select_function
                )
            )
        } else {
            viewModel.saveActions(taskList, actionIndex)
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_DEVICE_TYPE = "extra_device_type"
        private const val EXTRA_SCENE_ACTION = "extra_scene_action"
        private const val EXTRA_ACTION_INDEX = "extra_action_index"

        /**
         * Without a resultLauncher, the activity is started plainly and its RESULT_OK has no
         * caller to reach. The device type is sent as its enum name for onCreate to parse.
         */
        fun launchActionDatapointList(
            context: Context,
            deviceId: String? = "",
            deviceType: DeviceType = DeviceType.COMMON_DEVICE,
            actionIndex: Int? = null,
            sceneAction: SceneAction? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, ActionDatapointListActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            intent.putExtra(EXTRA_DEVICE_TYPE, deviceType.name)
            intent.putExtra(EXTRA_SCENE_ACTION, sceneAction)
            intent.putExtra(EXTRA_ACTION_INDEX, actionIndex)
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

}
