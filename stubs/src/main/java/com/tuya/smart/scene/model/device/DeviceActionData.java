// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.device;

import com.tuya.smart.scene.model.constant.DatapointType;
import com.tuya.smart.scene.model.constant.DeviceDpValueType;
import com.tuya.smart.scene.model.constant.LightType;

/** A data point of an action being chosen: its kind, its range or values, the chosen value, and a step. */
public class DeviceActionData {
    private final long id;
    private final String dpName;
    private final long dpId;
    private final boolean editable;
    private final StepDpProperty stepHighDpProperty;
    private final StepDpProperty stepLowDpProperty;
    private DatapointType datapointType = DatapointType.DATAPOINT_TYPE_STRING;
    private DeviceDpValueType dpValueType = DeviceDpValueType.DP_VALUE_TYPE_NORMAL;
    private DpValueTypeData dpValueTypeData = new DpValueTypeData();
    private DpEnumTypeData dpEnumTypeData = new DpEnumTypeData();
    private LightType lightType = LightType.LIGHT_TYPE_NULL;
    private int step;
    private String type;

    public DeviceActionData(long id, String dpName, long dpId, boolean editable,
                            StepDpProperty stepHighDpProperty, StepDpProperty stepLowDpProperty) {
        this.id = id;
        this.dpName = dpName;
        this.dpId = dpId;
        this.editable = editable;
        this.stepHighDpProperty = stepHighDpProperty;
        this.stepLowDpProperty = stepLowDpProperty;
    }

    public long getId() { return id; }
    public String getDpName() { return dpName; }
    public long getDpId() { return dpId; }
    public boolean getEditable() { return editable; }
    public StepDpProperty getStepHighDpProperty() { return stepHighDpProperty; }
    public StepDpProperty getStepLowDpProperty() { return stepLowDpProperty; }
    public DatapointType getDatapointType() { return datapointType; }
    public void setDatapointType(DatapointType datapointType) { this.datapointType = datapointType; }
    public DeviceDpValueType getDpValueType() { return dpValueType; }
    public void setDpValueType(DeviceDpValueType dpValueType) { this.dpValueType = dpValueType; }
    public DpValueTypeData getDpValueTypeData() { return dpValueTypeData; }
    public void setDpValueTypeData(DpValueTypeData dpValueTypeData) { this.dpValueTypeData = dpValueTypeData; }
    public DpEnumTypeData getDpEnumTypeData() { return dpEnumTypeData; }
    public void setDpEnumTypeData(DpEnumTypeData dpEnumTypeData) { this.dpEnumTypeData = dpEnumTypeData; }
    public LightType getLightType() { return lightType; }
    public void setLightType(LightType lightType) { this.lightType = lightType; }
    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
