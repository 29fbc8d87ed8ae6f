/*
 * Shows the signed-in user's profile and lets them edit parts of it. `start` packs a
 * `UserInfoBean` into the intent, `initData` reads it back into the binding, and `initListener`
 * wires each row to an action. A new avatar passes from the photo option dialog through
 * `cropImageFile`, `updateCropImage` and `uploadAvatar` to `modifyNickName`, which posts the
 * uploaded file's URL and reloads the image. The loading dialog held in `alter` is opened in
 * `uploadAvatar` and closed by the callback that ends the chain. Logout and account cancellation
 * go through the view model, and their observers in `initObserve` route the user to a login
 * screen.
 */
package com.brirador.user

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.brirador.common.bean.FileResultBean
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.network.upload.UploadManager
import com.brirador.common.network.upload.UploadObserver
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.PackageUtils
import com.brirador.common.utils.PhoneUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.app.AppManager
import com.brirador.core.base.activity.AbstractBaseActivity
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.AlertDialog
import com.brirador.core.dialog.DialogManager
import com.brirador.core.ui.widget.photo.PhotoCropHelper
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.brirador.user.databinding.UserActivityPersonalBinding
import com.brirador.user.domain.request.UserRequester
import com.brirador.user.ui.BTLoginActivity
import com.orhanobut.logger.Logger
import java.io.File

class PersonalActivity : BaseMVVMActivity<UserActivityPersonalBinding, UserRequester>() {

    /**
     * Activity reference used as the context for the loading dialog in `uploadAvatar`.
     */
    private val context: Context = this

    /**
     * Copy of the passed-in user data. Only `Status` is read later, to decide whether the
     * community row opens the web page.
     */
    private var mUserInfoBean: UserInfoBean? = null
    /**
     * Assigned in `uploadAvatar` before the upload starts. It is closed in the upload's
     * `onFailure` and in both callbacks of `modifyNickName`.
     */
    private lateinit var alter: AlertDialog

    companion object {
        private const val INTENT_KEY_IN_USER_DATA: String = "intent_key_in_user_data"

        /**
         * `userInfo` may be null. In that case `initData` leaves every view untouched and
         * `mUserInfoBean` stays null.
         */
        fun start(context: Context, userInfo: UserInfoBean?) {
            val intent = Intent(context, PersonalActivity::class.java)

            val bundle = Bundle()
            bundle.putSerializable(INTENT_KEY_IN_USER_DATA, userInfo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_personal
    }

    override fun initData() {
        // The ID and name rows are made visible only when `isPackageXSJ` is true; otherwise they
        // keep the visibility the layout gives them.
        if (PackageUtils.isPackageXSJ()){
            binding?.tvPersonId?.visibility = View.VISIBLE
            binding?.tvPersonName?.visibility = View.VISIBLE
        }
        val intent = intent
        val serializableExtra =
            intent.getSerializableExtra(INTENT_KEY_IN_USER_DATA) as UserInfoBean?
        if (serializableExtra != null) {
            Logger.d("userInfo:$serializableExtra")
            binding?.viewModel = serializableExtra
            // `TextUtils.isEmpty` treats both null and "" as empty, so either shows the
            // placeholder text instead of a masked number from `PhoneUtils.blurPhone`.
            binding?.tvPersonPhone?.text = if (TextUtils.isEmpty(serializableExtra.Account)) {
                "暂无手机号"
            } else {
                PhoneUtils.blurPhone(serializableExtra.Account)
            }

            binding?.tvPersonName?.text = serializableExtra.OwnerName
            binding?.tvPersonId?.text = serializableExtra.IDCardNo
        }

        // Stored even when the extra is missing. A null bean then makes the `Status != "1"` check
        // true, so the community row still opens the web page.
        mUserInfoBean = serializableExtra
    }

    override fun isAddState(): Boolean {
        return false
    }


    override fun initObserve() {
        super.initObserve()

        // Plain logout only sets the stored login flag to false, while account cancellation below
        // calls `clearCacheDataLogin`. The login screen is started first, and its class is passed
        // as the one to ignore so it survives the detach.
        viewModel.getLogoutResult().observe(this) { result: String? ->
            // NOTE 设置未登录
            LocalManager.getInstance().storeLoginStatus(false)
            if (PackageUtils.isPackageBT()) {
                BTLoginActivity.start(this)
                // NOTE 结束掉所有Activity
                AppManager.getInstance().detachAllActivityToIgnore(BTLoginActivity::class.java)
            } else {
                LoginActivity.start(this)
                // NOTE 结束掉所有Activity
                AppManager.getInstance().detachAllActivityToIgnore(LoginActivity::class.java)
            }
        }

        // Runs after a confirmed account cancellation. It picks the login screen by `isPackageBT`,
        // just as the logout observer does.
        viewModel.getLogoutAccountResult().observe(this) { result: String? ->
            // NOTE 清除登陆缓存的相关信息
            LocalManager.clearCacheDataLogin()
            // NOTE 跳转到登陆界面
            if (PackageUtils.isPackageBT()) {
                BTLoginActivity.start(this)
                // NOTE 结束掉所有Activity
                AppManager.getInstance().detachAllActivityToIgnore(BTLoginActivity::class.java)
            } else {
                LoginActivity.start(this)
                // NOTE 结束掉所有Activity
                AppManager.getInstance().detachAllActivityToIgnore(LoginActivity::class.java)
            }
        }
    }

    override fun initListener() {
        // NOTE 头像
        binding?.ivPersonAvatar?.setOnClickListener {
            // The dialog hands back a picture path, which becomes a `File` and goes into the crop
            // step.
            DialogManager.showPhotoOptionDialog(this, activityLauncher) { picturePath: String ->
                cropImageFile(File(picturePath))
            }
        }

        // NOTE 修改小区
        binding?.tvPersonIdentity?.setOnClickListener {
            // 联调O2O H5跳转
            if (mUserInfoBean?.Status != "1") {
                // Reached only when `Status` is not "1", including when no user data was passed.
                val url = LocalManager.getInstance().serverUrl
                // Keeps the text before the first "property-service". For example, a server URL of
                // the form `<base>property-service/app` yields `<base>`, and a URL without that
                // substring is kept whole. The H5 path is then appended to it.
                val replace = url.split("property-service")[0]
                val webUrl = UrlUtils.urlWithParam(
                    replace + "O2OH5/dist/index.html#/subPackages/selectCity/index"
                )
                BrowserActivity.start(this, webUrl.toString())
            }
        }

        // NOTE 昵称
        binding?.tvPersonNickName?.setOnClickListener {
            // `resultCode` is ignored. Both nickname views change only when the returned intent
            // carries a "nick_name" extra.
            startActivityForResult(
                Intent(this, NickNameActivity::class.java),
                object : AbstractBaseActivity.OnActivityCallback {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        val stringExtra = data?.getStringExtra("nick_name")
                        if (stringExtra != null) {
                            binding?.tvPersonNickName?.text = stringExtra
                            binding?.tvNickname?.text = stringExtra
                        }
                    }
                }
            )
        }

        // NOTE 修改密码
        binding?.tvPersonChangePwd?.setOnClickListener {
            PasswordResetActivity.start(this)
        }

        // NOTE 更换手机号
        binding?.tvPersonPhone?.setOnClickListener {
            UpdatePhoneActivity.start(this)
        }

        // NOTE 注销
        binding?.tvPersonCancellation?.setOnClickListener {
            // The confirm dialog has an empty title. Confirming calls `requestLogoutAccount`,
            // whose result is handled by the observer in `initObserve`.
            XPopup.Builder(this).asConfirm(
                "", "确定注销当前账户？"
            ) {
                viewModel.requestLogoutAccount()
            }
                .show()
        }

        // NOTE 退出登陆
        binding?.tvPersonLogOut?.setOnClickListener {
            XPopup.Builder(this).asConfirm(
                "退出登录", "确定退出登录吗？"
            ) {
                viewModel.requestLogout()
            }
                .show()
        }
    }

    /**
     * 剪切头像
     */
    fun cropImageFile(file: File) {
        // `Uri.fromFile` gives a file-scheme URI pointing at the picked image.
        val sourceUri = Uri.fromFile(file)
        PhotoCropHelper.crop(this, sourceUri) {
            // When the crop result has no path, the original uncropped file is uploaded instead.
            if (it.path != null) {
                updateCropImage(File(it.path!!), true)
            } else {
                updateCropImage(file, true)
            }
        }
    }

    private fun updateCropImage(file: File, isCallback: Boolean) {
        if (isCallback) {
            uploadAvatar(file)
        } else {
            uploadAvatar(file)
        }
    }

    private fun uploadAvatar(file: File) {
        // Each call replaces the dialog held in `alter`, so only the latest one is closed by the
        // callbacks.
        alter = DialogManager.showLoading(context, "加载中")
        // The upload target is the server URL with "newseeserver/app/" replaced by
        // "common/uploadFile". Kotlin's `replace` leaves the URL unchanged if that substring is
        // absent.
        UploadManager.getInstance()
            .setFormMulti(true)
            .clearQueue()
            .upload(
                LocalManager.getInstance().serverUrl.replace(
                    "newseeserver/app/",
                    "common/uploadFile"
                ),
                file.path,
                object : UploadObserver<FileResultBean>() {
                    override fun onFailure(e: Throwable?) {
                        Logger.d(e?.message)
                        DialogManager.closeDialog(alter)
                    }

                    override fun onProgress(
                        totalProgress: Long,
                        progress: Long,
                        totalCount: Int,
                        currUploadPos: Int,
                        isDone: Boolean
                    ) {
                    }

                    // Only the first returned file's `fileFullPath` is sent on to the profile
                    // update.
                    override fun onSuccess(list: MutableList<FileResultBean>) {
                        if (list.size > 0) {
                            modifyNickName(list[0].fileFullPath)
                        }
                    }
                })
    }

    /**
     * Sends the uploaded URL to `modifyUserPhoto`. On success it closes the loading dialog and
     * shows the new picture.
     */
    private fun modifyNickName(url: String) {
        ApiRetrofit.getInstance().modifyUserPhoto(url)
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(t: Any) {
                    DialogManager.closeDialog(alter)
                    ToastUtil.show("修改头像成功")
                    // Memory and disk caching are both skipped, so the avatar is loaded fresh from
                    // the URL and cropped to a circle. The `!!` on the binding throws if the
                    // binding is null.
                    Glide.with(getApplicationContext())
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding?.ivPersonAvatar!!)
                }

                // Closes the loading dialog and shows the throwable's message in a toast. It logs
                // the error code alongside it.
                override fun onFailure(errorCode: String, throwable: Throwable) {
                    DialogManager.closeDialog(alter)
                    ToastUtil.show("修改失败: " + throwable.message)
                    Logger.d("$errorCode - ${throwable.message}")
                }
            })
    }

    private fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        val cursorResult = try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index: Int? =
                cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            column_index?.let { cursor?.getString(it) }
        } finally {
            cursor?.close()
        }
        return cursorResult
    }
}
