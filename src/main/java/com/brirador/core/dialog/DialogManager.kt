/*
 * Builds, shows and tracks the app's dialogs: confirm prompts with or without a title, photo
 * previews, a photo source sheet, top tips, icon notices and a loading spinner, all through the
 * AlertDialog builder. Each show method builds the dialog, adjusts views the builder does not set,
 * shows it and then appends it to one shared list. The dismiss listener of every dialog built here
 * routes back to closeDialog, which dismisses the dialog if it is still showing and removes it
 * from the list, so a dialog leaves the list however it is closed. releaseDialogWithContext,
 * closeLastDialog and clearDialog close tracked dialogs by owning context, by recency or all at
 * once, each walking the list from its end.
 */
package com.brirador.core.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.bumptech.glide.Glide
import com.brirador.core.R
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.dialog.listener.OnDialogClickListener
import com.brirador.core.ui.activity.AlbumListActivity
import com.brirador.core.ui.widget.photo.DefaultPhotoEngineImpl
import com.brirador.core.ui.widget.photo.IPhotoEngine
import com.brirador.core.utils.DensityUtil

object DialogManager {
    /**
     * Ordered by show time with the newest last, which closeLastDialog relies on. Entries are
     * added only after show() and removed only by closeDialog.
     */
    private val mDialogList: MutableList<AlertDialog> by lazy {
        mutableListOf<AlertDialog>()
    }

    fun showConfirmNoTitleDialog(
        context: Context,
        content: String,
        canCancel: Boolean,
        confirmClickListener: OnDialogClickListener
    ): AlertDialog {
        // Uses the default cancel and confirm labels and no cancel listener, so the cancel button
        // only dismisses.
        return showConfirmNoTitleDialog(context, content, "取消", "确认", canCancel, confirmClickListener, null)
    }

    fun showConfirmNoTitleDialog(
        context: Context,
        content: String,
        cancel: String?,
        confirm: String,
        canCancel: Boolean,
        confirmClickListener: OnDialogClickListener,
        cancelClickListener: OnDialogClickListener?
    ): AlertDialog {
        // canCancel drives both back-key cancel and outside-touch cancel together. A null
        // cancelClickListener is replaced by one that only dismisses.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_confirm_no_title_dialog)
            .setText(R.id.tv_dialog_content, content)
            .setText(R.id.tv_dialog_cancel, cancel)
            .setText(R.id.tv_dialog_confirm, confirm)
            .setCorner(DensityUtil.dp2px(context, 8f))
            .setWidthPercent(0.7f)
            .setCancelable(canCancel)
            .setCanceledOnTouchOutside(canCancel)
            .setOnClickListener(R.id.tv_dialog_confirm, confirmClickListener)
            .setOnClickListener(R.id.tv_dialog_cancel, cancelClickListener
                ?: OnDialogClickListener { dialog, _ -> dialog.dismiss() })
            .setOnDismissListener { closeDialog(it) }
            .build()
        // A null or empty cancel label hides the cancel button and its divider, leaving confirm as
        // the only button; for example cancel = "" gives a one-button dialog even if a cancel
        // listener was passed.
        if (cancel == null || cancel.isEmpty()) {
            dialog.getView<TextView>(R.id.tv_dialog_cancel).visibility = View.GONE
            dialog.getView<View>(R.id.line).visibility = View.GONE
        }
        dialog.show()
        // Tracked only after showing; the dismiss listener set above removes it again through
        // closeDialog.
        mDialogList.add(dialog)
        return dialog
    }

    fun showPermissionTipsDialog(
        context: Context,
        content: String,
        confirmClickListener: OnDialogClickListener
    ): AlertDialog {
        // The fourth and fifth arguments fill confirm and then cancel, so both buttons show.
        // Cancel has no listener and just dismisses, and back or outside touch also close the
        // dialog.
        return showConfirmTitleDialog(
            context,
            "权限使用提示",
            content,
            "去设置",
            "我知道了",
            true,
            confirmClickListener,
            null
        )
    }

    /**
     * 显示确认对话框（带标题）
     * @param context Context
     * @param title 标题
     * @param content 内容
     */
    fun showConfirmTitleDialog(
        context: Context,
        title: String,
        content: String,
        confirm: String,
        cancel: String?,
        canCancel: Boolean,
        confirmClickListener: OnDialogClickListener,
        cancelClickListener: OnDialogClickListener?
    ): AlertDialog {
        // Same steps as the no-title variant but with the titled layout. Note that confirm comes
        // before cancel in this parameter list, the reverse of the no-title overload.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_alert_dialog)
            .setText(R.id.tv_dialog_title, title)
            .setText(R.id.tv_dialog_content, content)
            .setText(R.id.tv_dialog_cancel, cancel)
            .setText(R.id.tv_dialog_confirm, confirm)
            .setCorner(DensityUtil.dp2px(context, 8f))
            .setWidthPercent(0.7f)
            .setCancelable(canCancel)
            .setCanceledOnTouchOutside(canCancel)
            .setOnClickListener(R.id.tv_dialog_confirm, confirmClickListener)
            .setOnClickListener(R.id.tv_dialog_cancel, cancelClickListener
                ?: OnDialogClickListener { dialog, _ -> dialog.dismiss() })
            .setOnDismissListener { closeDialog(it) }
            .build()
        if (cancel == null || cancel.isEmpty()) {
            dialog.getView<TextView>(R.id.tv_dialog_cancel).visibility = View.GONE
            dialog.getView<View>(R.id.line).visibility = View.GONE
        }
        dialog.show()
        mDialogList.add(dialog)
        return dialog
    }


    fun showPhotoPreviewDialog(
        context: Context,
        imagePath: String,
        confirmClickListener: OnDialogClickListener
    ) {
        // Full screen; the back key cancels but an outside touch does not. The confirm listener
        // runs with no dismiss here, so closing after confirm is left to that listener.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_photo_preview)
            .setFullScreen()
            .setCancelable(true)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener(R.id.tv_cancel) { dialog, _ -> dialog.dismiss() }
            .setOnClickListener(R.id.tv_confirm, confirmClickListener)
            .setOnDismissListener { closeDialog(it) }
            .build()
        val imageView = dialog.getView(R.id.iv_preview) as ImageView
        // The load is started before show(); Glide fills the view once the image at the path is
        // ready.
        Glide.with(context).load(imagePath).into(imageView)
        dialog.show()
        mDialogList.add(dialog)
    }

    /**
     * 显示图片预览对话框
     * @param context Context
     * @param imageUri Uri
     * @param confirmClickListener 使用图片回调
     */
    fun showPhotoPreviewDialog(
        context: Context,
        imageUri: Uri,
        confirmClickListener: OnDialogClickListener
    ) {
        // Same as the path overload except that Glide receives a Uri.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_photo_preview)
            .setFullScreen()
            .setCancelable(true)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener(R.id.tv_cancel) { dialog, _ -> dialog.dismiss() }
            .setOnClickListener(R.id.tv_confirm, confirmClickListener)
            .setOnDismissListener { closeDialog(it) }
            .build()
        val imageView = dialog.getView(R.id.iv_preview) as ImageView
        Glide.with(context).load(imageUri).into(imageView)
        dialog.show()
        mDialogList.add(dialog)
    }

    /**
     * 显示选择相片/拍摄相片对话框
     * @param context Context
     * @param activityLauncher 注册
     * @param callBack 照片返回地址
     */
    fun showPhotoOptionDialog(
        context: Context,
        activityLauncher: BetterActivityResult<Intent, ActivityResult>,
        callBack: (String) -> Unit
    ) {
        // Wraps the launcher in the default engine, whose results arrive here as String.
        showPhotoOptionDialog(context, DefaultPhotoEngineImpl(activityLauncher), callBack)
    }

    /**
     * 显示选择相片/拍摄相片对话框
     * @param iPhotoEngine IPhotoEngine
     * @param callBack 回调地址泛型
     */
    fun <T> showPhotoOptionDialog(
        context: Context,
        iPhotoEngine: IPhotoEngine<T>,
        callBack: (T) -> Unit
    ) = showPhotoOptionDialog(context, iPhotoEngine, 1, callBack, null, false)

    /**
     * 显示选择相片/拍摄相片对话框
     * @param context Context
     * @param photoEngine 拍照/选择拍照引擎
     * @param takePhotoBack 拍照回调
     * @param takeAlbumBack 选择拍照后数组回调（null 时不使用选择相片数组）
     * @param uploadUrl 选择照片时，是否需要选择视频
     */
    fun <T> showPhotoOptionDialog(
        context: Context,
        photoEngine: IPhotoEngine<T>,
        maxSize: Int,
        takePhotoBack: (T) -> Unit,
        takeAlbumBack: ((List<T>) -> Unit)?,
        uploadUrl: Boolean
    ) {
        // A full-width sheet anchored to the bottom with a slide animation style; back and outside
        // touch both cancel it.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_photo_option)
            .setWidthPercent(1f)
            .setCancelable(true)
            .setAnimation(R.style.dialog_from_bottom_anim)
            .setCanceledOnTouchOutside(true)
            .setGravity(Gravity.BOTTOM)
            .setOnClickListener(R.id.tv_take_photo) { dialog, _ ->
                dialog.dismiss()
                // The sheet is dismissed first, so it is already closed and out of the list when
                // the engine opens the camera.
                photoEngine.takePhoto(context, callback = takePhotoBack)
            }
            .setOnClickListener(R.id.tv_pick_photo) { dialog, _ ->
                dialog.dismiss()
                if (takeAlbumBack != null) {
                    // This only ever sets the flag to true. A false uploadUrl leaves whatever
                    // value AlbumListActivity already holds.
                    if (uploadUrl) AlbumListActivity.setNeedVideo(true)
                    // maxSize bounds the selection; with maxSize = 9 up to nine results come back
                    // as one list through takeAlbumBack.
                    photoEngine.pickPhoto(
                        context,
                        maxSelectedNum = maxSize,
                        callback = takeAlbumBack
                    )
                } else {
                    // Without a list callback, picking delivers a single result through the
                    // take-photo callback. maxSize is not passed here.
                    photoEngine.pickPhoto(context, callback = takePhotoBack)
                }
            }
            .setOnClickListener(R.id.tv_cancel) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { closeDialog(it) }
            .build()
        dialog.show()
        mDialogList.add(dialog)
    }

    /**
     * 显示模仿 Toast 的对话框
     * @param context Context
     * @param message 显示信息
     */
    fun showTips(context: Context, message: String): AlertDialog {
        // Anchored to the top and closed by back or outside touch. No builder click listener is
        // set; the close button is wired directly below.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_tips)
            .setText(R.id.tv_dialog_content, message)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setGravity(Gravity.TOP)
            .setOnDismissListener { closeDialog(it) }.build()
        val button = dialog.getView(R.id.btn_dialog_close) as Button
        // A plain View listener is used, yet dismissal still passes through the dismiss listener
        // into closeDialog.
        button.setOnClickListener { dialog.dismiss() }
        dialog.show()
        mDialogList.add(dialog)
        return dialog
    }

    /**
     * 显示带图标的提示对话框，图标和按钮文字按标题选择
     * @param context Context
     * @param title 标题
     * @param message 显示信息
     */
    fun showDialogBT(
        context: Context,
        title: String,
        message: CharSequence,
        confirmClickListener: OnDialogClickListener,
        cancelClickListener:OnDialogClickListener? = null
    ): AlertDialog {
        // Neither back nor an outside touch closes it; only the close icon, or a confirm listener
        // that dismisses, does.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_bt)
            .setText(R.id.tv_dialog_title, title)
            .setText(R.id.tv_dialog_content, message)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setGravity(Gravity.CENTER)
            .setOnDismissListener { closeDialog(it) }
            .setOnClickListener(R.id.tv_dialog_button) { dialog, view ->
                confirmClickListener.onClick(dialog, view)
            }
            .build()

        val ivIcon = dialog.getView(R.id.iv_dialog_icon) as ImageView
        val tvDialogButton = dialog.getView(R.id.tv_dialog_button) as TextView
        // The title is matched by substring in this order. The first keyword sets only the icon,
        // the second and third also relabel the button, and any other title gets the first icon
        // and keeps the layout's button text.
        if (title.contains("公 告")) {
            ivIcon.setImageResource(R.mipmap.bt_icon_dialog_anc)
        } else if (title.contains("欠 费")) {
            ivIcon.setImageResource(R.mipmap.bt_icon_dialog_charge)
            tvDialogButton.setText("去缴费")
        } else if (title.contains("签 到")) {
            ivIcon.setImageResource(R.mipmap.bt_icon_dialog_sign_in)
            tvDialogButton.setText("签到领积分")
        } else ivIcon.setImageResource(R.mipmap.bt_icon_dialog_anc)

        val ivClose = dialog.getView(R.id.iv_dialog_close) as ImageView
        // Dismisses before the optional cancel listener runs, so that listener receives a dialog
        // that is already closed.
        ivClose.setOnClickListener {
            dialog.dismiss()
            cancelClickListener?.onClick(dialog,it)
        }
        dialog.show()
        mDialogList.add(dialog)
        return dialog
    }

    /**
     * 显示加载中对话框
     * @param context Context
     * @param message 显示信息
     */
    fun showLoading(context: Context, message: String): AlertDialog {
        // The back key cancels it; an outside touch does not.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_loading)
            .setText(R.id.tv_dialog_content, message)
            .setCancelable(true)
            .setCanceledOnTouchOutside(false)
            .setOnDismissListener { closeDialog(it) }
            .build()

        val view = dialog.getView<View>(R.id.iv_dialog_icon)
        // Passing the loading drawable is what makes setImageAnim start the spinning animation.
        setImageAnim(view as ImageView, R.drawable.icon_dialog_loading)
        dialog.show()
        mDialogList.add(dialog)
        return dialog
    }

    /**
     * 设置图标，加载图标时启动加载动画
     *
     * @param ivIcon 图标控件
     * @param resId 图标资源
     */
    private fun setImageAnim(ivIcon: ImageView, resId: Int) {
        ivIcon.setImageResource(resId)
        // Only the loading drawable animates; any other resource is set as a still image.
        if (resId == R.drawable.icon_dialog_loading) {
            val animation = AnimationUtils.loadAnimation(ivIcon.context, R.anim.dialog_loading_anim)
            animation.start()
            ivIcon.startAnimation(animation)
        }
    }

    fun releaseDialogWithContext(context: Context?) {
        // With no context nothing can match, so the list is left as is.
        if (context == null) {
            return
        }
        // Walks from the end because closeDialog removes entries; removing index i leaves every
        // lower index pointing at the same dialog.
        var i = mDialogList.size - 1
        while (i >= 0) {
            // Each tracked dialog's context is cast to ContextThemeWrapper and its base context
            // compared by equality, so only dialogs built on the given context are closed.
            val baseContext = (mDialogList[i].context as ContextThemeWrapper).baseContext
            if (baseContext == context) {
                closeDialog(mDialogList[i])
            }
            i--
        }
    }

    fun closeDialog(dialog: DialogInterface?): Boolean {
        // Null or any DialogInterface other than AlertDialog returns false and changes nothing.
        if (dialog != null && dialog is AlertDialog) {
            val alertDialog = dialog
            // The check skips dismissing a dialog that is already hidden; removal from the list
            // happens either way.
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            // True only if the dialog was still tracked, so a second call for the same dialog
            // returns false.
            return mDialogList.remove(dialog)
        }
        return false
    }

    fun closeLastDialog(): Boolean {
        // Closes the most recently shown dialog that is still tracked; an empty list returns
        // false.
        return if (mDialogList.isNotEmpty()) closeDialog(mDialogList[mDialogList.size - 1]) else false
    }

    fun clearDialog() {
        // Same backward walk as releaseDialogWithContext, but every tracked dialog is closed,
        // leaving the list empty.
        var i = mDialogList.size - 1
        while (i >= 0) {
            closeDialog(mDialogList[i])
            i--
        }
    }
}
