/*
 * Builds the device list for a mesh remote-control grouping screen. Devices in the mesh whose
 * category-derived vendor id matches any of a comma-separated set of vendor ids are collected.
 * Devices already bound by node id are taken out of that set. Both lists are then converted to
 * detail beans, with matched devices first and bound ones after. The static helpers split a
 * category string and slice fixed positions out of four-character vendor ids for the matching.
 */
package com.tuya.smart.group.usecase.utils;

import android.text.TextUtils;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;
import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.group.usecase.ext.GroupExtKt;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MeshUtils {

    /**
     * Returns null, not an empty list, when vendorId is empty or splits into no parts.
     */
    public static List<GroupDeviceDetailBean> getRemoteControlList(String meshId,String vendorId, List<String> nodeList) {
        List<DeviceBean> devices = TyGroupCoreKit.INSTANCE.getMeshDeviceList(meshId);
        List<String> supportPowerByBatterVendorIds = getVendorIdList(vendorId);
        if (supportPowerByBatterVendorIds.isEmpty()) {
            return null;
        }
        // A HashSet keeps one entry when the same device object is matched by several vendor ids,
        // and it gives the matches no fixed order.
        Set<DeviceBean> devres = new HashSet<>();
        for (DeviceBean deviceBean : devices) {
            for (String vendorid : supportPowerByBatterVendorIds) {
                // Only the first comma-separated part of the device category is compared, and
                // devices with an empty category are skipped for every candidate.
                String deviceMainVenderId = getDeviceMainVenderId(deviceBean.getCategory());
                if (TextUtils.isEmpty(deviceMainVenderId)) {
                    continue;
                }
                if (deviceBean.isBlueMesh()) {
                    // For blue mesh devices a candidate starting with FF matches on characters two
                    // and three only, so candidate FF12 matches device ids 0112 and AB12.
                    if (vendorid.startsWith("FF")) {
                        if (TextUtils.equals(vendorid.substring(2, 4), deviceMainVenderId.substring(2, 4))) {
                            devres.add(deviceBean);
                        }
                    } else {
                        if (TextUtils.equals(vendorid, deviceMainVenderId)) {
                            devres.add(deviceBean);
                        }
                    }
                } else {
                    // For other devices, a four-character candidate whose second character is F
                    // matches on product type, which is the fourth character plus the first:
                    // candidate 1F02 gives 21, and device 1502 also gives 21, so it matches.
                    String sigMeshSmallProductType = getSigMeshSmallProductType(vendorid);
                    if (sigMeshSmallProductType.equals("F")) {
                        if (TextUtils.equals(getSigMeshProductType(vendorid), getSigMeshProductType(deviceMainVenderId))) {
                            devres.add(deviceBean);
                        }
                    } else {
                        if (TextUtils.equals(vendorid, deviceMainVenderId)) {
                            devres.add(deviceBean);
                        }
                    }
                }
            }
        }
        List<DeviceBean> deviceBeans = new ArrayList<>(devres);
        for (int i = 0; i < deviceBeans.size(); i++) {
            L.i("RemoteControlMeshModel", "found device = " + deviceBeans.get(i).getName() + "devId=" + deviceBeans.get(i).getDevId());
        }
        // Each node id is resolved within the same mesh, and nodes with no device are dropped
        // without notice.
        List<DeviceBean> contactDeviceBeans = new ArrayList<>();
        for (String node : nodeList) {
            DeviceBean deviceBean = TyGroupCoreKit.INSTANCE.getSubDeviceBeanByNodeId(meshId, node);
            if (deviceBean != null) {
                contactDeviceBeans.add(deviceBean);
                L.i("RemoteControlMeshModel", "added device = " + deviceBean.getName() + "devId=" + deviceBean.getDevId());
            }
        }
        // Iterating over a copy lets matches be removed from deviceBeans without changing the list
        // being traversed; matching by devId keeps a bound device out of the candidate list.
        List<DeviceBean> crossDeviceBeans = new ArrayList<>();
        crossDeviceBeans.addAll(deviceBeans);
        for (DeviceBean deviceBean1 : crossDeviceBeans) {
            for (DeviceBean deviceBean2 : contactDeviceBeans) {
                if (TextUtils.equals(deviceBean2.getDevId(), deviceBean1.getDevId())) {
                    deviceBeans.remove(deviceBean1);
                }
            }
        }
        // Candidates are converted with false and bound devices with true, and candidates come
        // first in the returned list.
        List<GroupDeviceDetailBean> unGroup = GroupExtKt.toGroupDeviceDetail(deviceBeans, false);
        List<GroupDeviceDetailBean> group = GroupExtKt.toGroupDeviceDetail(contactDeviceBeans, true);
        List<GroupDeviceDetailBean> groupDeviceDetailBeanList = new ArrayList<>();
        groupDeviceDetailBeanList.addAll(unGroup);
        groupDeviceDetailBeanList.addAll(group);
        return groupDeviceDetailBeanList;
    }

    private static List<String> getVendorIdList(String vendorId) {
        List<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(vendorId)) {
            strings = Arrays.asList(vendorId.split(","));
        }
        return strings;
    }


    public static String getDeviceMainVenderId(String vendorIds){
        L.d("ParseMeshUtils", "getDeviceMainVenderId " + vendorIds);
        if (!TextUtils.isEmpty(vendorIds)) {
            return vendorIds.split(",")[0];
        }
        return "";
    }

    public static String getSigMeshSmallProductType(String vendorId) {
        // Any id that is not exactly four characters yields an empty string, which never equals F.
        if (!TextUtils.isEmpty(vendorId) && vendorId.length() == 4) {
            return vendorId.substring(1, 2);
        }
        return "";
    }

    public static String getSigMeshProductType(String vendorId) {
        if (!TextUtils.isEmpty(vendorId) && vendorId.length() == 4) {
            return vendorId.substring(3, 4) + vendorId.substring(0, 1);
        }
        return "";
    }

}
