/*
 * Holds the working state of one group page. The Builder fixes the device, product and vendor ids
 * at construction, while the group id, mesh id, local id and name stay settable as the group is
 * made or saved. setAllSelectedBeans compares device ids with the group's members, read through
 * TyGroupCoreKit, to split the choice into devices to add and devices to remove. GroupCoreManager
 * gives the same instance to the group model and to its proxy, which reads the two lists.
 */
package com.tuya.group_usecase_api.builder;

import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a group page works on: the device or group it started from, the group's name, and the devices chosen,
 * split into those to add to the group and those to take out of it.
 */
public class GroupBuilder {
    private final String devId;
    private final String productId;
    private final String vendorId;
    /**
     * -1, the Builder's default, is the value ProxyGroupModel treats as a group not made yet.
     */
    private long groupId;
    private String meshId;
    private String localId = "";
    private String groupName = "";
    /**
     * Holds an immutable empty list until setAllSelectedBeans stores the caller's own list in its
     * place.
     */
    private List<DeviceBean> allSelectedBeans = Collections.emptyList();
    /**
     * Both lists are final and refilled in place, so a list got from getAddBeans or getRemoveBeans
     * always shows the latest split.
     */
    private final List<DeviceBean> addBeans = new ArrayList<>();
    private final List<DeviceBean> removeBeans = new ArrayList<>();

    private GroupBuilder(Builder b) {
        devId = b.devId;
        productId = b.productId;
        vendorId = b.vendorId;
        groupId = b.groupId;
        meshId = b.meshId;
    }

    public String getDevId() {
        return devId;
    }

    public String getProductId() {
        return productId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<DeviceBean> getAllSelectedBeans() {
        return allSelectedBeans;
    }

    public List<DeviceBean> getAddBeans() {
        return addBeans;
    }

    public List<DeviceBean> getRemoveBeans() {
        return removeBeans;
    }

    /** The devices chosen, set against the group's devices now (none before the group exists). */
    public void setAllSelectedBeans(List<DeviceBean> beans) {
        // Members are read for the groupId held at call time, so calling this again after
        // setGroupId splits against the new group. A null result puts every chosen device into
        // addBeans and none into removeBeans.
        List<DeviceBean> members = TyGroupCoreKit.INSTANCE.getGroupDeviceList(groupId);
        allSelectedBeans = beans;
        addBeans.clear();
        removeBeans.clear();
        // Example: members A and B with choice B and C give addBeans C and removeBeans A. The
        // beans list itself must not be null.
        for (DeviceBean bean : beans) if (!contains(members, bean)) addBeans.add(bean);
        if (members != null) for (DeviceBean member : members) if (!contains(beans, member)) removeBeans.add(member);
    }

    /**
     * Matches on devId strings rather than object identity, so a fresh DeviceBean of the same
     * device counts as present. A null list holds nothing.
     */
    private static boolean contains(List<DeviceBean> list, DeviceBean bean) {
        if (list != null) for (DeviceBean d : list) if (d.getDevId().equals(bean.getDevId())) return true;
        return false;
    }

    public static class Builder {
        private String devId;
        private String productId;
        private long groupId = -1;
        private String vendorId = "";
        private String meshId;

        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setMeshId(String meshId) {
            this.meshId = meshId;
            return this;
        }

        public GroupBuilder build() {
            return new GroupBuilder(this);
        }
    }
}
