/*
 * Holds one detailed record: seventeen string fields plus scheduleList, a list of
 * ReturnSchListBean entries. ReturnCpTDataBean carries one instance of it as its data. Values are
 * stored as given with no parsing or checks, so fields such as keepScore and commentGrade remain
 * text and stay null until set. The class neither implements Serializable nor extends
 * ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.complant;

import java.util.List;


public class ReturnComPlaintTedalisBean {



    private String partnerName;
    private String disposeStatus;
    /**
     * cpImages and disposeImages are each a single String, unlike scheduleList below, which is a
     * real list.
     */
    private String cpImages;
    private String disposePhone;
    private String id;
    private String cpDetails;
    private String commentDetails;
    private String cpNbr;
    private String disposeResult;
    private String userName;
    private String commentGrade;
    private String userPhone;
    private String createDate;
    private String disposeStaff;
    private String disposeImages;
    /**
     * Stored as text, so code needing a number must parse it and handle null or non-numeric values
     * itself.
     */
    private String keepScore;
    private String cpType;
    /**
     * Held by reference: the getter returns this same list and the setter stores the caller's list
     * without copying, so later changes on either side are shared.
     */
    private List<ReturnSchListBean> scheduleList;

    public String getKeepScore() {
        return keepScore;
    }

    public void setKeepScore(String keepScore) {
        this.keepScore = keepScore;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getDisposeStatus() {
        return disposeStatus;
    }

    public void setDisposeStatus(String disposeStatus) {
        this.disposeStatus = disposeStatus;
    }

    public String getCpImages() {
        return cpImages;
    }

    public void setCpImages(String cpImages) {
        this.cpImages = cpImages;
    }

    public String getDisposePhone() {
        return disposePhone;
    }

    public void setDisposePhone(String disposePhone) {
        this.disposePhone = disposePhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCpDetails() {
        return cpDetails;
    }

    public void setCpDetails(String cpDetails) {
        this.cpDetails = cpDetails;
    }

    public String getCommentDetails() {
        return commentDetails;
    }

    public void setCommentDetails(String commentDetails) {
        this.commentDetails = commentDetails;
    }

    public String getCpNbr() {
        return cpNbr;
    }

    public void setCpNbr(String cpNbr) {
        this.cpNbr = cpNbr;
    }

    public String getDisposeResult() {
        return disposeResult;
    }

    public void setDisposeResult(String disposeResult) {
        this.disposeResult = disposeResult;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommentGrade() {
        return commentGrade;
    }

    public void setCommentGrade(String commentGrade) {
        this.commentGrade = commentGrade;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDisposeStaff() {
        return disposeStaff;
    }

    public void setDisposeStaff(String disposeStaff) {
        this.disposeStaff = disposeStaff;
    }

    public String getDisposeImages() {
        return disposeImages;
    }

    public void setDisposeImages(String disposeImages) {
        this.disposeImages = disposeImages;
    }

    public List<ReturnSchListBean> getScheduleList() {
        return scheduleList;
    }

    /**
     * Passing null clears the list, after which getScheduleList returns null.
     */
    public void setScheduleList(List<ReturnSchListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public String getCpType() {
        return cpType;
    }

    public void setCpType(String cpType) {
        this.cpType = cpType;
    }

    /**
     * The output lists fields in declaration order but leaves out keepScore and cpType, so two
     * beans differing only in those fields print identically. scheduleList prints through the
     * list's own toString, which calls toString on each element. It shows scheduleList=[] when the
     * list is empty and scheduleList=null when it is unset.
     */
    @Override
    public String toString() {
        return "ReturnComPlaintTedalisBean{" +
                "partnerName='" + partnerName + '\'' +
                ", disposeStatus='" + disposeStatus + '\'' +
                ", cpImages='" + cpImages + '\'' +
                ", disposePhone='" + disposePhone + '\'' +
                ", id='" + id + '\'' +
                ", cpDetails='" + cpDetails + '\'' +
                ", commentDetails='" + commentDetails + '\'' +
                ", cpNbr='" + cpNbr + '\'' +
                ", disposeResult='" + disposeResult + '\'' +
                ", userName='" + userName + '\'' +
                ", commentGrade='" + commentGrade + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", createDate='" + createDate + '\'' +
                ", disposeStaff='" + disposeStaff + '\'' +
                ", disposeImages='" + disposeImages + '\'' +
                ", scheduleList=" + scheduleList +
                '}';
    }
}
