/*
 * Builds the account page's menu groups from local SDK state, on top of `BaseAccountDataSource`,
 * which also loads the timezone list this class reads. `getAccountMenuList` itself defers to the
 * base class, which returns null. The private builders assemble three groups in order. The first
 * is a spacer, the avatar and the nickname; the second is account security; the third is the
 * temperature unit and the timezone. Each row's text is taken at build time, so a later change in
 * the user's data needs a rebuild.
 */
package com.tuya.smart.personal.data.source

import android.text.TextUtils
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.personal.R
import com.tuya.smart.sdk.TuyaSdk
import com.tuyasmart.stencil.bean.IMenuBean
import com.tuyasmart.stencil.utils.TemperatureUtils
import java.util.ArrayList

class AccountLocalDataSource : BaseAccountDataSource() {

    /**
     * Passes the base result through unchanged, which is null in `BaseAccountDataSource`.
     */
    override fun getAccountMenuList(): List<List<IMenuBean>>? {
        return super.getAccountMenuList()
    }

    /**
     * Group order decides display order: header group first, then security, then temperature and
     * timezone.
     */
    private fun getDefaultMenuBeans(): List<List<IMenuBean>> {
        val menuBeans: MutableList<List<IMenuBean>> = ArrayList<List<IMenuBean>>()
        menuBeans.add(headAndNickName())
        menuBeans.add(accountAndSafety())
        menuBeans.add(placeAndCelsius())
        return menuBeans
    }

    private fun headAndNickName(): ArrayList<IMenuBean> {
        val list =  ArrayList<IMenuBean>()
        // A spacer row marked only by tag "empty" and a title size of 16, with no title or click
        // target.
        val emptyBean = IMenuBean()
        emptyBean.tag = "empty"
        emptyBean.titleSize = 16
        list.add(emptyBean)

        val headerIBean = IMenuBean()
        headerIBean.click = "avatar"
        headerIBean.tag = "avatar"
        headerIBean.itemContentDesc = MicroContext.getApplication().getString(R.string.auto_test_user_info)
        list.add(headerIBean)

        val nickName = getNickName()
        // A null or empty nickname is replaced by the "click to set nickname" prompt.
        val empty: String? =
            if (TextUtils.isEmpty(nickName)) MicroContext.getApplication()
                .getString(R.string.click_set_neekname) else  nickName

        val nickNameBean =
            IMenuBean(R.string.ty_add_share_nickname, empty, "", "nick")
        nickNameBean.itemContentDesc = MicroContext.getApplication()
            .getString(R.string.auto_test_center_nickname)
        list.add(nickNameBean)
        return list
    }

    private fun placeAndCelsius(): ArrayList<IMenuBean> {
        val list = ArrayList<IMenuBean>()
        // With no logged-in user the id is "", which normally matches no timezone entry.
        val time: String = if (TuyaHomeSdk.getUserInstance().user != null) TuyaHomeSdk.getUserInstance().user!!.timezoneId else ""

        val celsiusBean = IMenuBean(
            R.string.temperature_unit,
            TemperatureUtils.getTempUnitSign(), "", "unit"
        )
        celsiusBean.itemContentDesc = MicroContext.getApplication()
            .getString(R.string.auto_test_center_temp)
        list.add(celsiusBean)

        var displayName: String = ""
        // `list` is filled asynchronously by the base class; until then it is empty and the loop
        // finds nothing. The first entry whose id equals the user's wins, and `list!!` throws if
        // the loaded result was null.
        for (timezone in this.list!!) {
            if (timezone.timezoneId == time) {
                displayName = timezone.display
                break
            }
        }
        var placeBean: IMenuBean
        // For example, if the list is still empty or the user's id is not in it, `displayName`
        // stays "" and the row shows the "not set" string.
        if (TextUtils.isEmpty(displayName)) {
            placeBean = IMenuBean(
                R.string.ty_personalcenter_time_zone,
                TuyaSdk.getApplication().getString(
                    R.string.ty_gesture_not_set
                ), "", "timeZone"
            )
            placeBean.itemContentDesc = MicroContext.getApplication()
                .getString(R.string.auto_test_center_timezone)

        } else {
            placeBean = IMenuBean(
                R.string.ty_personalcenter_time_zone,
                displayName, "", "timeZone"
            )
            placeBean.itemContentDesc = MicroContext.getApplication()
                .getString(R.string.auto_test_center_timezone)
        }
        list.add(placeBean)
        return list

    }
}
