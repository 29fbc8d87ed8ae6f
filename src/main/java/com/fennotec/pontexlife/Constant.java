/*
 * Collects the app's shared constants in one class with no methods, plus a few mutable static
 * fields that act as process-wide state. Most strings serve as keys or feature identifiers, and
 * the grid arrays further down hold labels, drawable ids and feature keys. Arrays in one group
 * line up by index, so the entries at one position across the group describe one grid cell.
 * Storage paths are built once, when the class loads, under a single base folder on external
 * storage.
 */
package com.fennotec.pontexlife;

import android.os.Environment;

import com.fennotec.pontexlife.model.integral.ValidationInData;

import java.io.File;

public class Constant {
    /**
     * Not final, so any code may change it; it starts false each time the class loads, so nothing
     * carries over to a new process.
     */
    public static boolean IS_MIN = false;//用户是否使用最小化
    /**
     * This is a different string from the Java package com.fennotec.pontexlife, so one must not be
     * used in place of the other.
     */
    public static final String REAL_PACKAGE_NAME = "com.fennotec.Pontex";
    /**
     * Every static final field here that is set from literals, or from other such constants, is a
     * compile-time constant, which javac copies into each class that reads it; after changing one,
     * those classes must be recompiled as well.
     */
    public static final String CHANNEL = "1002";//渠道版本
    public static final String type = "2";//渠道来源
    public static final String LOG_TAG = "PontexLife";
    public final static int COMMENT = 10;
    /**
     * STAFFID, TOURISTID and TESTID are three distinct values counting down from 88888, so a
     * single id compared against them can match at most one.
     */
    public static final int STAFFID = 88888;
    public static final int TOURISTID = 88887;
    public static final int TESTID = 88886;
    public static final int ACTIVITYNUM = 10;
    public static final String ACTIVITYPE = "";
    public static final String OPERATION_CODE0 = "0";

    public static final String appKey ="YOUR_APP_KEY";
    public static final String XIAOZHI_SECRET = "YOUR_XIAOZHI_SECRET";

    public static final int SIDE = 0;
    /**
     * SELECT_PIC_BY_TACK_PHOTO, SELECT_PIC_BY_PICK_PHOTO, BUILDINGCHOOSEREQUEST, SELECT_PIC,
     * VILLAGECHOOSEREQUEST, ADDHOUSE, FILECHOOSER_RESULTCODE, INPUT_FILE_REQUEST_CODE, EDITMYINFO
     * and COMMENT together take each value from 1 to 10 exactly once; pick a new code outside that
     * range to keep them apart.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 8;

    public static final String APPCODE = "YOUR_APP_CODE";
    public static final String MERCHANT = "YOUR_MERCHANT_ID";
    public static final String SECRET = "YOUR_SECRET";
    public static final boolean isAllinpay = true;

    public static final int EDITMYINFO = 9;
    public static final String SPLICING_TYPE = "SplicingType";

    public static final String SHARED_PREF_NAME = "NDSharedPre";
    public static final String COOKIE = "COOKIE";

    public static final int REQUEST_SERVER = 2;

    public static final String MAIN_URL_POSITION = "mainUrl";
    public static final String TEMP_URL = "tempUrl";
    public static final String INTENT_TITLE = "intetTitle";

    public static  String intergrl="";

    public static final String TEMP_TYPE = "临时类型";
    public static final String TEMP_TITILE = "temptitile";
    public static final String STATE_CLASS = "state_class";

    /**
     * Each feature key below has a distinct value, and the ATTRIBUTE arrays further down refer to
     * them by constant, so editing a value here also changes what those arrays contain.
     */
    public static final String OPEN_DOOR = "OPEN_DOOR";//直接跳转到开门
    public static final String PROPERTY_FEE = "property_fee";//直接跳转到物业费缴费
    public static final String MONTHLY_SERVICE = "monthly_service";//物业报事
    public static final String CONSULTATION = "consultation";//咨询建议
    public static final String COMPLAINT = "complaint";//物业投诉
    public static final String PROPOSAL = "proposal";//物业表扬
    public static final String MAINTENANCE = "maintenance";//邦维修
    public static final String HOUSEKEEPING = "housekeeping";//邦家政
    public static final String COMPLAINTS = "complaints";//投诉表扬
    public static final String HELP_FEEDBACK = "help_feedback";//帮助反馈
    public static final String QD_ODER = "qd_oder";//报事订单
    public static final String SERVIER_ODER = "servier_oder";//我的服务订单
    public static final String SHOP_ODER = "shop_oder";//我的商品订单
    public static final String MONTHLY_REPORT = "monthly_report";//物业季报
    public static final String REALESTATE = "realestate";//邦房产入口
    public static final String VEHICLE_PAYMENT = "mycar";//我的车辆
    public static final String GAS_FEE= "gas_fee";//缴纳燃气费
    public static final String ELECTRICITY= "electricity";//缴电费
    public static final String GUAN_JIA= "guan_jia";//邦管家
    public static final String FEEDBACK= "feedback";//意见反馈
    public static final String MY_FB= "my_fb";//我的反馈
    public static final String REAL_ESTATE_LICENSE= "real_estate_license";//房产授权
    public static final String FACE_ENTRY= "face_entry";
    public static final String OA= "oa";
    public static final String ACCOUNT_BOOK= "account_book";//我的账本
    public static final String VOTE= "vote";//我的投票
    public static final String SPORTS= "sports";//我的运动
    public static final String COUPONS= "coupons";//我的券包
    public static final String SHARE= "share";//我的分享
    public static final String ACTIVITY= "activity";//我的活动
    public static final String WATER= "water";//缴水费
    public static final String KEY_SIP_NUMBER="sip_number";
    public static final String KEY_APARTMENT_ID="apartment_id";
    public static final String KEY_MONITOR="monitor";
    public static final String KEY_BTN_UNLOCK_VISIBLE="btn_unlock_visible";

    public static final String INSPECTION_ROOM="Inspection_room";//验房申请
    public static final String PROJECT_JD="project_jd";//工程进度
    public static final String BUILDING_AROUND="building_around";//楼盘周边
    public static final String GROUP_ZP= "group_zp";//集团招聘


    public static final String GONGHANG= "gong_hang";//工行金融服务

    public static final String QQAPP_ID = "YOUR_QQ_APP_ID";
    public static final String QQAPP_SECRET = "YOUR_QQ_APP_SECRET";

    /**
     * MSG_FROM_CLIENT and MSG_FROM_SERVER differ, 0 and 1, so a message tagged with one can never
     * be mistaken for the other.
     */
    public static final int MSG_FROM_CLIENT=0;
    public static final int MSG_FROM_SERVER=1;
    public static final String WXAPP_ID = "YOUR_WX_APP_ID";
    public static final String WXAPP_SECRET = "YOUR_WX_APP_SECRET";
    public static final String WXAPP_USERNAME = "YOUR_WX_MINI_PROGRAM_ID";    // 微信小程序目标ID
    /**
     * Ends with '?', so a query string can be appended directly, as in WXAPP_PATH + "k=v".
     */
    public static final String WXAPP_PATH = "pages/orderDetail/orderDetail?";       // 微信小程序目标路径
    
    public static final String keySecret="YOUR_KEY_SECRET";
    public static final String mTableID="YOUR_TABLE_ID";
    /**
     * ISPAY_SUCCESS, IS_LOGIN, Oderid and Order_id are plain mutable statics with one copy for the
     * whole process; plain assignment changes them with no locking here, and a new process starts
     * them again from these initial values.
     */
    public static int ISPAY_SUCCESS=0;
    public static final String Logbackin="99999";
    /**
     * Paging values are kept as text, page "1" with "100" items per page; code that needs numbers
     * must parse them, for example with Integer.parseInt.
     */
    public static final String PageNum="1";
    public static final String PageSize="100";

    public static boolean IS_LOGIN = true;

    /**
     * Oderid and Order_id hold null until something assigns them, so readers must allow for null.
     */
    public static ValidationInData Oderid=null;
    public static String Order_id;


    //微聚h5 交互
    public static final String TAG = "weiju_sdk";


    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

    public static final float OPEN_MAX = -126;
    public static final float OPEN_MIN = -45;
    /**
     * 选择建筑物请求码
     */
    public static final int BUILDINGCHOOSEREQUEST = 3;

    /**
     * 选择小区请求码
     */
    public static final int VILLAGECHOOSEREQUEST = 5;
    public static final int ADDHOUSE = 6;
    public static final int FILECHOOSER_RESULTCODE = 7;
    /**
     * Anchored at both ends: a 1, then one digit from 2 to 9, then exactly nine digits, for 11
     * digits in all; "10000000000" fails because its second digit is 0.
     */
    public static final String PHONE_REGULAR = "^1[23456789][0-9]{9}$";   //手机号的正则表达式
    /**
     * Built once when the class loads, from the external storage root plus fennotec/Pontex/. Every
     * path below also ends with a separator, so a file name can be appended directly, as in
     * DIR_UPDATE_PATH + "a.apk".
     */
    public static final String DIR_BASE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "fennotec" + File.separator+ "Pontex"+ File.separator;
    /**
     * Only path strings are built; this class creates no folders, so code that writes here must
     * create them first, for example new File(DIR_UPDATE_PATH).mkdirs().
     */
    public static final String DIR_UPDATE_PATH = DIR_BASE_PATH + "update"
            + File.separator;
    public static final String DIR_FILE_PATH = DIR_BASE_PATH + "file"
            + File.separator;
    public static final String DIR_AD_PHOTO_PATH = DIR_BASE_PATH + "ads"
            + File.separator;
    public static final String OPEN_VOICE_PATH=DIR_BASE_PATH + "openvoice"
            + File.separator;
    public static final String ZXING_PHOTO_PATH = DIR_BASE_PATH + "zxing"
            + File.separator;
    public static final String DIR_TEMP_PHOTO_PATH = DIR_BASE_PATH + "temp"
            + File.separator;

    /**
     * 请求码
     */
    public static final int SELECT_PIC = 4;

    /**
     * MORE_PROPERTYTEXT, MORE_PROPERTY_ICON and MORE_PROPERTY_ATTRIBUTE each hold 12 entries
     * matched by index; position 2, for example, pairs icon ic_bsbx with key MONTHLY_SERVICE. To
     * add or remove a cell, change the same position in all three.
     */
    public static final String[] MORE_PROPERTYTEXT = {"蓝牙开门", "缴物业费", "物业报事", "咨询建议", "物业投诉", "物业表扬", "邦维修", "邦家政", "投诉表扬", "帮助反馈", "物业季报","验房申请"};
    /**
     * This group of 11 entries drops MONTHLY_SERVICE, CONSULTATION, COMPLAINT and PROPOSAL from
     * the 12 above and adds PROJECT_JD, BUILDING_AROUND and GROUP_ZP (12 - 4 + 3 = 11); its text,
     * icon and attribute arrays must stay the same length.
     */
    public static final String[] MORE_PROPERTYTEXT_THREE= {"蓝牙开门", "缴物业费", "邦维修", "邦家政", "投诉表扬", "帮助反馈", "物业季报","验房申请","工程进度","楼盘周边","集团招聘"};
    public static final int[] MORE_PROPERTY_ICON= {R.drawable.one, R.drawable.propertyfee_more, R.drawable.ic_bsbx, R.drawable.ic_zx, R.drawable.ic_ts, R.drawable.ic_by, R.drawable.nine, R.drawable.ten, R.drawable.complaint, R.mipmap.consulting,  R.drawable.eleven, R.drawable.eleven};
    public static final int[] MORE_PROPERTY_ICON_THREE= {R.drawable.one, R.drawable.propertyfee_more,R.drawable.nine, R.drawable.ten,  R.drawable.complaint,R.mipmap.consulting, R.drawable.eleven, R.drawable.eleven,R.mipmap.ic_jd,R.drawable.realestate,R.mipmap.group_zp};
    public static final String[] MORE_PROPERTY_ATTRIBUTE = {OPEN_DOOR, PROPERTY_FEE, MONTHLY_SERVICE, CONSULTATION, COMPLAINT,PROPOSAL,MAINTENANCE,HOUSEKEEPING,COMPLAINTS,HELP_FEEDBACK,MONTHLY_REPORT,INSPECTION_ROOM};
    public static final String[] MORE_PROPERTY_ATTRIBUTE_THREE = {OPEN_DOOR, PROPERTY_FEE,MAINTENANCE,HOUSEKEEPING,COMPLAINTS,HELP_FEEDBACK,MONTHLY_REPORT,INSPECTION_ROOM,PROJECT_JD,BUILDING_AROUND,GROUP_ZP};
    /**
     * The 9 labels match the 9 icons in MORE_LIFE_ICON by position; this group has no key array.
     */
    public static final String[] MORE_LIFETEXT = {"手机充值", "社区电话簿", "邦泰大讲堂", "健康课堂", "缴水费","缴电费","缴气费", "工行金融服务","蓉e购"};
    public static final int[] MORE_LIFE_ICON= {R.drawable.six, R.drawable.phonebook, R.drawable.thirteen, R.drawable.fourteen, R.drawable.two, R.drawable.three, R.drawable.gasicon,R.drawable.gonghang,R.drawable.ic_gw};
    /**
     * Five real cells plus three empty labels, whose icons are R.drawable.white, pad the grid to
     * 8; both arrays must keep 8 entries.
     */
    public static final String[] MORE_TRIPTEXT = {"飞机票", "火车票", "汽车票", "酒店预订", "加油卡缴费", "", "", ""};
    public static final int[] MORE_TRIP_ICON= {R.drawable.fjp, R.drawable.hcp, R.drawable.qcp, R.drawable.jdyd, R.drawable.jyk, R.drawable.white, R.drawable.white, R.drawable.white};

    public static final int[] MORE_OTHER_ICON = {R.drawable.btfc, R.drawable.twelve};
    public static final String[] MORE_OTHER_TEXT = {"邦泰风采", "走进邦泰"};

    //更多页面GridView
    public static final String[] HUILIFE_GRID_FROM = {"image", "text"};
    /**
     * Position by position, the two keys in HUILIFE_GRID_FROM match these two view ids: "image"
     * goes to item_grid_image and "text" to item_grid_text. ITEM_NEW_GRID gives the same pairing
     * for the other item layout.
     */
    public static final int[] ITEM_GRID = {R.id.item_grid_image, R.id.item_grid_text};
    public static final int[] ITEM_NEW_GRID = {R.id.item_new_grid_image, R.id.item_new_grid_text};

    /**
     * HOME_GRID_ICON and HOME_GRID_TEXT each hold 8 entries matched by index.
     */
    public static final int[] HOME_GRID_ICON = {R.drawable.one, R.drawable.jiaofei, R.drawable.nine, R.drawable.ten, R.drawable.realestate, R.drawable.integal, R.drawable.complaint, R.drawable.enhit};
    public static final String[] HOME_GRID_TEXT = {"一键开门", "邦缴费", "邦维修", "邦家政", "邦房产", "积分商城", "投诉表扬", "更多"};
    /**
     * 8 icons for 8 labels, with the last two cells left blank by an empty label and a white icon.
     */
    public static final int[] YIJIAN_ICON = {R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.white, R.drawable.white};
    public static final String[] YIJIAN_TEXT = {"缴水气费", "缴电费", "物业缴费", "固话宽带", "手机充值", "交通罚款", "", ""};

    //实名认证
    public static final String[] eduInfo = {"小学以下", "小学", "初中", "高中", "中专", "大专", "本科", "硕士", "硕士以上"};
    /**
     * The '|' characters are part of each label's text; nothing here splits on them.
     */
    public static final String[] professionInfo = {"IT|通信|电子|互联网", "金融业", "房地产|建筑业", "商业服务|个体商户", "贸易|批发|零售|租赁业" , "文体教育|工艺美术", "生产|加工|制造", "交通|运输|物流|仓储", "服务业", "文化|传媒|娱乐|体育", "能源|矿产|环保", "政府|非盈利机构", "农|林|牧|渔", "自由职业|其他"};
    /**
     * Six income bands in ascending order, from the open lower band to the open upper one.
     */
    public static final String[] buelevelInfo = {"500以下", "500～1000", "1000～2000", "2000～4000", "4000～8000" , "8000以上"};

    //活动GridView
    public static final int[] ALL_ACTIVIES = {R.drawable.all_newacrives, R.drawable.all_children, R.drawable.all_journey, R.drawable.all_sports, R.drawable.gongyi, R.drawable.acties_diy, R.drawable.all_community};
    /**
     * The 7 labels match the 7 drawables in ALL_ACTIVIES by position, starting with the "all"
     * entry.
     */
    public static final String[] ALL_TEXT = {"全部", "亲子", "旅游", "体育", "公益", "DIY", "我的小区"};

    //首页模块化
    public static final int[] NEW_HOME = {R.drawable.nine, R.drawable.ten, R.drawable.thirteen, R.mipmap.consulting, R.drawable.six, R.drawable.propertyfee_more, R.drawable.eleven, R.drawable.new_all};
    public static final int[] NEW_HOME_NO = {R.mipmap.ic_jd, R.drawable.realestate, R.mipmap.group_zp, R.mipmap.consulting, R.drawable.six, R.drawable.propertyfee_more, R.drawable.eleven, R.drawable.new_all};
    public static final int[] NEW_HOME_MINGYUAN = {R.mipmap.ic_jd, R.drawable.realestate, R.mipmap.consulting, R.mipmap.group_zp, R.drawable.eleven,R.mipmap.icon_notice};
    public static final int[] NEW_HOME_BIG_DATA = {R.drawable.propertyfee_more, R.drawable.ic_bsbx, R.drawable.ic_zx , R.drawable.thirteen, R.drawable.ic_by, R.drawable.six, R.drawable.ten, R.drawable.nine, R.drawable.eleven, R.drawable.new_all};
    /**
     * NEW_HOME_TEXT and NEW_QD_HOME_TEXT each hold 8 labels for the 8 icons of NEW_HOME and differ
     * only in the first label; each list ends with the all-features cell that uses new_all.
     */
    public static final String[] NEW_HOME_TEXT = {"邦维修", "邦家政", "邦泰大讲堂", "帮助反馈", "手机充值", "缴物业费", "物业季报", "全部功能"};
    public static final String[] NEW_QD_HOME_TEXT = {"报事报修", "邦家政", "邦泰大讲堂", "帮助反馈", "手机充值", "缴物业费", "物业季报", "全部功能"};
    /**
     * 8 labels that pair by index with NEW_HOME_NO.
     */
    public static final String[] NEW_NO_HOME_TEXT = {"工程进度", "楼盘周边", "集团招聘", "咨询建议", "手机充值", "缴物业费", "物业季报", "全部功能"};
    /**
     * 6 labels that pair by index with NEW_HOME_MINGYUAN.
     */
    public static final String[] NEW_MINGYUAN_HOME_TEXT = {"工程进度", "楼盘周边", "帮助反馈", "集团招聘", "物业季报","社区公告"};
    /**
     * 10 labels that pair by index with NEW_HOME_BIG_DATA.
     */
    public static final String[] NEW_HOME_TEXT_BIG_DATA = {"缴物业费", "物业报事", "咨询建议", "邦泰大讲堂", "物业表扬", "手机充值", "邦家政", "邦维修", "物业季报", "全部功能"};
    public static final String[] BFC_CS_TEXT = {"整租", "合租", "车位"};
    public static final String[] BFC_CZ_TEXT = {"二手房", "车位"};

    /**
     * NEW_MINE_ICON, NEW_MINE_TEXT and NEW_MINE_ATTRIBUTE each hold 17 entries matched by index;
     * position 15, for example, pairs me_icon_face with FACE_ENTRY.
     */
    public static final int[] NEW_MINE_ICON= {R.drawable.my_hose, R.mipmap.icon_car, R.drawable.mine_oder, R.drawable.qd_bs,  R.drawable.mine_goods_oder,R.drawable.mine_complanit, R.drawable.mine_activies, R.drawable.mine_books, R.drawable.wanttopplay, R.drawable.shport, R.drawable.mine_com, R.drawable.shareimg, R.drawable.my_feeblack, R.drawable.thisfeeb, R.drawable.mine_accr, R.drawable.me_icon_face,R.drawable.mine_oa};
    /**
     * Six entries, matched by index with NEW_MINE_TEXT_MINGYUAN and NEW_MINE_ATTRIBUTE_MINGYUAN.
     */
    public static final int[] NEW_MINE_ICON_MINGYUAN= {R.drawable.my_hose, R.drawable.mine_activies, R.drawable.wanttopplay, R.drawable.shareimg, R.drawable.my_feeblack, R.drawable.thisfeeb};
    public static final String[] NEW_MINE_TEXT = {"我的房产", "我的车辆", "服务订单", "报事订单", "商品订单", "我的投诉", "我的活动", "我的账本", "我的投票", "我的运动", "我的券包", "我的分享", "意见反馈", "我的反馈", "房产授权", "我的门禁", "我的OA"};
    public static final String[] NEW_MINE_TEXT_MINGYUAN = {"我的房产",  "我的活动", "我的投票", "我的分享", "意见反馈", "我的反馈"};
    /**
     * 15 icons for the 15 labels in NO_ACCRE_MINE_TEXT; this group has no key array.
     */
    public static final int[] NO_ACCRE_MINE_ICON= {R.drawable.my_hose, R.drawable.mine_oder, R.drawable.qd_bs, R.drawable.mine_goods_oder, R.drawable.mine_complanit, R.drawable.mine_activies, R.drawable.mine_books, R.drawable.wanttopplay, R.drawable.shport, R.drawable.mine_com, R.drawable.shareimg, R.drawable.my_feeblack, R.drawable.thisfeeb, R.drawable.mine_oa, R.drawable.class_room};
    public static final String[] NO_ACCRE_MINE_TEXT = {"我的房产", "服务订单", "报事订单", "商品订单", "我的投诉", "我的活动", "我的账本", "我的投票", "我的运动", "我的优惠券", "我的分享", "意见反馈", "我的反馈", "我的OA", "邦课堂"};
    /**
     * Position 1 is the literal "mycar", the same value as VEHICLE_PAYMENT but not tied to it, so
     * a change to one does not reach the other.
     */
    public static final String[] NEW_MINE_ATTRIBUTE = {REALESTATE, "mycar", SERVIER_ODER, QD_ODER, SHOP_ODER, COMPLAINTS,ACTIVITY,ACCOUNT_BOOK,VOTE,SPORTS,COUPONS,SHARE,FEEDBACK,MY_FB,REAL_ESTATE_LICENSE,FACE_ENTRY,OA};
    public static final String[] NEW_MINE_ATTRIBUTE_MINGYUAN = {REALESTATE, ACTIVITY, VOTE, SHARE, FEEDBACK, MY_FB};

    /**
     * The 5 message icons match the 5 labels in MESSAGE_TEXT, and the single-entry arrays below
     * pair the same way.
     */
    public static final int[] MESSAGE_ICON = {R.drawable.message_admin, R.drawable.message_oder, R.drawable.message_ac, R.drawable.message_jy, R.drawable.message_cm};
    public static final String[] MESSAGE_TEXT = {"系统消息", "订单消息", "活动消息", "物业缴费账单信息", "社区消息"};
    public static final int[] MESSAGE_ICON_MINGYUAN = {R.drawable.message_admin};
    public static final String[] MESSAGE_TEXT_MINGYUAN = {"系统消息"};

    /**
     * Not static, so it can be read only through a Constant instance. Its second digit allows only
     * 3, 4, 5, 7 or 8, so "19000000000" matches PHONE_REGULAR but not this pattern.
     */
    String userEx = "^1[34578][0-9]{9}$";
}
