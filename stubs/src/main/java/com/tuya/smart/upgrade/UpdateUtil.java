// Stand-in for the smart-home app-upgrade module, which is not served here (see README): only the members the personal modules call.
// Downloading and installing a release is the platform's work and is not rebuilt: the dialogs report the choice.
package com.tuya.smart.upgrade;

import android.app.AlertDialog;
import android.content.Context;

import com.tuya.smart.upgrade.bean.UpdateBean;
import com.tuya.smart.upgrade.sqlite.model.UpdateDOWrapper;

public final class UpdateUtil {
    public interface UpdateDownloadDialogListener {
        void onCancel();

        void onSubmit(UpdateBean updateBean);
    }

    private UpdateUtil() {
    }

    /** Offers the new release: "update" submits it for download, "later" cancels. */
    public static AlertDialog showDonwloadDialog(Context context, UpdateBean bean, UpdateDownloadDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + bean.getVersion())
                .setMessage(bean.getDesc())
                .setPositiveButton("立即更新", (d, w) -> {
                    if (listener != null) listener.onSubmit(bean);
                })
                .setNegativeButton("以后再说", (d, w) -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** Offers to install a downloaded release. */
    public static AlertDialog showInstallDialog(Context context, UpdateDOWrapper.UpdateDO updateDO,
                                                UpdateDownloadDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("新版本 " + updateDO.version + " 已下载")
                .setPositiveButton("安装", null)
                .create();
        dialog.show();
        return dialog;
    }
}
