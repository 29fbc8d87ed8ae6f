/*
 * Shows a home-page block with a list of housing items loaded for one component, plus an optional
 * "more" link. Builder.build creates the block, runs initView to wire the views and adapter, then
 * runs setData to start the load. The observer in setData passes results to onLoadSuccess, which
 * refills the list the adapter already holds, so initView must run first. Tapping an item sends a
 * points request and opens a page through startWebPage. The "more" link opens a mini program or a
 * web page, chosen by the style's transferType.
 */
package com.brirador.home.ui.block

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.brirador.ability.Ability
import com.brirador.common.bean.charge.BillBean
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.home.R
import com.brirador.home.domain.Component
import com.brirador.home.domain.GoodHouseStyle
import com.brirador.home.ui.fragment.HomeViewModel
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

class GoodRoomBlock(context: Context) : BaseBlock(context) {

    /**
     * Bound to showList in initView. It is lateinit, so calling onLoadSuccess before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>

    /**
     * The same instance is held by the adapter and read by the item click handler. onLoadSuccess
     * refills it in place, so the adapter sees new items without being replaced.
     */
    private lateinit var showList: java.util.ArrayList<Data>

    override fun initView(component: Component) {
        super.initView(component)
        // Throws ClassCastException if the component's style is not a GoodHouseStyle.
        val goodHouseStyle: GoodHouseStyle = component.style as GoodHouseStyle

        val moreTextView = findViewById<AppCompatTextView>(R.id.tv_more)
        // Only a flag of exactly 0 hides the link; any other value leaves it visible. The click
        // listener below is set either way.
        if (goodHouseStyle.showMoreFlag == 0) {
            moreTextView.visibility = View.GONE
        }
        // A transferType other than 1 or 2 makes the click do nothing.
        moreTextView.setOnClickListener {
            //跳转方式：transferType跳转类型 1小程序 2web
            if (goodHouseStyle.transferType == 1) {
                gotoWxMiniApp(goodHouseStyle)
            } else if (goodHouseStyle.transferType == 2) {
                BrowserActivity.start(moreTextView.context, UrlUtils.urlWithParam(goodHouseStyle.transferUrl).toString())
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Vertical scrolling is turned off, so the list never scrolls on its own.
        recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // The check adds the spacing only once, so running initView again on the same view does
        // not stack decorations.
        if (recyclerView.itemDecorationCount == 0) {
            // getDimension returns pixels as a float, and toInt drops the fraction.
            val dp15 = resources.getDimension(R.dimen.dp_15).toInt()
            recyclerView.addItemDecoration(RecyclerItemDecoration(0,0,0,dp15))
        }
        // A fresh list on each initView. The adapter below receives this exact instance.
        showList = ArrayList()
        mAdapter = object : SimpleRecyclerAdapter<Data>(context, showList, R.layout.home_good_room_block_adapter) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                // For cityName "A" and areaName "B" this gives "A | B". An empty city gives the
                // area alone, and an empty area gives the city alone.
                val cityArea = if (!TextUtils.isEmpty(data.cityName) && !TextUtils.isEmpty(data.areaName)) {
                    data.cityName + " | " + data.areaName
                } else if (TextUtils.isEmpty(data.cityName)) {
                    data.areaName
                } else {
                    data.cityName
                }

                holder.setImageUrl(R.id.iv_cover, data.housePic)
                ImageUtils.setImageRound(holder.getView(R.id.iv_cover))
                holder.setText(R.id.tv_name, data.houseName)
                holder.setText(R.id.tv_city, cityArea)
                holder.setText(R.id.tv_addr, data.houseAddress)
                // All three tags are shown again first because holders are reused. A tag hidden
                // for an earlier item would otherwise stay hidden.
                holder.setVisible(R.id.tv_item1, View.VISIBLE)
                holder.setVisible(R.id.tv_item2, View.VISIBLE)
                holder.setVisible(R.id.tv_item3, View.VISIBLE)
                if (!TextUtils.isEmpty(data.keyword)) {
                    // Splits on commas without trimming. "a,b,c,d" fills three tags and drops "d".
                    // "a,b" hides the third tag. "a,,b" shows an empty middle tag.
                    val keywordList: List<String> = data.keyword.split(",")
                    if (keywordList.size >= 3) {
                        holder.setText(R.id.tv_item1, keywordList[0])
                        holder.setText(R.id.tv_item2, keywordList[1])
                        holder.setText(R.id.tv_item3, keywordList[2])
                    }else if (keywordList.size >= 2) {
                        holder.setText(R.id.tv_item1, keywordList[0])
                        holder.setText(R.id.tv_item2, keywordList[1])
                        holder.setVisible(R.id.tv_item3, View.GONE)
                    }else if (keywordList.isNotEmpty()) {
                        holder.setText(R.id.tv_item1, keywordList[0])
                        holder.setVisible(R.id.tv_item2, View.GONE)
                        holder.setVisible(R.id.tv_item3, View.GONE)
                    }else {
                        holder.setVisible(R.id.tv_item1, View.GONE)
                        holder.setVisible(R.id.tv_item2, View.GONE)
                        holder.setVisible(R.id.tv_item3, View.GONE)
                    }
                }else {
                    holder.setVisible(R.id.tv_item1, View.GONE)
                    holder.setVisible(R.id.tv_item2, View.GONE)
                    holder.setVisible(R.id.tv_item3, View.GONE)
                }
            }
        }
        // Both callbacks are empty, so the request's result and any failure are ignored.
        // startWebPage runs at once and does not wait for the request.
        mAdapter.setOnItemClickListener { itemView, viewHolder, position ->
            ApiRetrofit.getInstance().seedIntegral("BROWSE_BANGTAI_HOUSE")
                .compose(RxHelper.transformer())
                .subscribe(object : HttpObserver<List<BillBean>>() {
                    override fun onFailure(errorCode: String, throwable: Throwable) {
                    }

                    override fun onSuccess(t: List<BillBean>) {
                    }
                })

            // Passes the shared list and the tapped position, so this position must match
            // showList, which onLoadSuccess keeps in adapter order.
            startWebPage(showList,position)
        }
        recyclerView.adapter = mAdapter
    }

    private fun gotoWxMiniApp(goodHouseStyle: GoodHouseStyle) {
        val oriId = "WX_OPEN_APPID_PLACEHOLDER" //appId主体id
        // The mini program opens only when both ids are non-empty. If oriId were empty while
        // originalAppletId is set, neither branch runs and nothing happens.
        if(!TextUtils.isEmpty(oriId) && !TextUtils.isEmpty(goodHouseStyle.originalAppletId)){
            Ability.gotoWxMiniApp(
                originalId = oriId,
                routerPath = goodHouseStyle.transferUrl,
                gitUserName = goodHouseStyle.originalAppletId
            )
        } else if (TextUtils.isEmpty(goodHouseStyle.originalAppletId)){
            // The toast tells the user the mini program setup is wrong because originalAppletId is
            // missing.
            ToastUtil.show("小程序信息配置有误，originalAppletId 不存在")
        }
    }

    override fun setData(component: Component,viewLifecycleOwner: LifecycleOwner) {
        // A new view model is created on every call. The observer below is tied to
        // viewLifecycleOwner and is removed when that lifecycle ends.
        val viewModel = HomeViewModel()
        // The request carries the component code, an empty second field, the auth flag, and
        // showCount.
        viewModel.loadModuleData(ModuleDataReq(
            component.code, "",
            component.authFlag, component.showCount
        ))

        viewModel.moduleDataLiveData.observe(viewLifecycleOwner) {
            // Logs every emitted Result as JSON, including failures.
            Logger.d("$TAG${GsonUtils.toJson(it)}")
            val dataList = it.getOrNull()
            // An empty success and a failure both skip onLoadSuccess, so the list already shown
            // stays. Only a failure prints a stack trace.
            if (dataList.isNullOrEmpty()) {
                it.exceptionOrNull()?.printStackTrace()
            } else {
                onLoadSuccess(dataList)
            }
        }
    }

    /**
     * Replaces the whole list. Items with urlType 1 are changed in place into mini program
     * entries: transferType becomes 1, the applet id comes from originalAppletAppId, and the path
     * comes from appletAppUrl. Other items are added unchanged.
     */
    override fun onLoadSuccess(dataList: List<Data>) {
        showList.clear()
        dataList.forEach {
            if (it.urlType == 1) { //跳转类型：1小程序
                it.transferType = 1
                it.companyAppId = "WX_OPEN_APPID_PLACEHOLDER"
                it.originalAppletId = it.originalAppletAppId
                it.transferUrl = it.appletAppUrl
            }
            showList.add(it)
        }
        // A full refresh, because the list may have changed size and content.
        mAdapter.notifyDataSetChanged()
    }

    override fun toWebPageWithParam(data: Data) {

    }

    /**
     * A holder of display strings, with label1 to label3 in the role of the three tags.
     */
    data class GoodRoomViewModel(
        val name: String,
        val pictureUrls: String,
        val city: String,
        val address: String,
        val label1: String,
        val label2: String,
        val label3: String
    ) {

        companion object {
            /**
             * Builds a new list on each call, always holding the same three sample entries.
             */
            fun getList(): ArrayList<GoodRoomViewModel> {
                val list = ArrayList<GoodRoomViewModel>()
                list.add(
                    GoodRoomViewModel(
                        "示例花园一期",
                        "https://images.example/M00/01/E5/sample-cover.jpg",
                        "成都市 ｜ 郫都区",
                        "示例路1号",
                        "交通便利",
                        "近商圈",
                        "超大赠送"
                    )
                )
                list.add(
                    GoodRoomViewModel(
                        "示例花园二期",
                        "https://images.example/M00/01/E5/sample-cover.jpg",
                        "重庆市 ｜ 高新区",
                        "示例路2号",
                        "交通便利",
                        "近商圈",
                        "超大赠送"
                    )
                )
                list.add(
                    GoodRoomViewModel(
                        "示例花园三期",
                        "https://images.example/M00/01/E5/sample-cover.jpg",
                        "重庆市 ｜ 沙坪坝区",
                        "示例路3号",
                        "交通便利",
                        "近商圈",
                        "超大赠送"
                    )
                )
                return list
            }
        }
    }

    class Builder(private val context: Context) : BaseBuilder() {

        /**
         * initView must come before setData, because the load result reaches onLoadSuccess, which
         * needs mAdapter. component and owner come from BaseBuilder.
         */
        override fun build(): BaseBlock {
            val block = GoodRoomBlock(context)
            block.initView(component)
            block.setData(component,owner)
            return block
        }
    }


}
