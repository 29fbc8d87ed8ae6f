/*
 * Drives a screen for choosing the devices of a standard SIG mesh group, either creating a new
 * group or editing an existing one. The constructor reads the launching intent into a shared
 * GroupBuilder, picks CREATE or EDIT mode, builds the group model from that builder and then
 * queries devices, splitting them into added and addable lists for the view. On confirm, the
 * selected devices are written to the builder; create mode first asks for a name and needs
 * network, while edit mode saves directly. Both paths open a progress dialog whose callback shows
 * a counter and, on the final mesh result, finishes the screen or shows a failure dialog.
 */
package com.tuya.smart.group.mvp.presenter

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.GroupCoreManager
import com.tuya.group_usecase_api.core.GroupType
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.group_usecase_api.core.model.IProxyGroupModel
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.MeshGroupResult
import com.tuya.group_usecase_api.core.result.ProcessGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.group.R
import com.tuya.smart.group.action.GroupServiceManager
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter
import com.tuya.smart.group.mvp.contract.view.IGroupListView
import com.tuya.smart.group.utils.DialogUtils
import com.tuya.smart.group.utils.GroupEnum
import com.tuya.smart.group.usecase.utils.MeshUtils as ParseMeshUtils
import com.tuya.smart.network.error.api.NetworkErrorHandler
import com.tuya.smart.panel.base.event.GroupDataChangeEventModel
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.ToastUtil
import com.tuyasmart.stencil.event.EventSender
import java.util.Objects

class StandardSigMeshPresenter : BasePresenter, IGroupListPresenter {
    /**
     * Assigned once in initData; doConfirm and the name dialog later write the selection and name
     * into it, and operateGroup reads its add and remove lists.
     */
    private var mGroupBuilder: GroupBuilder? = null
    /**
     * Cleared in onDestroy, so later callbacks that null-check it or the view do nothing.
     */
    private var mActivity: Activity? = null
    private var mView: IGroupListView? = null
    private var mGroupModel: IGroupModel? = null

    /**
     * 编辑模式 或者 创建模式
     */
    private var mMode = GroupEnum.NONE
    private var inputNameDialog: Dialog? = null

    /**
     * initData must run first because it creates mGroupModel; with a null model the query only
     * calls loadStart.
     */
    constructor(activity: Activity?, view: IGroupListView?) {
        mActivity = activity
        mView = view
        initData()
        queryGroupListData()
    }

    /**
     * If the intent has no extras, mode stays NONE, no title is set and the builder gets null ids
     * with group id -1.
     */
    private fun initData() {
        var productId: String? = null
        var meshId: String? = null
        var vendorId: String = ""
        var devId: String? = null
        var groupId = -1L
        mActivity?.intent?.extras?.let {
            groupId = it.getLong("extra_group_id", -1)
            // A value of -1 means the first key was absent, so the "groupId" key is tried as a
            // fallback.
            if (groupId == -1L) {
                groupId = it.getLong("groupId", -1)
            }
            // Values stored on the cached group bean win; each intent extra is used only when the
            // bean's field is null or empty.
            val groupBean = TyGroupCoreKit.getGroupBean(groupId)
            productId = if (groupBean?.productId.isNullOrEmpty()) {
                it.getString("productId")
            } else {
                groupBean?.productId
            }
            meshId = if (groupBean?.meshId.isNullOrEmpty()) {
                it.getString("meshId")
            } else {
                groupBean?.meshId
            }
            // The vendor comes from the group's category or the "vendorId" extra, passed through
            // getDeviceMainVenderId.
            vendorId = ParseMeshUtils.getDeviceMainVenderId(
                if (groupBean?.category.isNullOrEmpty()) it.getString(
                    "vendorId"
                ) else groupBean?.category
            )
            var title: String?
            if (groupId != -1L) {
                mMode = GroupEnum.EDIT
                title = mActivity?.getString(R.string.group_edit_title)
            } else {
                mMode = GroupEnum.CREATE
                title = mActivity?.getString(R.string.group_create)
            }
            mView?.setGroupTitle(title)
            devId = it.getString("devId")
        }
        // The !! on the next statement holds because the builder was assigned just above.
        mGroupBuilder = GroupBuilder.Builder().setDevId(devId).setProductId(productId)
            .setGroupId(groupId).setVendorId(vendorId).setMeshId(meshId).build()
        // 初始化Model层接口
        mGroupModel = GroupCoreManager.newGroupInstance(
            GroupType.STANDARD_SIGMESH,
            mGroupBuilder!!
        )
    }

    /**
     * In create mode only the launching device is preselected, and only if it is online; an
     * offline launching device lands in the addable list. In edit mode the isChecked flag from the
     * model decides. A null result sends two empty lists.
     */
    private fun queryGroupListData() {
        mView?.loadStart()
        mGroupModel?.queryDevices(object : ITuyaDataCallback<List<GroupDeviceDetailBean>> {
            override fun onSuccess(result: List<GroupDeviceDetailBean>?) {
                val unAddList: MutableList<GroupDeviceDetailBean> = ArrayList()
                val addedList: MutableList<GroupDeviceDetailBean> = ArrayList()
                result?.let {
                    for (item in it) {
                        //如果是新建，选中指定设备，未指定设备就全部里面去
                        if (mMode == GroupEnum.CREATE) {
                            if (item.deviceBean.devId == mGroupBuilder?.devId && item.isOnline) {
                                //选中状态的设备添加进已添加列表中
                                item.isChecked = true
                                addedList.add(item)
                            } else {
                                unAddList.add(item)
                            }
                        } else {//编辑状态
                            if (item.isChecked) { // 已添加的设备
                                addedList.add(item)
                            } else { // 可添加的设备
                                unAddList.add(item)
                            }
                        }
                    }
                }
                mView?.updateAddDeviceList(addedList, unAddList)
                mView?.loadFinish()
            }

            override fun onError(errorCode: String?, error: String?) {
                // showGroupDataFail also calls loadFinish, so the loading state ends on error too.
                showGroupDataFail(errorCode ?: "", error ?: "")
            }
        })
    }

    /**
     * operateGroup returns null when the dialog has no window, and then no create call is made.
     */
    fun createGroup() {
        val callbackOperate = operateGroup()
        callbackOperate?.let {
            mGroupModel?.createGroup(it)
        }
    }

    fun saveGroup() {
        // Throws if the model is null or is not an IProxyGroupModel; when it reports empty data
        // the screen closes without saving.
        val reset = (Objects.requireNonNull(mGroupModel) as IProxyGroupModel).isDataEmpty
        if (reset) {
            mView?.finishActivity()
        } else {
            val callbackOperate = operateGroup()
            callbackOperate?.let {
                mGroupModel?.saveGroup(it)
            }
        }
    }

    /**
     * The progress dialog is shown before the returned callback is handed to the model, so it is
     * visible while the operation runs; it cannot be cancelled by back or outside touches.
     */
    private fun operateGroup(): ITuyaDataCallback<IGroupResult>? {
        val loadingDialog =
            Dialog(mActivity!!, com.tuya.smart.base.R.style.TY_Progress_Dialog)
        val loadingWindow: Window? = loadingDialog.window ?: return null
        loadingDialog.setContentView(R.layout.bluemesh_dialog_progress)
        val tvMsg =
            loadingWindow!!.findViewById<View>(R.id.tvProgressTitle) as TextView
        // Starts as "0/0" until the first progress result arrives.
        tvMsg.text = String.format("%s/%s", 0, 0)
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()
        return object : ITuyaDataCallback<IGroupResult> {
            override fun onSuccess(groupResult: IGroupResult?) {
                // Results are applied on the UI thread because they touch dialog and view widgets.
                mActivity?.runOnUiThread {
                    when (groupResult) {
                        is ProcessGroupResult -> {
                            // For example process 3 of size 5 shows "3/5"; the dialog stays open.
                            val msg = String.format(
                                "%s/%s",
                                groupResult.process,
                                groupResult.size
                            )
                            tvMsg.text = msg
                        }

                        is MeshGroupResult -> {
                            loadingDialog.dismiss()
                            val meshGroupFailList = groupResult.meshGroupFailList
                            // No failed devices means full success, and the group panel is opened.
                            if (meshGroupFailList.isNullOrEmpty()) {
                                operateGroupSuccess(true)
                            } else {
                                // The total of added plus removed devices, for example 2 + 1 = 3,
                                // is shown with the failures; the dialog's callback decides
                                // whether the panel opens.
                                val totalSize =
                                    mGroupBuilder?.addBeans!!.size + mGroupBuilder?.removeBeans!!.size
                                DialogUtils.operateGroupFail(
                                    mActivity!!,
                                    meshGroupFailList,
                                    totalSize
                                ) { isOpenPanel -> operateGroupSuccess(isOpenPanel) }
                            }
                        }

                        else -> {}
                    }
                }
            }

            override fun onError(errorCode: String?, error: String?) {
                mActivity?.runOnUiThread {
                    // The dialog is dismissed before the error tip so it does not stay on screen.
                    loadingDialog.dismiss()
                    showGroupDataFail(errorCode ?: "", error ?: "")
                }

            }
        }
    }

    /**
     * In CREATE mode the builder's group id (-1 if the builder is null) is reported, this and the
     * previous screen are closed, and the panel jump and success toast happen only when
     * isOpenPanel is true. EDIT posts a change event and closes. NONE does nothing.
     */
    fun operateGroupSuccess(isOpenPanel: Boolean) {
        when (mMode) {
            GroupEnum.CREATE -> {
                //对外接口，创建完成群组
                val groupId = mGroupBuilder?.groupId ?: -1L
                GroupServiceManager.onGroupAdd(groupId)
                //关闭之前的页面
                mView?.finishActivity()
                EventSender.closeBeforeActivity()
                //添加成功跳转到群组页面
                if (isOpenPanel) {
                    EventSender.sendJumpToGroupPage(groupId)
                    ToastUtil.showToast(mActivity, mActivity!!.getString(R.string.success))
                }
            }

            GroupEnum.EDIT -> {
                TuyaSmartSdk.getEventBus().post(GroupDataChangeEventModel())
                mView?.finishActivity()
            }

            else -> {}
        }
    }

    /**
     * Returns silently once the presenter is destroyed, since both fields are then null.
     */
    private fun showGroupDataFail(errorCode: String, error: String) {
        if (mActivity == null) {
            return
        }
        if (mView == null) {
            return
        }
        NetworkErrorHandler.showErrorTip(mActivity, errorCode, error)
        mView!!.loadFinish()
    }

    override fun doConfirm() {
        // The current added list is copied into the builder before either path runs.
        val list = addedDevices
        mGroupBuilder?.setAllSelectedBeans(list)
        if (mMode == GroupEnum.CREATE) {
            // Without network, creation stops at an error tip with code 103 and no name dialog
            // appears.
            if (!NetworkUtil.networkAvailable(mActivity)) {
                NetworkErrorHandler.showErrorTip(mActivity, "103")
                return
            }
            showInputNameDialog()
        } else {
            saveGroup()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mGroupModel?.onDestroy()
        mHandler.destroy()
        // Nulling these makes in-flight callbacks skip their UI work.
        mActivity = null
        mView = null
    }

    private fun showInputNameDialog() {
        // Prevents stacking a second name dialog while one is already showing.
        if (inputNameDialog == null || !inputNameDialog!!.isShowing) {
            var groupName = ""
            if (mView != null) {
                // The first added device's name seeds the builder's name and the dialog's
                // default-name hint.
                val bean = mView?.addedDeviceList?.get(0)
                groupName = bean?.deviceBean?.name ?: ""
            }
            mGroupBuilder?.setGroupName(groupName)
            inputNameDialog = FamilyDialogUtils.showInputNotEmptyDialog(
                mActivity,
                mActivity?.getString(com.tuyasmart.stencil.R.string.group_rename_dialog_title),
                "",
                "",
                mActivity?.getString(com.tuyasmart.stencil.R.string.group_add_default_name, groupName),
                mActivity?.getString(R.string.save),
                mActivity?.getString(R.string.cancel),
                object : FamilyDialogUtils.SaveListener {
                    // Empty input shows a toast and returns true; otherwise the typed name
                    // replaces the default on the builder, creation starts and false is returned.
                    override fun onConfirm(inputText: String): Boolean {
                        if (TextUtils.isEmpty(inputText)) {
                            ToastUtil.shortToast(mActivity, R.string.group_add_name_empty)
                            return true
                        } else {
                            mGroupBuilder?.setGroupName(inputText)
                            createGroup()
                        }
                        return false
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * Builds a fresh list of DeviceBeans from the view's added entries on each access; it is empty
     * when the view is gone.
     */
    private val addedDevices: ArrayList<DeviceBean>
        get() {
            val addedDeviceBeans = ArrayList<DeviceBean>()
            if (mView != null) {
                for (addSigMeshBean in mView!!.addedDeviceList) {
                    addedDeviceBeans.add(addSigMeshBean.deviceBean)
                }
            }
            return addedDeviceBeans
        }

    companion object {
        const val TAG = "StandardSigMeshPresenter"
    }
}
