/*
 * Starts fetching the server's agreement links on construction, then opens a browser page for a
 * requested agreement type by matching its typeId against each cached entry's Type.
 */
package com.brirador.common.assist

import android.content.Context
import com.brirador.common.bean.AgreementLinkBean
import com.brirador.common.bean.AgreementType
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

class AgreementLinkAssist(private val context: Context) {

    /**
     * Filled only by a successful fetch, so until then every lookup finds nothing.
     */
    private val mLinkList = ArrayList<AgreementLinkBean>()

    init {
        loadAgreementLink()
    }

    //获取服务器所有的协议地址
    private fun loadAgreementLink() {
        ApiRetrofit.getInstance().loadAgreementLink()
                .compose(RxHelper.transformer())
                .subscribe(object : HttpObserver<List<AgreementLinkBean>>() {
                    override fun onSuccess(t: List<AgreementLinkBean>) {
                        // Clearing first keeps only the latest response in the cache.
                        mLinkList.clear()
                        mLinkList.addAll(t)
                    }

                    // A failed fetch is only logged and leaves any earlier list unchanged.
                    override fun onFailure(errorCode: String, throwable: Throwable) {
                        Logger.d("$errorCode-${throwable.message}")
                    }
                })
    }


    private fun getLinkByType(type: Int): String {
        if (mLinkList.isEmpty()) return ""
        mLinkList.forEach {
            // The first entry with a matching Type wins, and later duplicates are ignored.
            if (it.Type == type) return it.Url
        }
        return ""
    }

    //加载html协议页面
    fun setAction(agreementType: AgreementType) {
        val url = getLinkByType(agreementType.typeId)
        // Empty means the fetch has not finished, no entry matched, or the matched Url was empty;
        // each case shows a toast instead.
        if (url.isEmpty()) {
            ToastUtil.show("未获取到配置链接，请检查服务器配置")
            return
        }
        BrowserActivity.start(context, url, agreementType.cname)
    }


}
