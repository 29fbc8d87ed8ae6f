/*
 * Every request posts its outcome through BaseModel's resultSuccess or resultError under one of
 * the MSG_ codes, and the presenter's handler tells results apart by that code. Sections are
 * cached per level1Code and type. Device details are cached per actionType and actionValue, and
 * the wired and Wi-Fi gateway beans are snapshotted from the guide service when a detail arrives.
 * The getters answer from these caches without a request. cleanMemoryCache empties the details and
 * snapshots but keeps the sections, and onDestroy passes on to the shared Business.
 */
package com.tuya.smart.activator.device.list.contract.model;

import android.content.Context;

import com.tuya.smart.activator.device.list.contract.model.interfaces.INDeviceTypeModel;
import com.tuya.smart.activator.extra.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.TyGuideDeviceService;
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalogue from the cloud: the top categories (with the first one's sections fetched before they are
 * reported), a category's sections, and a kind of device's pairing details from the guide service.
 */
public class NDeviceTypeModel extends BaseModel implements INDeviceTypeModel {
    /**
     * These are the handler codes that each success or failure below is posted under; the handler
     * can only tell results apart if they stay distinct.
     */
    public static final int MSG_ERROR = 1011111;
    public static final int MSG_LEVEL1 = 1021111;
    public static final int MSG_LEVEL2 = 1041111;
    public static final int MSG_LEVEL3_DETAIL = 1061111;
    public static final int MSG_GUIDE_SECOND = 1081111;

    private final Business business = new Business();
    /**
     * The key is "level1Code_type": code "a" with type 2 gives "a_2". Every successful level-2
     * fetch fills it, including the one made for the first top category.
     */
    private final Map<String, List<CategoryLevelTwoBean>> level2Cache = new HashMap<>();
    /**
     * The key is "actionType_actionValue": type 1 with value "p1" gives "1_p1". A key never
     * fetched reads as null.
     */
    private final Map<String, CategoryLevelThirdBean> detailCache = new HashMap<>();
    /**
     * These snapshots are taken when a detail arrives. Unlike getCacheCableGatewayBean, they do
     * not follow later changes in the guide service until the next detail arrives.
     */
    private CategoryLevelThirdBean memoryCableGateway;
    private CategoryLevelThirdBean memoryWifiGateway;
    private final TyGuideDeviceService guideService =
            MicroServiceManager.getInstance().findServiceByInterface(TyGuideDeviceService.class.getName());

    public NDeviceTypeModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
    }

    @Override
    public void requestCategoryLevel1Data() {
        ApiParams params = new ApiParams("tuya.m.device.category.level1.list", "1.0");
        params.setSessionRequire(true);
        business.asyncArrayList(params, CategoryLevelOneBean.class, new Business.ResultListener<ArrayList<CategoryLevelOneBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CategoryLevelOneBean> list, String apiName) {
                resultError(MSG_ERROR, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CategoryLevelOneBean> list, String apiName) {
                // An empty list is reported at once, since there is no first category whose
                // sections could be fetched.
                if (list.isEmpty()) {
                    resultSuccess(MSG_LEVEL1, list);
                    return;
                }
                CategoryLevelOneBean first = list.get(0);
                // The level-1 list waits until the first category's sections are cached. If that
                // fetch fails, only MSG_ERROR is posted and the level-1 list is never reported.
                requestLevel2(first.getLevel1Code(), first.getType(), MSG_LEVEL1, list);
            }
        });
    }

    @Override
    public void requestCategoryLevel2Data(String level1Code, int type) {
        requestLevel2(level1Code, type, MSG_LEVEL2, null);
    }

    /** Fetches and keeps a category's sections, then reports what (the sections, or the given level-1 list). */
    private void requestLevel2(String level1Code, int type, int what, Object level1) {
        ApiParams params = new ApiParams("tuya.m.device.category.level2.list", "1.0");
        params.setSessionRequire(true);
        params.putPostData("level1Code", level1Code);
        params.putPostData("type", type);
        business.asyncArrayList(params, CategoryLevelTwoBean.class, new Business.ResultListener<ArrayList<CategoryLevelTwoBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CategoryLevelTwoBean> list, String apiName) {
                resultError(MSG_ERROR, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CategoryLevelTwoBean> list, String apiName) {
                // This key must be built exactly as in getCacheCategoryLevel2Data, or later
                // lookups miss.
                level2Cache.put(level1Code + "_" + type, list);
                // With a level-1 list given, the sections are only cached and the list is reported
                // under what; otherwise the sections are reported.
                resultSuccess(what, level1 != null ? level1 : list);
            }
        });
    }

    @Override
    public List<CategoryLevelTwoBean> getCacheCategoryLevel2Data(String level1Code, int type) {
        return level2Cache.get(level1Code + "_" + type);
    }

    @Override
    public void requestCategoryLevel3DataDetail(CategoryLevelThirdBean bean, final int actionType, final String actionValue) {
        guideService.getDeviceLevelThirdDetailData(actionType, actionValue, new IResultResponse<CategoryLevelThirdBean>() {
            @Override
            public void onSuccess(CategoryLevelThirdBean data) {
                // The cache entry and both gateway snapshots are set before the success message
                // goes out, so a handler reading the memory getters already sees them.
                detailCache.put(actionType + "_" + actionValue, data);
                memoryCableGateway = guideService.getCacheCableGatewayData();
                memoryWifiGateway = guideService.getCacheWifiGatewayData();
                resultSuccess(MSG_LEVEL3_DETAIL, data);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(MSG_ERROR, errorCode, errorMessage);
            }
        });
    }

    @Override
    public CategoryLevelThirdBean getMemoryCacheThirdDetailData(int actionType, String actionValue) {
        return detailCache.get(actionType + "_" + actionValue);
    }

    @Override
    public CategoryLevelThirdBean getMemoryCacheCableGatewayBean() {
        return memoryCableGateway;
    }

    @Override
    public CategoryLevelThirdBean getMemoryCacheWifiGatewayBean() {
        return memoryWifiGateway;
    }

    @Override
    public CategoryLevelThirdBean getCacheCableGatewayBean() {
        return guideService.getCacheCableGatewayData();
    }

    @Override
    public CategoryLevelThirdBean getCacheWifiGatewayBean() {
        return guideService.getCacheWifiGatewayData();
    }

    @Override
    public void cleanMemoryCache() {
        detailCache.clear();
        memoryCableGateway = null;
        memoryWifiGateway = null;
    }

    /** Once the home has a Zigbee gateway, the guide's second step is to add the devices that pair through it. */
    @Override
    public void judgeConfigGuideSecond() {
        // Posts nothing when no device qualifies, and at most one message however many do.
        for (DeviceBean bean : TyActivatorRelationKit.INSTANCE.getRelation().getDeviceList()) {
            if (bean.hasConfigZigbee()) {
                resultSuccess(MSG_GUIDE_SECOND, new TyGuideInfoBean());
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
