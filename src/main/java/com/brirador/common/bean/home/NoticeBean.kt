package com.brirador.common.bean.home

/**
 * 公告通知
 * @property ActivityEndTime String
 * @property ActivityOnTime Boolean
 * @property ActivityStartTime String
 * @property AppId String
 * @property Category Int
 * @property CategoryName String
 * @property CreateTime String
 * @property NoticeCategory String
 * @property NoticeID Int
 * @property PicUrl String
 * @property PicUrlWeb String
 * @property Point Int
 * @property PublishDate String
 * @property RuleCategory Int
 * @property RuleValue String
 * @property Title String
 * @property Url String
 * @property VoteEndTime String
 * @property color String
 * @property companyAppId String
 * @property needLimit Boolean
 * @property originalAppletId String
 * @property useReportConfig Boolean
 * @property miniprogramType Int
 */
data class NoticeBean(
    val ActivityEndTime: String,
    val ActivityOnTime: Boolean,
    val ActivityStartTime: String,
    val AppId: String,
    val Category: Int,
    val CategoryName: String,
    val CreateTime: String,
    val NoticeCategory: String,
    val NoticeID: Int,
    val PicUrl: String,
    val PicUrlWeb: String,
    val Point: Int,
    val PublishDate: String,
    val RuleCategory: Int,
    val RuleValue: String,
    val Title: String,
    val Url: String,
    val VoteEndTime: String,
    val color: String,
    val companyAppId: String,
    val needLimit: Boolean,
    val originalAppletId: String,
    val useReportConfig: Boolean,
    val miniprogramType: Int,
)
