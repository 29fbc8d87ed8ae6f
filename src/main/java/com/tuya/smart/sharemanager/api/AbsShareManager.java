package com.tuya.smart.sharemanager.api;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.sharemanager.constant.ShareType;

/** The share module's service: which share apps there are, and sending a text through one. */
public abstract class AbsShareManager extends MicroService {
    public abstract void initWxShare(String appId);

    public abstract String getWxAppId();

    public abstract boolean isWxInstalled();

    public abstract String getEmailPackage();

    public abstract boolean checkEmailApkExist(String packageName);

    public abstract void launchSharePlatform(Activity activity, ShareType type, String content);
}
