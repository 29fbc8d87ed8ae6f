/*
 * Supplies the "my" page menu as MenuBean items. The constructor picks the remote source only when
 * the "my" section of configList.json parses to a non-empty list, and the local source otherwise.
 * getMenuList converts the source's items through MenuUtils and passes this repository as the
 * ChangeToMenuBeans hook. Its change method sets the event name and red-dot flag on a MenuBean
 * from its IMenuBean's icon, click and tag.
 */
package com.tuya.smart.personal.data

import android.text.TextUtils

import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.personal.base.utils.MenuUtils
import com.tuya.smart.personal.data.source.BaseMyPageDataSource
import com.tuya.smart.personal.data.source.MyPageLocalDataSource
import com.tuya.smart.personal.data.source.MyPageRemoteDataSource
import com.tuya.smart.personal.utils.PersonalMenuJsonFileParser
import com.tuyasmart.stencil.bean.IMenuBean
import com.tuyasmart.stencil.bean.MenuBean
import com.tuyasmart.stencil.utils.PreferencesUtil

class MyPageRepositoryImpl : IMyPageRepository, MenuUtils.ChangeToMenuBeans {

    var myPageDataSource: BaseMyPageDataSource

    init {
        //读取本地配置文件进行判断
        val menuBeans =
            PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "my")
        if (menuBeans == null || menuBeans.isEmpty()) {
            myPageDataSource = MyPageLocalDataSource()
        } else {
            myPageDataSource = MyPageRemoteDataSource()
        }
    }

    override fun getMenuList(): ArrayList<MenuBean> {
        return if (myPageDataSource is MyPageLocalDataSource) {
            MenuUtils.IPersonalMenuBeansChangeToMenuBeans(
                (myPageDataSource as MyPageLocalDataSource).getPageMenuList(), this
            ) as ArrayList<MenuBean>
        } else {
            MenuUtils.IMenuBeansChangeToMenuBeans(
                myPageDataSource.getPageMenuList(), this
            ) as ArrayList<MenuBean>
        }
    }

    /**
     * Checks run in order, and later ones overwrite earlier ones. An item with icon
     * "personal_me_verify" and click "setting" ends with the setting event name, and a
     * "message"-tagged item's red dot replaces one set from its icon.
     */
    override fun change(menuBean: MenuBean, iMenuBean: IMenuBean) {
        if ("personal_me_verify" == iMenuBean.icon) {
            menuBean.eventName = "event_profile_phone"
        }
        if (iMenuBean.click != null) {
            // Click values not listed leave eventName as it was.
            when (iMenuBean.click) {
                "family" -> menuBean.eventName =
                    "12CcnbbvnPSaJjkkhgLba"

                "help_center" -> menuBean.eventName =
                    "3d3afeb5377d0eb737f1bbb164f76ec4"

                "more_service" -> {
                    menuBean.eventName = "4VzodLLDpFRLVXFuMflAJ"
                    menuBean.eventName = "4Hvstmb44rDapaK1nprXT"
                }

                "scan" -> menuBean.eventName =
                    "5f41264617d4e0abbe955c91be405b15"

                "message" -> menuBean.eventName =
                    "4OvyEdiLK9KUNq1AQiHZM"

                "setting" -> menuBean.eventName =
                    "4Hvstmb44rDapaK1nprXT"
            }
        }
        //消息红点
        if ("personal_icon_big_message" == iMenuBean.icon) {
            // Read from the global secure preference store, unlike the flags below, which come
            // from PreferencesUtil.
            val hasNewALl: Boolean = TYSecurityPreferenceGlobalUtil.getBoolean("message_has_new")
            menuBean.setNeedShowRedDot(hasNewALl)
        }

        // Only items tagged "taste" pass this check, and they get the experience event name.
        if (!TextUtils.isEmpty(iMenuBean.tag) && "taste" == iMenuBean.tag) {
            when (iMenuBean.tag) {
                "taste" -> menuBean.eventName =
                    "event_experience_in_person_center"

                "scan" -> menuBean.eventName = "event_scan_enter"
                else -> {}
            }
        }
        if ("message" == iMenuBean.tag) {
            // The dot shows if any of the alarm, family or notification flags is set. Each missing
            // flag counts as false.
            var showRedDot = PreferencesUtil.getBoolean("message_alarm_has_new", false)
            showRedDot = showRedDot || PreferencesUtil.getBoolean(
                "message_family_has_new", false
            )
            showRedDot = showRedDot || PreferencesUtil.getBoolean(
                "message_notification_has_new", false
            )
            menuBean.setNeedShowRedDot(showRedDot)
        }
        //反馈红点
        if ("personal_icon_big_help_center" == iMenuBean.icon) {
            // The dot shows only while the feedback flag is stored as true.
            val showHelpFeedBackRedDot =
                PreferencesUtil.getBoolean("message_feedback_new", false)
            menuBean.setNeedShowRedDot(showHelpFeedBackRedDot)
        }
    }
}
