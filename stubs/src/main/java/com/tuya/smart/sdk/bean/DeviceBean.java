// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.sdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/** A device as the cloud stores it; dps holds its data points (id -> value). */
public class DeviceBean {
    public String devId;
    /** The device's own id; a lock's iBeacon carries it as its proximity UUID. */
    public String uuid;
    public String name;
    private String iconUrl;
    private Boolean isOnline;
    private int displayOrder;
    private int homeDisplayOrder;
    private Map<String, Object> dps = new LinkedHashMap<>();

    public String getDevId() {
        return devId;
    }

    // the scan page's presenters find a paired device's row by its own id; the lightning bind page reads it too
    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    // The pairing result page renames an added device
    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** null when the cloud has no report of the device yet. */
    public Boolean getIsOnline() {
        return isOnline;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    // scene module: how the device is reached. The cloud's devices are Wi-Fi devices unless its data says
    // otherwise: a Zigbee sub-device has its gateway's mesh id and talks through it.
    private boolean zigBeeSubDev;
    private String meshId;
    private String nodeId;
    private String parentId;

    public boolean isZigBeeSubDev() {
        return zigBeeSubDev;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getNodeId() {
        return nodeId;
    }

    /** The device that carries this one's messages: its gateway, or the device itself. */
    public String getCommunicationId() {
        return parentId != null ? parentId : devId;
    }

    // ---- Groups; radio kinds default to a plain Wi-Fi device
    public boolean isShare;
    private ProductBean productBean;
    private String cadv;
    private boolean bleMesh;
    private boolean bleMeshWifi;
    private boolean beacon;
    private boolean virtual;

    public ProductBean getProductBean() {
        return productBean;
    }

    public String getProductId() {
        return productBean == null ? null : productBean.getId();
    }

    public String getCategory() {
        return productBean == null ? null : productBean.getCategory();
    }

    public boolean isSupportGroup() {
        return productBean != null && productBean.isSupportGroup();
    }

    public String getCadv() {
        return cadv;
    }

    public boolean isBleMesh() {
        return bleMesh;
    }

    // scene module: a SIG mesh device reaches the cloud through a gateway
    private boolean sigMesh;

    public boolean isSigMesh() {
        return sigMesh;
    }

    /** The Bluetooth mesh flag under the name the group module reads it by. */
    public boolean isBlueMesh() {
        return bleMesh;
    }

    public boolean isBleMeshWifi() {
        return bleMeshWifi;
    }

    // The Bluetooth scan page's presenter finds a paired device's row by these (a mesh device by its address)
    private boolean sigMeshWifi;
    private String mac;
    private int wifiEnableState;

    public boolean isBlueMeshWifi() {
        return bleMeshWifi;
    }

    public boolean isSigMeshWifi() {
        return sigMeshWifi;
    }

    public String getMac() {
        return mac;
    }

    /** A dual-mode device's Wi-Fi side, as the device reports it. */
    public int getWifiEnableState() {
        return wifiEnableState;
    }

    // panel: a Bluetooth device keeps its timers itself
    private boolean bluetooth;

    public boolean isBluetooth() {
        return bluetooth;
    }

    public boolean isBeacon() {
        return beacon;
    }

    public boolean isVirtual() {
        return virtual;
    }

    // ---- Pairing by code: gateways of Zigbee and 433 sub-devices, a 433 sub-device, the gateway a
    // sub-device pairs through
    private boolean zigbeeGateway;
    private boolean subpiecesGateway;
    private boolean sub433;

    public boolean hasConfigZigbee() {
        return zigbeeGateway;
    }

    public boolean hasConfigSubpieces() {
        return subpiecesGateway;
    }

    public boolean is433SubDev() {
        return sub433;
    }

    public String getParentId() {
        return parentId;
    }

    // Bluetooth bonding: the device's business properties
    private com.tuya.smart.home.sdk.bean.DeviceBizPropBean deviceBizPropBean;

    public com.tuya.smart.home.sdk.bean.DeviceBizPropBean getDeviceBizPropBean() {
        return deviceBizPropBean;
    }

    // group: the device's attribute bits (bit 12: it can't join a beacon group)
    private long attribute;

    public long getAttribute() {
        return attribute;
    }

    // scene module: when the device joined the home, and its data points' schema
    private long time;
    private java.util.List<com.tuya.smart.android.device.bean.SchemaBean> schema = new java.util.ArrayList<>();

    public long getTime() {
        return time;
    }

    public java.util.List<com.tuya.smart.android.device.bean.SchemaBean> getSchema() {
        return schema;
    }
}
