/*
 * Wraps Android SharedPreferences in static getters and setters so the rest of the app can persist
 * many kinds of data: login state, house and village selection, counters, feature switches,
 * one-shot flags and JSON snapshots. Most methods open the private file "NDSharedPre" through
 * AppMgr's context, write through an Editor with a synchronous commit, and read with a fixed
 * default. Cookies live in a separate "COOKIE" file, and the cloud session entries live in a file
 * named by cloudSessionId, opened through NDApi's context. Several getters have side effects: the
 * version-code and first-use readers return the stored value and then overwrite it, so each
 * reports a change only once. The token is stored after an AES step, and a few readers parse
 * stored JSON with Gson into model beans; clear() wipes every entry in "NDSharedPre" at once,
 * including those one-shot flags.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.model.ReturnOpenVoiceBean;
import com.fennotec.pontexlife.model.load.ReturnFunAuBean;
import com.fennotec.pontexlife.model.login.DeviceBean;
import com.fennotec.pontexlife.model.login.ReDivce;
import com.fennotec.pontexlife.model.message.RetuernMessageNum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：存储数据类
 */
public class NDSharedPref {

    /**
     * Each constant is an entry name inside a preference file, not the stored value itself.
     * Changing the string leaves data saved under the old name unreachable, while renaming the
     * Java identifier is harmless.
     */
    public static final String USERID = "userId";
    public static final String TOKEN = "token";
    public static final String VILLAGEID = "villageId";
    public static final String HOUSEID = "houseId";
    public static final String HOUSENAME = "houseName";//房间名称
    public static final String UNITID = "unitId";
    public static final String UNITNAME = "unitName";//单元名称
    public static final String BUILDINGID = "buildingId";
    public static final String BUILDINGNAME = "buildingName";//楼栋名称
    /**
     * getOwnerid returns "0" for this entry when it is unset. That value also prefixes the
     * per-owner face flag key built in saveFace and getFace.
     */
    public static final String OWNERID = "ownerid";
    public static final String OWNERNAME = "ownername";
    public static final String PHONENUM = "phonenum";
    public static final String SEX = "sex";
    public static final String PICID1 = "picId1";
    public static final String PICID2 = "picId2";
    public static final String PICID3 = "picId3";
    /**
     * getisOpen reads this entry with a default of false, so a fresh install reports the switch as
     * off until setisOpen stores true.
     */
    public static final String ISOPEN = "isopen";
    public static final String ISOWNER = "isowner";
    public static final String WELCOME_PAGER_ID = "imgId";
    /**
     * getisFirstUse consumes this flag, flipping it to false on its first read.
     */
    public static final String FIRST_USE = "firstUse";
    public static final String VILLAGE_NAME = "villagename";
    public static final String MONTNLYID = "monthlyid";
    public static final String ANNUMID = "annumid";
    public static final String MYATYNUM = "myatynum";//总活动数量
    public static final String MYATYNUMNOW = "myatynumnow";//未结束活动数量
    public static final String WONDERFULNUM = "wonderfulnum";//已评论
    public static final String ENROLLNUM = "enrollnum";//已报名
    public static final String WONDERFULNUM2 = "wonderfulnum2";//未评论
    public static final String ENROLLNUM2 = "enrollnum2";//未报名
    public static final String WONDERFULNUMNOW = "wonderfulnumnow";//已经结束评论活动
    public static final String ENROLLNUMNOW = "enrollnumnow";//已结束评论未报名
    public static final String WONDERFULNUMNOW2 = "wonderfulnumnow2";//正在评论
    public static final String ENROLLNUMNOW2 = "enrollnumnow2";//正在报名
    public static final String SERVICEPICNUM = "servicepicnum";//服务引导页
    public static final String MYPICPATH = "mypicpath";//服务引导页了路径
    public static final String MYPICPATHLOCAL = "mypicpathlocal";//服务引导页了路径
    public static final String LOCALPICID = "localpicid";
    public static final String NEWPICID = "newpicid";
    public static final String ISCALLWX = "iscallwx";
    public static final String ORDERID = "orderid";
    public static final String ORDERIDNOW = "orderidnow";
    public static final String ISREGISTER = "isregister";
    /**
     * getVillageId consults this entry when no village id is stored.
     */
    public static final String TOURISTID = "touristPartnerId";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String RADIUS = "radius";
    public static final String ISREMEMBER = "isRemember";
    /**
     * CLOUDUSERID, CLOUDSESSIONID and TRANSACTIONID are keys inside the separate file named by
     * cloudSessionId, not inside "NDSharedPre", so clear() leaves them in place.
     */
    public static final String CLOUDUSERID = "cloudUserId";
    public static final String CLOUDSESSIONID = "cloudSessionId";
    /**
     * Key inside the separate "COOKIE" file used by saveCOOKIE and getCOOKIE.
     */
    public static final String COOKIES = "cookies";

    public static final String PUSH_TURNED = "pushTurned";
    /**
     * Despite the lowercase identifier, this is the name of the cloud preference file, and its
     * text is the uppercase form of the CLOUDSESSIONID key. The two must not be swapped when
     * editing.
     */
    public static final String cloudSessionId = "CLOUDSESSIONID";
    public static final String TRANSACTIONID = "transactionId";


    public static final String LSVILLAGEID = "lsvillageid";
    public static final String SERVICEPIC1 = "servicepic1";
    public static final String SERVICEPIC2 = "servicepic2";
    public static final String SERVICEPIC3 = "servicepic3";
    public static final String LOCATION_ERROR_CODE = "error_code";
    public static final String OSSUPLOAD = "OssUpload";
    public static final String HOUSETYPE = "houseType";
    public static final String NEWSPRINGSKIN = "NewSpringSkin";
    public static final String UNIONCARDNO = "unionCardNo";


    /**
     * 上传md5签名
     */
    public static final String UPLOAD_APK_MD5 = "md5sign";

    /**
     * Holds the same key string as UPLOAD_APK_MD5, so saveMD5Sgin and saveJPGMD5Sgin write one
     * shared entry, and each getter returns whichever was saved last.
     */
    public static final String UPLOAD_JPG_MD5 = "md5sign";

    /**
     * saveVoucherInfo writes these three keys together. KEY_USER_ID is "user_id", which is a
     * different entry from USERID's "userId".
     */
    public static final String KEY_SECRET = "secret";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_USER_ID = "user_id";


    /**
     * 获取上次记录的版本号，并记录为当前版本号
     */
    public static int getNewversionCode() {
        int code = 0;
        // Each method looks the file up by name; Android keeps one SharedPreferences instance per
        // name in a process, so all these calls share the same in-memory map.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        code = sp.getInt("Versioncode", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Versioncode", SystemUtils.getVersionCode());
        // commit() writes synchronously and the new code is persisted before the method returns,
        // so the next launch reads the updated value.
        editor.commit();
        LogUtils.i("PrefUtils_Code", code);
        return code;
    }

    /**
     * 获取引导页上次记录的版本号，并记录为当前版本号
     */
    public static int getGuidversionCode() {
        int code = 0;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        code = sp.getInt("GuideVersioncode", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("GuideVersioncode", SystemUtils.getVersionCode());
        editor.commit();
        LogUtils.i("PrefUtils_Code", code);
        return code;
    }

    /**
     * 获取活动引导页上次记录的版本号，并记录为当前版本号
     */
    public static int getGuidverActiviessionCode() {
        int code = 0;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        code = sp.getInt("GuideVerActiviessioncode", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("GuideVerActiviessioncode", SystemUtils.getVersionCode());
        editor.commit();
        LogUtils.i("PrefUtils_Code", code);
        return code;
    }

    /**
     * 获取个人中心引导页上次记录的版本号，并记录为当前版本号
     */
    public static int getGuidverMinesionCode() {
        int code = 0;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        code = sp.getInt("GuideVersionMinecode", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("GuideVersionMinecode", SystemUtils.getVersionCode());
        editor.commit();
        LogUtils.i("PrefUtils_Code", code);
        return code;
    }

    /**
     * 是否第一次使用的标记
     */
    public static boolean getisFirstUse() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean(FIRST_USE, true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(FIRST_USE, false);
        editor.commit();
        LogUtils.i("getisFirstUse", state);
        return state;
    }

    /**
     * 是否First 第一次使用的标记
     */
    public static boolean getisFirstNewActicity() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("NewActicity", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("NewActicity", false);
        editor.commit();
        LogUtils.i("NewActicity", state);
        return state;
    }
    /*
    * 圈子是否第一次进入
    * */
    public static boolean getisFirstCommunity() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("Community", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("Community", false);
        editor.commit();
        LogUtils.i("Community", state);
        return state;
    }
    /*
    * 圈子数据是否第一次获取的标记
    * */
    public static boolean getFirstCommunityData() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("CommunityData", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("CommunityData", false);
        editor.commit();
        LogUtils.i("CommunityData", state);
        return state;
    }
    /**
     * 是否进入乐动的第一次标记
     */
    public static boolean getisSportsUse() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("Sports", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("Sports", false);
        editor.commit();
        LogUtils.i("Sports", state);
        return state;
    }


    /**
     * 保存是否开启的标记
     */
    public static void setisOpen(boolean isOpen) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(ISOPEN, isOpen);
        editor.commit();
    }

    /**
     * A plain read with no side effect, unlike the first-use getters; an absent entry means false.
     */
    public static boolean getisOpen() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean(ISOPEN, false);
        return state;
    }


    /**
     * 是否第一次登陆的标记
     */
    public static boolean getisFirstLogin() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("isFirstLogin", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isFirstLogin", false);
        editor.commit();
        LogUtils.i("isFirstLogin", state);
        return state;
    }

    /**
     * 保存欢迎页的id
     */
    public static void saveWelcomePagerId(int pagerId) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(WELCOME_PAGER_ID, pagerId);
        editor.commit();
    }

    /**
     * 获取欢迎页的id
     */
    public static int getWelcomePagerId() {
        int pagerId = 0;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        pagerId = sp.getInt(WELCOME_PAGER_ID, 0);
        return pagerId;
    }

    /**
     * 清除token、用户id和手机号码
     */
    public static void clearAppInfo() {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TOKEN, "");
        // These literals equal the USERID and PHONENUM constants, so they blank the same entries
        // that setPhonenum writes.
        editor.putString("userId", "");
        editor.putString("phonenum", "");
        editor.commit();
    }

    /**
     * 保存token
     */
    public static void setToken(String token) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // If encryption throws, the exception is swallowed (printed only when LogUtils.isDebug).
        // The following commit then has nothing to write, so the stored token keeps its previous
        // value.
        try {
            editor.putString(TOKEN, AES.Encrypt(token, AES.sKey));
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        editor.commit();
    }

    /**
     * 获取token
     */
    public static String getToken() {
        String token = null;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        try {
            // Empty entries are skipped before decrypting, which keeps the "" left by clearAppInfo
            // from reaching AES.Decrypt.
            if (!sp.getString(TOKEN, "").equals("")) {
                token = AES.Decrypt(sp.getString(TOKEN, ""), AES.sKey);
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return token;
    }

    /**
     * 保存村id
     */
    public static void setVillageId(String villageId) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(VILLAGEID, villageId);
        editor.commit();
    }

    /**
     * 获取村id，为空时取游客id
     */
    public static String getVillageId() {
        String villageId = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(VILLAGEID, "");
        if(!SystemUtils.isEmpty(villageId)){
            return villageId;
        }else if(!SystemUtils.isEmpty(getTouristid())){
            return getTouristid();
        }else {
            return "";
        }
    }

    /**
     * 保存房屋id
     */
    public static void setHouseId(String houseId) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(HOUSEID, houseId);
        editor.commit();
    }

    /**
     * 获取房屋id
     */
    public static String getHouseId() {
        // Returns "" when no house id has been saved.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(HOUSEID, "");
    }

    /**
     * 保存房屋名字
     */
    public static void setHouseName(String houseName) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(HOUSENAME, houseName);
        editor.commit();
    }

    /**
     * 获取房屋名字
     */
    public static String getHouseName() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(HOUSENAME, "");
    }
    /**
     * 保存单元id
     */
    public static void setUnitId(String unitId) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(UNITID, unitId);
        editor.commit();
    }

    /**
     * 获取单元id
     */
    public static String getUniteId() {
        // Reads the UNITID entry written by setUnitId; returns "" when unset.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(UNITID, "");
    }
    /**
     * 保存单元名字
     */
    public static void setUnitName(String unitName) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(UNITNAME, unitName);
        editor.commit();
    }

    /**
     * 获取单元名字
     */
    public static String getUnitName() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(UNITNAME, "");
    }
    /**
     * 保存楼栋id
     */
    public static void setBuildingId(String buildingId) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(BUILDINGID, buildingId);
        editor.commit();
    }

    /**
     * 获取楼栋id
     */
    public static String getBuildingId() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(BUILDINGID, "");
    }

    /**
     * 保存楼栋名字
     */
    public static void setBuildingName(String buildingName) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(BUILDINGNAME, buildingName);
        editor.commit();
    }

    /**
     * 获取楼栋名字
     */
    public static String getBuildingName() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(BUILDINGNAME, "");
    }

    /**
     * 保存手机号码
     */
    public static void setPhonenum(String phonenum) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PHONENUM, phonenum);
        editor.commit();
    }

    /**
     * 获取手机号码
     */
    public static String getPhonenum() {
        // Returns "" both before setPhonenum is called and after clearAppInfo.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(PHONENUM, "");
    }

    /**
     * 保存用户的姓名
     */
    public static void setOwnername(String ownername) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(OWNERNAME, ownername);
        editor.commit();
    }

    /**
     * 获取用户的姓名
     */
    public static String getOwnername() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(OWNERNAME, "");
    }

    /**
     * 保存用户的编码
     */
    public static void setOwnerid(String ownerid) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(OWNERID, ownerid);
        editor.commit();
    }

    /**
     * 获取用户的编码
     */
    public static String getOwnerid() {
        // Defaults to "0" rather than "". That value feeds into the face-flag key used by saveFace
        // and getFace.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(OWNERID, "0");
    }

    /**
     * 保存用户是否是业主的编码
     */
    public static void setisOwner(String isOwner) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(ISOWNER, isOwner);
        editor.commit();
    }

    /**
     * 获取用户是否是业主的编码
     */
    public static String isOwner() {
        // Returns the stored string as is, defaulting to "0"; it is a code string, not a boolean.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(ISOWNER, "0");
    }

    /**
     * 保存用户的性别
     */
    public static void setSex(String sex) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SEX, sex);
        editor.commit();
    }

    /**
     * 获取用户的性别
     */
    public static String getSex() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(SEX, "");
    }


    /**
     * 保存推送是否开启
     */
    public static void savePushTurnedSate(boolean turned) {
        // Stored under PUSH_TURNED; getSavePushTurnedSate returns false until true has been saved.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PUSH_TURNED, turned);
        editor.commit();
    }
    public static boolean getSavePushTurnedSate() {
       return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean(PUSH_TURNED, false);
    }

    /**
     * 保存MD5签名
     */
    public static void saveMD5Sgin(String sign) {
        // Writes the shared "md5sign" entry, the same entry saveJPGMD5Sgin writes.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(UPLOAD_APK_MD5, sign);
        editor.commit();
    }

    /**
     * 获取md5签名
     */
    public static String getMD5Sgin() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(UPLOAD_APK_MD5, "");
    }

    /**
     * 保存md5签名
     */
    public static void saveJPGMD5Sgin(String sign) {
        // Writes through UPLOAD_JPG_MD5, whose text equals UPLOAD_APK_MD5, so this replaces any
        // signature saved by saveMD5Sgin.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(UPLOAD_JPG_MD5, sign);
        editor.commit();
    }
    /**
     * 获取md5签名
     */
    public static String getJPGMD5Sgin() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(UPLOAD_JPG_MD5, "");
    }

    /**
     * 保存村名字
     */
    public static void setVillageName(String villageName) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(VILLAGE_NAME, villageName);
        editor.commit();
    }

    /**
     * 获取村名字
     */
    public static String getVillageName() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(VILLAGE_NAME, "");
    }


    /**
     * 保存Cookie
     */
    public static void saveCOOKIE(String cookie) {
        // Uses the separate "COOKIE" preference file, so clear() on "NDSharedPre" leaves the
        // cookie in place.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("COOKIE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(COOKIES, cookie);
        editor.commit();
    }

    /**
     * 获取cookie
     */
    public static String getCOOKIE() {
        // Returns "" when no cookie has been saved.
        return AppMgr.getContext().getSharedPreferences("COOKIE", Context.MODE_PRIVATE).getString(COOKIES, "");
    }

    /**
     * 保存月id
     */
    public static void saveMonthlyId(String id) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(MONTNLYID, id);
        editor.commit();
    }

    /**
     * 获取月id
     */
    public static String getMonthlyId() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(MONTNLYID, "");
    }

    /**
     * 保存年id
     */
    public static void saveAnnumId(String id) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(ANNUMID, id);
        editor.commit();
    }

    /**
     * 获取年id
     */
    public static String getAnnumId() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(ANNUMID, "");
    }

    /**
     * 保存对象数据
     */
    public static <T extends Object> void saveBeanByJson(String key, T object) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, gson.toJson(object));
        editor.commit();
    }

    /**
     * 获取对象数据
     */
    public static <T extends Object> T getBeanByJson(String key, Class<T> classOfT) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        String json = sp.getString(key, "");
        return gson.fromJson(json, classOfT);
    }

    /**
     * 保存参与活动的总数
     */
    public static void saveMyatynum(int num) {
        // This int counter, like the others below, defaults to 0 when never saved, and each save
        // replaces the value rather than adding to it.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(MYATYNUM, num);
        editor.commit();
    }

    /**
     * 获取参与活动的总数
     */
    public static int getMyatynum() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(MYATYNUM, 0);
    }

    /**
     * 保存未结束活动的数量
     */
    public static void saveMyatynumnow(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(MYATYNUMNOW, num);
        editor.commit();
    }

    /**
     * 获取未结束活动的数量
     */
    public static int getMyatynumnow() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(MYATYNUMNOW, 0);
    }

    /**
     * 保存已经评论的数量
     */
    public static void saveWonderfulnum(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(WONDERFULNUM, num);
        editor.commit();
    }

    /**
     * 获取已经评论的数量
     */
    public static int getWonderfulnum() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(WONDERFULNUM, 0);
    }


    /**
     * 保存已经报名的总数
     */
    public static void saveEnrollnum(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(ENROLLNUM, num);
        editor.commit();
    }

    /**
     * 获取已经报名的总数
     */
    public static int getEnrollnum() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(ENROLLNUM, 0);
    }

    /**
     * 保存未评论的数量
     */
    public static void saveWonderfulnum2(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(WONDERFULNUM2, num);
        editor.commit();
    }

    /**
     * 获取未评论的数量
     */
    public static int getWonderfulnum2() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(WONDERFULNUM2, 0);
    }


    /**
     * 保存未报名的数量
     */
    public static void saveEnrollnum2(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(ENROLLNUM2, num);
        editor.commit();
    }

    /**
     * 获取未报名的数量
     */
    public static int getEnrollnum2() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(ENROLLNUM2, 0);
    }

    /**
     * 保存已经结束评论的数量
     */
    public static void saveWonderfulnumnow(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(WONDERFULNUMNOW, num);
        editor.commit();
    }

    /**
     * 获取已经结束的数量
     */
    public static int getWonderfulnumnow() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(WONDERFULNUMNOW, 0);
    }


    /**
     * 保存已经结束报名的总数
     */
    public static void saveEnrollnumnow(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(ENROLLNUMNOW, num);
        editor.commit();
    }

    /**
     * 获取已经结束报名的总数
     */
    public static int getEnrollnumnow() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(ENROLLNUMNOW, 0);
    }

    /**
     * 保存正在评论的数量
     */
    public static void saveWonderfulnumnow2(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(WONDERFULNUMNOW2, num);
        editor.commit();
    }

    /**
     * 获取正在评论的数量
     */
    public static int getWonderfulnumnow2() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(WONDERFULNUMNOW2, 0);
    }


    /**
     * 保存正在报名的总数
     */
    public static void saveEnrollnumnow2(int num) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(ENROLLNUMNOW2, num);
        editor.commit();
    }

    /**
     * 获取正在报名的总数
     */
    public static int getEnrollnumnow2() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(ENROLLNUMNOW2, 0);
    }


    /**
     * 保存任意的key-value
     */
    public static void setKeyValue(String key, String value) {
        // Stores any string under any key in the same file. A key already used by a dedicated
        // setter reads and writes that same entry: setKeyValue(HOUSEID, "3") makes getHouseId
        // return "3".
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取任意key的value
     */
    public static String getKeyValue(String key) {
        // Returns "" for a key never written. If the key holds a non-string value, such as one of
        // the int counters, SharedPreferences.getString throws ClassCastException.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 服务引导页开关
     */
    public static void setServicepicnum(int isOPen) {
        // Stored as an int despite the parameter name; getServicepicnum returns 0 when unset.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(SERVICEPICNUM, isOPen);
        editor.commit();
    }

    /**
     * 获取服务引导页开关
     */
    public static int getServicepicnum() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt(SERVICEPICNUM, 0);
    }

    /**
     * 保存服务引导页路径
     */
    public static void setMypicpath(String isOPen) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(MYPICPATH, isOPen);
        editor.commit();
    }

    /**
     * 获取服务引导页路径
     */
    public static String getMypicpath() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(MYPICPATH, "");
    }

    /**
     * 保存服务引导页本地路径
     */
    public static void setMypicpathlocal(String isOPen) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(MYPICPATHLOCAL, isOPen);
        editor.commit();
    }

    /**
     * 获取服务引导页本地路径
     */
    public static String getMypicpathlocal() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(MYPICPATHLOCAL, "");
    }

    /**
     * 保存本地图片id
     */
    public static void setLocalpicid(String isOPen) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(LOCALPICID, isOPen);
        editor.commit();
    }

    /**
     * 获取本地图片id
     */
    public static String getLocalpicid() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(LOCALPICID, "");
    }

    /**
     * 保存新图片id
     */
    public static void setNewpicid(String isOPen) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(NEWPICID, isOPen);
        editor.commit();
    }

    /**
     * 获取新图片id
     */
    public static String getNewpicid() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(NEWPICID, "");
    }

    /**
     * 保存是否调用微信
     */
    public static void setIscallwx(Boolean isOPen) {
        // The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed for putBoolean.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(ISCALLWX, isOPen);
        editor.commit();
    }

    /**
     * 获取是否调用微信
     */
    public static Boolean getIscallwx() {
        // Defaults to false; the result is autoboxed from a primitive, so it is never null.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean(ISCALLWX, false);
    }

    /**
     * 保存订单id
     */
    public static void setOrderBasicId(String id) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(ORDERID, id);
        editor.commit();
    }

    /**
     * 获取订单id
     */
    public static String getOrderBasicId() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(ORDERID, "");
    }

    /**
     * 保存当前订单id
     */
    public static void setOrderidnow(String id) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(ORDERIDNOW, id);
        editor.commit();
    }

    /**
     * 获取当前订单id
     */
    public static String getOrderidnow() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(ORDERIDNOW, "");
    }


    /**
     * 保存城市称，市列表
     */
    public static void savecity(String city, String citys) {
        // Writes both entries in one commit, so the city and the city list are updated together.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("city", city);
        editor.putString("citys", citys);
        editor.commit();
    }

    /**
     * 城市称
     */
    public static String getcity() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("city", "");
    }

    /**
     * 市列表
     */
    public static String getcitys() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("citys", "");
    }

    /**
     * 保存编码
     */
    public static void savecode(String code) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("code", code);
        editor.commit();
    }

    /**
     * 获取编码
     */
    public static String getcode() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("code", "");
    }

    /**
     * 保存是否注册
     */
    public static void setisRegister(boolean isOPen) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(ISREGISTER, isOPen);
        editor.commit();
    }

    /**
     * 获取是否注册
     */
    public static boolean getisRegister() {
        // Defaults to false until setisRegister(true) is called.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean(ISREGISTER, false);
    }

    /**
     * 设置游客权限id
     */
    public static void setTouristid(String id) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TOURISTID, id);
        editor.commit();
    }

    /**
     * 获取游客id
     */
    public static String getTouristid() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(TOURISTID, "");
    }

    /**
     * 保存签到
     */
    public static void saveSign(boolean id) {
        // Only a boolean is kept under "sign"; getSign returns false until true is stored.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("sign", id);
        editor.commit();
    }

    /**
     * 获取签到
     */
    public static boolean getSign() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean("sign", false);
    }

    /**
     * 保存积分数据
     */
    public static void savePalyIntergarl(String pintergarl) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("paly_int", pintergarl);
        editor.commit();
    }

    /**
     * 获取积分数据
     */
    public static String getPalyIntergarl() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("paly_int", "");
    }

    /**
     * 保存签到数据
     */
    public static void saveSgindata(String sign_data, String phonenum) {
        // Both strings go into one commit. The keys "data" and "phone" are separate from
        // PHONENUM's "phonenum", so this phone value is independent of setPhonenum and
        // clearAppInfo.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("data", sign_data);
        editor.putString("phone", phonenum);
        editor.commit();
    }

    /**
     * 获取签到数据
     */
    public static HashMap<String, String> getSgindata() {
        // Returns a new map with exactly the keys "data" and "phone", each "" when unset, so
        // callers never see null values.
        HashMap<String, String> map = new HashMap<>();
        String garl = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("data", "");
        String phonh = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("phone", "");
        map.put("data", garl);
        map.put("phone", phonh);
        return map;
    }

    /**
     * 保存注册码
     */
    public static void SaveRecode(String regCode) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("regcode", regCode);
        editor.commit();
    }

    /**
     * 获取注册码
     */
    public static String getRegCode() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("regcode", "");
    }

    /**
     * 保存，是否花都项目
     */
    public static void SaveHdorJC(String hdOrjc) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("hdorjc", hdOrjc);
        editor.commit();
    }

    /**
     * 获取，是否花都项目
     */
    public static String getHdorJC() {
        // Defaults to "0" when nothing has been saved.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("hdorjc", "0");
    }

    /**
     * 广州花都项目
     */
    public static void SaveHqjxPlay(String hqjx) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("hqjx", hqjx);
        editor.commit();
    }

    /**
     * 获取
     */
    public static String getHqjxplay() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("hqjx", "");
    }

    /**
     * 保存returl的值
     */
    public static void SaveReturnUrl(String url) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("hqjxurl", url);
        editor.commit();
    }

    /**
     * 获取returnURL
     */
    public static String getReturnUrl() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("hqjxurl", "");
    }

    /**
     * 保存请求成功或者失败
     */
    public static void SaveIsSuccessfulHq(boolean IsSuccessful) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsSuccessfulHq", IsSuccessful);
        editor.commit();
    }

    /**
     * 获取请求成功或者失败
     */
    public static boolean getIsSuccessfulHq() {
        // Defaults to false until SaveIsSuccessfulHq(true) is called.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean("IsSuccessfulHq", false);
    }

    /**
     * 是否第一次进入首页
     */
    public static boolean getisFirstHomeUse() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("firsthome", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firsthome", false);
        editor.commit();
        LogUtils.i("firsthome", state);
        return state;
    }

    /**
     * 是否第一次进入活动页
     */
    public static boolean getisFirstActiviesUse() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("firsyactivice", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firsyactivice", false);
        editor.commit();
        LogUtils.i("firsyactivice", state);
        return state;
    }

    /**
     * 是否第一次进入个人中心
     */
    public static boolean getisFirstMineUse() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("firstmine", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstmine", false);
        editor.commit();
        LogUtils.i("firstmine", state);
        return state;
    }


    /**
     * 保存是走交易的还是回调的
     */
    public static void SaveStep(String step) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("stup", step);
        editor.commit();
    }

    /**
     * 获取是走交易的还是回调的
     */
    public static String getStep() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("stup", "0");
    }

    /**
     * 保存请求总数
     */
    public static void SavenumStep(String stup) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("numstup", stup);
        editor.commit();
    }

    /**
     * 获取请求总数
     */
    public static String getnumStep() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("numstup", "0");
    }

    /**
     * 保存权限
     */
    public static void saveFunAu(String funAu) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("funau", funAu);
        editor.commit();
    }

    /**
     * 获取权限
     */
    public static ReturnFunAuBean getFunAu() {
        String str = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("funau", "");
        Gson gson = new Gson();
        ReturnFunAuBean returnFunAuBean = null;
        if (!str.equals("")) {
            try {
                LogUtils.i("解析的权限", str);
                returnFunAuBean = gson.fromJson(str, ReturnFunAuBean.class);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }
        return returnFunAuBean;
    }


/*
保存欧奇开门设备数据

 */

    public static void saveOkeyOpen(String okey) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("okeyopen", okey);
        editor.commit();
    }

    /**
     * 获取欧奇开门设备列表
     */
    public static List<DeviceBean> getOkeyOpen() {
        String str = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("okeyopen", "");
        Gson gson = new Gson();
        List<DeviceBean> list = new ArrayList<>();
        ReDivce reDivce = null;
        if (!str.equals("")) {
            try {
                LogUtils.i("Shared的get设备", str);
                reDivce = gson.fromJson(str, ReDivce.class);
                // A missing data section leaves the list empty instead of raising an exception.
                if (reDivce.getData() != null) {
                    for (int i = 0; i < reDivce.getData().getDev_ekey_list().size(); i++) {
                        DeviceBean deviceBean = new DeviceBean();
                        deviceBean.setDevMac(reDivce.getData().getDev_ekey_list().get(i).getDev_mac());
                        deviceBean.setDevSn(reDivce.getData().getDev_ekey_list().get(i).getDev_sn());
                        // Integer.valueOf converts the type field. A value it cannot parse throws,
                        // and the catch below then returns only the devices added so far.
                        deviceBean.setDevType(Integer.valueOf(reDivce.getData().getDev_ekey_list().get(i).getDev_type()));
                        deviceBean.seteKey(reDivce.getData().getDev_ekey_list().get(i).getEkey());
                        deviceBean.setEndDate(reDivce.getData().getDev_ekey_list().get(i).getEnd_datetime());
                        deviceBean.setPrivilege(reDivce.getData().getDev_ekey_list().get(i).getPrivilege());
                        deviceBean.setStartDate(reDivce.getData().getDev_ekey_list().get(i).getStart_datetime());
                        list.add(deviceBean);
                    }
                }
                LogUtils.i("转化成功了嘛？", list.toString());

            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * 保存是否打开欧奇开门
     */
    public static void SaveOkeyoOPen(Boolean IsAkyOffer) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isakyopen", IsAkyOffer);
        editor.commit();
    }

    /**
     * 获取是否打开欧奇开门
     */
    public static Boolean getokeyOpne() {
        // Defaults to false until SaveOkeyoOPen(true) is stored.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean("isakyopen", false);
    }

    /**
     * 保存晃一晃是否打开
     */
    public static void SaveshakeOPen(Boolean isShakeopen) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("shakeopen", isShakeopen);
        editor.commit();
    }

    /**
     * 晃一晃是否打开
     */
    public static Boolean getshakeOpne() {
        // Unlike most switches here, this defaults to true, so shaking counts as on until
        // SaveshakeOPen(false) is called.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean("shakeopen", true);
    }

    /*
    * 保存欧琪开门距离
    * */
    public static void saveOpendistance(int distance) {
        // Stored as an int under "distance"; getOpendistance returns 0 when unset.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("distance", distance);
        editor.commit();
    }
    /*
    * 获取欧奇开门距离
    * */
    public static int getOpendistance(){
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt("distance", 0);
    }
    /***
     * 保存当天门禁卡的时间和用户
     */
    public static void saveDaySgin(String daysgin, String user) {
        // Both values are written in one commit, so this method never leaves one updated without
        // the other.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("daysgin", daysgin);
        editor.putString("user", user);
        editor.commit();
    }

    /**
     * 获取当天门禁卡的时间和用户拼接的值
     */
    public static String getDaySgin() {
        // Concatenates the two stored strings with no separator. For example, daysgin "A1" and
        // user "B2" give "A1B2", and an unset pair gives "".
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        return sp.getString("daysgin","") + sp.getString("user","");
    }

    /**
     * 是否第一次打开app
     */
    public static boolean getisFirstOpen() {
        boolean state = false;
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        state = sp.getBoolean("firstOpen", true);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstOpen", false);
        editor.commit();
        LogUtils.i("firstOpen", state);
        return state;
    }

    /*
* 是否打开智能提示
* */
    public static void saveIsOpentofHint(boolean isopen) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsOpentofHint", isopen);
        editor.commit();
    }

    public static boolean getIsOpentofHint() {
      // Defaults to false until saveIsOpentofHint(true) is stored.
      return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean("IsOpentofHint", false);
    }


    /*
    是否是业主
     */
    public static void saveHomeowners(String ownerYn) {
        // Stored under "ownerYn", separately from ISOWNER. getHomeowners defaults to "no", while
        // isOwner defaults to "0".
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ownerYn", ownerYn);
        editor.commit();
    }

    public static String getHomeowners() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("ownerYn", "no");
    }


    /*
城市编码city_code
 */
    public static void saveCityCode(String code) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("city_code", code);
        editor.commit();
    }

    public static String getCity_code() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("city_code", "");
    }

    /**
     * 保存推荐码
     */
    public static void saveReferral_code(String Refercode) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Referral_code", Refercode);
        editor.commit();
    }

    /**
     * 获取推荐码
     */
    public static String getReferral_code() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("Referral_code", "");
    }

    /*
    未阅读信息，值为-1的项不保存
     */
    public static void saveMessageNum(int messagenum, int adminMsg, int orderMsg, int actMsg, int feeMsg, int comunityMsg) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (messagenum != -1) {
            editor.putInt("messagenum", messagenum);
        }
        if (adminMsg != -1) {
            editor.putInt("adminMsg", adminMsg);
        }
        if (orderMsg != -1) {
            editor.putInt("orderMsg", orderMsg);
        }
        if (actMsg != -1) {
            editor.putInt("actMsg", actMsg);
        }
        if (feeMsg != -1) {
            editor.putInt("feeMsg", feeMsg);
        }
        if (comunityMsg != -1) {
            // The key is "ComunityMsg" with a capital C, and getMessagesort reads the same
            // spelling.
            editor.putInt("ComunityMsg", comunityMsg);
        }
        editor.commit();
    }

    /*
    获取消息数目
     */
    public static int getMessageNum() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getInt("messagenum", 0);
    }

    /*
    * 获取各类消息数
    * */
    public static RetuernMessageNum.DataBean.RfvoBean getMessagesort() {
        RetuernMessageNum.DataBean.RfvoBean rfvoBean = new RetuernMessageNum.DataBean.RfvoBean();
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        int actMsg = sp.getInt("actMsg", 0);
        int adminMsg = sp.getInt("adminMsg", 0);
        int orderMsg = sp.getInt("orderMsg", 0);
        int feeMsg = sp.getInt("feeMsg", 0);
        int comunityMsg = sp.getInt("ComunityMsg", 0);
        rfvoBean.setActMsg("" + actMsg);
        rfvoBean.setOrderMsg("" + orderMsg);
        rfvoBean.setFeeMsg("" + feeMsg);
        rfvoBean.setSysMsg("" + adminMsg);
        rfvoBean.setComunityMsg("" + comunityMsg);
        return rfvoBean;
    }

    /*
健康云
 */
    public static void SaveHealthUserid(String userid) {
        // Stored under "HealthUserid"; getHealthUserid returns "" when unset.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("HealthUserid", userid);
        editor.commit();
    }

    public static String getHealthUserid() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("HealthUserid", "");
    }

    /**
     * Writes the given string under "HealthHistory" in one commit.
     */
    public static void SaveHealthistory(String healthistory) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("HealthHistory", healthistory);
        editor.commit();
    }

    /*
    *
    * 保存云体测的秘钥
    * */
    public static void saveVodeToken(String token) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("vodetoken", token);
        editor.commit();
    }

    /*
    * 获取秘钥
    * */
    public static String getVodeToken() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("vodetoken", "");
    }

    /*
    * 保存isDay的值
    * */
    public static void savePropertyPrompt(String ISDAY) {
        // Stored under "isDay"; getPropertyPrompt returns "" when unset.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("isDay", ISDAY);
        editor.commit();
    }

    public static String getPropertyPrompt() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("isDay", "");
    }

    /*
    *保存是否开启欧琪的语音
    * */
    public static void saveOpenVoice(String isOpenVoice) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("openVoice", isOpenVoice);
        editor.commit();
    }

    /*
    *获取欧琪语音开门
    * */
    public static ReturnOpenVoiceBean.DataBean getOpenVoice() {
        ReturnOpenVoiceBean.DataBean dataBean = null;
        String dataBeans = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("openVoice", "");
        Gson gson = new Gson();
        dataBean = gson.fromJson(dataBeans, ReturnOpenVoiceBean.DataBean.class);
        return dataBean;
    }


    /*
    * 设置消息
    * */
    public static void setSystem(String sysMsg, String isMeTag) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (TextUtils.equals(isMeTag, "1")) {
            editor.putString("system", sysMsg);
        } else {
            editor.putString("systemMsg", sysMsg);
        }
        editor.commit();
    }

    /*
    * 获取消息
    * */
    public static String getSystemMsg() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("systemMsg", "");
    }

    /*
    * 获取消息
    * */
    public static String getSystem() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("system", "");
    }

    /*
    *今天是否已获取智能咨询，未获取时记录今天的日期
    * */
    public static boolean getIsConsulting() {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        if (TextUtils.equals(sp.getString("getData", ""), DataUtil.getdata("yyyy-MM-dd"))) {
            return true;
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("getData", DataUtil.getdata("yyyy-MM-dd"));
            editor.commit();
        }
        return false;
    }


    /*
    * 保存load界面数据
    * */
    public static void saveLoad(String loadData) {
        // Stored under "loadData"; getLoad returns "" when unset.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("loadData", loadData);
        editor.commit();
    }

    /*
    * 获取load界面数据
    * */
    public static String getLoad() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("loadData", "");
    }


    /***************************************************访客记录是否录了人脸部分*********************************************/
    public static void saveFace(boolean face) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean((getOwnerid() + "Face"), face);
        editor.commit();
    }

    /**
     * Uses the same owner-based key as saveFace and returns false when that owner has no flag
     * stored.
     */
    public static boolean getFace() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean(getOwnerid() + ("Face"), false);
    }

    /****************************************************存储需要访问的进入平台************************/

    public static void savePlatformType(String pt) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Null or empty input is stored as "0", matching the default in getPlatformType, so the
        // getter never returns "".
        editor.putString("PlatformType", TextUtils.isEmpty(pt) ? "0" : pt);
        editor.commit();
    }

    public static String getPlatformType() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString("PlatformType", "0");
    }

    /**
     * Writes app id, secret and user id in one commit under KEY_APP_ID, KEY_SECRET and
     * KEY_USER_ID.
     */
    public static void saveVoucherInfo(String appId, String secret, String userId) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_APP_ID, appId);
        editor.putString(KEY_SECRET, secret);
        editor.putString(KEY_USER_ID, userId);
        editor.commit();
    }


    /**
     * 保存sessionId
     */
    public static void saveCloudSessionid(String sessionId) {
        // Uses NDApi.getAPI().getContext() and the file named by cloudSessionId rather than
        // "NDSharedPre", so these cloud values are not removed by clear().
        SharedPreferences sp = NDApi.getAPI().getContext().getSharedPreferences(cloudSessionId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CLOUDSESSIONID, sessionId);
        editor.commit();
    }

    /**
     * 获取sessionId
     */
    public static String getCloudSessionid() {
        // Returns "" when no session id has been saved in the cloud file.
        return NDApi.getAPI().getContext().getSharedPreferences(cloudSessionId, Context.MODE_PRIVATE).getString(CLOUDSESSIONID, "");
    }

    /**
     * 保存云userId
     */
    public static void saveCloudUserid(String userId) {
        // Same cloud file as saveCloudSessionid, under the CLOUDUSERID key.
        SharedPreferences sp = NDApi.getAPI().getContext().getSharedPreferences(cloudSessionId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CLOUDUSERID, userId);
        editor.commit();
    }

    /**
     * 获取云userId
     */
    public static String getCloudUserid() {
        return NDApi.getAPI().getContext().getSharedPreferences(cloudSessionId, Context.MODE_PRIVATE).getString(CLOUDUSERID, "");
    }

    /**
     * 保存transactionId
     */
    public static void saveTransactionId(String transactionId) {
        // Stored in the cloud file under TRANSACTIONID, alongside the session and user ids.
        SharedPreferences sp = NDApi.getAPI().getContext().getSharedPreferences(cloudSessionId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TRANSACTIONID, transactionId);
        editor.commit();
    }

    /**
     * 获取TransactionId
     */
    public static String getTransactionId() {
        return NDApi.getAPI().getContext().getSharedPreferences(cloudSessionId, Context.MODE_PRIVATE).getString(TRANSACTIONID, "");
    }

    /**
     * 保存住所村id
     */
    public static void setLSvillageId(String lsvillageId) {
        // LSVILLAGEID is a separate entry from VILLAGEID, and getVillageId does not fall back to
        // it.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(LSVILLAGEID, lsvillageId);
        editor.commit();
    }

    /**
     * 获取住所村id
     */
    public static String getLSvillageId() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(LSVILLAGEID, "");
    }

    /*
    设置是否是OSS上传
     */
    public static void setIsOSSUpload(boolean isOSSUpload) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(OSSUPLOAD, isOSSUpload);
        editor.commit();
    }

    /*
    判断是否是OSS上传
     */
    public static boolean getIsOSSUpload() {
        // Defaults to true, so OSS upload is assumed until setIsOSSUpload(false) is stored.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean(OSSUPLOAD, true);
    }

    /*
    清除Shared
     */
    public static void clear() {
        // Removes every entry in "NDSharedPre" in one commit, including login data, counters,
        // saved beans, the version codes and the one-shot flags. Afterwards getisFirstUse and
        // similar readers return true again and the version-code readers return 0. The "COOKIE"
        // file and the cloud file are not affected.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 保存houseType
     */
    public static void setHouseType(String houseType) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(HOUSETYPE, houseType);
        editor.commit();
    }

    /**
     * 获取houseType
     */
    public static String getHouseType() {
        // Defaults to "1", not "", when nothing has been saved.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(HOUSETYPE, "1");
    }

    /*新的春节主题皮肤*/
    public static void setNewSpringSkin(boolean isNewspringSkin) {
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(NEWSPRINGSKIN, isNewspringSkin);
        editor.commit();
    }

    public static boolean isNewSpringSkin() {
        // Defaults to false until setNewSpringSkin(true) is stored.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean(NEWSPRINGSKIN, false);
    }

    /*
   * 个人中心设置是否记住联合一卡通账号
   * */
    public static void setRememberUnionCardNo(boolean isRemember) {
        // Stores only the remember switch under ISREMEMBER; setUnionCardNo stores the card number
        // separately.
        SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(ISREMEMBER, isRemember);
        editor.commit();
    }

    /*
   * 个人中心获取是否记住联合一卡通账号
   * */
    public static boolean getRememberUnionCardNo() {
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getBoolean(ISREMEMBER, false);
    }
    /*
    * 保存联合一卡通账号
    * */
public static void setUnionCardNo(String cartNo){
    // Writes the number under UNIONCARDNO without checking the remember switch.
    SharedPreferences sp = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(UNIONCARDNO, cartNo);
    editor.commit();
}
    /*
* 获取联合一卡通账号
* */
    public static String getUnionCardNo(){
        // Returns "" when no card number has been saved.
        return AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(UNIONCARDNO, "");
    }

}
