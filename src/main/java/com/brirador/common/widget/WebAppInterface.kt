/*
 * Bridges a WebView page and native Android features: the page calls the JavascriptInterface
 * methods, and this class answers by running JavaScript callbacks in the same WebView through
 * loadUrl. Bridge calls arrive off the UI thread, so most of them hop to the main thread through
 * MainHandler, webView.post or ThreadUtils before touching views, dialogs or activity launches.
 * Scanning, photos, payments, mini programs and location each run an external flow and then report
 * back through a fixed callback name. Per-batch upload state, meaning the loading dialog and the
 * success counter, is shared between showFilePicAndVideo and uploadFile. House refreshes go
 * through loadHouseInfo, which stores the default precinct and posts a sticky address-update
 * event.
 */
package com.brirador.common.widget

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.brirador.ability.Ability
import com.brirador.ability.pay.alipay.AliPayOrderInfoUtil
import com.brirador.ability.pay.alipay.PayResult
import com.brirador.ability.share.ShareBundle
import com.brirador.base.utils.GsonUtils
import com.brirador.base.utils.MainHandler
import com.brirador.common.bean.FileResultBean
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.home.NoticeBean
import com.brirador.common.bean.web.H5Location
import com.brirador.common.eventbus.HomeEventBus
import com.brirador.common.global.ApplicationHelper
import com.brirador.common.global.LocalManager
import com.brirador.common.global.LocationCallback
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.network.upload.UploadManager
import com.brirador.common.network.upload.UploadObserver
import com.brirador.common.ui.activity.ScanActivity
import com.brirador.common.utils.PhotoBitmapUtils
import com.brirador.core.base.activity.AbstractBaseActivity
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.AlertDialog
import com.brirador.core.dialog.DialogManager
import com.brirador.core.permission.PermissionX
import com.brirador.core.ui.widget.photo.DefaultPhotoEngineImpl
import com.brirador.core.ui.widget.photo.MultiPhotoEngineImpl
import com.brirador.core.utils.AppUtilsW
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocation
import com.wanglu.photoviewerlibrary.PhotoViewer

import org.greenrobot.eventbus.EventBus

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException

/**
 * 这个是JS调用Java的方法
 */
class WebAppInterface(
    val webView: BrowserView,
    private val activityLauncher: BetterActivityResult<Intent, ActivityResult>
) {

    /**
     * Host activity taken from the WebView's context; the second cast is a hard cast, so a context
     * that is neither activity type throws ClassCastException when the class is built.
     */
    private val activity: AppCompatActivity =
        webView.context as? AbstractBaseActivity ?: webView.context as SmartLifeActivity
    /**
     * Loading dialog for one upload batch; it is assigned only in the album branch of
     * showFilePicAndVideo, so uploadFile callbacks must not run before that assignment.
     */
    private lateinit var alter: AlertDialog
    /**
     * Successful uploads in the current batch; it is reset to 0 before each batch starts and
     * compared against the batch's last index.
     */
    private var uploadedCount = 0

    /**
     * Opens the scanner and, on RESULT_OK with a non-null "result" extra, passes that text to
     * H5CallJS with the page-supplied key as the type; a cancelled scan or a missing extra sends
     * nothing.
     */
    @JavascriptInterface
    fun scan(key: String) {
        showJsCallNativeMsg("scan()" + key)
        // The launch runs on the main thread because bridge methods run on a WebView worker
        // thread.
        MainHandler.post {
            activityLauncher.launch(ScanActivity.callingIntent(activity)) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val s = it.data?.getStringExtra("result")
                    if (null != s) {
                        callH5Js(type = key, value = s)
                    }
                }
            }
        }
    }

    /**
     *show方法，传一个字符串
     * @param phone
     */
    @JavascriptInterface
    fun showInfoFromJs(phone: String?) {
        Logger.d("showInfoFromJs:$phone")
        ToastUtil.show(phone)
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    fun returnBack() {
        Logger.d("returnBack")
        activity.finish()
    }

    /**
     * Same effect as returnBack: both just finish the host activity.
     */
    @JavascriptInterface
    fun nativeBackPage() {
        Logger.d("nativeBackPage")
        activity.finish()
    }

    /**
     * 调用相机拍摄功能
     */
    @JavascriptInterface
    fun captureCamera() {
        Logger.d("captureCamera")
        toCamera("sendHpotoToJs")
    }

    /**
     * 投票成功 commitVoteSuccess
     */
    @JavascriptInterface
    fun commitVoteSuccess(json: String?) {
        Logger.d("commitVoteSuccess:$json")
        // The result is set before finish so the activity that opened this page receives
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * H5 分享
     */
    @JavascriptInterface
    fun shareAppMessage(json: String?) {
        Logger.d("shareAppMessage:$json")
        // WebView title and URL are read inside post because WebView methods must be called on the
        // UI thread; the title is used for both title and summary.
        webView.post {
            val shareBundle = ShareBundle()
            shareBundle.title = webView.title.toString()
            shareBundle.summary = webView.title.toString()
            shareBundle.appName = AppUtils.getAppName()
            shareBundle.targetUrl = webView.url.toString()
            shareBundle.channels = listOf(
                "发送给朋友",
                "复制链接"
            )
            Ability.share(activity, shareBundle)
        }
    }

    /**
     * 调用拍照或选择相册
     */
    @JavascriptInterface
    fun showFile(param: String) {
        Logger.d("showFile $param")
        // maxSelected is read before the hop to the main thread, so bad JSON throws on the bridge
        // thread and no dialog appears.
        val max = JsonParser.parseString(param).asJsonObject.get("maxSelected").asInt
        // Camera shots go back as compressed base64 through showFileCallJS; album picks are
        // handled by pickPhotoSuccess, one callback per image.
        MainHandler.post {
            DialogManager.showPhotoOptionDialog(
                activity,
                photoEngine = MultiPhotoEngineImpl(activityLauncher),
                maxSize = max,
                takePhotoBack = { path: String ->
                    takePhotoSuccess(path, "showFileCallJS")
                },
                takeAlbumBack = {
                    pickPhotoSuccess(it)
                },
                uploadUrl = false
            )
        }
    }

    /**
     * 调用拍照或选择相册，相册选中的文件上传后回传地址
     */
    @JavascriptInterface
    fun showFilePicAndVideo(param: String) {
        Logger.d("showFilePicAndVideo $param")
        val max = JsonParser.parseString(param).asJsonObject.get("maxSelected").asInt
        // Unlike showFile, album picks here are uploaded, and each returned URL is sent through
        // showFileURLCallJS.
        MainHandler.post {
            DialogManager.showPhotoOptionDialog(
                activity,
                photoEngine = MultiPhotoEngineImpl(activityLauncher),
                maxSize = max,
                takePhotoBack = { path: String ->
                    takePhotoSuccess(path, "showFileCallJS")
                },
                takeAlbumBack = {
                    alter = DialogManager.showLoading(webView.context, "上传中，请稍等...")
                    uploadedCount = 0
                    for (i in it.indices) {
                        // Passing it.size - 1 as "all" gives the last index; for example, 3 files
                        // give all = 2, and the dialog closes on the third success.
                        uploadFile(i, it.size - 1, it[i])
                    }
                },
                uploadUrl = true
            )
        }
    }

    /**
     * Uploads one file of a batch as multipart to the server URL with the segment
     * "newseeserver/app/" rewritten to "common/uploadFile"; index 0 marks the start of the batch.
     */
    internal fun uploadFile(index: Int, all: Int, file: String) {
        // clearQueue is invoked only for index 0, so each later file of the same batch is added
        // without that call.
        UploadManager.getInstance().setFormMulti(true)
            .apply { if (index == 0) clearQueue() }
            .upload(
                LocalManager.getInstance().getServerUrl().replace("newseeserver/app/", "common/uploadFile"),
                file,
                object : UploadObserver<FileResultBean>() {
                    override fun onProgress(
                        totalProgress: Long,
                        progress: Long,
                        totalCount: Int,
                        currUploadPos: Int,
                        isDone: Boolean
                    ) {
                    }

                    // Only the first returned entry's fileFullPath goes to the page, so the page
                    // gets one URL call per successful upload.
                    override fun onSuccess(filePaths: List<FileResultBean>) {
                        if (filePaths.size > 0) {
                            showFileURLCallJS(filePaths[0].fileFullPath)
                        }
                        // Pre-increment means the dialog closes once uploadedCount reaches all +
                        // 1, which is the batch size.
                        if (++uploadedCount > all) DialogManager.closeDialog(alter)
                    }

                    // Any failure closes the batch dialog at once, while uploads still running
                    // keep calling back.
                    override fun onFailure(e: Throwable?) {
                        Logger.d(e?.message)
                        DialogManager.closeDialog(alter)
                    }
                }
            )
    }

    /**
     * 查看大图
     */
    @JavascriptInterface
    fun showImage(param: String) {
        Logger.d("showImage $param")
        // PhotoViewer builds views, so it runs on the UI thread; the new ImageView only anchors
        // the viewer, and Glide loads the image into each view the viewer shows.
        ThreadUtils.runOnUiThread {
            PhotoViewer.setClickSingleImg(param, ImageView(activity))
                .setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
                    override fun show(iv: ImageView, url: String) {
                        Glide.with(activity).load(url).into(iv)
                    }
                })
                .start(activity)
        }
    }

    /**
     * 切换小区
     */
    @JavascriptInterface
    fun setUpDefaultAddress(string: String?) {
        Logger.d("我的住址设为默认地址成功--->$string")
        // The precinctId from the page is stored first; loadHouseInfo may then overwrite it with
        // the server's default house.
        val jsonObject: JsonObject = Gson().fromJson(string, JsonObject::class.java)
        val precinctId = jsonObject["precinctId"].asLong
        LocalManager.getInstance().storePrecinctId(precinctId)
        loadHouseInfo()
    }

    /**
     * This bridge method, like complete, downloadFile and customRefreshData, only logs its
     * argument.
     */
    @JavascriptInterface
    fun returnParams(string: String?) {
        Logger.d("returnParams--->$string")
    }

    /**
     * 认证通过后刷新房屋信息并关闭页面
     */
    @JavascriptInterface
    fun certificationPassed(string: String?) {
        Logger.d("certificationPassed--->$string")
        // The house refresh is asynchronous, so finish returns before it completes, and its
        // results are stored through LocalManager rather than shown on this page.
        loadHouseInfo()
        activity.finish()
    }

    @JavascriptInterface
    fun complete() {
        Logger.d("complete")
    }

    @JavascriptInterface
    fun downloadFile(url: String) {
        Logger.d("downloadFile--->$url")
    }

    // 跳转微信小程序
    @JavascriptInterface
    fun navigateToMiniProgram(param: String?) {
        Logger.d("navigateToMiniProgram ---> $param")
        // The page JSON is mapped onto NoticeBean for the app id, path, original id and mini
        // program type.
        val data = GsonUtils.fromLocalJson(param, NoticeBean::class.java)
        MainHandler.post {
            Ability.gotoWxMiniApp(
                data.companyAppId,
                data.Url,
                data.originalAppletId,
                data.miniprogramType,
                activity
            ) {
                if (null != it) {
                    Logger.d("微信小程序结果：$it")
                    // Reports 0 to PayStatusCallJS when the result string is exactly "true", -2
                    // for any other non-null result, and nothing for null.
                    if ("true" == it) {
                        callPayH5Js(0)
                    } else {
                        callPayH5Js(-2)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun navigateToAlipaysMiniProgram(param: String) {
        Logger.d("navigateToAlipaysMiniProgram ---> $param")
        // Reads the "schemeurl" field; a missing field throws on the bridge thread before anything
        // is posted.
        val data = JsonParser.parseString(param).asJsonObject.get("schemeurl").asString
        MainHandler.post {
            val aliPayUri = Uri.parse(data)
            // Only URIs whose scheme is "alipays", compared case-insensitively, are opened; others
            // return silently.
            if (!"alipays".equals(aliPayUri.scheme, ignoreCase = true)) return@post
            val intent = Intent(Intent.ACTION_VIEW, aliPayUri)
            try {
                activity.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                Logger.d(e.message)
            }
        }
    }

    // 支付小程序
    @JavascriptInterface
    fun chargeAliMiniPay(param: String) {
        Logger.d("chargeAliMiniPay ---> $param")
        MainHandler.post {
            // The raw page parameter is handed over unchanged; a non-null result string is parsed
            // with toInt, so non-numeric text throws inside the callback.
            Ability.payAliPayMini(activity, param) {
                if (null != it) {
                    Logger.d("支付宝小程序结果：$it")
                    callPayH5Js(it.toInt())
                }
            }
        }

    }


    /**
     * 删除认证成功后刷新房屋信息
     */
    @JavascriptInterface
    fun deleteCertificationSuccsee(json: String?) {
        Logger.d("deleteCertificationSuccsee--->$json")
        loadHouseInfo()
    }

    @JavascriptInterface
    fun customRefreshData(json: String?) {
        Logger.d("customRefreshData--->$json")
    }

    // H5获取定位
    @JavascriptInterface
    fun getAppLocation(json: String?) {
        // Permission requests and dialogs need the main thread, so the location flow starts there;
        // the json argument is not used.
        MainHandler.post {
            onLocation()
        }
    }

    /**
     * H5点击“保存相册”
     */
    @JavascriptInterface
    fun saveImageToApp(base64Image: String) {
        Logger.d(base64Image)
        // Removes a PNG or JPEG data-URI prefix if present, then decodes the remaining text as
        // base64.
        val decode = Base64.decode(
            base64Image.replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", ""),
            Base64.DEFAULT
        )
        // decodeByteArray returns null when the bytes are not a decodable image, which leads to
        // the failure toast.
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        if (bitmap == null) {
            ToastUtil.show("保存失败")
            return
        }
        // The image is always saved as PNG, whatever format the page sent.
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        ToastUtil.show("保存成功")
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    fun shopWeixinPay(param: String) {
        showJsCallNativeMsg("shopWeixinPay($param)")
        // After validation, the page's lowercase keys are copied into the camel-case keys of the
        // payment map, for example "paySign" becomes "sign".
        val jsonObject = JsonParser.parseString(param).asJsonObject
        if (!checkPayParam(jsonObject)) return

        val map = java.util.HashMap<String, String>()
        map["appId"] = jsonObject["appid"].asString
        map["partnerId"] = jsonObject["partnerid"].asString
        map["prepayId"] = jsonObject["prepayid"].asString
        map["packageName"] = jsonObject["package"].asString
        map["nonceStr"] = jsonObject["nonceStr"].asString
        map["timestamp"] = jsonObject["timestamp"].asString
        map["sign"] = jsonObject["paySign"].asString
        Logger.d("微信支付参数：$map")
        MainHandler.post {
            Ability.wxPay(activity, map) {
                if (null != it) {
                    Logger.d("微信支付结果：$it")
                    callPayH5Js(it)
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    @Throws(UnsupportedEncodingException::class)
    fun shopAliPay(param: String) {
        // The parsed object is kept intact for signing, while a deep copy without
        // "RSA_private_key" is what gets logged.
        val jsonObject = JsonParser.parseString(param).asJsonObject
        // 日志中不输出私钥
        showJsCallNativeMsg("shopAliPay(" + jsonObject.deepCopy().apply { remove("RSA_private_key") } + ")")

        // Stops with a toast if app_id, notify_url, out_trade_no or total_amount is empty.
        if (!checkAliPayParam(jsonObject)) return

        val app_id = jsonObject["app_id"].asString
        val notify_url = jsonObject["notify_url"].asString
        val out_trade_no = jsonObject["out_trade_no"].asString
        val total_amount = jsonObject["total_amount"].asString
        // body and subject are optional and become empty strings when absent.
        val body = if (jsonObject["body"] != null) jsonObject["body"].asString else ""
        val subject = if (jsonObject["subject"] != null) jsonObject["subject"].asString else ""
        val RSA_private_key = jsonObject["RSA_private_key"].asString
        val map = AliPayOrderInfoUtil.buildOrderParamMap(
            app_id,
            out_trade_no,
            body,
            subject,
            total_amount,
            notify_url
        )
        // The order string is built from the parameter map, and the map is signed with the key
        // from the page JSON.
        val orderParam = AliPayOrderInfoUtil.buildOrderParam(map)
        val sign = AliPayOrderInfoUtil.getSign(map, RSA_private_key)
        // The signature is appended as a final "&sign=" pair, for example "a=1&b=2&sign=XYZ".
        val payInfo = "$orderParam&sign=$sign"
        Logger.d(payInfo)
        Ability.aliPay(
            activity,
            payInfo
        ) { result: PayResult? ->
            if (null != result) {
                Logger.d("支付宝支付结果：$result")
                // An absent or empty status reports nothing to the page.
                if (result.resultStatus == null || TextUtils.isEmpty(result.resultStatus)) return@aliPay

                // The status string is parsed to Int and sent on the UI thread, since loadUrl must
                // run there.
                webView.post { callPayH5Js(result.resultStatus!!.toInt()) }
            }
        }
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    fun chargeAliPay(param: String) {
        showJsCallNativeMsg("chargeAliPay($param)")
        // The page supplies a ready pay string, which is passed through unchanged; the result
        // handling matches shopAliPay.
        Ability.aliPay(
            activity,
            param
        ) { result: PayResult? ->
            if (null != result) {
                Logger.d("支付宝支付结果：$result")
                if (result.resultStatus == null || TextUtils.isEmpty(result.resultStatus)) return@aliPay

                webView.post { callPayH5Js(result.resultStatus!!.toInt()) }
            }
        }
    }

    /**
     * Checks appid, partnerid, prepayid and package in that order, and stops at the first missing
     * or empty one with a toast naming it.
     */
    private fun checkPayParam(json: JsonObject?): Boolean {
        if (json == null) {
            ToastUtil.show("无效的支付信息")
            return false
        }
        if (TextUtils.isEmpty(json["appid"]?.asString)) {
            ToastUtil.show("无效的appid")
            return false
        }
        if (TextUtils.isEmpty(json["partnerid"]?.asString)) {
            ToastUtil.show("无效的partnerid")
            return false
        }
        if (TextUtils.isEmpty(json["prepayid"]?.asString)) {
            ToastUtil.show("无效的prepayid")
            return false
        }
        if (TextUtils.isEmpty(json["package"]?.asString)) {
            ToastUtil.show("无效的package")
            return false
        }
        return true
    }

    /**
     * Same pattern as checkPayParam for the four required fields of an order signed on the device.
     */
    private fun checkAliPayParam(json: JsonObject?): Boolean {
        if (json == null) {
            ToastUtil.show("无效的支付信息")
            return false
        }
        if (TextUtils.isEmpty(json["app_id"].asString)) {
            ToastUtil.show("无效的appid")
            return false
        }
        if (TextUtils.isEmpty(json["notify_url"].asString)) {
            ToastUtil.show("无效的notify_url")
            return false
        }
        if (TextUtils.isEmpty(json["out_trade_no"].asString)) {
            ToastUtil.show("无效的out_trade_no")
            return false
        }
        if (TextUtils.isEmpty(json["total_amount"].asString)) {
            ToastUtil.show("无效的total_amount")
            return false
        }
        return true
    }

    /**
     * 查询房屋信息，保存已认证的默认小区
     */
    private fun loadHouseInfo() {
        // The request goes through RxHelper.transformer, and the observer handles success and
        // failure.
        ApiRetrofit.getInstance().loadHouseInfo()
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<java.util.ArrayList<HouseBean>>() {
                override fun onSuccess(t: java.util.ArrayList<HouseBean>) {
                    if (t.size > 0) {
                        // Keeps only houses whose Status is "1", then only those with IsDefault 1.
                        val houseBeanList =
                            t.filter { it.Status == "1" }
                        // Each match stores its id and name and posts one sticky event; if several
                        // match, the last one's values remain stored.
                        for (houseBean in houseBeanList.filter { it.IsDefault == 1 }) {
                            LocalManager.getInstance().storePrecinctId(houseBean.PrecinctID)
                            LocalManager.getInstance().storePrecinctName(houseBean.PrecinctName)
                            EventBus.getDefault().postSticky(HomeEventBus(HomeEventBus.EVENT_UPDATE_ADDRESS))
                        }
                    }
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d(errorCode + "-" + throwable.message)
                    ToastUtil.show(throwable.message)
                }
            })
    }

    /**
     * 根据路径获取图片
     *
     * @param url
     */
    fun decodeBitmapFromUrl(url: String?): Bitmap? {
        // Returns null when the file is missing or cannot be decoded, whether decodeFile returns
        // null or throws.
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFile(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 图片转成base64
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                // JPEG at quality 100; a null bitmap skips encoding and yields null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                val bitmapBytes = baos.toByteArray()
                // Base64.DEFAULT inserts line breaks into longer output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing again in finally is harmless for a ByteArrayOutputStream and covers the path
            // where compress throws.
            try {
                baos?.flush()
                baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }


    /**
     * Compresses each picked image and sends each one separately, so the page receives one
     * showFileCallJS call per image.
     */
    private fun pickPhotoSuccess(images: List<String>) {
        images.forEach {
            showFileCallJS(PhotoBitmapUtils.compress200K(it))
        }
    }

    /**
     * functionType selects which page callback takePhotoSuccess will use for the shot.
     */
    private fun toCamera(functionType: String) {
        MainHandler.post {
            DefaultPhotoEngineImpl(activityLauncher).takePhoto(activity, {
                takePhotoSuccess(it, functionType)
            })
        }
    }

    /**
     * Compresses the photo to base64 and routes it by functionType: "showFileCallJS" and
     * "sendHpotoToJs" each have a callback, and any other value sends nothing.
     */
    internal fun takePhotoSuccess(it: String, functionType: String?) {
        val base64 = PhotoBitmapUtils.compress200K(it)
        //将拍摄的图片转成字符串,返回给js
        if (functionType == "showFileCallJS") {
            showFileCallJS(base64)
        }
        if (functionType == "sendHpotoToJs") {
            sendHpotoToJs(base64)
        }
    }

    /**
     * 定位入口
     */
    private fun onLocation() {
        // Falls back to a generic word when PermissionX returns no hint text.
        val permission = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        val permissionHint = PermissionX.getPermissionHint(activity, permission.asList())
            .let { if (it.isEmpty()) "权限" else it }.toString()
        // The explanation dialog is shown before the system prompt and is closed in the result
        // callback whether or not permission is granted.
        val dialog = DialogManager.showTips(
            activity,
            AppUtilsW.getAppName() + "需要获取" + permissionHint + "，用于获取当前位置，即使您不授予该权限，其他功能仍可正常使用。"
        )
        PermissionX.request(
            activity,
            *permission
        ) { granted, deniedList ->
            DialogManager.closeDialog(dialog);
            // Only a grant starts location; a denial shows the PermissionX tips dialog and sends
            // no callback to the page.
            if (granted) {
                ApplicationHelper.startLocation(object : LocationCallback {
                    override fun onLocationCallback(
                        location: TencentLocation,
                        latitude: String,
                        longitude: String,
                        errorMsg: String?
                    ) {
                        // Empty coordinates report '1' with no data; otherwise '2' is sent with
                        // the H5Location JSON as the second argument.
                        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                            webView.post { webView.loadUrl("javascript:H5getAppLocationCallJS('1')") }
                            return
                        }
                        val h5Location = H5Location(
                            location.district,
                            location.city,
                            location.streetNo,
                            location.street,
                            latitude,
                            longitude
                        )
                        Logger.d("h5Location 信息： ${Gson().toJson(h5Location)}")
                        // The JSON is placed inside single quotes in a javascript: URL, and
                        // loadUrl runs through post on the UI thread.
                        webView.post { webView.loadUrl("javascript:H5getAppLocationCallJS('2','" + Gson().toJson(h5Location) + "')") }
                    }
                })
            } else {
                PermissionX.showTipsDialog(activity, deniedList)
            }
        }
    }

    /**
     * Sends a fixed string to showInfoFromJava; the view parameter is not used.
     */
    fun sendInfoToJs(view: View) {
        webView.loadUrl("javascript:showInfoFromJava('as')")
    }

    /**
     * Delivers the camera base64 to captureCameraCallJS, inserting the string directly between
     * single quotes.
     */
    fun sendHpotoToJs(str: String) {
        Logger.i("------ava中调用js方法------->$str")
        webView.loadUrl("javascript:captureCameraCallJS('$str')")
    }

    /**
     * Delivers a base64 image to showFileCallJS in the same way, with no escaping.
     */
    fun showFileCallJS(str: String) {
        Logger.i("------Java中调用js方法------->$str")
        webView.loadUrl("javascript:showFileCallJS('$str')")
    }

    /**
     * Delivers one uploaded file URL to showFileURLCallJS, inserting it directly between single
     * quotes.
     */
    fun showFileURLCallJS(url: String) {
        Logger.i("------Java中调用js方法------->$url")
        webView.loadUrl("javascript:showFileURLCallJS('$url')")
    }

    /**
     * Logging helpers: this one tags page-to-native calls and the next tags native-to-page calls.
     */
    private fun showJsCallNativeMsg(msg: String) {
        Logger.d("JsCallNativeMsg: $msg")
    }

    private fun showNativeCallJsMsg(msg: String) {
        Logger.d("NativeCallJsMsg: $msg")
    }

    /**
     * H5 - 支付回调状态
     */
    private fun callPayH5Js(resCode: Int) {
        // The numeric code is written into the script as it is, with no quotes.
        showNativeCallJsMsg("resCode=$resCode")
        webView.loadUrl("javascript:PayStatusCallJS($resCode)")
    }

    /**
     * H5 - 方法名、类型、值
     */
    private fun callH5Js(jsMethod: String = "H5CallJS", type: String, value: String) {
        // Builds a call to jsMethod, which defaults to H5CallJS, with two single-quoted string
        // arguments.
        showNativeCallJsMsg("type=$type, value=$value")
        // 转义后再拼入 JS 字符串字面量
        val safeType = type.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
        // Backslashes are escaped first so the ones added for quotes and newlines are not doubled;
        // for example a'b becomes a\'b.
        val safeValue = value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
        // The call still runs on whatever thread invoked callH5Js, which is the activity-result
        // callback in scan.
        webView.loadUrl("javascript:$jsMethod('$safeType', '$safeValue')")
    }

}
