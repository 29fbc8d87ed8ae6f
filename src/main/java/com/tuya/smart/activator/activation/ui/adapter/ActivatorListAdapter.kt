/*
 * Shows a list of ActivatorBean entries as rows, each with a device icon, a name, a check badge
 * and an activation-state indicator. The list is passed in once and read by position. The adapter
 * itself never changes the list, so rows reflect changes only after the list's owner notifies the
 * adapter. isDeviceAlpha dims every icon in the same way. Row taps are passed on as the bound
 * position through an optional listener set with setOnItemClickListener.
 */
package com.tuya.smart.activator.activation.ui.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.activator.activation.ui.R
import com.tuya.smart.activator.activation.ui.data.bean.ActivatorBean
import com.tuya.smart.activator.activation.ui.data.bean.ActivatorStateEnum
import com.tuya.smart.activator.activation.ui.data.bean.CheckEnum
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.util.DrawableUtils

/**
 * description : Activator list adapter
 */
class ActivatorListAdapter : RecyclerView.Adapter<ActivatorViewHolder>{
    private val context: Context
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly on each call.
     */
    private val list: List<ActivatorBean>
    /**
     * When true, every device icon is drawn at 0.4 alpha; otherwise it is drawn at 1.0.
     */
    private val isDeviceAlpha: Boolean

    constructor(context: Context, list: List<ActivatorBean>, isDeviceAlpha: Boolean = false) : super() {
        this.context = context
        this.list = list
        this.isDeviceAlpha = isDeviceAlpha
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivatorViewHolder {
        // Inflated with a null parent, so the layout's root layout_ attributes are not resolved
        // against the RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_activator_list, null)
        return ActivatorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ActivatorViewHolder, position: Int) {
        val bean = list[position]
        // A bean without deviceBean falls back to the default icon and the placeholder name.
        if (bean.deviceBean != null) {
            // icon
            val iconUrl = bean.deviceBean?.iconUrl
            // A null or empty URL uses the bundled icon; any other value is parsed and passed to
            // setImageURI unchanged.
            if (TextUtils.isEmpty(iconUrl)) {
                holder.imgDevice.setImageResource(R.drawable.config_popup_default_ble_icon)
            } else {
                val uri: Uri = Uri.parse(iconUrl)
                holder.imgDevice.setImageURI(uri)
            }
            // name
            var tvName = bean.deviceBean?.name
            // A null or empty name is shown as the fixed placeholder text.
            if (TextUtils.isEmpty(tvName)) {
                tvName = "New Device"
            }
            holder.tvDeviceName.text = tvName
        } else {
            holder.imgDevice.setImageResource(R.drawable.config_popup_default_ble_icon)
            holder.tvDeviceName.text = "New Device"
        }
        // alpha
        if (isDeviceAlpha) {
            // Both branches set alpha explicitly because holders are recycled and would otherwise
            // keep the alpha from a previous row.
            holder.imgDevice.alpha = 0.4f
        } else {
            holder.imgDevice.alpha = 1.0f
        }
        // checked
        when (bean.checkState) {
            // NONE hides the badge, while CHECK and UNCHECKED show it with a tinted icon and a
            // matching background. Any other value leaves the badge as the recycled holder last
            // had it.
            CheckEnum.NONE -> holder.imgCheckState.visibility = View.GONE
            CheckEnum.CHECK -> {
                holder.imgCheckState.visibility = View.VISIBLE
                val drawable = DrawableUtils.tintDrawable(
                    context.resources.getDrawable(R.drawable.config_delete), TyTheme.M1().n1
                )
                holder.imgCheckState.setImageDrawable(drawable)
                holder.imgCheckState.setBackgroundResource(R.drawable.config_state_checked)
            }
            CheckEnum.UNCHECKED -> {
                holder.imgCheckState.visibility = View.VISIBLE
                val drawable = DrawableUtils.tintDrawable(
                    context.resources.getDrawable(R.drawable.config_add), TyTheme.M3().n1
                )
                holder.imgCheckState.setImageDrawable(drawable)
                holder.imgCheckState.setBackgroundResource(R.drawable.config_state_unchecked)
            }
            else -> {

            }
        }
        // state
        when (bean.activatorState) {
            // Each state sets the visibility of both imgSuccess and pbLoading, so a recycled row
            // never shows a stale indicator. COMPLETE tints its icon, while FAIL uses its drawable
            // untinted.
            ActivatorStateEnum.NONE -> {
                holder.imgSuccess.visibility = View.GONE
                holder.pbLoading.visibility = View.GONE
            }
            ActivatorStateEnum.LOADING -> {
                holder.imgSuccess.visibility = View.GONE
                holder.pbLoading.visibility = View.VISIBLE
            }
            ActivatorStateEnum.COMPLETE -> {
                val drawable = DrawableUtils.tintDrawable(
                    context.resources.getDrawable(R.drawable.config_success), TyTheme.M3().n1
                )
                holder.imgSuccess.setImageDrawable(drawable)
                holder.imgSuccess.setBackgroundResource(R.drawable.config_state_complete)
                holder.imgSuccess.visibility = View.VISIBLE
                holder.pbLoading.visibility = View.GONE
            }
            ActivatorStateEnum.FAIL -> {
                holder.imgSuccess.setImageResource(R.drawable.config_fail)
                holder.imgSuccess.setBackgroundResource(R.drawable.config_state_failed)
                holder.imgSuccess.visibility = View.VISIBLE
                holder.pbLoading.visibility = View.GONE
            }
        }
        // itemclick
        holder.itemView.setOnClickListener {
            // Reports the position captured when this row was bound; a tap does nothing until a
            // listener has been set.
            if (onItemClickListener != null) {
                onItemClickListener!!.invoke(position)
            }
        }
    }

    /*
     * itemclick
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Replaces any earlier listener. Rows bound before this call still use the new one, because
     * the click lambda reads the field at click time.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }
}
