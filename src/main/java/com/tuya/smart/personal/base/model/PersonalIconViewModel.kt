/*
 * Fetches the default avatars on each getAvatarList call and publishes them through avatarData, so
 * observers see a new list only after a successful request.
 */
package com.tuya.smart.personal.base.model

import androidx.lifecycle.MutableLiveData
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.personal.base.bean.AvaterBeanResult
import com.tuya.smart.personal.base.business.PersonalBusiness

/** The cloud's default avatars, for the avatar chooser. */
class PersonalIconViewModel {
    /**
     * Although the type is nullable, the field is always created here, so the ?. call below never
     * skips.
     */
    val avatarData: MutableLiveData<List<AvaterBeanResult.AvatarBean>>? = MutableLiveData()
    private val business = PersonalBusiness()

    fun getAvatarList() {
        business.requestIconList(object : Business.ResultListener<AvaterBeanResult> {
            // A failed request leaves avatarData unchanged, so observers receive nothing.
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: AvaterBeanResult?, apiName: String?) {}

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: AvaterBeanResult?, apiName: String?) {
                // A null result, or a result with a null list, is published as an empty list.
                avatarData?.value = bizResult?.list ?: ArrayList()
            }
        })
    }
}
