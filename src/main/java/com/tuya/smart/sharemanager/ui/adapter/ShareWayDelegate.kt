/*
 * Binds ShareItemBean rows of a uispec list into an icon-over-name view and reports taps, by
 * ShareType, to the listener given at construction. isUIItemBeanYouT accepts only ShareItemBean,
 * so this delegate binds share items only.
 */
package com.tuya.smart.sharemanager.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.sharemanager.R
import com.tuya.smart.sharemanager.bean.ShareItemBean
import com.tuya.smart.sharemanager.ui.ShareItemClickListener
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispecs.component.util.DrawableUtils

/** A share way as an icon over its name; a tap tells the listener its type. */
class ShareWayDelegate(context: Context, private val listener: ShareItemClickListener) :
    BaseUIDelegate<ShareItemBean, ShareWayDelegate.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_share_icon)
        val title: TextView = view.findViewById(R.id.tv_share_title)
    }

    override fun isUIItemBeanYouT(t: IUIItemBean?): Boolean = t is ShareItemBean

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.share_item_way, parent, false))

    override fun updateViewHolder(vh: ViewHolder, bean: ShareItemBean) {
        // The drawable is loaded on every bind and tinted with TyTheme's M1 n1 colour only when
        // the bean follows the theme.
        val drawable = mContext.resources.getDrawable(bean.iconRes)
        vh.icon.setImageDrawable(if (bean.isFollowByTheme) DrawableUtils.tintDrawable(drawable, TyTheme.M1().n1) else drawable)
        vh.title.setText(bean.titleRes)
        // The click listener is reset on each bind, so a recycled view reports the type of the
        // bean it now shows.
        vh.itemView.setOnClickListener { listener.onShareItemClick(bean.type) }
    }
}
