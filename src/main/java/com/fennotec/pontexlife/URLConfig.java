/*
 * Holds the network addresses the app works with as string constants, with no methods and no
 * mutable state. HOST_URL is the root. Many constants are built as HOST_URL plus CONTEXT_URL plus
 * a path, some join a path to HOST_URL directly, and others are complete absolute addresses
 * written out in full that do not depend on HOST_URL at all. Each value is a compile-time constant
 * expression, so Java copies its text into every class that reads it, and a change here reaches
 * those classes only after they are recompiled. Some values end with '=' or '?', so text
 * concatenated after them becomes part of the query string.
 */
package com.fennotec.pontexlife;

/**
 * Serves purely as a namespace. It declares no constructor, so Java supplies a public no-argument
 * one, but an instance would carry nothing because every field here is static.
 */
public class URLConfig {
    // 项目路径 配置1
    public static final String HOST_URL = "http://api.example:81";
    /**
     * Joins a path straight to HOST_URL with no CONTEXT_URL in between. The path starts with a
     * slash because HOST_URL has no trailing one; without that slash, the host and port would run
     * directly into the path text.
     */
    public static final String CHECKHOUSE = HOST_URL+"/btyz/checkHouse.html";
    /**
     * Written as a full literal rather than built from HOST_URL and CONTEXT_URL, although its text
     * equals HOST_URL followed by CONTEXT_URL. Editing either of those two constants leaves this
     * value unchanged, so it has to be edited by hand to stay in step.
     */
    public static final String TSONGURL = "http://api.example:81/wap_web";
    /**
     * Has exactly the same text as HOST_URL but is a separate literal. A change to HOST_URL does
     * not carry over here.
     */
    public static final String NEWHOPE_URL = "http://api.example:81";
    /**
     * Combines the same host literal with a context segment that differs from CONTEXT_URL. Like
     * the two lines above, it is independent of HOST_URL and has to be updated separately if the
     * host moves.
     */
    public static final String PLAT = "http://api.example:81/wap_plat";
    // 项目路径-font 配置2
    public static final String CONTEXT_URL = "/wap_web";
    /**
     * Starts a group that appends a proxy path directly to HOST_URL and skips CONTEXT_URL.
     * Changing CONTEXT_URL therefore has no effect on any constant in this group. The trailing
     * comments on the following lines repeat the last segment of each path.
     */
    public static final String DOADDTASKBILL = HOST_URL + "/platproxy/payv2/doAddTaskBill";
    public static final String DOADDUNIONPAYSMS = HOST_URL + "/platproxy/intfadapt/doAddUnionPaySms";//doAddUnionPaySms
    public static final String DOQUERYYRPROPERTYACCTBILL = HOST_URL + "/platproxy/intfadapt/doQueryYrPropertyAcctbill";//doQueryYrPropertyAcctbill
    /**
     * Shares its directory with the plain task-bill address above and differs only in the final
     * segment, so the two strings must not be swapped when editing.
     */
    public static final String DOADDTASKBILLINORDER = HOST_URL + "/platproxy/payv2/doAddTaskBillInOrder";//doAddTaskBillInOrder
    public static final String DOADDPAYFORALLINPAY = HOST_URL + "/platproxy/payv2/doAddPayForAllinpay";//doAddPayForAllinpay
    public static final String DOADDPAYFORNORMAL = HOST_URL + "/platproxy/payv2/doAddPayForNormal";//doAddPayForNormal
    public static final String DOQUERYDICT = HOST_URL + "/platproxy/system/doQueryDict";//doQueryDict
    public static final String DOADDXSQGINORDER = HOST_URL + "/platproxy/payv2/doAddXsqgInOrder";//doAddXsqgInOrder
    /**
     * Uses a different directory under the proxy prefix from the payment constants around it. Only
     * the final path text decides which server handler is reached.
     */
    public static final String DOQUERYORDERANDUPORDERSTATUS = HOST_URL + "/platproxy/datamigration/doQueryOrderAndUpOrderStatus";//doQueryOrderAndUpOrderStatus
    public static final String DOADDPHONEINORDER = HOST_URL + "/platproxy/payv2/doAddPhoneInOrder";//doAddPhoneInOrder

    /**
     * Continues the proxy pattern after a blank line. The blank line is only layout: these values
     * are built exactly like the group above, as HOST_URL plus a path that begins with a slash.
     */
    public static final String QUERYWORKBILLLIST = HOST_URL + "/platproxy/taskbill/doQueryWorkbillList";//doQueryWorkbillList
    public static final String ADDFUNCTIONALUSAGERECORD = HOST_URL + "/platproxy/largedata/doAddFunctionalUsageRecord";//doAddFunctionalUsageRecord
    public static final String DOQUERYPHONEBILLPAGINATIONBYUSERID = HOST_URL + "/platproxy/payv2/doQueryPhoneBillPaginationByUserId";//doQueryPhoneBillPaginationByUserId
    public static final String DOQUERYRECHARGELIST = HOST_URL + "/platproxy/payv2/doQueryRechargeList";//doQueryRechargeList
    public static final String DOQUERYITEMLIST = HOST_URL + "/platproxy/marketing/doQueryItemList";//doQueryItemList
    public static final String DOADDPAYMENTINORDER = HOST_URL + "/platproxy/payv2/doAddPaymentInOrder";//doAddPaymentInOrder
    /**
     * Built the same way as its neighbours, just without a trailing comment. A missing comment
     * says nothing about the value.
     */
    public static final String DOADDRECHARGEFORPROPERTYBILL = HOST_URL + "/platproxy/payv2/doAddRechargeForPropertyBill";
    public static final String QUERYWORKBILLWORKTIMELIST = HOST_URL + "/platproxy/partner/doQueryWorkbillWorktimeList";//doQueryWorkbillWorktimeList
    public static final String ADDWORKBILL = HOST_URL + "/platproxy/taskbill/doAddWorkbill";//doAddWorkbill
    public static final String DOQUERYALLPROJECTLIST = HOST_URL + "/platproxy/datamigration/doQueryAllProjectList";//doQueryAllProjectList
    public static final String DOQUERYALLBUILDINGLIST = HOST_URL + "/platproxy/datamigration/doQueryAllBuildingList";//doQueryAllBuildingList
    public static final String DOQUERYALLHOUSELIST = HOST_URL + "/platproxy/datamigration/doQueryAllHouseList";//doQueryAllHouseList
    public static final String DOADDRECHARGEINORDER = HOST_URL + "/platproxy/payv2/doAddRechargeInOrder";//doAddRechargeInOrder
    public static final String DOQUERYUSERSIGNINFO = HOST_URL + "/platproxy/datamigration/doQueryUserSignInfo";//doQueryUserSignInfo
    /**
     * Reaches a file-upload route through the proxy prefix. It is a different string from
     * UPLOADPIC_URL further down, which goes through CONTEXT_URL, so the two are not
     * interchangeable.
     */
    public static final String UPLOADPICEX_URL = HOST_URL + "/platproxy/file/doAddFile";//doAddFile
    /**
     * Similar in name to the constant on the next line but built through the proxy prefix. The two
     * strings point at different routes.
     */
    public static final String DOQUERYALIYUNOSSCONF = HOST_URL + "/platproxy/file/doQueryAliyunOssConfForSTS";//doQueryAliyunOssConfForSTS
    /**
     * Spells out the context segment inside the literal instead of referencing CONTEXT_URL.
     * Changing CONTEXT_URL would move its neighbours but not this one.
     */
    public static final String QUERYALIYUNOSSCONFFORSTS = HOST_URL + "/wap_web/oss/queryAliyunOssConfForSTS.shtml";//queryAliyunOssConfForSTS
    /**
     * The path's final segment does not match the constant's name. Trace usage by the path text
     * shown here, not by the name.
     */
    public static final String QUERYPARENTDATAAUTHROLEWORKBILLLIST = HOST_URL + "/platproxy/taskbill/doQueryWorkbillPhoneMenu";//doQueryWorkbillPhoneMenu
    public static final String DOQUERYXWUSERID= HOST_URL + "/platproxy/door/doQueryXwUserId";//doQueryXwUserId
    public static final String DOADDPHONEBILL =HOST_URL + "/platproxy/payv2/doAddPhoneBillV2";//doAddPhoneBillV2
    public static final String DOADDALIPAYINORDER = HOST_URL + "/platproxy/pay/doAddAlipayInOrder";//doAddAlipayInOrder
    /**
     * Lower-case name, but it is still a public static final constant built like the other proxy
     * entries.
     */
    public static final String doLogin = HOST_URL + "/platproxy/datamigration/doUserLogin";
    public static final String GET_LUCKY_DRAW=HOST_URL + "/wap_web/lucky/checkUserQualification";

    //上传图片接口1
    public static final String UPLOADPIC_URL = HOST_URL + CONTEXT_URL + "/order/uploadPic.shtml";
    /**
     * From here the three-part form HOST_URL + CONTEXT_URL + path dominates. CONTEXT_URL begins
     * with a slash and has none at its end, and each path begins with one, so exactly one slash
     * separates every part.
     */
    public static final String UDPTE_URL = HOST_URL + CONTEXT_URL + "/health/updateHealthUser.shtml";
    public static final String ADD_HEALTHURL = HOST_URL + CONTEXT_URL + "/health/addTestingResult.shtml";
    public static final String HISTORY_HEALTH_URL = HOST_URL + CONTEXT_URL + "/health/getHistoryTestingResult.shtml";
    /**
     * Uses the proxy form (HOST_URL plus a path, without CONTEXT_URL) even though it sits among
     * CONTEXT_URL entries. Where a constant is declared does not tell which form it uses.
     */
    public static final String is_owner_state = HOST_URL + "/platproxy/partner/doQueryProjectStatus";
    public static final String COMMEMT_GIVELIKE = HOST_URL + CONTEXT_URL + "/socialCommunity/CommentUplike.shtml";
    //HTTP更新自动登录
    public static final String applyLogin = HOST_URL + "/wap_web/slogin/applyUserLogin.shtml";
    /**
     * A bare origin with no path, written as a literal that does not depend on HOST_URL.
     */
    public static final String H5_PAY_REFERER = "https://www.zhuanstore.com";
    public static final String AUDIT_CM = HOST_URL + CONTEXT_URL + "/socialCommunity/flockAdminAudit.shtml";
    public static final String AUDIT = HOST_URL + CONTEXT_URL + "/socialCommunity/updateAudit.shtml";
    public static final String DELECT_MUNBER = HOST_URL + CONTEXT_URL + "/socialCommunity/delectMember.shtml";
    public static final String CHILD_CMTAB = HOST_URL + CONTEXT_URL + "/socialCommunity/communityColumn.shtml";
    /**
     * The expression is wrapped onto the next line after '=' with an inline comment in between.
     * Java still treats it as a single constant expression.
     */
    public static final String CAN_USE_COUPON_URL = //可用优惠券
            HOST_URL + CONTEXT_URL + "/coupon/getUsableRedeemCoupon.shtml";
    public static final String MY_COUPONE_URL = HOST_URL + CONTEXT_URL + "/coupon/getMyRedeemCoupon.shtml";
    public static final String OBTAINCOUPONE_URL = HOST_URL + CONTEXT_URL + "/coupon/insertRedeemCouponCdk.shtml";
    //更换房屋
    public static final String CHANGEHOUSE_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/LoginSwitchV2.shtml";
    //定位小区
    public static final String VILLAGE_URL = HOST_URL + CONTEXT_URL + "/community/findNearbyCommunity.shtml";
    //定位楼栋
    public static final String BUILDING_URL = HOST_URL + CONTEXT_URL + "/community/findBuildingUnitByPartnerId.shtml";
    /**
     * The path segments below mix several suffixes: .shtml, .action, and none at all. Each must
     * match the server route exactly, so a suffix cannot be changed on its own.
     */
    public static final String DAY_SGIN_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/signInYn.shtml";
    public static final String OPEN_JL = HOST_URL + CONTEXT_URL + "/door/addOpendoor.shtml";
    /**
     * Holds the same text as DELECT_LEAVEMSG declared much further down. They are separate
     * constants, so editing one leaves the other as it was.
     */
    public static final String DELECT_COMMENT = HOST_URL + CONTEXT_URL + "/socialCommunity/deleteComment.shtml";
    public static final String DELECT_POST = HOST_URL + CONTEXT_URL + "/socialCommunity/deletePosts.shtml";
    public static final String MDEA_RANK = HOST_URL + CONTEXT_URL + "/homepage/selectUsersGrade.shtml";
    /**
     * Ends in .action, unlike most neighbours, which end in .shtml. Keep the suffix as written
     * when changing the path.
     */
    public static final String FEEBLACKTADils_URL =HOST_URL + CONTEXT_URL + "/helpFeedback/selectFeedDetail.action";
    /**
     * The whole value is HOST_URL, CONTEXT_URL and a single path, joined without spaces. The
     * missing spacing changes nothing about the resulting string.
     */
    public static final String GJ = HOST_URL+ CONTEXT_URL+"/houseKeeper/selectKeeperAuth.shtml";
    //取消收藏
    public static final String CANNL_COOLECT = HOST_URL + CONTEXT_URL + "/homepage/followOrNoFollow";
    /**
     * Standard three-part constant. Its path is a different string from COMMENT_DETAIL and
     * COMMENT_DETAILS defined later.
     */
    public static final String COMMENT = HOST_URL + CONTEXT_URL + "/socialCommunity/makeComments.shtml";
    //意见反馈、
    public static final String HELP_URL = HOST_URL + CONTEXT_URL + "/helpFeedback/selectHelpType.shtml?helpBean.appVersion=1";
    public static final String COLLECTION = HOST_URL + CONTEXT_URL + "/homepage/selectByUserCollection.shtml";
    public static final String REPORT = HOST_URL + CONTEXT_URL + "/socialCommunity/rePort.shtml";
    /**
     * A complete absolute address on another host, independent of HOST_URL and CONTEXT_URL. It
     * keeps its value wherever the app's own server moves.
     */
    public static final String RONGYIGOU = "http://m.mall.icbc.com.cn/index.html";
    public static final String TOURISTID_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/getTouristPartnerInfo.shtml";
    //好生活E相随的赞
    public static final String GIVE_LIKE = HOST_URL + CONTEXT_URL + "/homepage/userFabulousNoFabulous.shtml";
    //好生活E相随的评论
    public static final String POST_MSG = HOST_URL + CONTEXT_URL + "/homepage/leaveMessage.shtml";
    /**
     * The values from here to RELEASE share one directory under CONTEXT_URL and differ only in the
     * final segment.
     */
    public static final String LEAVEMESSAGE = HOST_URL + CONTEXT_URL + "/homepage/selectByUserContent.shtml";
    public static final String LEAVEMSGDETAILS = HOST_URL + CONTEXT_URL + "/homepage/selectOneUserContent.shtml";
    public static final String RELEASE = HOST_URL + CONTEXT_URL + "/homepage/selectOneUserPosts.shtml";
    //头卷的赞
    public static final String THUMP_URL = HOST_URL + CONTEXT_URL + "/monthReport/addLike.shtml";
    //回复留言接口
    public static final String RESPOND_COMMENTS = HOST_URL + CONTEXT_URL + "/homepage/replyMessage.shtml";
    //服务实际列表
    public static final String SERVICEINST_URL = HOST_URL + CONTEXT_URL + "/bulletin/bulletinShow.shtml";
    public static final String ANNUM_URL = HOST_URL + CONTEXT_URL + "/bulletin/getBulletinList.shtml";
    /**
     * Has exactly the same text as SERVICEINST_URL just above. Because both are compile-time
     * constants with equal text, Java interns them and == between them is true, yet editing one
     * does not update the other.
     */
    public static final String ANNUMDATELIS_URL = HOST_URL + CONTEXT_URL + "/bulletin/bulletinShow.shtml";
    public static final String CONVENIENCE_URL = HOST_URL + CONTEXT_URL + "/bulletin/getWapBulletinList.shtml";
    /**
     * An absolute address on an unrelated host. It does not follow HOST_URL.
     */
    public static final String JCHD_URL = "http://www.property.example/index.php/style/photo.html";
    /**
     * Ends with '?', so any text appended becomes the query string. For example, appending "a=1"
     * yields the path followed by "?a=1". Used without appending, the address ends in an empty
     * query.
     */
    public static final String QIANTING = HOST_URL + CONTEXT_URL + "/qdOrder/selectAccess.shtml?";
    public static final String QIATHISTY = HOST_URL + CONTEXT_URL + "/qdOrder/historyReord.shtml";
    //消息接口
    public static final String MESSAGENUM_URL = HOST_URL + CONTEXT_URL + "/message/getReadflagTag.shtml";
    //完成考试
    public static final String TEST_SUMBIT = HOST_URL + CONTEXT_URL + "/education/markingExam.shtml";
    //消息未读到已读
    public static final String SEE_MESSAGEURL = HOST_URL + CONTEXT_URL + "/message/updateReadflagReset.shtml";
    //考试记录
    public static final String TEST_RECODE = HOST_URL + CONTEXT_URL + "/education/examRecord.shtml";
    /**
     * Ends with no file suffix, unlike the .shtml entries around it. The route text must be
     * matched exactly as written.
     */
    public static final String TEN = HOST_URL + CONTEXT_URL + "/homepage/yesOrNoAdditionalPoints";
    public static final String CM_MINE_DYNAMIC = HOST_URL + CONTEXT_URL + "/homepage/dynamic.shtml";
    public static final String SGIN_C = HOST_URL + CONTEXT_URL + "/education/answerQuestionSign.shtml";
    //积分
    public static final String POINTSFORMONEY = HOST_URL + CONTEXT_URL + "/ownerLogin/getPointsForMoney.shtml";
    //模块2
    public static final String ISLOGIN_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/isLoginV2.shtml";
    /**
     * Another .action route among .shtml ones.
     */
    public static final String VOTE_PAIHANG_URL = HOST_URL + CONTEXT_URL + "/vote/paihang.action";
    //短信登录
    public static final String PHONE_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/loginPhoneV2.shtml";
    //获取验证码
    public static final String RANDOMCODE_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/loginAuthCodeSms.shtml";
    public static final String SHARE_NUM = HOST_URL + CONTEXT_URL + "/share/getShareSuccCount.shtml";
    //退出登陆
    public static final String EXIT_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/outLogin.shtml";
    /**
     * Carries a fixed rentalUrl query parameter. The rental constants further down share this same
     * path and differ only in their query parameters, so anything appended to any of them must
     * start with '&', because '?' is already present.
     */
    public static final String BTC_URL = HOST_URL+ CONTEXT_URL+"/rental/toRentalPortal.shtml?rentalUrl=portal";
    //积分  全部记录  收入记录
    public static final String INTEGRAL_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/selectPointsRecordList.shtml";
    /**
     * These agreement and help pages sit directly under HOST_URL without CONTEXT_URL. Moving
     * CONTEXT_URL does not affect them.
     */
    public static final String USER_PRIVACY_AGREEMENT = HOST_URL+"/btwy/appHelp.html";
    public static final String PRIVACY_AGREEMENT = HOST_URL+"/res/hsh/hshysxy.html";
    public static final String PROTECT_AGREEMENT = HOST_URL+"/res/hsh/hshgrxxheysxy.html";
    public static final String SERVICE_AGREEMENT = HOST_URL+"/res/hsh/hshfwxy.html";
    //积分  日签到记录
    public static final String SIGN_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/selectPointsRecordBySignInList.shtml";
    //我的个人信息  多种接口
    public static final String MYINFO_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/selectOwnerMsgInfo.shtml";
    /**
     * Shares its directory with the other health constants declared nearby and differs only in the
     * final segment.
     */
    public static final String MYCONNTDEVC_URL = HOST_URL + CONTEXT_URL + "/health/getUserDevice.shtml";
    public static final String GROUP_INFORMATION = HOST_URL + CONTEXT_URL + "/socialCommunity/flockDetails.shtml";
    //获取我的地址
    public static final String MYHOUSE_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/findMyOwnerHouseV2.shtml";
    //修改个人信息
    public static final String UPDATEMYINFO_URL = HOST_URL + CONTEXT_URL + "/ownerLogin/updateOwnerMsgInfo.shtml";
    //计费规则数据
    public static final String GETFEE_URL = HOST_URL + CONTEXT_URL + "/version/getFeeNew.action";
    /**
     * Another .action route. Its directory is shared with the other vote constants further down.
     */
    public static final String AGAIN_FOR = HOST_URL + CONTEXT_URL + "/vote/queryOptionById.action";
    public static final String GET_CANAL_ACTIVITY=HOST_URL + CONTEXT_URL + "/activity/cancelApplay.shtml";
    //获取我的订单列表
    public static final String MYORDER_URL = HOST_URL + CONTEXT_URL + "/order/getMyServerListHtml.shtml";
    /**
     * A relative path with no host. It forms a usable address only after some base is put in front
     * of it, unlike the absolute APKDOWNLOAD_URL defined later.
     */
    public static final String APP_DOWNLOAD_CATALOG = "/download";
    //模块3
    public static final String AKEY_OPEN =
            HOST_URL + CONTEXT_URL + "/ownerLogin/getAccessControlAuth.shtml";
    /**
     * From here many constants wrap after '=' onto a second line. The split is layout only; each
     * is still one constant string.
     */
    public static final String LISTBYPARTNER_URL =
            HOST_URL + CONTEXT_URL + "/activity/getActivityListByPartnerId.shtml";
    //积分转现金
    public static final String EXCHANGE =
            HOST_URL + CONTEXT_URL + "/ownerLogin/pointsFor.shtml";
    /**
     * An absolute address on an unrelated host, not derived from HOST_URL.
     */
    public static final String XQJS_URL = "http://cj.cloudhong.com/v-U706A3G894";
    // 活动详情
    public static final String ACTIVITYINFO_URL =
            HOST_URL + CONTEXT_URL + "/activity/getActivityInfoHtml.shtml";

    /**
     * Points at a static page path under CONTEXT_URL rather than an action route. It is a
     * different string from ACTIVITYINFO_URL above.
     */
    public static final String NEW_ACTIVITYINFO_URL =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/active/activeDetails.html";
    // 查询活动
    public static final String ACTIVITYLIST_URL =
            HOST_URL + CONTEXT_URL + "/activity/getActivityList.shtml";
    /**
     * Built the standard way. The path's directory is shared with the other education constants
     * spread through the file.
     */
    public static final String C_R_RANKING =
            HOST_URL + CONTEXT_URL + "/education/selectScoreOrder.shtml";
    public static final String FORRECORD =
            HOST_URL + CONTEXT_URL + "/ownerLogin/selectUserPointsFor.shtml";
    public static final String IN_FORRECORD =
            HOST_URL + CONTEXT_URL + "/ownerLogin/selectUserForRecord.shtml";
    //报名活动
    public static final String APPLY_URL =
            HOST_URL + CONTEXT_URL + "/granthis/insertGrantHisInfoV2.shtml";
    // 查询报名活动&积分支付
    public static final String ACTIVITY_ID =
            HOST_URL + CONTEXT_URL + "/activity/getActivityOrderAndMoney.shtml";

    // 查询活动
    public static final String MYATY_URL =
            HOST_URL + CONTEXT_URL + "/activity/getMyActivityList.shtml";
    /**
     * Standard three-part constant, declared between the two my-activity constants.
     */
    public static final String SUNSHINE_PROPERTY =
            HOST_URL + CONTEXT_URL + "/sunPropertyAction/selectScoreAndRank.shtml";
    /**
     * Differs from MYATY_URL above only by a trailing "1" in the final segment. The two values
     * must not be confused when editing.
     */
    public static final String NEW_MYATY_URL =
            HOST_URL + CONTEXT_URL + "/activity/getMyActivityList1.shtml";
    //修改头像
    public static final String CHANGEPIC_URL =
            HOST_URL + CONTEXT_URL + "/ownerLogin/updateOwnerInfo.shtml";
    public static final String NO_MOUTH =
            HOST_URL + CONTEXT_URL + "/ownerLogin/changePromptStatus.shtml";
    //模块4
    public static final String FUN_AUTHURL =
            HOST_URL + CONTEXT_URL + "/ownerLogin/findUserServiceAuth.shtml";
    //获取支付列表
    public static final String RECORD_URL =
            HOST_URL + CONTEXT_URL + "/order/selectPayRecord.shtml";
    //服务类生成订单号
    public static final String GETORDERID_URL =
            HOST_URL + CONTEXT_URL + "/order/genaratorFeeOrder.shtml";
    /**
     * These order constants share one directory under CONTEXT_URL and differ only in the last
     * segment.
     */
    public static final String CALLSERVICE_URL =
            HOST_URL + CONTEXT_URL + "/order/callServer.shtml";
    public static final String CHANGEORDER_URL =
            HOST_URL + CONTEXT_URL + "/order/updateOrderPayType.shtml";
    /**
     * Standard form. The word sign in the path is part of the route text and nothing more.
     */
    public static final String ICBCPAYSIGN =
            HOST_URL + CONTEXT_URL + "/icbcPay/icbcPaySign.shtml";
    public static final String QURY_INFO_URL =
            HOST_URL + CONTEXT_URL + "/health/getHealthUserDetails.shtml";
    public static final String WRONG_TOPIC =
            HOST_URL + CONTEXT_URL + "/education/selectMistake.shtml";
    /**
     * Ends without a file suffix.
     */
    public static final String OPEN_VOICE =
            HOST_URL + CONTEXT_URL + "/bluetooth/queryBlueTooth";
    //获取服务记录详情页接口
    public static final String ODER_DETAILS =
            HOST_URL + CONTEXT_URL + "/order/getOrderInfo.shtml?orderBean.orderbasicid=";
    //添加评论
    public static final String SEND_LEAVEMESSAGE = HOST_URL
            + CONTEXT_URL
            + "/houseKeeper/insertLeaveMessage.shtml";
    //获取生活服务产品
    public static final String SERVICE_PRODUCT =
            HOST_URL + CONTEXT_URL + "/order/getServiceProduct.shtml";
    /**
     * An absolute address on a separate host. The same host appears in WATERPAY_URL, GASPAY_URL,
     * MOBILEPAY_URL, TRAFFICPAY_URL, NEW_S_D_Q and TELPHONEPAY_URL, and none of them follows
     * HOST_URL.
     */
    public static final String ELEPAY_URL = "http://www.pay.example/btjt/YOUR_MERCHANT_ID/electric";
    /**
     * Wraps with '+' at the start of each continuation line. This is the same constant
     * concatenation as a single line.
     */
    public static final String GETHOUSE_URL = HOST_URL
            + CONTEXT_URL
            + "/house/findByCommHouse.shtml";
    public static final String CHAPTER_LIST =
            HOST_URL + CONTEXT_URL + "/education/selectChapter.shtml";
    /**
     * Points at a .jsp page path under CONTEXT_URL, a different suffix from the action routes.
     */
    public static final String PHONE_BOOOK_URL
            = HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/rental/phoneB.jsp";
    //预存款充值调用
    public static final String PRESTORE_URL =
            HOST_URL + CONTEXT_URL + "/version/getWuGuanLastDate.action";
    //物管二期系统消息接口
    public static final String GETLEAVEMESSAGELIST = HOST_URL
            + CONTEXT_URL
            + "/houseKeeper/getLeaveMessageList.shtml";
    //模块5
    public static final String PLAY_INTERXFBSGIN_URL = HOST_URL
            + CONTEXT_URL
            + "/btPointsPay/aliPointsSign.shtml";
    /**
     * Same rental path as BTC_URL, with rentalUrl=sellHouse and type=21 fixed. Only the query
     * distinguishes it from its siblings.
     */
    public static final String SECONDARY_URL
            = HOST_URL + CONTEXT_URL + "/rental/toRentalPortal.shtml?rentalUrl=sellHouse&type=21";
    /**
     * Same rental path, with rentalUrl=rentParking and type=13.
     */
    public static final String PASING_SPACE_URL
            = HOST_URL + CONTEXT_URL + "/rental/toRentalPortal.shtml?rentalUrl=rentParking&type=13";
    /**
     * Same rental path, with rentalUrl=sellParking and type=22.
     */
    public static final String SECONDARY_SPACE_URL
            = HOST_URL + CONTEXT_URL + "/rental/toRentalPortal.shtml?rentalUrl=sellParking&type=22";
    //积分商城购买
    public static final String PLAY_INTERWEIXINSGIN_URL = HOST_URL
            + CONTEXT_URL
            + "/btPointsPay/wxPointsSign.shtml";
    /**
     * Same rental path with rentalUrl=rentHouse and type=12. Z_RENT_URL below has the same
     * rentalUrl and differs only by type=11, so those two strings differ in a single digit.
     */
    public static final String H_RENT_URL
            = HOST_URL + CONTEXT_URL + "/rental/toRentalPortal.shtml?rentalUrl=rentHouse&type=12";
    //缴费界面拨打管家电话
    public static final String RECYDE_PHONE =
            HOST_URL + CONTEXT_URL + "/houseKeeper/recordedDialByHouseKeeper.shtml";
    /**
     * Shares its directory with RECYDE_PHONE above. Only the last segment differs.
     */
    public static final String RECYDE_INDEX =
            HOST_URL + CONTEXT_URL + "/houseKeeper/recordAccessKey.shtml";
    /**
     * The type=11 counterpart of H_RENT_URL.
     */
    public static final String Z_RENT_URL
            = HOST_URL + CONTEXT_URL + "/rental/toRentalPortal.shtml?rentalUrl=rentHouse&type=11";
    public static final String CANCEL_XSQGORDER_URL =
            HOST_URL + CONTEXT_URL + "/xsqgorder/callOffXsqgOrder.shtml";
    public static final String RECORD_TIME
            = HOST_URL + CONTEXT_URL + "/houseKeeper/recordPageStopTime.shtml";
    public static final String CONSULTLIST =
            HOST_URL + CONTEXT_URL + "/houseKeeper/consultList.shtml";
    /**
     * Lower-case constant name. It is built like the others.
     */
    public static final String getHouseKeeperInfo =
            HOST_URL + CONTEXT_URL + "/houseKeeper/getHouseKeeperInfo.shtml";
    //在线询价
    public static final String INSERT_CONSULT =
            HOST_URL + CONTEXT_URL + "/houseKeeper/insertConsult.shtml";
    /**
     * Shares its directory with ACCREDIT_URL and DELECT_URL further down.
     */
    public static final String ADDAREEDIT_URL =
            HOST_URL + CONTEXT_URL + "/AccreditLogin/insertAccredit.shtml";
    public static final String CEART_USER =
            HOST_URL + CONTEXT_URL + "/health/addHealthUser.shtml";
    //模块6
    public static final String BYPRIMARY =
            HOST_URL + CONTEXT_URL + "/order/getByPrimaryKey.shtml";
    /**
     * Standard form. Its directory is shared with PLAY_INTER_FEEBCK_URL.
     */
    public static final String VALIDATION_IN_URL =
            HOST_URL + CONTEXT_URL + "/pointsPay/selectPointsAmple.shtml";
    public static final String DELECT_HURL =
            HOST_URL + CONTEXT_URL + "/health/deleteHealthUser.shtml";
    public static final String INDEX =
            HOST_URL + CONTEXT_URL + "/houseKeeper/keyWordSearch.shtml";
    public static final String EDITINYRODUCTION =
            HOST_URL + CONTEXT_URL + "/socialCommunity/updateIntro.shtml";
    public static final String UPLOADPICTURE =
            HOST_URL + CONTEXT_URL + "/socialCommunity/updateIcon.shtml";
    public static final String ORDERNODEINFO_URL =
            HOST_URL + CONTEXT_URL + "/order/selectOrderNodeInfo.shtml";
    /**
     * An absolute address on the same separate host as ELEPAY_URL. It does not depend on HOST_URL.
     */
    public static final String WATERPAY_URL = "http://www.pay.example/btjt/water/YOUR_MERCHANT_ID";
    public static final String GASPAY_URL = "http://www.pay.example/btjt/gas/YOUR_MERCHANT_ID";
    //仅限微信支付
    public static final String WXPAY_URL =
            HOST_URL + CONTEXT_URL + "/btpay/weixinSign.action";
    public static final String FANS_FOUS =
            HOST_URL + CONTEXT_URL + "/homepage/userFansOrAttention.shtml";
    public static final String MOBILEPAY_URL = "http://www.pay.example/btjt/phone/YOUR_MERCHANT_ID";
    /**
     * Ends with an open userId= parameter, so the appended text becomes the userId value. An empty
     * append leaves the parameter with no value.
     */
    public static final String GONG_HANG =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/icbc/icbcServices.html?userId=";
    /**
     * Another absolute address on the separate host used by ELEPAY_URL.
     */
    public static final String TRAFFICPAY_URL = "http://www.pay.example/wap/YOUR_MERCHANT_ID/traffic";
    public static final String PLAY_HQJX_SGIN_URL =
            HOST_URL + CONTEXT_URL + "/activityPay/wxPartnerSign.shtml";
    public static final String PLAY_INTER_FEEBCK_URL =
            HOST_URL + CONTEXT_URL + "/pointsPay/pointsPay.shtml";
    public static final String PLAY_INTERGAR_URL =
            HOST_URL + CONTEXT_URL + "/ownerLogin/paySuccessPoints.shtml";
    public static final String PLAYINSERTTOPUPWEXIN =
            HOST_URL + CONTEXT_URL + "/activityPay/wxBmSign.shtml";
    public static final String PLAYINSERTTOPUPZFB =
            HOST_URL + CONTEXT_URL + "/activityPay/aliBmSign.shtml";
    public static final String CPLIST_URL =
            HOST_URL + CONTEXT_URL + "/copa/selectMyComplaintsParaiseList.shtml";
    //事件分类
    public static final String MAKE_COMPLAIT_TYPE =
            HOST_URL + CONTEXT_URL + "/copa/complaintType.shtml";
    /**
     * Standard form, in its own directory.
     */
    public static final String HQJX_URL =
            HOST_URL + CONTEXT_URL + "/hqmall/SsoHqLogin.shtml";
    //投诉建议提交
    public static final String MAKE_COMPLAIT_URL =
            HOST_URL + CONTEXT_URL + "/copa/insertComplaintsParaise.shtml";
    public static final String COMENT_URL =
            HOST_URL + CONTEXT_URL + "/copa/updateCommentInfo.shtml";
    public static final String XSQGDETAIL_URL =
            HOST_URL + CONTEXT_URL + "/xsqg/showProductXsqg.shtml";
    public static final String COMPTEDILS_URL =
            HOST_URL + CONTEXT_URL + "/copa/showOwnerByPrimaryKey.shtml";
    public static final String PLAY_HQJX_URL =
            HOST_URL + CONTEXT_URL + "/activityPay/aliPartnerSign.shtml";
    //获取最新版本接口
    public static final String GET_APKVERSION =
            HOST_URL + CONTEXT_URL + "/version/queryVersion.action?channelid=1001";
    /**
     * These constants share one directory and differ only in the final segment.
     */
    public static final String XSQGLIST_URL =
            HOST_URL + CONTEXT_URL + "/xsqg/getXsqgListByPartnerId.shtml";
    public static final String ACCREDIT_URL =
            HOST_URL + CONTEXT_URL + "/AccreditLogin/getAccreditList.shtml";
    public static final String XSQG_URL =
            HOST_URL + CONTEXT_URL + "/xsqg/getProductXsqgList.shtml";
    public static final String ALIPAYXSQG_INFO =
            HOST_URL + CONTEXT_URL + "/activityPay/aliXsqgSign.shtml";
    public static final String BANNER_URL =
            HOST_URL + CONTEXT_URL + "/banners/getBannersList.shtml";
    public static final String DELECT_URL =
            HOST_URL + CONTEXT_URL + "/AccreditLogin/updateAccredit.shtml";
    public static final String JPLY_URL =
            HOST_URL + CONTEXT_URL + "/tour/toTourList.shtml";
    /**
     * The path's final segment ends in New2.action. That exact text must be kept.
     */
    public static final String PRESTORE_ORDER_URL =
            HOST_URL + CONTEXT_URL + "/order/genaratorYucunFeeOrderNew2.action";
    public static final String PRESTORE_LASTORDER_URL =
            HOST_URL + CONTEXT_URL + "/version/queryLastDate.action";
    public static final String PRESTORE_ORDER_LIST_URL =
            HOST_URL + CONTEXT_URL + "/order/queryUserYucunOrderByAccNbr.action";
    public static final String XSQGORDER_URL =
            HOST_URL + CONTEXT_URL + "/xsqgorder/insertXsqgOrder.shtml";
    public static final String FEEBLACK_URL =
            HOST_URL + CONTEXT_URL + "/helpFeedback/insertFeedback.shtml";
    public static final String XSQGORDERLIST_URL =
            HOST_URL + CONTEXT_URL + "/xsqgorder/getXsqgOrderList.shtml";
    public static final String BOUNCED_URL =
            HOST_URL + CONTEXT_URL + "/ownerLogin/getPrizeRuleList.shtml";
    public static final String MY_FEEBLACK_URL =
            HOST_URL + CONTEXT_URL + "/helpFeedback/selectMyFeedList.action";
    public static final String VODE_TOKEN =
            HOST_URL + CONTEXT_URL + "/door/getVideoAuth.shtml";
    public static final String ODER_HOSE_M_URL =
            HOST_URL + CONTEXT_URL + "/order/updateOrderCouponInfo.shtml";
    public static final String PAY_INFO =
            HOST_URL + CONTEXT_URL + "/btpay/sign.action";
    /**
     * An absolute address on object storage. SLEEP_URL and DEIT_URL use the same host, and none of
     * them follows HOST_URL.
     */
    public static final String SPORT_URL = "http://ict-m1.oss-cn-beijing.aliyuncs.com/health/program/diet/document/07highFat.html";
    public static final String SLEEP_URL = "http://ict-m1.oss-cn-beijing.aliyuncs.com/health/program/sleep/document/stayup04.html";
    public static final String POSTAREPLY =
            HOST_URL + CONTEXT_URL + "/socialCommunity/postaReply.shtml";
    /**
     * An absolute https address on an unrelated host, independent of HOST_URL.
     */
    public static final String YZF_UTILITY =
            "https://fspd.xiongmaody.com.cn/yzfSc/api/access/merchant";
    //充话费以及充流量URL
    public static final String MOBILENOTRACK =
            HOST_URL + CONTEXT_URL + "/topup/getMobileInfo.shtml";
    /**
     * Ends in .action, unlike the .shtml topup constants around it.
     */
    public static final String WXEPAYCALL_URL =
            HOST_URL + CONTEXT_URL + "/btpay/queryOrderWxPayState.action";
    public static final String FF_SELECT =
            HOST_URL + CONTEXT_URL + "/topup/getTopupUserList.shtml";
    public static final String FF_ADD_MEBERS =
            HOST_URL + CONTEXT_URL + "/topup/addTopupUser.shtml";
    public static final String WXPAYXSQG_INFO =
            HOST_URL + CONTEXT_URL + "/activityPay/wxXsqgSign.shtml";
    public static final String POSTSANDSTAFF_URL =
            HOST_URL + CONTEXT_URL + "/socialCommunity/getPostsAndStaffByPartnerId.shtml";
    public static final String FF_DELECT =
            HOST_URL + CONTEXT_URL + "/topup/deleteTopupUser.shtml";
    public static final String FF_EDIT =
            HOST_URL + CONTEXT_URL + "/topup/updateTopupUser.shtml";
    /**
     * An absolute download address, as opposed to the relative APP_DOWNLOAD_CATALOG.
     */
    public static final String APKDOWNLOAD_URL = "https://download.example/download/app.apk";
    public static final String INSETER_ODER_TOUTOP =
            HOST_URL + CONTEXT_URL + "/topup/insertTopupOrder.shtml";
    public static final String MONTHOIYREPORT_URL = HOST_URL
            + CONTEXT_URL
            + "/monthReport/getMonthReportList.shtml";
    public static final String SELECT_PAYMENT =
            HOST_URL + CONTEXT_URL + "/topup/getTopupItemAll.shtml";
    public static final String SELECT_MONTHOIYREPORT_URL =
            HOST_URL + CONTEXT_URL + "/monthReport/showMonthReport.shtml";
    public static final String RECHARGEINFO_URL =
            HOST_URL + CONTEXT_URL + "/topup/getMyTopupRecordList.shtml";
    public static final String SELECT_MONTHOIYREPORT_URL_TWO =
            HOST_URL + CONTEXT_URL + "/monthReport/findById.shtml";
    public static final String SHARE_POST =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/community/postShare.html";
    /**
     * Ends with an open postsId= parameter. The appended text becomes the post identifier in the
     * query.
     */
    public static final String COMMENT_BB_DETAILS =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/community/bbtDetails.html?postsId=";
    public static final String MYOAURL_URL =
            HOST_URL + CONTEXT_URL + "/btsso/incode.action";
    public static final String SAHRE_EXCHANGE =
            HOST_URL + CONTEXT_URL + "/share/getSharePrizeList.shtml";
    public static final String POST_GIVE_LIKE =
            HOST_URL + CONTEXT_URL + "/socialCommunity/postUplike.shtml";
    public static final String POST_COLLECT =
            HOST_URL + CONTEXT_URL + "/socialCommunity/postCollect.shtml";
    public static final String BINDING_URL =
            HOST_URL + CONTEXT_URL + "/health/bindingDevice.shtml";
    public static final String OWNER_SIGN_URL =
            HOST_URL + CONTEXT_URL + "/ownerLogin/toSignIn.shtml";
    public static final String UNBINDING_URL =
            HOST_URL + CONTEXT_URL + "/health/relieveDevice.shtml";
    public static final String SAHRE_LIST =
            HOST_URL + CONTEXT_URL + "/share/getMyShareUser.shtml";
    /**
     * An absolute address on the separate host shared by ELEPAY_URL and its siblings.
     */
    public static final String NEW_S_D_Q =
            "http://www.pay.example/wap/YOUR_MERCHANT_ID/life";
    /**
     * Ends with an open id= parameter, so the appended text becomes the id value.
     */
    public static final String SHOP_SHARE =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/flashSale/flashSaleMain.html?id=";

    /**
     * Absolute addresses on unrelated hosts, independent of HOST_URL.
     */
    public static final String ZJBT_URL =
            "https://c2.rabbitpre.com/m2/aUe1ZjYdRA";
    public static final String RED_GET_URL =
            "https://hongbao.sc.189.cn/hbpz/toIndex.do";

    public static final String COMMENT_DETAIL =
            HOST_URL + CONTEXT_URL + "/socialCommunity/commentParticulars.shtml";

    public static final String APPLY_FOR =
            HOST_URL + CONTEXT_URL + "/socialCommunity/addAudit.shtml";
    public static final String MORE =
            HOST_URL + CONTEXT_URL + "/socialCommunity/communityAllFlock.shtml";
    public static final String TRANSFER =
            HOST_URL + CONTEXT_URL + "/socialCommunity/makeoverAdmin.shtml";
    public static final String Exit =
            HOST_URL + CONTEXT_URL + "/socialCommunity/quit.shtml";
    public static final String RETROACTIVE =
            HOST_URL + CONTEXT_URL + "/ownerLogin/fillSignIn.shtml";
    /**
     * Same text as DELECT_COMMENT. The two are kept as separate constants.
     */
    public static final String DELECT_LEAVEMSG =
            HOST_URL + CONTEXT_URL + "/socialCommunity/deleteComment.shtml";
    /**
     * Ends with no suffix. CM_MINE_DYNAMIC, CM_MINE_MESG and CM_MINE_MWDA share its directory but
     * are written as full separate paths.
     */
    public static final String CM_MINE =
            HOST_URL + CONTEXT_URL + "/homepage/homepage";
    public static final String POST_DETAILS =
            HOST_URL + CONTEXT_URL + "/socialCommunity/postDetails.shtml";
    /**
     * Carries a fixed ownerType=1 parameter and ends there, so anything appended has to begin with
     * '&'.
     */
    public static final String PROPERTY =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/sunshineProperty/sunshinePropertyMain.html?ownerType=1";
    /**
     * Has the fixed ownerType=1 followed by an open staffId= parameter. Appending "9" yields
     * "...?ownerType=1&staffId=9".
     */
    public static final String PERSONAL =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/sunshineProperty/propertyIndividual.html?ownerType=1&staffId=";

    public static final String SHARE_INTEGRAL_URL =
            HOST_URL + CONTEXT_URL + "/ownerLogin/actShare.shtml";
    public static final String DEIT_URL = "http://ict-m1.oss-cn-beijing.aliyuncs.com/health/program/diet/document/02medicine.html";
    public static final String TELPHONEPAY_URL = "http://www.pay.example/wap/YOUR_MERCHANT_ID/broadband";
    public static final String COMMENT_H5 =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/goldMedals/score.html";
    public static final String VOTEDATAL_URL =
            HOST_URL + CONTEXT_URL + "/vote/selectVoteH5.action";
    /**
     * A bare absolute address on an unrelated host. INTEGRALSHOP_DUIHUAN on the next declaration
     * extends the same host with a path.
     */
    public static final String INTEGRALSHOP_URL =
            "http://mall.example";
    public static final String INTEGRALSHOP_DUIHUAN =
            "http://mall.example/index.php/mall/myinfo/myorder";
    public static final String VOTE_URL =
            HOST_URL + CONTEXT_URL + "/vote/getVoteListIntf.action";
    public static final String MY_VOTE =
            HOST_URL + CONTEXT_URL + "/vote/queryUserVote.action";
    public static final String PARTICPAT_URL =
            HOST_URL + CONTEXT_URL + "/vote/insertVoteOption.action";
    public static final String RELUS_URL =
            HOST_URL + CONTEXT_URL + "/vote/joinDesc.action";
    public static final String FAQ =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/topup/question.html";
    public static final String VOTE_RACE_URL =
            HOST_URL + CONTEXT_URL + "/vote/myRace.action";
    /**
     * Same text as VOTE_RACE_URL just above. As equal compile-time constants they are interned, so
     * == between them is true.
     */
    public static final String VOTE_MY =
            HOST_URL + CONTEXT_URL + "/vote/myRace.action";
    public static final String GETOSSIMAGEINFO =
            HOST_URL + CONTEXT_URL + "/oss/getOssImageInfo.shtml";
    public static final String INTEGRAL_RULS = HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/bulletin/jfgzDesc.jsp";
    public static final String SHARE_PWD =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/visitor/template/community/visitorsPass.html";
    public static final String SHARE_PWD_RECORD =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/visitor/template/community/visitorsRecord.html";
    /**
     * A complete absolute address whose query already carries every parameter. It is not built
     * from HOST_URL.
     */
    public static final String JDSQ_URL =
            "https://kploauth.jd.com/oauth/authorize?response_type=code&app_key=YOUR_APP_KEY&redirect_uri=http://kepler.jd.com/oauth/code.do&state=yourstate";
    /**
     * Ends with the iiuv= parameter open, so the appended text becomes its value.
     */
    public static final String MY_SHARE =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/share/yzShare.html?iiuv=";
    /**
     * An absolute https address with an explicit port, on an unrelated host.
     */
    public static final String REQ_DEV_URL ="https://www.doormaster.me:9099/doormaster/users/userinfo/rid";

    /**
     * Ends with an open code= parameter and pairs with home_web_and below. home_web_state + "A1" +
     * home_web_and + "7" yields HOST_URL's path ending in "?code=A1&projectId=7".
     */
    public static final String home_web_state =  HOST_URL + "/btyz/content.html?code=";
    /**
     * Not an address on its own. It starts with '&', which only makes sense after a value appended
     * to home_web_state.
     */
    public static final String home_web_and = "&projectId=";
    /**
     * Ends with an open id= parameter.
     */
    public static final String SERVCIE_URL =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/serviceDetails/serviceDetails.html?id=";
    /**
     * Ends with an open postsId= parameter, like COMMENT_BB_DETAILS but on a different page.
     */
    public static final String COMMENT_DETAILS =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/community/communityNotice.html?postsId=";
    public static final String CONVENTION =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/community/convention.html";
    /**
     * Carries only a fixed ownerType=1 parameter, so further parameters must start with '&'.
     */
    public static final String GUEST_BOOK =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/sunshineProperty/guests.html?ownerType=1";
    public static final String TEST =
            HOST_URL + CONTEXT_URL + "/education/selectExamQuestionList.shtml";
    public static final String CM_MINE_MESG =
            HOST_URL + CONTEXT_URL + "/homepage/userGradeInfo.shtml";
    public static final String CM_MINE_MWDA =
            HOST_URL + CONTEXT_URL + "/homepage/selectUserMedal.shtml";
    /**
     * These label constants share one directory and differ only in the final segment.
     */
    public static final String CREAT_TAG =
            HOST_URL + CONTEXT_URL + "/homepage/releaseLabel.shtml";
    public static final String DELECT_TAG =
            HOST_URL + CONTEXT_URL + "/homepage/deleteLabel.shtml";
    public static final String QURY_TAG =
            HOST_URL + CONTEXT_URL + "/homepage/selectLabel.shtml";
    public static final String START_SUSPENDED =
            HOST_URL + CONTEXT_URL + "/homepage/updateLabelAttribute.shtml";
    /**
     * The literal is split into two pieces joined by '+'. Java folds them into one constant ending
     * in .action, so it still counts as a compile-time constant.
     */
    public static final String CM_TAB =
            HOST_URL + CONTEXT_URL + "/socialCommunity/communityDetails"+
                    ".action";
    public static final String POST_ =
            HOST_URL + CONTEXT_URL + "/socialCommunity/posted.shtml";
    /**
     * Ends with an open userId= parameter, the same shape as GONG_HANG but on a different page.
     */
    public static final String NEW_MONEY =
            HOST_URL + CONTEXT_URL + "/wapweb/pages/bangtai/btThreePhase/template/icbc/livePaymentMain.html?userId=";
    public static final String INTEGRAL_Lucky =
            HOST_URL + CONTEXT_URL + "/lucky/luckyPMD.shtml";
    public static final String CREAT_COMUNITY =
            HOST_URL + CONTEXT_URL + "/socialCommunity/addCommunity.shtml";
    public static final String POST_LIST =
            HOST_URL + CONTEXT_URL + "/socialCommunity/flockPosts.shtml";
    public static final String CMBD =
            HOST_URL + CONTEXT_URL + "/homepage/helpBeanUpgrade.shtml";
    /**
     * Ends with no suffix. GET_FACE1 below differs only by the trailing "1".
     */
    public static final String GET_FACE =
            HOST_URL + CONTEXT_URL + "/faceRecognition/selectProjectId";
    public static final String GET_FACE1 =
            HOST_URL + CONTEXT_URL + "/faceRecognition/selectProjectId1";
    /**
     * Written without spaces around '+', with the same three-part result as the others.
     */
    public static final String LINGYI = HOST_URL+ CONTEXT_URL+"/faceRecognition/addUserByExistHouse.shtml";
    public static final String GET_SYSTEM = HOST_URL+ CONTEXT_URL+"/houseKeeper/getSystemPrompt.shtml";
    public static final String WEATHER_URL =
            HOST_URL + CONTEXT_URL + "/weather/findWeather1.shtml";
    public static final String STUDY =
            HOST_URL + CONTEXT_URL + "/education/selectStudyQuestionList.shtml";
    public static final String LEARNINGRECORD =
            HOST_URL + CONTEXT_URL + "/education/sumbitStudyRecord.shtml";
    public static final String SUBJECTS =
            HOST_URL + CONTEXT_URL + "/education/myExamBySubject.shtml";
    public static final String WELCOMEJPG_URL =
            HOST_URL + CONTEXT_URL + "/guestVisit/selectWelcome.shtml";
    /**
     * Ends with a slash, unlike PICHEAD_URL_t. PICHEAD_URL + PICMID_URL + "abc" + PICEND_URL
     * yields HOST_URL + CONTEXT_URL + "/AttchMap/abc.jpg".
     */
    public static final String PICHEAD_URL =
            HOST_URL + CONTEXT_URL + "/";
    /**
     * The same prefix as PICHEAD_URL without the trailing slash. Joining PICMID_URL directly after
     * it would leave no slash between CONTEXT_URL and that segment.
     */
    public static final String PICHEAD_URL_t =
            HOST_URL + CONTEXT_URL;
    /**
     * Has no leading slash, so it relies on the slash that PICHEAD_URL ends with.
     */
    public static final String PICMID_URL =
            "AttchMap/";
    public static final String SELECT_USER_URL =
            HOST_URL + CONTEXT_URL + "/health/getMyHealthUser.shtml";
    /**
     * A bare file suffix, not an address. It is meant to go last when picture pieces are joined.
     */
    public static final String PICEND_URL =
            ".jpg";
    public static final String SAHRE_SUCCEE =
            HOST_URL + CONTEXT_URL + "/share/addShareRecord.shtml";
    public static final String SAHRE_N_R_C =
            HOST_URL + CONTEXT_URL + "/share/addShareConvert.shtml";

    /**
     * These step-counting constants share one directory under CONTEXT_URL and wrap across three
     * lines each.
     */
    public static final String SELECT_STEP_URL = HOST_URL +
            CONTEXT_URL +
            "/ownerLogin/findStepCountingByUser.shtml";

    public static final String COMNITY_SPORT = HOST_URL +
            CONTEXT_URL +
            "/ownerLogin/selectMyStepYesRank.shtml";

    public static final String SPTORE_UDPTE = HOST_URL +
            CONTEXT_URL +
            "/ownerLogin/insertStepCounting.shtml";
    public static final String SPTORE_SELECT = HOST_URL +
            CONTEXT_URL +
            "/ownerLogin/selectStepCountingList.shtml";
    public static final String SPTORE_HISTORY = HOST_URL +
            CONTEXT_URL +
            "/ownerLogin/selectStepCountingHistory.shtml";
    /**
     * The constant name and the path's final segment differ. Trace usage by the path text.
     */
    public static final String GET_COUPON = HOST_URL + CONTEXT_URL +
            "/ownerLogin/selectUserPointUseInfo.shtml";
    public static final String CLASS_ROOM_HOMR = HOST_URL + CONTEXT_URL +
            "/education/selectSubject.shtml";
    /**
     * The last constant in the file. It has the same three-part form as the others.
     */
    public static final String MESSAGE_LIST_URL = HOST_URL + CONTEXT_URL +
            "/message/getMessageInfo.shtml";



}
