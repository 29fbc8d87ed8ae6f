package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.fennotec.pontexlife.ui.widget.NoticeDialog;

/**
 * The first time the pedometer is used: asks the user to let the app run in the background (so
 * that steps are counted), and opens the app's settings page of this phone.
 */
public class PhoneUtil {

    private final Context context;
    private NoticeDialog dialog;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    public void IsPhone(String manufacturer) {
        dialog = new NoticeDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + context.getPackageName())));
            }
        }).setMessage("为保证" + manufacturer + "手机计步准确，请在设置中允许本应用后台运行和自启动")
                .setDialogTitle("提示").setPositiveBtnText("去设置");
        dialog.show();
    }
}
