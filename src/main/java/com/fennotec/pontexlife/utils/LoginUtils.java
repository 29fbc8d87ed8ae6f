/*
 * Gates navigation on login and ownership checks from SystemUtils. setFunction opens the target
 * screen only for logged-in owners who also pass the "BJZ" function check. It shows non-owners a
 * dialog that offers the owner registration screen, and sends logged-out users to the login dialog
 * screen. ItemFunction checks login only. Both reuse the caller's intent, so extras already on it
 * travel to whichever screen opens.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;

/**
 * desc: 判断是否登录
 */
public class LoginUtils {
    /**
     * Static, holding the dialog stored last; each dialog's click listeners act on their own
     * dialog.
     */
    public static NoticeDialog noticeDialog ;
    public static void setFunction(final Intent intent, final Context context, final Class tClass, final int ordertype) {
        if (SystemUtils.isLogined()){
            if (SystemUtils.isOwner()) {
                // An owner who fails this check gets no navigation and no message.
                if(SystemUtils.isFunAnth("BJZ")){
                    intent.setClass(context, tClass);
                    // Passes ordertype to the target screen under the "ordertype" extra.
                    intent.putExtra("ordertype",ordertype);
                    context.startActivity(intent);
                }
            } else {
                // The listeners are built before the dialog exists, so they reach it through this
                // one-element array, filled right after construction.
                final NoticeDialog[] dialog = new NoticeDialog[1];
                noticeDialog = new NoticeDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog, then opens registration with the stored phone
                        // number.
                        dialog[0].dismiss();
                        Intent intent = new Intent();
                        intent.setClass(context,RegisternextAty.class);
                        intent.putExtra("phonenum",NDSharedPref.getPhonenum());
                        context.startActivity(intent);
                    }
                });
                dialog[0] = noticeDialog;
                noticeDialog.setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                noticeDialog.show();
            }
        }else {
            intent.setClass(context, LogindialogAty.class);
            context.startActivity(intent);
        }
    }
    public static void ItemFunction(final Intent intent, final Context context, final Class tClass) {
        if (SystemUtils.isLogined()){
                    intent.setClass(context, tClass);
                    context.startActivity(intent);
        }else {
            intent.setClass(context, LogindialogAty.class);
            context.startActivity(intent);
        }
    }
}
