/*
 * Gates navigation into features on the login state and on role flags read from SystemUtils and
 * NDSharedPref. Each check sends a user who is not logged in to LogindialogAty and calls the
 * caller's JumpListenter.startIntent() when the user is allowed. Except in startIfLoggedIn, a user
 * who is not allowed sees a NoticeDialog that can lead to RegisternextAty with the stored phone
 * number. The listener holds the real navigation and runs synchronously at most once; when a login
 * is required it is not called, so the user must repeat the action afterwards. The class keeps no
 * state of its own.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.register.RegisternextAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;

/**
 * 用于跳转判断。
 */
public class ClickJumpUtils {

    /**
     * 该方法用于跳转时业主权限判断。即业主可以跳转，非业主则弹框提示成为业主。只能判断房屋类型。
     */
    public static void startIfOwner(final Context context, JumpListenter listenter) {
        if (SystemUtils.isLogined()) {//已经登录
            // All three conditions must hold: SystemUtils.isOwner(), the stored
            // NDSharedPref.getLSvillageId() differing from Constant.TOURISTID, and
            // SystemUtils.isMingYuanData() being false. TextUtils.equals treats a null stored id
            // as different, so a null id does not block the user.
            if (SystemUtils.isOwner() && !TextUtils.equals(NDSharedPref.getLSvillageId(), String.valueOf(Constant.TOURISTID)) && !SystemUtils.isMingYuanData()) {
                listenter.startIntent();
            } else {
                // The single-element array lets the anonymous listeners reach the dialog. They are
                // created before the dialog exists, and a captured local must be effectively
                // final, so they read dialog[0] only when clicked.
                final NoticeDialog[] dialog = new NoticeDialog[1];
                dialog[0] = new NoticeDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                        Intent intent = new Intent();
                        intent.setClass(context, RegisternextAty.class);
                        // The stored phone number reaches RegisternextAty under the "phonenum"
                        // extra key.
                        intent.putExtra("phonenum",NDSharedPref.getPhonenum());
                        context.startActivity(intent);
                    }
                }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                dialog[0].show();
            }
        } else {
            Intent intent = new Intent(context, LogindialogAty.class);
            context.startActivity(intent);
        }
    }

    /**
     * 物业缴费的跳转判断：与业主权限判断相同。
     */
    public static void startForPropertyFee(Context context, JumpListenter listenter) {
        // Delegates unchanged, so this check applies exactly the owner, village and isMingYuanData
        // rules of startIfOwner.
        startIfOwner(context, listenter);
    }

    /**
     * 该方法用于跳转时权限判断。已登录可以跳转，未登录则打开登录界面。
     */
    public static void startIfLoggedIn(Context context, JumpListenter listenter) {
        // Only the login is checked here; role flags and village ids are ignored.
        if (SystemUtils.isLogined()) {//已经登录
            listenter.startIntent();

        } else {
            Intent intent = new Intent(context, LogindialogAty.class);
            context.startActivity(intent);
        }
    }

    /**
     * 该方法用于跳转时业主/员工权限判断。即业主/员工可以跳转，非业主且非员工则弹框提示成为业主。房屋类型或营业员工。
     */
    public static void startIfOwnerOrStaff(final Context context, JumpListenter listenter) {
        // Passing true makes isMingYuanData owners fail the owner clause, though staff still pass.
        startIfOwnerOrStaffWithCheck(context, listenter, true);
    }

    /**
     * 该方法用于跳转时业主/员工权限判断。即业主/员工可以跳转，非业主且非员工则弹框提示成为业主。房屋类型或营业员工。
     *
     * @param isShowTips true:明源房屋类型的业主不可跳转
     */
    public static void startIfOwnerOrStaffWithCheck(final Context context, JumpListenter listenter,
                                                    boolean isShowTips) {
        if (SystemUtils.isLogined()) {//已经登录
            // allowedByMingYuan becomes false only when isShowTips is true and
            // SystemUtils.isMingYuanData() is true. With isShowTips false, the isMingYuanData flag
            // has no effect.
            boolean allowedByMingYuan = true;
            if (isShowTips && SystemUtils.isMingYuanData()) {
                allowedByMingYuan = false;
            }

            // SystemUtils.isStaff() is OR-ed with the whole owner clause. Staff therefore pass
            // even when isOwner() is false, the stored village id equals Constant.TOURISTID, or
            // allowedByMingYuan is false.
            if ((SystemUtils.isOwner() && !TextUtils.equals(NDSharedPref.getLSvillageId(), String.valueOf(Constant.TOURISTID))
                    && allowedByMingYuan) || SystemUtils.isStaff()) {
                listenter.startIntent();
            } else {
                // This is the same dialog, message and RegisternextAty route as in startIfOwner,
                // whichever condition failed.
                final NoticeDialog[] dialog = new NoticeDialog[1];
                dialog[0] = new NoticeDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                        Intent intent = new Intent();
                        intent.setClass(context, RegisternextAty.class);
                        intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                        context.startActivity(intent);
                    }
                }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                dialog[0].show();
            }
        } else {
            Intent intent = new Intent(context, LogindialogAty.class);
            context.startActivity(intent);
        }
    }

    /**
     * 该方法用于跳转时明源业主权限判断。即明源业主可以跳转，非明源业主则弹框提示成为业主。只能判断房屋类型。
     */
    public static void startIfMingYuan(final Context context, JumpListenter listenter) {
        if (SystemUtils.isLogined()) {//已经登录
            // Only SystemUtils.isMingYuanData() decides here; neither isOwner() nor the stored
            // village id is consulted.
            if (SystemUtils.isMingYuanData()) {
                listenter.startIntent();
            } else {
                final NoticeDialog[] dialog = new NoticeDialog[1];
                dialog[0] = new NoticeDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                        Intent intent = new Intent();
                        intent.setClass(context, RegisternextAty.class);
                        intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                        context.startActivity(intent);
                    }
                }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                dialog[0].show();
            }
        } else {
            Intent intent = new Intent(context, LogindialogAty.class);
            context.startActivity(intent);
        }
    }

    /**
     * 校验小区ID不是 88888 或 88887，且当前小区ID不是 88887
     */
    public static void startIfVillageAllowed(final Context context, JumpListenter listenter, String villageId) {
        if (SystemUtils.isLogined()) {//已经登录
            // The dialog appears when villageId equals Constant.STAFFID or Constant.TOURISTID, or
            // when the stored NDSharedPref.getLSvillageId() equals Constant.TOURISTID; otherwise
            // the listener runs. No owner or staff flag is checked. A null villageId makes both
            // equals calls false, so it passes unless the stored id matches.
            if ((String.valueOf(Constant.STAFFID)).equals(villageId) || (String.valueOf(Constant.TOURISTID)).equals(villageId) || TextUtils.equals(NDSharedPref.getLSvillageId(), String.valueOf(Constant.TOURISTID))) {
                final NoticeDialog[] dialog = new NoticeDialog[1];
                dialog[0] = new NoticeDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                        Intent intent = new Intent();
                        intent.setClass(context, RegisternextAty.class);
                        intent.putExtra("phonenum", NDSharedPref.getPhonenum());
                        context.startActivity(intent);
                    }
                }).setMessage("该功能只有业主可以使用呦，\n赶快成为业主吧！").setDialogTitle("提示").setPositiveBtnText("成为业主");
                dialog[0].show();
            } else {
                listenter.startIntent();
            }
        } else {
            Intent intent = new Intent(context, LogindialogAty.class);
            context.startActivity(intent);
        }
    }
}
