/*
 * Two plain fields back the gateway setters and getters, so the last set call wins and the getters
 * return null before any set. The detail lookup asks ConfigBusiness by product id, and the level-1
 * lookup repeats the category list request. Each lookup reports through the IResultResponse it was
 * given.
 */
package com.tuya.smart.activator.guide;

import com.tuya.smart.activator.device.list.business.ConfigBusiness;
import com.tuya.smart.activator.extra.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.TyGuideDeviceService;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/** The guide service the modules' config registers: keeps the gateways last named and asks the cloud for details. */
public class TyGuideDeviceServiceImpl extends TyGuideDeviceService {
    private CategoryLevelThirdBean cableGateway;
    private CategoryLevelThirdBean wifiGateway;

    @Override
    public void setCacheCableGatewayData(CategoryLevelThirdBean bean) {
        cableGateway = bean;
    }

    @Override
    public void setCacheWifiGatewayData(CategoryLevelThirdBean bean) {
        wifiGateway = bean;
    }

    @Override
    public CategoryLevelThirdBean getCacheCableGatewayData() {
        return cableGateway;
    }

    @Override
    public CategoryLevelThirdBean getCacheWifiGatewayData() {
        return wifiGateway;
    }

    /** The first kind of device the cloud lists for the product; a product it does not know is an error. */
    @Override
    public void getDeviceLevelThirdDetailData(int actionType, String actionValue,
                                              final IResultResponse<CategoryLevelThirdBean> response) {
        // actionValue is passed on as the product id. The response must not be null, since both
        // outcomes call it without a check.
        new ConfigBusiness().requestCategoryLevel1ByPid(actionValue, new Business.ResultListener<ArrayList<CategoryLevelThirdBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CategoryLevelThirdBean> list, String apiName) {
                response.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CategoryLevelThirdBean> list, String apiName) {
                // A null or empty list becomes a PRODUCT_NOT_FOUND error carrying the product id.
                // With two entries, the first is returned and the second is dropped.
                if (list == null || list.isEmpty()) {
                    response.onError("PRODUCT_NOT_FOUND", actionValue);
                } else {
                    response.onSuccess(list.get(0));
                }
            }
        });
    }

    /** The cloud's top categories (the request the category list makes). */
    @Override
    public void getDeviceLevelFirstData(final IResultResponse<List<CategoryLevelOneBean>> response) {
        ApiParams params = new ApiParams("tuya.m.device.category.level1.list", "1.0");
        params.setSessionRequire(true);
        // A new Business is made per call and not kept, so nothing here can cancel the request.
        new Business().asyncArrayList(params, CategoryLevelOneBean.class, new Business.ResultListener<ArrayList<CategoryLevelOneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CategoryLevelOneBean> list, String apiName) {
                response.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CategoryLevelOneBean> list, String apiName) {
                // The list is passed on as received, even when it is empty, unlike the detail
                // lookup.
                response.onSuccess(list);
            }
        });
    }
}
