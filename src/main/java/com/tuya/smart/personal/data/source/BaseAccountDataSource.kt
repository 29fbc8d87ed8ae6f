/*
 * Supplies the building blocks for account-page menus: single-row lists for the avatar, nickname,
 * account security, temperature unit and timezone. Construction starts a timezone request whose
 * successful result replaces `list`. The timezone row is built by matching the user's timezone id
 * against that list, so rows built before the response arrives show "not set".
 * `getAccountMenuList` returns null here, leaving subclasses to supply the grouped menu.
 */
package com.tuya.smart.personal.data.source

import android.text.TextUtils
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.personal.R
import com.tuya.smart.personal.base.bean.TimezoneeBean
import com.tuya.smart.personal.base.business.TimeZoneBusiness
import com.tuya.smart.sdk.TuyaSdk
import com.tuyasmart.stencil.bean.IMenuBean
import com.tuyasmart.stencil.utils.TemperatureUtils
import java.util.ArrayList

open class BaseAccountDataSource : IAccountDataSource {
    /**
     * Default with no menu; `AccountLocalDataSource` overrides this but still returns this null.
     */
    override fun getAccountMenuList(): List<List<IMenuBean>>? {
        return null
    }

    /**
     * Starts as an empty list, so timezone lookups before the response find nothing. On success it
     * is replaced by the response list, which may be null. A failure leaves the current value in
     * place.
     */
    var list: List<TimezoneeBean>? = ArrayList()
    private val mTimeZoneBusiness = TimeZoneBusiness()
    /**
     * The avatar row has only a click id, a tag and a content description, and no title or value
     * text.
     */
    fun getHeadMenu(): ArrayList<IMenuBean> {
        val list = ArrayList<IMenuBean>()
        val headerIBean = IMenuBean()
        headerIBean.click = "avatar"
        headerIBean.tag = "avatar"
        headerIBean.itemContentDesc = MicroContext.getApplication().getString(R.string.auto_test_user_info)
        list.add(headerIBean)
        return list
    }

    /**
     * Shows the nickname, or the "click to set nickname" prompt when it is null or empty.
     */
    fun nickNameAndPhone(): ArrayList<IMenuBean> {
        val list = ArrayList<IMenuBean>()
        val nickName = getNickName()
        val empty: String? =
            if (TextUtils.isEmpty(nickName)) MicroContext.getApplication()
                .getString(R.string.click_set_neekname) else  nickName
        val nickNameBean =
            IMenuBean(R.string.ty_add_share_nickname, empty, "", "nick")
        nickNameBean.itemContentDesc = MicroContext.getApplication().getString(R.string.auto_test_center_nickname)
        list.add(nickNameBean)
        return list

    }

    /**
     * Returns "" when no user is logged in; otherwise the user's nickname, which may itself be
     * null.
     */
    fun getNickName(): String? {
        val bean = TuyaHomeSdk.getUserInstance().user ?: return ""
        return bean.nickName
    }


    /**
     * Unlike the other rows, this row's title is passed as an already-resolved string, not a
     * resource id.
     */
    fun accountAndSafety(): ArrayList<IMenuBean> {
        val list = ArrayList<IMenuBean>()
        val securityBean = IMenuBean(
            MicroContext.getApplication().getString(R.string.account_security),
            "",
            "1",
            "account_and_safety"
        )
        securityBean.tag = "security"
        securityBean.itemContentDesc = MicroContext.getApplication().getString(R.string.auto_test_center_account)
        list.add(securityBean)
        return list
    }

    /**
     * The value is the current temperature unit sign, read when the row is built.
     */
    fun accountAndCelsius(): ArrayList<IMenuBean>{
        val list = ArrayList<IMenuBean>()
        val celsiusBean = IMenuBean(
            R.string.temperature_unit,
            TemperatureUtils.getTempUnitSign(), "", "unit"
        )
        celsiusBean.itemContentDesc = MicroContext.getApplication().getString(R.string.auto_test_center_temp)
        list.add(celsiusBean)
        return list
    }

    fun accountAndPlace(): ArrayList<IMenuBean> {
        val list = ArrayList<IMenuBean>()
        // The user's timezone id, or "" when no user is logged in.
        val time: String = if (TuyaHomeSdk.getUserInstance().user != null) TuyaHomeSdk.getUserInstance().user!!.timezoneId else ""
        var displayName: String = ""
        // Linear scan where the first matching id wins. It throws if `list` was set to null by a
        // null success result.
        for (timezone in this.list!!) {
            if (timezone.timezoneId == time) {
                displayName = timezone.display
                break
            }
        }
        var placeBean: IMenuBean
        // No match, or a match with an empty display name, falls back to the "not set" text.
        if (TextUtils.isEmpty(displayName)) {
            placeBean = IMenuBean(
                R.string.ty_personalcenter_time_zone,
                TuyaSdk.getApplication().getString(
                    R.string.ty_gesture_not_set
                ), "", "timeZone"
            )
            placeBean.itemContentDesc = MicroContext.getApplication().getString(R.string.auto_test_center_timezone)

        } else {
            placeBean = IMenuBean(
                R.string.ty_personalcenter_time_zone,
                displayName, "", "timeZone"
            )
            placeBean.itemContentDesc = MicroContext.getApplication().getString(R.string.auto_test_center_timezone)
        }
        list.add(placeBean)
        return list
    }

    init {
        // Runs for every instance, subclasses included. Only `onSuccess` changes state, by
        // swapping in the received list.
        mTimeZoneBusiness.requestTimeZone(object : Business.ResultListener<ArrayList<TimezoneeBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<TimezoneeBean>?, apiName: String?) {}
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<TimezoneeBean>?, apiName: String?) {
                list = bizResult
            }
        })
    }

    /**
     * Releases the timezone request's resources through `onDestroy`.
     */
    private fun destroy() {
        if (mTimeZoneBusiness != null) {
            mTimeZoneBusiness.onDestroy()
        }
    }
}
