/*
 * Request methods return nothing and deliver their results later. The get methods answer at once
 * from whatever earlier requests or the guide service left behind.
 */
package com.tuya.smart.activator.device.list.contract.model.interfaces;

import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelTwoBean;

import java.util.List;

/** The catalogue of kinds of device, by category; results go to the presenter's handler. */
public interface INDeviceTypeModel {
    void requestCategoryLevel1Data();

    void requestCategoryLevel2Data(String level1Code, int type);

    List<CategoryLevelTwoBean> getCacheCategoryLevel2Data(String level1Code, int type);

    /**
     * actionType and actionValue name the detail, and getMemoryCacheThirdDetailData reads it back
     * by the same pair.
     */
    void requestCategoryLevel3DataDetail(CategoryLevelThirdBean bean, int actionType, String actionValue);

    CategoryLevelThirdBean getMemoryCacheThirdDetailData(int actionType, String actionValue);

    CategoryLevelThirdBean getMemoryCacheCableGatewayBean();

    CategoryLevelThirdBean getMemoryCacheWifiGatewayBean();

    CategoryLevelThirdBean getCacheCableGatewayBean();

    CategoryLevelThirdBean getCacheWifiGatewayBean();

    void cleanMemoryCache();

    void judgeConfigGuideSecond();
}
