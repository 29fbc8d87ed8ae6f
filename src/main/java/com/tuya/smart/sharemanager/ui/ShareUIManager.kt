/*
 * Shows share channels either in a RecyclerView owned by the caller or in a bottom dialog that
 * holds a horizontal list. The overloads narrow step by step: the listener-only versions fetch the
 * default items with ShareToolHelper.getShareTypeItems(false), the data-and-listener versions wrap
 * the listener in a ShareWayDelegate, and the last versions give delegates and data to a new
 * RecyclerViewManager. The dialog versions build their own RecyclerView, show it through
 * FamilyDialogUtils and return the dialog, which the item and cancel callbacks capture so they can
 * dismiss it.
 */
package com.tuya.smart.sharemanager.ui

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.sharemanager.R
import com.tuya.smart.sharemanager.bean.ShareItemBean
import com.tuya.smart.sharemanager.ui.adapter.ShareWayDelegate
import com.tuya.smart.sharemanager.ui.widget.DividerListItemDecoration
import com.tuya.smart.uispec.list.manager.RecyclerViewManager
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

/**
 *    src: onCreate 调用 setRecyclerViewData 配置页面的列表数据
 *    dialog: 返回createDialog对象直接show即可用
 * */

object ShareUIManager {
    /** 展示列表 */
    fun setRecyclerViewData(mShareWayRv: RecyclerView, listener: ShareItemClickListener) {
        // Passing false means the app-account entry is included.
        val data = ShareToolHelper.getShareTypeItems(false)

        setRecyclerViewData(mShareWayRv, data, listener)
    }

    fun setRecyclerViewData(mShareWayRv: RecyclerView, data: List<ShareItemBean>, listener: ShareItemClickListener) {
        val delegates: List<ShareWayDelegate> =
                listOf(ShareWayDelegate(mShareWayRv.context,listener))
        setRecyclerViewData(mShareWayRv, data, delegates)
    }

    fun setRecyclerViewData(mShareWayRv: RecyclerView, data: List<ShareItemBean>, generateDelegate: List<ShareWayDelegate>) {
        val recyclerViewManager = RecyclerViewManager()
        // The view's current layoutManager is passed through, so the list uses whatever layout the
        // caller assigned.
        recyclerViewManager.init(mShareWayRv, generateDelegate, mShareWayRv.layoutManager)
        recyclerViewManager.updateDataNotify(data)
    }

    /** 图标弹窗 */
    fun getShareWayChooseDialog(context: Context, listener: ShareItemClickListener): Dialog? {
        val data = ShareToolHelper.getShareTypeItems(false)
        return getShareWayChooseDialog(context, data, listener)
    }

    fun getShareWayChooseDialog(context: Context, data: List<ShareItemBean>, listener: ShareItemClickListener): Dialog? {
        var dialog: Dialog? = null
        val mShareWayRv = RecyclerView(context)
        // Each call builds a new RecyclerView and manager, so no list state is shared between
        // dialogs.
        mShareWayRv.addItemDecoration(DividerListItemDecoration(context, 10))
        val recyclerViewManager = RecyclerViewManager()
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // An item click dismisses the dialog before forwarding the chosen type to the listener.
        recyclerViewManager.init(
            mShareWayRv, listOf(ShareWayDelegate(context
            ) { type -> // 空指针保护
                if (null != dialog) { // dialog销毁之后， 这里只是更保险
                    dialog!!.dismiss()
                    dialog = null
                }
                listener.onShareItemClick(type)
            }),
            layoutManager
        )
        recyclerViewManager.updateDataNotify(data)
        // The variable is assigned after setup, so the callbacks read the shown dialog once the
        // user can interact with it.
        dialog = FamilyDialogUtils.showBottomCustomDialog(
            context,
            context.resources.getString(R.string.family_share_invite_title),
            context.resources.getString(R.string.cancel),
            true,
            false,
            mShareWayRv,
            FamilyDialogUtils.CancelListener {
                // Cancel dismisses the dialog and clears the variable, which the item callback
                // shares.
                dialog?.dismiss()
                dialog = null
            })
        return dialog
    }

    /**
     * The caller's delegate handles item clicks, so nothing here dismisses the dialog on a click;
     * only cancel does.
     */
    fun getShareWayChooseDialog(context: Context, data: List<ShareItemBean>, generateDelegate: ShareWayDelegate): Dialog? {
        var dialog: Dialog? = null
        val mShareWayRv = RecyclerView(context)
        mShareWayRv.addItemDecoration(DividerListItemDecoration(context, 10))
        val recyclerViewManager = RecyclerViewManager()
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The given delegate is the only one, so the list renders and reacts entirely through it.
        recyclerViewManager.init(mShareWayRv, listOf(generateDelegate), layoutManager)
        recyclerViewManager.updateDataNotify(data)
        dialog = FamilyDialogUtils.showBottomCustomDialog(
            context,
            context.resources.getString(R.string.family_share_invite_title),
            context.resources.getString(R.string.cancel),
            true,
            false,
            mShareWayRv,
            FamilyDialogUtils.CancelListener {
                dialog?.dismiss()
                dialog = null
            })
        return dialog
    }
}
