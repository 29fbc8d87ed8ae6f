/*
 * Builds the list of share channels for the share UI and hands a chosen channel to the
 * AbsShareManager service looked up through MicroContext. Each method looks the service up again
 * on every call; when none is registered, init and launch do nothing and the item list keeps only
 * the entries that don't depend on it. The Wx channel is gated by showTencentShare, which needs a
 * non-empty Wx app id, a non-foreign account and a manifest "region" meta-data value other than
 * FLAVOR_INTERNATIONAL. initTencentShareComponent uses the same gate before passing the service's
 * own app id to initWxShare.
 */
package com.tuya.smart.sharemanager.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.text.TextUtils
import com.tuya.smart.api.MicroContext
import com.tuya.smart.sdk.TuyaBaseSdk
import com.tuya.smart.sharemanager.R
import com.tuya.smart.sharemanager.api.AbsShareManager
import com.tuya.smart.sharemanager.bean.ShareItemBean
import com.tuya.smart.sharemanager.constant.ShareType

object ShareToolHelper {

    private val TAG = "ShareToolHelper"
    /**
     * Compared against the "region" meta-data value read from the application manifest.
     */
    const val FLAVOR_INTERNATIONAL = "international"

    fun initTencentShareComponent()  {
        // The same check that hides the Wx entry also skips Wx init, so the two stay consistent.
        if (!showTencentShare()){
            return
        }
        val absShareManager = MicroContext.getServiceManager().findServiceByInterface<AbsShareManager>(AbsShareManager::class.java.name)
        absShareManager?.initWxShare(absShareManager.getWxAppId())
    }

    /**
     * Items are added in a fixed order: Wx, app account, SMS, email, copy, more. Example: reInvite
     * true, the Wx gate closed and no email app gives SMS, copy and more.
     */
    fun getShareTypeItems(reInvite: Boolean): ArrayList<ShareItemBean> {
            val data: ArrayList<ShareItemBean> = ArrayList(8)
            val shareManager = MicroContext.getServiceManager().findServiceByInterface<AbsShareManager>(AbsShareManager::class.java.name)
            // Besides the gate, the Wx app must be installed for the entry to appear.
            if (showTencentShare() && shareManager != null && shareManager.isWxInstalled()) {
                data.add(
                    ShareItemBean(
                        R.string.ty_login_wechat,
                        R.drawable.ic_family_share_wechat,
                        ShareType.TYPE_WX
                    )
                )
            }

            // The app-account entry is offered only on a first invite, when reInvite is false.
            if (!reInvite) {
                data.add(
                    ShareItemBean(
                        R.string.family_share_app_account,
                        R.mipmap.ic_launcher,
                        ShareType.TYPE_APP
                    )
                )
            }
            // SMS is added unconditionally, as are copy and more below.
            data.add(
                ShareItemBean(
                    R.string.ty_sms,
                    R.drawable.ic_family_share_sms,
                    ShareType.TYPE_SMS
                )
            )

            // Email appears only when the service reports that its email package is installed.
            if (shareManager != null && shareManager.checkEmailApkExist(shareManager.getEmailPackage())) {
                data.add(
                    ShareItemBean(
                        R.string.login_email,
                        R.drawable.ic_family_share_email,
                        ShareType.TYPE_EMAIL
                    )
                )
            }

            val shareItem = ShareItemBean(
                R.string.ty_copy,
                R.drawable.ic_family_share_copy,
                ShareType.TYPE_COPY
            )
            // Only the copy and more entries are flagged with setFollowByTheme(true); the others
            // keep the default.
            shareItem.setFollowByTheme(true)
            data.add(
                shareItem
            )

            val shareItem2 = ShareItemBean(
                R.string.action_more,
                R.drawable.ic_family_share_more,
                ShareType.TYPE_MORE
            )
            shareItem2.setFollowByTheme(true)
            data.add(
                shareItem2
            )
            return data
        }

    /**
     * @param selectType 分享平台的种类
     * @param shareContent 需要分享的内容
     * @param context activity实例
    * */
    fun launchSharePlatform(
        context: Activity,
        selectType: ShareType,
        shareContent: String
    ) {
        val absShareManager = MicroContext.getServiceManager().findServiceByInterface<AbsShareManager>(AbsShareManager::class.java.name)
        // With no registered service the safe call makes this a no-op.
        absShareManager?.launchSharePlatform(context, selectType, shareContent)
    }

    private fun getRegion(): String {
        // A NameNotFoundException yields "", which never equals FLAVOR_INTERNATIONAL, so the
        // region check in showTencentShare passes in that case.
        var region = try {
            MicroContext.getApplication().packageManager
                .getApplicationInfo(MicroContext.getApplication().packageName, PackageManager.GET_META_DATA)
                .metaData.getString("region")!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        return region
    }

    private fun showTencentShare(): Boolean {
        val absShareManager = MicroContext.getServiceManager().findServiceByInterface<AbsShareManager>(AbsShareManager::class.java.name)
        // All four conditions must hold; failing any one of them hides Wx sharing.
        return absShareManager != null && !TextUtils.isEmpty(absShareManager.getWxAppId())
                && !TuyaBaseSdk.isForeignAccount() && FLAVOR_INTERNATIONAL != getRegion()
    }
}
