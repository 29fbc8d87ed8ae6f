// Stand-in for the smart-home personal SDK's API, which is not served here (see README): only the members the settings module implements.
package com.tuya.smart.personalsdk.usecase;

import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/** The settings' business as the personal SDK offers it to an app's own settings page. */
public interface ITuyaSettingUseCase {
    void executeMenuBean(MenuBean menu);

    void exitLogin(ILogoutCallback listener);

    ArrayList<MenuBean> getSettingMenuLit();

    String getCacheSize();

    void clearCache();

    void updateUserInfo(IResultCallback callback);
}
