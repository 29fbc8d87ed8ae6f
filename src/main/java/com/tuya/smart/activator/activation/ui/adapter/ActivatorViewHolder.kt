/*
 * Holds the views of one device row (icon, name, check mark, success mark and progress spinner),
 * each looked up once when the holder is made so later binds reuse them.
 */
package com.tuya.smart.activator.activation.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.activator.activation.ui.R

class ActivatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imgDevice: ImageView = itemView.findViewById(R.id.img_device)
    val tvDeviceName: TextView = itemView.findViewById(R.id.tv_device_name)
    val imgCheckState: ImageView = itemView.findViewById(R.id.img_check_state)
    val imgSuccess: ImageView = itemView.findViewById(R.id.img_success)
    val pbLoading: ProgressBar = itemView.findViewById(R.id.pb_loading)
}
