/*
 * Holds five String values, each read and written as-is with no defaults, so any value not set
 * stays null.
 */
package com.fennotec.pontexlife.model.activity;

public class ActivitylistBean {
    private String activityState2;
    private String partnerInfoId;
    /**
     * recordCount and recordStart are strings, so a caller that needs numbers must parse them, and
     * nothing here rejects a non-numeric value.
     */
    private String recordCount;
    private String recordStart;

    public String getRecordStart() {
        return recordStart;
    }

    public void setRecordStart(String recordStart) {
        this.recordStart = recordStart;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getPartnerInfoId() {
        return partnerInfoId;
    }

    public void setPartnerInfoId(String partnerInfoId) {
        this.partnerInfoId = partnerInfoId;
    }

    public String getActivityState2() {
        return activityState2;
    }

    public void setActivityState2(String activityState2) {
        this.activityState2 = activityState2;
    }

    /**
     * Declared after the accessors above; the position of a member in the class does not change
     * how it is stored or accessed.
     */
    private String activity_type;

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }
}
