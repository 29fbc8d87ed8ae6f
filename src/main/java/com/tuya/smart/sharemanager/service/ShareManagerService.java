/*
 * Sends a text through the channel a ShareType names: the WeChat SDK, the app's router, or
 * platform intents for SMS, e-mail, copying and the system chooser. WeChat works only after
 * initWxShare has created and registered wxApi. Before that, isWxInstalled answers false and a
 * WeChat share does nothing. getEmailPackage names the single package the e-mail share targets,
 * and checkEmailApkExist tests whether a given package is installed.
 */
package com.tuya.smart.sharemanager.service;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.sharemanager.R;
import com.tuya.smart.sharemanager.api.AbsShareManager;
import com.tuya.smart.sharemanager.constant.ShareType;

/**
 * The share module's service. WeChat goes through the WeChat SDK once an app id is set; this app
 * sets none for the smart-home pages, so WeChat is not offered. An app account is invited through
 * family management.
 */
public class ShareManagerService extends AbsShareManager {
    private static final String EMAIL_PACKAGE = "com.android.email";

    /**
     * Holds whatever app id initWxShare last set; no other method changes it.
     */
    private String wxAppId = "";
    /**
     * Null until initWxShare runs; both WeChat paths check it before use.
     */
    private IWXAPI wxApi;

    @Override
    public void initWxShare(String appId) {
        wxAppId = appId;
        // Built on the application context, not an Activity; a later initWxShare replaces the
        // previous object.
        wxApi = WXAPIFactory.createWXAPI(MicroContext.getApplication(), appId, true);
        // Registering makes the app id known to WeChat before any sendReq.
        wxApi.registerApp(appId);
    }

    @Override
    public String getWxAppId() {
        return wxAppId;
    }

    @Override
    public boolean isWxInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    @Override
    public String getEmailPackage() {
        return EMAIL_PACKAGE;
    }

    @Override
    public boolean checkEmailApkExist(String packageName) {
        try {
            // Flags of 0 request no extra package details; only whether the lookup throws matters.
            MicroContext.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package gives false; other exceptions propagate to the caller.
            return false;
        }
    }

    @Override
    public void launchSharePlatform(Activity activity, ShareType type, String content) {
        switch (type) {
            case TYPE_WX:
                // Without initWxShare, a WeChat share is dropped silently.
                if (wxApi == null) return;
                WXMediaMessage message = new WXMediaMessage(new WXTextObject(content));
                // The same text serves as both the message body and its description.
                message.description = content;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // "text" followed by the current milliseconds gives each request its own
                // transaction tag.
                req.transaction = "text" + System.currentTimeMillis();
                req.message = message;
                // WXSceneSession sends to a single chat rather than to the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
                break;
            case TYPE_APP:
                // The content is not passed on; the router opens the family_manage page, where
                // members are invited.
                UrlRouter.execute(UrlRouter.makeBuilder(activity, "family_manage"));
                break;
            case TYPE_SMS:
                // "smsto:" with no number leaves the recipient to the user, and sms_body prefills
                // the text.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", content));
                break;
            case TYPE_EMAIL:
                // setPackage limits resolution to EMAIL_PACKAGE, so no other mail app handles this
                // intent.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_TEXT, content).setPackage(EMAIL_PACKAGE));
                break;
            case TYPE_COPY:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "share", and the toast then confirms the copy.
                clipboard.setPrimaryClip(ClipData.newPlainText("share", content));
                Toast.makeText(activity, R.string.share_copied, Toast.LENGTH_SHORT).show();
                break;
            case TYPE_MORE:
                // A null title makes the chooser use its default; any app accepting text/plain can
                // take the text.
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, content), null));
                break;
        }
    }
}
