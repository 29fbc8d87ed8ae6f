// Stand-in for the smart-home personal SDK's API, which is not served here (see README): only the members the personal module implements.
package com.tuya.smart.personalsdk.usecase;

import com.tuya.smart.android.network.http.pin.CertPinRefresher;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;
import com.tuyasmart.stencil.bean.MenuBean;

import java.io.File;
import java.util.ArrayList;

/** The account page's business as the personal SDK offers it to an app's own account page. */
public interface ITuyaAccountUseCase {
    ArrayList<MenuBean> getAccountMenuList();

    void executeMenuBean(MenuBean menu);

    String getTempUnit();

    void reNickName(String nickName, IReNickNameCallback callback);

    void setTempUnit(TempUnitEnum unit, CertPinRefresher.IResultCallback callback);

    void uploadUserAvatar(File file, IBooleanCallback callback);
}
