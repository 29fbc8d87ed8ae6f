package com.tuya.smart.activator.guide;

import com.tuya.smart.activator.device.list.business.ConfigBusiness;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.TyGuideDeviceService;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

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
        new ConfigBusiness().requestCategoryLevel1ByPid(actionValue, new Business.ResultListener<ArrayList<CategoryLevelThirdBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CategoryLevelThirdBean> list, String apiName) {
                response.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CategoryLevelThirdBean> list, String apiName) {
                if (list == null || list.isEmpty()) {
                    response.onError("PRODUCT_NOT_FOUND", actionValue);
                } else {
                    response.onSuccess(list.get(0));
                }
            }
        });
    }
}
