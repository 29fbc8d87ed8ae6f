/*
 * Renders a home-page block with a title, a more link and up to three fixed service-star slots,
 * each with a circular avatar, a name and a click target. Builder.build inflates the layout
 * through initView and then calls setData with a prepared list and its Component, so the slots are
 * filled straight from the given data. Every click goes through goWebView, which first checks the
 * component's authFlag, then builds a page URL from the root of the server URL, a relative page
 * path and an optional id parameter, and opens it in BrowserActivity.
 */
package com.brirador.home.ui.block

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.GsonUtils
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.Data
import com.brirador.common.global.AuthStatus
import com.brirador.common.global.LocalManager
import com.brirador.common.global.WebRoute
import com.brirador.common.model.ServicesStarResponse
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.home.R
import com.brirador.home.domain.Component
import com.orhanobut.logger.Logger

import kotlin.Result

/**
 *服务之星Block
 */
class ServiceStarBlock(context: Context) : LinearLayout(context) {

    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>
    private lateinit var moduleDataList: ArrayList<ServicesStarResponse>


    /**
     * Relative page paths appended to the root cut from the server URL in goWebView; the first is
     * used for the more link, the second for a single entry.
     */
    private val homeServiceStarURL =
        "O2OH5/index.html#/subPackagesB/BTserviceStar/index" //服务之星首页
    private val homeServiceStarDetailURL =
        "O2OH5/index.html#/subPackagesB/BTserviceStarDetail/index"

    private val dataObserver =
        Observer<Result<List<Data>>> {
            Logger.d("eyeOfGod " + GsonUtils.toJson(it))
            val dataList = it.getOrNull()
            // An empty list is treated like a failure: only an exception, if the Result holds one,
            // is printed and the view is left unchanged.
            if (dataList.isNullOrEmpty()) {
                //数据为空
                it.exceptionOrNull()?.printStackTrace()
            } else {
                //数据不为空
                onLoadSuccess(dataList)
            }

        }

    private fun initView() {
        inflate(context, R.layout.home_service_star_block_view, this)
        moduleDataList = ArrayList()


    }

    /**
     * 前往服务之星首页或详情页
     */
    fun goWebView(type: String, id: Int, componentStar: Component) {
        // Compared by reference with !==; any status other than NO_NEED_AUTH starts the identity
        // flow and returns, so no page opens until that check passes.
        if (WebRoute.checkIdentity(
                componentStar.authFlag
            ) !== AuthStatus.NO_NEED_AUTH
        ) {
            WebRoute.startIdentity(context) //身份认证
            return
        }

        var param = ""
        var url: String = ""
        // "more" opens the list path with no parameter, "index" opens the detail path with an id
        // parameter, and any other value leaves both empty so only the server root is opened.
        when (type) {
            "more" -> {
                url = homeServiceStarURL
            }
            "index" -> {
                url = homeServiceStarDetailURL
                // For id 42 this gives "&id=42", which is appended after urlWithParam as plain
                // text rather than passed through that helper.
                param = "&id=$id"
            }
            else -> {
                url = ""
            }
        }

        var webUrl = LocalManager.getInstance().serverUrl
        // split keeps everything before the first "property-service"; if the marker is absent,
        // element 0 is the whole server URL and the page path is appended to it.
        webUrl = UrlUtils.urlWithParam(webUrl.split("property-service")[0] + url).toString()
        webUrl += param

        Logger.d("21022204webUrl $webUrl")
        BrowserActivity.start(context, webUrl)

    }

    /**
     * 设置服务之星数据
     */
    fun setData(
        servicesStarList: ArrayList<ServicesStarResponse>,
        componentStar: Component
    ) {

        //设置标题
        findViewById<AppCompatTextView>(R.id.tv_title).text = componentStar.name
        //更多
        if (servicesStarList.size > 0) {
            // Only a non-empty list wires this link; with an empty list nothing below is bound and
            // all three slots keep their layout defaults.
            findViewById<AppCompatTextView>(R.id.tv_more).setOnClickListener {
                //去服务之星首页
                goWebView("more", -1, componentStar)
            }
            //1
            if (servicesStarList.size > 0) {
                // An empty fullUrls skips loading and leaves the avatar as the layout shows it,
                // while the name is still set.
                if (!TextUtils.isEmpty(servicesStarList[0].fullUrls)){
                    CommonBindingAdapters.loadCircleImage(
                        findViewById<ImageView>(R.id.iv_first),
                        servicesStarList[0].fullUrls
                    )
                }
                findViewById<AppCompatTextView>(R.id.tv_first).text = servicesStarList[0].name

                findViewById<ConstraintLayout>(R.id.cl_first).setOnClickListener {
                    goWebView("index", servicesStarList[0].id, componentStar)
                }
            }
            //2
            if (servicesStarList.size > 1) {
                if (!TextUtils.isEmpty(servicesStarList[1].fullUrls)){
                    CommonBindingAdapters.loadCircleImage(
                        findViewById<ImageView>(R.id.iv_second),
                        servicesStarList[1].fullUrls
                    )
                }
                findViewById<AppCompatTextView>(R.id.tv_second).text = servicesStarList[1].name
                findViewById<ConstraintLayout>(R.id.cl_second).setOnClickListener {
                    goWebView("index", servicesStarList[1].id, componentStar)
                }
            }
            //3
            if (servicesStarList.size > 2) {
                if (!TextUtils.isEmpty(servicesStarList[2].fullUrls)){
                    CommonBindingAdapters.loadCircleImage(
                        findViewById<ImageView>(R.id.iv_third),
                        servicesStarList[2].fullUrls
                    )
                }

                findViewById<AppCompatTextView>(R.id.tv_third).text = servicesStarList[2].name
                findViewById<ConstraintLayout>(R.id.cl_third).setOnClickListener {
                    goWebView("index", servicesStarList[2].id, componentStar)
                }
            }
        }
    }


    private fun onLoadSuccess(data: List<Data>) {//成功后处理
        moduleDataList.clear()

        mAdapter.notifyDataSetChanged()
    }

    class Builder(private val context: Context) {
        private lateinit var component: ArrayList<ServicesStarResponse>
        private lateinit var componentStar: Component
        private lateinit var owner: LifecycleOwner

        /**
         * Both arguments are stored for build, which passes them to setData; calling build before
         * this throws UninitializedPropertyAccessException for the lateinit fields.
         */
        fun setComponent(component: ArrayList<ServicesStarResponse>, componentStar: Component): Builder {
            this.component = component
            this.componentStar = componentStar
            return this
        }

        fun setLifeCycleOwner(viewLifecycleOwner: LifecycleOwner): Builder {
            this.owner = viewLifecycleOwner
            return this
        }

        fun build(): ServiceStarBlock {
            val view = ServiceStarBlock(context)
            // initView inflates the layout whose views setData looks up by id, so it must come
            // first.
            view.initView()
            view.setData(component, componentStar)
            return view
        }
    }

}
