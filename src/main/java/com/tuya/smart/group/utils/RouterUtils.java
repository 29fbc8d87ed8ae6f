/*
 * Chooses which group create or edit screen to open for a device or group, launches it through
 * UrlRouter, and returns a GroupState telling the caller whether a screen was opened. Creation
 * first looks up the device and runs it through isNotSupport, then picks a route by standard-group
 * support and connection kind. Editing picks a route from the group's type, standard flag and mesh
 * id. Routes use different Bundle key names for the same value, such as devId versus extra_dev_id.
 */
package com.tuya.smart.group.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.group_ui_api.GroupState;
import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

/**
 * 路由跳转工具类
 */
public class RouterUtils {

    /**
     * 新建时根据设备类型跳转
     */
    public static GroupState jumpCreateGroup(Context context, String devId) {
        // NONE means the device is unknown and NOT_SUPPORT means isNotSupport rejected it; in both
        // cases nothing is launched.
        DeviceBean deviceBean = TyGroupCoreKit.INSTANCE.getDeviceBean(devId);
        if (deviceBean == null) {
            return GroupState.NONE;
        }
        if (isNotSupport(deviceBean)) {
            return GroupState.NOT_SUPPORT;
        }
        // productId is null when the device has no product bean; it is sent only to
        // add_general_group, while the mesh routes read deviceBean.getProductId() instead.
        String productId = deviceBean.getProductBean() != null ? deviceBean.getProductBean().getId() : null;
        ProductBean productBean = deviceBean.getProductBean();
        if (productBean != null && productBean.isSupportSGroup()) {
            if (deviceBean.isBleMesh()) {
                Bundle mBundle = new Bundle();
                mBundle.putString("devId", devId);
                mBundle.putString("productId", deviceBean.getProductId());
                mBundle.putString("meshId", deviceBean.getMeshId());
                mBundle.putString("vendorId", deviceBean.getCategory());
                UrlRouter.execute(UrlRouter.makeBuilder(context, "add_sigmesh_standard").putExtras(mBundle));
            } else if (deviceBean.isZigBeeSubDev()) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_dev_id", devId);
                bundle.putString("extra_product_id", productId);
                UrlRouter.execute(UrlRouter.makeBuilder(context, "add_general_group").putExtras(bundle));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("extra_dev_id", devId);
                UrlRouter.execute(UrlRouter.makeBuilder(context, "add_wifi_standard_group").putExtras(bundle));
            }
            return GroupState.SUPPORT;
        }


        // Products without standard-group support open meshGroupAdd or add_general_group, and both
        // report SUPPORT once launched.
        if (deviceBean.isBleMesh()) {
            Bundle mBundle = new Bundle();
            mBundle.putString("devId", devId);
            mBundle.putString("productId", deviceBean.getProductId());
            mBundle.putString("meshId", deviceBean.getMeshId());
            mBundle.putString("vendorId", deviceBean.getCategory());
            UrlRouter.execute(UrlRouter.makeBuilder(context, "meshGroupAdd").putExtras(mBundle));
            return GroupState.SUPPORT;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extra_dev_id", devId);
            bundle.putString("extra_product_id", productId);
            UrlRouter.execute(UrlRouter.makeBuilder(context, "add_general_group").putExtras(bundle));
            return GroupState.SUPPORT;
        }
    }

    /**
     * 编辑群组时根据群组类型跳转
     */
    public static GroupState jumpEditGroup(Context context, long groupId) {
        // Unknown group ids return NONE without launching anything; every other group reaches one
        // of the routes below and returns SUPPORT.
        GroupBean bean = TyGroupCoreKit.INSTANCE.getGroupBean(groupId);
        if (bean == null) {
            return GroupState.NONE;
        }
        if (bean.getGroupType() == 0 && bean.isStandard()) {
            Bundle bundle = new Bundle();
            bundle.putLong("extra_group_id", groupId);
            UrlRouter.execute(UrlRouter.makeBuilder(context, "edit_wifi_standard_group").putExtras(bundle));
            return GroupState.SUPPORT;
        }

        // Standard type 3 groups are handled before the mesh check, so meshGroupEdit only receives
        // non-standard type 3 groups or type 1 groups, and only when their mesh id is non-empty.
        if (bean.getGroupType() == 3 && bean.isStandard()) {
            Bundle bundle = new Bundle();
            bundle.putLong("groupId", groupId);
            bundle.putString("productId", bean.getProductId());
            bundle.putString("meshId", bean.getMeshId());
            bundle.putString("vendorId", bean.getCategory());
            UrlRouter.execute(UrlRouter.makeBuilder(context, "edit_sigmesh_standard").putExtras(bundle));
            return GroupState.SUPPORT;
        }

        //非标准的 local 和 Sig Mesh 群组
        if (!TextUtils.isEmpty(bean.getMeshId()) && (bean.getGroupType() == 1 || bean.getGroupType() == 3)) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", bean.getProductId());
            bundle.putString("meshId", bean.getMeshId());
            bundle.putLong("groupId", groupId);
            bundle.putString("vendorId", bean.getCategory());
            UrlRouter.execute(UrlRouter.makeBuilder(context, "meshGroupEdit").putExtras(bundle));
            return GroupState.SUPPORT;
        } else if (bean.getGroupType() == 2 && bean.isStandard()) {
            Bundle bundle = new Bundle();
            bundle.putLong("extra_group_id", groupId);
            UrlRouter.execute(UrlRouter.makeBuilder(context, "edit_general_group").putExtras(bundle));
            return GroupState.SUPPORT;
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("extra_group_id", groupId);
            UrlRouter.execute(UrlRouter.makeBuilder(context, "edit_general_group").putExtras(bundle));
            return GroupState.SUPPORT;
        }
    }

    /**
     * 判断是否支持群组
     * 1.是否支持群组
     * 2.是否是共享设备
     * 3.虚拟设备中的 zigbee 子设备、蓝牙 Mesh 子设备和 beacon 设备不支持
     * 4.zigbee 子设备的网关需存在且版本不低于 1.0.2
     *
     * @param deviceBean 设备对象
     * @return true：不支持
     */
    private static boolean isNotSupport(DeviceBean deviceBean) {
        // Checks run in order and the first one that fails decides: no group support, a shared
        // device, then virtual Zigbee sub-devices, mesh sub-devices or beacons.
        if (!deviceBean.isSupportGroup()) {
            return true;
        }
        if (deviceBean.isShare) {
            return true;
        }
        // A mesh device counts as a sub-device only when it is not also a mesh Wi-Fi device, so
        // virtual mesh Wi-Fi devices pass this check.
        boolean isBleMeshSub = deviceBean.isBleMesh() && !deviceBean.isBleMeshWifi();
        boolean isBeacon = deviceBean.isBeacon();
        if (deviceBean.isVirtual() && (deviceBean.isZigBeeSubDev() || isBleMeshSub || isBeacon)) {
            return true;
        }

        // For Zigbee sub-devices the mesh id is used as the gateway's device id; a missing id or a
        // missing gateway means unsupported.
        if (deviceBean.isZigBeeSubDev()) {
            if (deviceBean.getMeshId() == null) {
                return true;
            }
            DeviceBean gwBeanForCondition = TyGroupCoreKit.INSTANCE.getDeviceBean(deviceBean.getMeshId());
            if (gwBeanForCondition == null) {
                return true;
            }
            // The gateway's cadv version is compared with 1.0.2, and a negative result rejects the
            // device; non-Zigbee devices that reach this point are supported.
            return TuyaUtil.compareVersion(gwBeanForCondition.getCadv(), "1.0.2") < 0;
        }
        return false;
    }
}
