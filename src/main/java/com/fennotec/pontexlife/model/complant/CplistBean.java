/*
 * Describes one entry of the list carried by ReturnComplaintListBean: eight string fields, each
 * with a getter and setter, and a toString that prints them. Nothing is checked or converted, so
 * createDate and every other field keep exactly the text a caller sets.
 */
package com.fennotec.pontexlife.model.complant;


public class CplistBean {



    /**
     * All fields start as null, and each getter returns null until the matching setter has run.
     */
    private String id;
    private String cpNbr;
    private String cpType;
    private String disposeStatus;
    private String disposeStaffId;
    private String disposeStaff;
    private String createDate;
    private String disposePhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCpNbr() {
        return cpNbr;
    }

    public void setCpNbr(String cpNbr) {
        this.cpNbr = cpNbr;
    }

    public String getCpType() {
        return cpType;
    }

    public void setCpType(String cpType) {
        this.cpType = cpType;
    }

    public String getDisposeStaffId() {
        return disposeStaffId;
    }

    public void setDisposeStaffId(String disposeStaffId) {
        this.disposeStaffId = disposeStaffId;
    }

    public String getDisposeStatus() {
        return disposeStatus;
    }

    public void setDisposeStatus(String disposeStatus) {
        this.disposeStatus = disposeStatus;
    }

    public String getDisposeStaff() {
        return disposeStaff;
    }

    public void setDisposeStaff(String disposeStaff) {
        this.disposeStaff = disposeStaff;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDisposePhone() {
        return disposePhone;
    }

    public void setDisposePhone(String disposePhone) {
        this.disposePhone = disposePhone;
    }

    /**
     * The output follows the field declarations rather than the order of the accessors above, so
     * disposeStatus appears before disposeStaffId. An unset disposePhone shows as
     * disposePhone='null'.
     */
    @Override
    public String toString() {
        return "CplistBean{" +
                "id='" + id + '\'' +
                ", cpNbr='" + cpNbr + '\'' +
                ", cpType='" + cpType + '\'' +
                ", disposeStatus='" + disposeStatus + '\'' +
                ", disposeStaffId='" + disposeStaffId + '\'' +
                ", disposeStaff='" + disposeStaff + '\'' +
                ", createDate='" + createDate + '\'' +
                ", disposePhone='" + disposePhone + '\'' +
                '}';
    }
}
