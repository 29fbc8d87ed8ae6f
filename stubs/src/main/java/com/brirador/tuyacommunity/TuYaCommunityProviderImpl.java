// Stand-in for the smart-home community module's service (TuYaCommunityNav.ITuYaCommunityProvider), which can't be
// had (see README). ARouter finds it through the route classes in com.alibaba.android.arouter.routes that the
// module's route processor would generate. Its sign-in hands the default house's ticket to the cloud stand-in.
package com.brirador.tuyacommunity;

import android.content.Context;

import com.brirador.common.bean.HouseBean;
import com.brirador.common.global.LocalManager;
import com.brirador.core.router.module.tuyacommunity.TuYaCommunityNav;
import com.orhanobut.logger.Logger;
import com.tuya.smart.home.sdk.StubCloud;

public class TuYaCommunityProviderImpl implements TuYaCommunityNav.ITuYaCommunityProvider {

    @Override
    public void init(Context context) {
    }

    /** Signs the user in to the smart-home cloud with the ticket of the default house that the house list stored. */
    @Override
    public void thirdLoginWithTicket() {
        HouseBean house = LocalManager.getInstance().getHouseInfo();
        if (house == null) return;
        StubCloud.call(c -> {
            c.loginWithTicket(house.getTicket());
            return true;
        }, ok -> { }, (code, error) -> Logger.e("community login failed: " + code + " " + error));
    }
}
