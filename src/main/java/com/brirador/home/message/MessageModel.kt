/*
 * Loads the user's message list over the network and hands it to the BaseModel callbacks,
 * converting the raw response into an ArrayList of MessageBean. Marking a message as read sends a
 * status update and, on success, reloads the whole list so listeners receive fresh read counts.
 */
package com.brirador.home.message

import com.brirador.base.model.BaseModel
import com.brirador.common.helper.ModelHelper
import com.brirador.home.message.bean.MessageBean
import com.brirador.home.network.ApiRetrofit
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

class MessageModel : BaseModel<ArrayList<MessageBean>>() {
    private val apiRetrofit: ApiRetrofit = ApiRetrofit.getInstance()
    override fun load() {
        apiRetrofit.loadMessageList().compose(RxHelper.transformer()).subscribe(object : HttpObserver<Any>() {
            public override fun onSuccess(data: Any) {
                val ret = ModelHelper.getArray(data, Array<MessageBean>::class.java)
                // A null array from the conversion becomes an empty list, so listeners get an
                // empty result rather than null.
                val list = ret.orEmpty().toCollection(ArrayList())
                loadSuccess(list)
            }

            public override fun onFailure(code: String, err: Throwable) {
                Logger.d(code + '-' + err.message)
                loadFail(err.message)
            }
        })
    }

    fun updateStatus(messageId: Int) {
        apiRetrofit.updateMessageStatus(messageId).compose(RxHelper.transformer()).subscribe(object :
            HttpObserver<Any>() {
            public override fun onSuccess(data: Any) {
                // The updated state is not patched locally; the full list is fetched again.
                refresh()
            }

            public override fun onFailure(code: String, err: Throwable) {
                Logger.d(code + '-' + err.message)
                // A failed status update is reported through the same loadFail path as a failed
                // list load.
                loadFail(err.message)
            }
        })
    }

    fun refresh() {
        load()
    }
}
