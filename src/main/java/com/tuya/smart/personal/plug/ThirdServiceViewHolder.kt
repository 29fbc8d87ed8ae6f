/*
 * Binds the personal page's third-party service row: a title bar, then either one large service
 * tile or a row of evenly spaced small tiles. The constructor works out the column count and
 * per-tile padding from the screen width and the UI feature settings read in the companion object.
 * It also sets the row's margins and title padding and wires the title click. Each update rebuilds
 * the tiles from a ThirdVoiceServiceBean, picking the layout from its type and capping the small
 * tiles at the column count. Every click first sends temporary users to complete their profile
 * instead of opening a service.
 */
package com.tuya.smart.personal.plug

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.personal.R
import com.tuya.smart.personal.RouterConstants
import com.tuya.smart.personal.config.ConfigUtils
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean
import com.tuya.smart.personal.utils.StatUtils
import com.tuya.smart.personal.utils.ThirdServiceUtils
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import com.tuya.smart.uicomponents.thirdparty.TYThirdPartyView
import com.tuya.smart.uicomponents.thirdparty.bean.ThirdPartyFeatureBean
import com.tuya.smart.uicomponents.thirdpartymultib.TYThirdPartyMultiBView
import com.tuya.smart.uicomponents.thirdpartymultib.bean.ThirdPartyMultiBViewFeatureBean
import com.tuya.smart.uicomponents.thirdpartysingleb.TYThirdPartySingleBView
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder
import com.tuya.smart.utils.TyCommonUtil
import com.tuyasmart.stencil.utils.PadUtil
import java.util.HashMap

class ThirdServiceViewHolder(itemView: View) : AbsTextViewHolder<ThirdVoiceServiceBean>(itemView) {
    /**
     * Last bean bound; update returns early when the new bean equals it, so an unchanged row is
     * not rebuilt.
     */
    private var oldBean: ThirdVoiceServiceBean? = null

    /**
     * Maximum number of small tiles in one row, fixed once from the screen width at construction.
     */
    private var column = 1

    /**
     * Margin put on every side of each small tile.
     */
    private var perPadding = 0

    init {
        column = getColumn(itemView.context)
        perPadding = getPerPadding(column)
        // The row's top margin is the configured section space.
        val dt = TabCellViewHolder.feature!!.getSectionSpace(itemView.context).toInt()
        // When the outer margin exceeds TabCellViewHolder's padding for this column count, the
        // title is indented by that padding and the row's side margin shrinks by the same amount,
        // so the total inset stays outMargin. For example, outMargin 24 and padding 8 give a row
        // margin of 16 plus 8 of title padding. Otherwise the row gets no side margin.
        var dt2 = outMargin.toInt()
        if (dt2 > TabCellViewHolder.getPerPadding(column)){
            dt2 -= TabCellViewHolder.getPerPadding(column)
            itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title)
                .setPadding(TabCellViewHolder.getPerPadding(column),
                    itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).paddingTop,
                    TabCellViewHolder.getPerPadding(column),
                    itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).paddingBottom)
        } else{
            dt2 = 0
        }
        val params = itemView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(dt2, dt, dt2, 0)

        itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).getTvItemName()
            .setText(R.string.more_service_thirdparty_service)
        itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).getMoreServiceTitle()
            .setText(R.string.action_more)
        val title = itemView.context.getString(R.string.personal_service_new)
        itemView.findViewById<TYThirdPartySingleBView>(R.id.ty_third_single).setBadgeName(title)
        // Registering the listener makes the title clickable, but every update turns that off
        // again and re-enables it only for the MORE type. A click opens the more-service page with
        // service type 1 and logs an event.
        itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).setOnClickListener {
            if (ThirdServiceUtils.isTemporaryUser) {
                ThirdServiceUtils.gotoCompleteUserInfoViewController(itemView.context)
            } else {
                val bean = ConfigUtils.path("more_service", RouterConstants.getUri("more_service"))
                val bundle = Bundle().apply {
                    putInt("extra_service_type", 1)
                }
                UrlRouter.execute(itemView.context, bean.link, bundle)
                StatUtils.event("ty_i79lsdvb3nsgtlzahcwvcs6lr72wlghl")
            }
        }
    }

    /**
     * First resets everything: old tiles removed, both tile sections hidden, the more label and
     * arrow hidden, the title click disabled. Then it shows only what the type calls for. A null
     * list, or a type neither branch handles, leaves only the title showing.
     */
    override fun update(dataBean: ThirdVoiceServiceBean) {
        if (oldBean == dataBean) {
            return
        }
        oldBean = dataBean
        super.update(dataBean)
        itemView.findViewById<LinearLayout>(R.id.ty_third_multipart).removeAllViews()
        itemView.findViewById<LinearLayout>(R.id.ty_layout_single).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ty_third_multipart).visibility = View.GONE

        itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).getMoreServiceTitle().visibility = View.GONE
        itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).getIvArrowIcon().visibility = View.GONE
        itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).isClickable = false
        if (dataBean.list == null) {
            return
        }
        when (dataBean.type) {
            ThirdType.SINGLE -> {
                itemView.findViewById<LinearLayout>(R.id.ty_layout_single).visibility = View.VISIBLE
                // The single layout uses only the first service; its icon and name are set only
                // when non-empty.
                dataBean.list!![0].icon?.takeIf { !it.isNullOrEmpty() }?.apply {
                    itemView.findViewById<TYThirdPartySingleBView>(R.id.ty_third_single).setIconImageViewAlexa(this)
                }
                itemView.findViewById<TYThirdPartySingleBView>(R.id.ty_third_single).setShowBadge(dataBean.list!![0].isDiscounts)
                dataBean.list!![0].title?.takeIf { !it.isNullOrEmpty() }?.apply {
                    itemView.findViewById<TYThirdPartySingleBView>(R.id.ty_third_single).setItemNameViewAlexa(this)
                }

                itemView.findViewById<LinearLayout>(R.id.ty_layout_single).setOnClickListener {
                    if (ThirdServiceUtils.isTemporaryUser) {
                        ThirdServiceUtils.gotoCompleteUserInfoViewController(itemView.context)
                    } else {
                        ThirdServiceUtils.jumpThirdService(dataBean.list!![0], itemView.context)
                    }
                }
            }
            // Both types show a row of small tiles; MORE also shows the more label and arrow and
            // turns the title click back on.
            ThirdType.MULTIPLY, ThirdType.MORE -> {
                itemView.findViewById<LinearLayout>(R.id.ty_third_multipart).visibility = View.VISIBLE
                if (dataBean.type == ThirdType.MORE) {
                    itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).getMoreServiceTitle().visibility = View.VISIBLE
                    itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).getIvArrowIcon().visibility = View.VISIBLE
                    itemView.findViewById<TYThirdPartyView>(R.id.ty_third_title).isClickable = true
                }
                // Shows at most column services, e.g. five services with three columns show the
                // first three.
                val list = if (dataBean.list!!.size > column){
                    dataBean.list!!.subList(0, column)
                }else{
                    dataBean.list!!
                }
                for (data in list) {
                    // Tiles are built anew on each rebuild, since removeAllViews cleared the
                    // earlier ones.
                    val view = TYThirdPartyMultiBView(itemView.context)
                    val title = itemView.context.getString(R.string.personal_service_new)
                    view.setBadgeName(title)
                    data.icon?.takeIf { !it.isNullOrEmpty() }?.apply {
                        view.setIconImageViewAlexa(data.icon)
                    }
                    view.setShowBadge(data.isDiscounts)
                    data.title?.takeIf { !it.isNullOrEmpty() }?.apply {
                        view.getItemNameViewAlexa().text = data.title
                    }
                    view.setOnClickListener {
                        if (ThirdServiceUtils.isTemporaryUser) {
                            ThirdServiceUtils.gotoCompleteUserInfoViewController(itemView.context)
                        } else {
                            ThirdServiceUtils.jumpThirdService(data, itemView.context)
                            // Only small-tile clicks are tracked; the single tile opens its
                            // service without an event.
                            trackEvent(data)
                        }
                    }
                    // Zero width with weight 1 splits the row evenly. The perPadding margin on
                    // every side gives neighbours a gap of twice perPadding.
                    val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    val perPadding = perPadding
                    layoutParams.setMargins(perPadding, perPadding, perPadding, perPadding)
                    view.layoutParams = layoutParams

                    itemView.findViewById<LinearLayout>(R.id.ty_third_multipart).addView(view)
                }
            }
        }
    }


    /**
     * Logs a click event tagged with the assistant that matches the service's attributeKey; any
     * other key logs nothing.
     */
    private fun trackEvent(data: SingleServiceBean) {
        var statTag = ""
        when (data.attributeKey) {
            "ECHO_SUPPORT" -> {
                statTag = "alexa"
            }
            "GOOGLE_HOME_SUPPORT" -> {
                statTag = "googleAssistant"
            }
            "SMARTTHINGS_SUPPORT" -> {
                statTag = "smartThings"
            }
        }
        if (statTag.isNullOrEmpty()) {
            return
        }
        val extMap = HashMap<String, String?>()
        extMap["position"] = statTag
        StatUtils.event("ty_sfsosqdgaht1ps7uh45lx1jyh5k4glkz", extMap)
    }
    companion object {
        /**
         * Both feature beans are read once when the class loads. outMargin, innerPadding and
         * minWidth need both to be configured, since each !! read throws on null.
         */
        private val multiplyFeature: ThirdPartyMultiBViewFeatureBean? = UIConfigUtil.getFeatureBean(
            "thirdPartyMultiB",
            ThirdPartyMultiBViewFeatureBean::class.java)
        private val thirdPartViewFeature: ThirdPartyFeatureBean? = UIConfigUtil.getFeatureBean(
            "thirdParty",
            ThirdPartyFeatureBean::class.java)
        val outMargin = thirdPartViewFeature!!.getPadding(MicroContext.getApplication())
        val innerPadding = multiplyFeature!!.getItemSpace(MicroContext.getApplication())
        /**
         * Tablets use their own minimum tile width.
         */
        val minWidth = if (PadUtil.isPad()) {
            multiplyFeature!!.getPadMinWidth(MicroContext.getApplication())
        } else {
            multiplyFeature!!.getMinWidth(MicroContext.getApplication())
        }

        /**
         * Counts how many minimum-width tiles fit between the two outer margins, rounding down.
         * For example, width 1080, outMargin 40 and minWidth 300 give (1080 − 80) / 300 = 3.33, so
         * 3.
         */
        fun getColumn(context: Context): Int {
            val screenWidth: Int = TyCommonUtil.getDisplayMetrics(context).widthPixels
            return ((screenWidth - 2 * outMargin) / minWidth).toInt()
        }

        /**
         * For more than one column this is half of innerPadding, e.g. 16 gives 8. With one column
         * the expression is 0/0, which is NaN, and toInt turns that into 0.
         */
        fun getPerPadding(column: Int): Int {
            val singlePadding = (innerPadding * (column - 1) * 1.0f / (2 * (column - 1)))
            return singlePadding.toInt()
        }
    }
}
