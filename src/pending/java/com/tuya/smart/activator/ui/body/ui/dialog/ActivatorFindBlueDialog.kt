/*
 * Shows a bottom-anchored dialog that lists scanned Bluetooth devices in a horizontal
 * RecyclerView, with a title counting them and a connect button. The Builder inflates the layout,
 * binds the views into the dialog's fields, styles the window for tablet or phone, attaches the
 * adapter, optionally adds a first device, then wires the connect listener. addDeviceBean only
 * updates the screen once that binding is done, because before it the null-safe calls skip every
 * view update. The connect callback is handed the dialog's own mutable list, so it sees every
 * device added up to the tap.
 */
package com.tuya.smart.activator.ui.body.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.ui.body.R
import com.tuya.smart.activator.ui.body.ui.adapter.ActivatorFindBlueAdapter
import com.tuya.smart.activator.ui.kit.utils.getString
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.theme.config.util.ColorUtil
import com.tuya.smart.utils.DensityUtil
import com.tuya.smart.widget.common.button.TYCommonButton
import com.tuyasmart.stencil.utils.PadUtil

class ActivatorFindBlueDialog constructor(context: Activity) : Dialog(context) {
    /**
     * 标题
     */
    private var tvTitle: TextView? = null

    /**
     * 蓝牙的设备列表
     */
    private var rvList: RecyclerView? = null

    /**
     * 扫描到的蓝牙设备列表
     */
    private var list: MutableList<TyActivatorScanDeviceBean> = mutableListOf()

    /**
     * 列表末尾的视图，设备数达到3个时隐藏
     */
    private var viewEnd: View? = null

    /**
     * 去连接
     */
    private var btnGetConnected: TYCommonButton? = null

    /**
     * 蓝牙设备列表的适配器
     */
    private var adapter: ActivatorFindBlueAdapter? = null

    /**
     * 设置去连接监听
     */
    fun setGetConnectClickListener(dialog: Dialog, l: GetConnectClickListener?) {
        // Binding does nothing while btnGetConnected is still null, so this must run after
        // createDialog has looked up the button, as the Builder does.
        btnGetConnected?.setOnClickListener {
            // Passes the live list, not a copy, so the callback receives every device added before
            // the tap.
            l?.onGetConnect(dialog, list)
        }
    }

    /**
     * 添加蓝牙设备数据到列表
     */
    fun addDeviceBean(deviceBean: TyActivatorScanDeviceBean) {
        list.add(deviceBean)
        // The third device hides the end view, and nothing here shows it again, so it stays hidden
        // for every later addition.
        if (list.size >= 3) {
            viewEnd?.visibility = View.GONE
        }
        adapter?.submitList(list)
        adapter?.notifyDataSetChanged()
        // The title format takes the current count as its argument; after two additions it is
        // formatted with 2.
        tvTitle?.text = String.format(getString(R.string.ty_activator_alert_found_device_title), list.size)
    }

    /**
     * Holds the optional first device and the connect listener until createDialog applies them;
     * each setter returns this for chaining.
     */
    class Builder(val context: Activity) {
        private var switchClickListener: GetConnectClickListener? = null
        private var deviceBean: TyActivatorScanDeviceBean? = null

        /**
         * 设备数据
         */
        fun setDeviceBean(deviceBean: TyActivatorScanDeviceBean): Builder {
            this.deviceBean = deviceBean
            return this
        }

        /**
         * 去连接监听
         */
        fun setGetConnectClickListener(l: GetConnectClickListener?): Builder {
            switchClickListener = l
            return this
        }

        /**
         * 创建对话框
         */
        fun createDialog(): ActivatorFindBlueDialog {
            val resId = R.layout.activator_find_blue_dialog
            val view = LayoutInflater.from(context)
                .inflate(resId, null, false)
            val dialog = ActivatorFindBlueDialog(context)
            // Content must be set first because dialog.findViewById below searches the dialog's
            // window, not the inflated view.
            dialog.setContentView(view)
            dialog.tvTitle = view.findViewById(R.id.tv_title)
            dialog.rvList = view.findViewById(R.id.rv_blue_list)
            dialog.viewEnd = view.findViewById(R.id.view_end)
            dialog.btnGetConnected = view.findViewById(R.id.btn_get_connect)
            val clRoot = dialog.findViewById<ConstraintLayout>(R.id.cl_root)
            view.findViewById<ImageView>(R.id.img_close)
                .setOnClickListener {
                    dialog.dismiss()
                }
            val window = dialog.window
            if (window != null) {
                val attr = window.attributes
                if (PadUtil.isPad()) {
                    // On tablets the width is the first entry of the pad popup size spec, and with
                    // BOTTOM gravity the y of 34dp lifts the window off the bottom edge.
                    attr.width = PadUtil.getPadPopupSizeSpec(dialog.context)[0]
                    attr.y = DensityUtil.dip2px(dialog.context, 34F)
                    clRoot.setBackgroundResource(R.drawable.popup_land_switch_activator_way_bg)
                } else {
                    attr.width = ViewGroup.LayoutParams.MATCH_PARENT
                    clRoot.setBackgroundResource(R.drawable.popup_switch_activator_way_bg)
                }
                attr.gravity = Gravity.BOTTOM
                attr.windowAnimations = R.style.TYCommonActionSheetAnimation
                // Dim strength is the alpha channel of the theme's n8 colour scaled to 0..1; an
                // alpha of 128 gives about 0.50.
                attr.dimAmount = ColorUtil.alpha(TyTheme.B1().n8) / 255f
                window.attributes = attr
                // The transparent window background leaves clRoot's background drawable as the
                // visible shape.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.adapter = ActivatorFindBlueAdapter(dialog.context)
            dialog.rvList?.layoutManager = LinearLayoutManager(dialog.context, LinearLayoutManager.HORIZONTAL, false)
            dialog.rvList?.adapter = dialog.adapter
            // The first device is added only after the adapter and views are bound, so it fills
            // the list and the title.
            deviceBean?.let { dialog.addDeviceBean(it) }
            dialog.setGetConnectClickListener(dialog, switchClickListener)
            return dialog
        }
    }

    interface GetConnectClickListener {
        fun onGetConnect(dialog: Dialog, list: List<TyActivatorScanDeviceBean>)
    }
}
