/*
 * Wraps the backend calls the device-list screens need as ApiParams requests sent through the
 * inherited async helpers: product info, third-level category lists, paged product search, click
 * reporting, QR-code parsing and a search-support check. Each method builds a fresh request, fills
 * post data from its arguments and hands the typed result or error to the caller's ResultListener,
 * so calls share no state and may run in any order. Six of the seven requests require a session,
 * and four of them also set the throw-cache flag.
 */
package com.tuya.smart.activator.device.list.business;

import android.text.TextUtils;

import com.tuya.smart.activator.device.list.search.bean.PageDevicesBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.ui.kit.bean.ProductInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuyasmart.stencil.bean.scan.ScanBean;

import java.util.ArrayList;

public class ConfigBusiness extends Business {
    public void getProductInfo(String productId, String uuid, String mac, ResultListener<ProductInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.product.info.get", "1.0");
        apiParams.setSessionRequire(true);
        if(!TextUtils.isEmpty(productId)) {
            apiParams.putPostData("productId", productId);
        }
        // A MAC takes precedence. Both keys are always posted, and only one carries a value: mac
        // "AA" with uuid "u1" sends uuid "" and mac "AA", while an empty mac sends uuid "u1" and
        // mac "".
        if(!TextUtils.isEmpty(mac)) {
            apiParams.putPostData("uuid", "");
            apiParams.putPostData("mac", mac);
        } else {
            apiParams.putPostData("uuid", uuid);
            apiParams.putPostData("mac", "");
        }
        asyncRequest(apiParams, ProductInfoBean.class, resultListener);
    }

    public void requestCategoryLevel1ByPid(String productId, ResultListener<ArrayList<CategoryLevelThirdBean>> resultListener) {
        // This uses the same endpoint and version as requestCategoryLevel1ByGwPid; the two differ
        // only in the filter key they post, and an empty id posts no filter at all.
        ApiParams urlParams = new ApiParams("tuya.m.category.scheme.third.list", "1.1");
        urlParams.setSessionRequire(true);
        urlParams.setThrowCache(true);
        if(!TextUtils.isEmpty(productId)) {
            urlParams.putPostData("productId", productId);
        }
        // asyncArrayList parses the response as a list of CategoryLevelThirdBean rather than as a
        // single object.
        asyncArrayList(urlParams, CategoryLevelThirdBean.class, resultListener);
    }

    public void requestCategoryLevel1ByGwPid(String gwId, ResultListener<ArrayList<CategoryLevelThirdBean>> resultListener) {
        ApiParams urlParams = new ApiParams("tuya.m.category.scheme.third.list", "1.1");
        urlParams.setSessionRequire(true);
        urlParams.setThrowCache(true);
        if(!TextUtils.isEmpty(gwId)) {
            // The gateway id argument is sent under the key gatewayPid.
            urlParams.putPostData("gatewayPid", gwId);
        }
        asyncArrayList(urlParams, CategoryLevelThirdBean.class, resultListener);
    }

    public void getDeviceType(int pageNo, int pageNum, String searchKey, ResultListener<PageDevicesBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.product.info.app.search", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        // Unlike the optional ids above, searchKey is posted even when it is empty, and the page
        // size comes from the pageNum argument.
        apiParams.putPostData("searchKey", searchKey);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageNum);
        asyncRequest(apiParams, PageDevicesBean.class, resultListener);
    }

    public void addDeviceChooseReport(String productId, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.product.click.number.add", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        apiParams.putPostData("pid", productId);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void parseScanResult(String content, ResultListener<ScanBean> resultListener) {
        // This is the only request here that does not set the session flag; the scanned text is
        // posted unchanged as code.
        ApiParams apiParams = new ApiParams("tuya.m.qrcode.parse", "4.0");
        apiParams.putPostData("code", content);
        asyncRequest(apiParams, ScanBean.class, resultListener);
    }

    public void supportSearch(ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.product.nerwork.search.lang.support", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }
}
