/*
 * Asks the server for third-level category data through the inherited Business request methods and
 * hands the parsed list to the caller's listener.
 */
package com.tuya.smart.activator.auto.ui.sub;

import android.text.TextUtils;

import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class ConfigBusiness extends Business {

    public void requestCategoryLevel1ByGwPid(String gwPid, Business.ResultListener<ArrayList<CategoryLevelThirdBean>> listener) {
        ApiParams config = new ApiParams("tuya.m.category.scheme.third.list", "1.1");
        config.setSessionRequire(true);
        config.setThrowCache(true);
        // A null or empty gateway pid sends no gatewayPid field at all.
        if (!TextUtils.isEmpty(gwPid)) {
            config.putPostData("gatewayPid", gwPid);
        }
        asyncArrayList(config, CategoryLevelThirdBean.class, listener);
    }
}
