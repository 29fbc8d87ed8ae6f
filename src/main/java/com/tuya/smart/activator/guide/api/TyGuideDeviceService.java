package com.tuya.smart.activator.guide.api;

import com.tuya.smart.activator.extra.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.api.service.MicroService;

import java.util.List;

/** The pairing guide's service: the kinds of gateway a scanned code named, and a kind of device's pairing details. */
public abstract class TyGuideDeviceService extends MicroService {
    public abstract void setCacheCableGatewayData(CategoryLevelThirdBean bean);

    public abstract void setCacheWifiGatewayData(CategoryLevelThirdBean bean);

    public abstract CategoryLevelThirdBean getCacheCableGatewayData();

    public abstract CategoryLevelThirdBean getCacheWifiGatewayData();

    /** actionType 1: actionValue is a product id. */
    public abstract void getDeviceLevelThirdDetailData(int actionType, String actionValue,
                                                       IResultResponse<CategoryLevelThirdBean> response);

    /** The top categories of the pairing list. */
    public abstract void getDeviceLevelFirstData(IResultResponse<List<CategoryLevelOneBean>> response);
}
