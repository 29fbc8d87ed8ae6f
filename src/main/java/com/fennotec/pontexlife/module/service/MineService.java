package com.fennotec.pontexlife.module.service;

import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.model.register.GetPhonedataBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import static com.fennotec.pontexlife.module.service.LoginService.legacy;
import static com.fennotec.pontexlife.module.service.LoginService.params;

/** My houses, switching house, my picture, the staff's OA sign-on. */
public class MineService {

    public static GetPhonedataBean findMyHouse(String phone) {
        return legacy(URLConfig.MYHOUSE_URL, params("phone", phone), GetPhonedataBean.class);
    }

    /** Logs in again on another of my houses. */
    public static GetLoginBean changeMyHouse(String houseId, String houseType) {
        return legacy(URLConfig.CHANGEHOUSE_URL, params("phone", NDSharedPref.getPhonenum(), "houseId", houseId,
                "houseType", houseType), GetLoginBean.class);
    }

    public static ReturnMessageBean changeMyPic(String picturesId) {
        return legacy(URLConfig.CHANGEPIC_URL, params("phone", NDSharedPref.getPhonenum(), "picturesId", picturesId),
                ReturnMessageBean.class);
    }

    /** Signs the user on to the OA pages; the answer's success opens them. */
    public static ReturnMessageBean myOaurl(String ownerId, String phone, String name) {
        return legacy(URLConfig.MYOAURL_URL, params("ownerId", ownerId, "phone", phone, "name", name), ReturnMessageBean.class);
    }
}
