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
     * Static, and the click listeners read it when clicked, so they act on whichever dialog was
     * stored last.
     */
    public static NoticeDialog noticeDialog ;
    /**
     * Not logged in: the caller's intent goes to the login screen. Owner with "BJZ": the intent
     * opens tClass with "ordertype". Owner without "BJZ": nothing happens. Non-owner: a dialog
     * offers registration.
     */
    public static void setFunction(final Intent intent, final Context context, final Class tClass, final int ordertype) {
        if (SystemUtils.isLogined()){
            if (SystemUtils.isOwner()) {
                if(SystemUtils.isFunAnth("BJZ")){
                    intent.setClass(context, tClass);
                    intent.putExtra("ordertype",ordertype);
                    context.startActivity(intent);
                }
            } else {
                noticeDialog = new NoticeDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                        // A fresh intent, so extras on the caller's intent are not carried to
                        // registration.
                        Intent intent = new Intent();
                        intent.setClass(context,RegisternextAty.class);
                        intent.putExtra("phonenum",NDSharedPref.getPhonenum());
                        context.startActivity(intent);
                    }
                });
                noticeDialog.setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                noticeDialog.show();
            }
        }else {
            // The caller's intent is reused here, so its extras reach the login screen and tClass
            // is ignored.
            intent.setClass(context, LogindialogAty.class);
            context.startActivity(intent);
        }
    }
    /**
     * Only checks login, with no owner or permission check.
     */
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
