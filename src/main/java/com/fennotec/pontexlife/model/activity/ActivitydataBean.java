/*
 * Holds one activity entry using String fields only, counts and fees included, so any number taken
 * from joinCount, likeNum, maxJoinCount or commentNum must be parsed by the caller. The ordinary
 * getters return the stored value, which is null when unset. getActType and getActUrl differ: they
 * turn null or empty into an empty string, so they never return null. toString reads the fields
 * directly and lists all twenty-four of them in declared order.
 */
package com.fennotec.pontexlife.model.activity;

import android.text.TextUtils;

/**
 * 活动数据封装(用来配活动列表返回的data内层数据)
 */
public class ActivitydataBean {
    /**
     * 活动id
     */
    private String id;
    /**
     * 活动标题
     */
    private String actTtile;

    /**
     * 活动创建时间
     */
    private String createDate;
    /**
     * 活动开始时间
     */
    private String actStartTime;
    /**
     * 活动结束时间
     */
    private String actEndTime;
    /**
     * 活动地点
     */
    private String actAdress;
    /**
     * 活动费用
     */
    private String actFee;
    /**
     * 活动主办方
     */
    private String actPerson;
    /**
     * 活动集结地
     */
    private String actAssembledAdress;
    /**
     * 活动截止时间
     */
    private String endJoindDate;
    /**
     * 参加人数
     */
    private String joinCount;

    /**
     * 乐活平台id(代理公司id)
     */
    private String partnerInfoId;
    /**
     * 乐活平台名(代理公司名)
     */
    private String partnerInfoName;

    /**
     * 点赞数量
     */
    private String likeNum;
    /**
     * 活动最大参与人数
     */
    private String maxJoinCount;

    /**
     * 图片url,用于活动列表
     */
    private String picture_ulrs;
    /**
     * 图片url,用于活动精彩瞬间
     */
    private String jion_pic_ids;

    /**
     * 是否精彩瞬间的活动(0否，1是)
     */
    private String isWonderfull;
    /**
     * 评论数量
     */
    private String commentNum;
    /**
     * 活动时间状态(N:暂无法报名，P：可以报名，D：已经结束)
     */
    private String timeState;

    /**
     * 用于凭证
     */
    private String authNbr;

    /**
     * 未结束的活动开始历时
     */
    private String remainingTime;

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActTtile() {
        return actTtile;
    }

    public void setActTtile(String actTtile) {
        this.actTtile = actTtile;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getActStartTime() {
        return actStartTime;
    }

    public void setActStartTime(String actStartTime) {
        this.actStartTime = actStartTime;
    }

    public String getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    public String getActAdress() {
        return actAdress;
    }

    public void setActAdress(String actAdress) {
        this.actAdress = actAdress;
    }

    public String getActFee() {
        return actFee;
    }

    public void setActFee(String actFee) {
        this.actFee = actFee;
    }

    public String getActPerson() {
        return actPerson;
    }

    public void setActPerson(String actPerson) {
        this.actPerson = actPerson;
    }

    public String getActAssembledAdress() {
        return actAssembledAdress;
    }

    public void setActAssembledAdress(String actAssembledAdress) {
        this.actAssembledAdress = actAssembledAdress;
    }

    public String getEndJoindDate() {
        return endJoindDate;
    }

    public void setEndJoindDate(String endJoindDate) {
        this.endJoindDate = endJoindDate;
    }

    /**
     * Both joinCount and maxJoinCount are text, and comparing them as strings puts "10" before
     * "9", so parse both to numbers before checking whether an activity is full.
     */
    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public String getPartnerInfoId() {
        return partnerInfoId;
    }

    public void setPartnerInfoId(String partnerInfoId) {
        this.partnerInfoId = partnerInfoId;
    }

    public String getPartnerInfoName() {
        return partnerInfoName;
    }

    public void setPartnerInfoName(String partnerInfoName) {
        this.partnerInfoName = partnerInfoName;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getMaxJoinCount() {
        return maxJoinCount;
    }

    public void setMaxJoinCount(String maxJoinCount) {
        this.maxJoinCount = maxJoinCount;
    }

    public String getIsWonderfull() {
        return isWonderfull;
    }

    public void setIsWonderfull(String isWonderfull) {
        this.isWonderfull = isWonderfull;
    }

    /**
     * Returns the picture value as one string; this class does not split it, so any separator
     * handling is left to the caller.
     */
    public String getPicture_ulrs() {
        return picture_ulrs;
    }

    public void setPicture_ulrs(String picture_ulrs) {
        this.picture_ulrs = picture_ulrs;
    }

    public String getJion_pic_ids() {
        return jion_pic_ids;
    }

    public void setJion_pic_ids(String jion_pic_ids) {
        this.jion_pic_ids = jion_pic_ids;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Returns the raw code; nothing here limits it to the documented letters, so any other string
     * or null passes through.
     */
    public String getTimeState() {
        return timeState;
    }

    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    public String getAuthNbr() {
        return authNbr;
    }

    public void setAuthNbr(String authNbr) {
        this.authNbr = authNbr;
    }

    //分享字段，分别是跳转的活动类型和活动跳转url，都有默认值(客户端默认值，不是服务端数据)
    private String actType="";
    /**
     * Field initializers run at construction, so a new bean holds empty strings in both fields
     * rather than null until a setter replaces them.
     */
    private String actUrl = "";


    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so setActType(null)
     * followed by getActType() yields "" rather than null. A string of spaces is not empty and is
     * returned unchanged.
     */
    public String getActType() {
        return TextUtils.isEmpty(actType)?"":actType;
    }

    /**
     * Accepts null and stores it as given; only the getter normalises the value, so the field
     * itself can still be null.
     */
    public void setActType(String actType) {
        this.actType = actType;
    }

    /**
     * Uses the same normalisation as getActType: null or "" in gives "" out, and any other string
     * is returned unchanged.
     */
    public String getActUrl() {
        return TextUtils.isEmpty(actUrl)?"":actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }





    /**
     * Builds the text from the fields, not the getters, so a null actType or actUrl prints as
     * 'null' here even though its getter returns "". Each value is wrapped in single quotes; with
     * only id set to 7, the output begins ActivitydataBean{id='7', actTtile='null', and continues
     * the same way.
     */
    @Override
    public String toString() {
        return "ActivitydataBean{" +
                "id='" + id + '\'' +
                ", actTtile='" + actTtile + '\'' +
                ", createDate='" + createDate + '\'' +
                ", actStartTime='" + actStartTime + '\'' +
                ", actEndTime='" + actEndTime + '\'' +
                ", actAdress='" + actAdress + '\'' +
                ", actFee='" + actFee + '\'' +
                ", actPerson='" + actPerson + '\'' +
                ", actAssembledAdress='" + actAssembledAdress + '\'' +
                ", endJoindDate='" + endJoindDate + '\'' +
                ", joinCount='" + joinCount + '\'' +
                ", partnerInfoId='" + partnerInfoId + '\'' +
                ", partnerInfoName='" + partnerInfoName + '\'' +
                ", likeNum='" + likeNum + '\'' +
                ", maxJoinCount='" + maxJoinCount + '\'' +
                ", picture_ulrs='" + picture_ulrs + '\'' +
                ", jion_pic_ids='" + jion_pic_ids + '\'' +
                ", isWonderfull='" + isWonderfull + '\'' +
                ", commentNum='" + commentNum + '\'' +
                ", timeState='" + timeState + '\'' +
                ", authNbr='" + authNbr + '\'' +
                ", remainingTime='" + remainingTime + '\'' +
                ", actType='" + actType + '\'' +
                ", actUrl='" + actUrl + '\'' +
                '}';
    }
}
