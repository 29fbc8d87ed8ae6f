/*
 * Keeps per-user and per-server settings in MMKV through a lazily created singleton: login
 * credentials, user and owner ids, server addresses and type, precinct, house and current home,
 * and cached menu data. Getters read MMKV on every call and store methods write straight through,
 * so the object holds no copies and values persist across restarts. Username and password pass
 * through AESUtils with a shared key on the way in and out. Object values go in via
 * MmkvHelper.putObject, and lists and maps come back out as JSON parsed with Gson types.
 * clearCacheDataLogin resets a subset of these keys to empty or zero.
 */
package com.brirador.common.global;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirador.base.utils.GsonUtils;
import com.brirador.common.bean.HouseBean;
import com.brirador.common.bean.home.Data;
import com.brirador.common.bean.tuya.HouseBeanTuya;
import com.brirador.common.utils.AESUtils;
import com.brirador.core.storage.MmkvHelper;
import com.brirador.core.utils.URLDomainExtractor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocalManager {

    private LocalManager() {
    }

    /**
     * volatile, so a thread that sees a non-null reference also sees the fully constructed
     * instance under the double-checked locking in getInstance.
     */
    private volatile static LocalManager mInstance;

    public static LocalManager getInstance() {

        if (mInstance == null) {
            synchronized (LocalManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (mInstance == null) {
                    mInstance = new LocalManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 用户登录信息
     */
    private static final String MV_PHONE = "mv_phone";
    private static final String MV_USERNAME = "mv_username";
    private static final String MV_PASSWORD = "mv_password";
    private static final String MV_EXID = "mv_exid";
    private static final String MV_USER_ID = "mv_user_id";
    private static final String MV_LOGIN_STATUS = "mv_login_status";  //登录状态
    private static final String MV_HOUSE_LIST = "mv_house_info_list";
    /**
     * The same key is passed to AESUtils for both encrypting and decrypting username and password,
     * so changing it affects values that are already stored.
     */
    private static String AES_KEY = "01234567890123456789012345678901";
    /**
     * Writes empty strings and zeros through the regular store methods, so username and password
     * are stored encrypted even when empty. Phone, user id, ex id, login status, server settings
     * and the stored house objects keep their values.
     */
    public static void clearCacheDataLogin() {
        getInstance().storeUsername("");
        getInstance().storePassword("");
        getInstance().storePrecinctName("");
        getInstance().storePrecinctId(0);
        getInstance().storeCompanyCall("");
        getInstance().storeServiceCall("");
        getInstance().storeOwnerId(0);
        getInstance().storeCurrentHome(0);
    }

    /**
     * 存储用户信息
     */
    public void storeUserId(int userId) {
        MmkvHelper.getInstance().getMmkv().encode(MV_USER_ID, userId);
    }

    /**
     * 读取存储用户信息
     */
    public int getUserId() {
        // MMKV yields 0 for a key that was never written, so 0 also means that no user id is
        // stored.
        return MmkvHelper.getInstance().getMmkv().decodeInt(MV_USER_ID);
    }

    /**
     * 存储用户手机号
     */
    public void storePhone(String phone) {
        MmkvHelper.getInstance().getMmkv().encode(MV_PHONE, phone);
    }

    /**
     * 读取用户手机号
     */
    public String getPhone() {
        // No default is supplied, so this returns null if no phone was ever stored.
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_PHONE);
    }

    /**
     * 存储用户名
     */
    public void storeUsername(String username) {
        // Encrypted with AES_KEY before writing; getUsername reverses this, so both must use the
        // same key.
        MmkvHelper.getInstance().getMmkv().encode(MV_USERNAME, AESUtils.encrypt(username, AES_KEY));
    }

    /**
     * 读取用户名
     */
    public String getUsername() {
        String encrypted=MmkvHelper.getInstance().getMmkv().decodeString(MV_USERNAME);
        try {
            // A missing or empty entry skips decryption and falls through to the empty-string
            // return.
            if (encrypted!=null && !encrypted.isEmpty())
                return AESUtils.decrypt(encrypted, AES_KEY);
        } catch (Exception e) {
            // Decryption failures are only logged, and the caller gets an empty string, the same
            // as when nothing is stored.
            e.printStackTrace();

        }
        return "";
    }

    /**
     * 存储密码
     */
    public void storePassword(String password) {
        MmkvHelper.getInstance().getMmkv().encode(MV_PASSWORD, AESUtils.encrypt(password, AES_KEY));
    }

    /**
     * 读取密码
     */
    public String getPassword() {
        String encrypted=MmkvHelper.getInstance().getMmkv().decodeString(MV_PASSWORD);
        try {
            if (encrypted!=null && !encrypted.isEmpty())
                return AESUtils.decrypt(encrypted, AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * 存储用户公司编号
     */
    public void storeExId(String exId) {
        MmkvHelper.getInstance().getMmkv().encode(MV_EXID, exId);
    }

    /**
     * 读取存储用户公司编号
     */
    public String getExId() {
        // The default covers a missing key and the check below covers a stored empty string, so
        // callers never get null or empty here. Any other stored value is returned unchanged.
        String exId = MmkvHelper.getInstance().getMmkv().decodeString(MV_EXID, "2011");
        if (exId.equals("")) return "2011";
        return exId;
    }

    /**
     * 业主ID
     */
    private static final String MV_OWNER_ID = "mv_owner_id";

    public void storeOwnerId(int ownerId) {
        MmkvHelper.getInstance().getMmkv().encode(MV_OWNER_ID, ownerId);
    }

    /**
     * 获取ownerId
     */
    public int getOwnerId() {
        return MmkvHelper.getInstance().getMmkv().decodeInt(MV_OWNER_ID);
    }

    /**
     * 服务器地址
     */
    private static final String MV_SERVER_URL = "mv_server_url";

    /**
     * 存储服务器地址
     */
    public void storeServerUrl(String url) {
        MmkvHelper.getInstance().getMmkv().encode(MV_SERVER_URL, url);
    }

    public String getServerUrl() {
        String url = MmkvHelper.getInstance().getMmkv().decodeString(MV_SERVER_URL, "");
        // Normalizes to a trailing slash so relative paths can be appended. A stored value ending
        // in "api" comes back ending in "api/", while an unset value stays empty.
        if (!url.isEmpty() && !url.endsWith("/")) {
            url += "/";
        }
        return url;
    }

    /**
     * ES 开放平台地址（缴费提醒 GetFee），未设置时为默认地址
     */
    private static final String MV_ES_OPEN_API_URL = "mv_es_open_api_url";

    public void storeEsOpenApiUrl(String url) {
        MmkvHelper.getInstance().getMmkv().encode(MV_ES_OPEN_API_URL, url);
    }

    public String getEsOpenApiUrl() {
        // Falls back to a fixed default address only when the key was never stored. An explicitly
        // stored empty string is returned as it is, unlike in getExId.
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_ES_OPEN_API_URL, "https://es-openapi.example/");
    }

    public String getSystemDomain() {
        String serverUrl = getServerUrl();
        // With no stored server URL the extractor is never called and the domain is empty.
        if (!serverUrl.isEmpty()) {
            return URLDomainExtractor.extractDomainFromURL(serverUrl);
        }
        return "";
    }

    /**
     * 服务器名称
     */
    private static final String MV_SERVER_NAME = "mv_server_name";

    public void storeServerName(String name) {
        MmkvHelper.getInstance().getMmkv().encode(MV_SERVER_NAME, name);
    }

    public String getServerName() {
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_SERVER_NAME, "");
    }

    /**
     * 本地存储服务器类型
     */
    private static final String MV_DEBUG = "mv_debug";

    public void storeServerType(int type) {
        // Server type is stored under the MV_DEBUG key, and getServerType reads the same key with
        // a default of 0.
        MmkvHelper.getInstance().getMmkv().encode(MV_DEBUG, type);
    }

    /**
     * 服务器差异化内容
     */
    private static final String MV_SERVER_CONTENT = "mv_server_content";

    public void storeServerContent(String serverContent) {
        MmkvHelper.getInstance().getMmkv().encode(MV_SERVER_CONTENT, serverContent);
    }

    /**
     * 获取服务器差异化内容
     */
    public String getServerContent() {
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_SERVER_CONTENT, "");
    }

    /**
     * 获取本地服务器类型
     */
    public int getServerType() {
        return MmkvHelper.getInstance().getMmkv().decodeInt(MV_DEBUG, 0);
    }

    private static final String MV_ERP_BASE_URL = "mv_erp_base_url";

    public void storeErpBaseUrl(String url) {
        MmkvHelper.getInstance().getMmkv().encode(MV_ERP_BASE_URL, url);
    }

    public String getErpBaseUrl() {
        String url = MmkvHelper.getInstance().getMmkv().decodeString(MV_ERP_BASE_URL);
        // Maps both a missing key (null) and an empty stored value to an empty string.
        if (url == null || TextUtils.isEmpty(url)) {
            return "";
        }
        return url;
    }

    public String getErpBaseUrlWithNS() {
        // Plain concatenation with no separator inserted, so the stored ERP base must already end
        // in a slash for the page name to form its own path segment. With no base stored, the
        // result is just the page name.
        return getErpBaseUrl() + "newseeserver.aspx";
    }

    public String getErpBaseUrlWithNotify() {
        return getErpBaseUrl() + "AlipayAsynNotify.aspx";
    }

    /**
     * 小区id
     */
    private static final String MV_PRECINCT_ID = "mv_precinct_id";

    public void storePrecinctId(long precinctId) {
        MmkvHelper.getInstance().getMmkv().encode(MV_PRECINCT_ID, precinctId);
    }

    public long getPrecinctId() {
        // Read as a long to match the long written by storePrecinctId. It is 0 when unset, which
        // is also what clearCacheDataLogin writes.
        return MmkvHelper.getInstance().getMmkv().decodeLong(MV_PRECINCT_ID);
    }

    /**
     * 房屋信息
     */
    private static final String MV_HOUSE_INFO = "mv_house_info";

    public void storeHouseInfo(HouseBean houseBean) {
        MmkvHelper.getInstance().putObject(MV_HOUSE_INFO, houseBean);
    }

    public HouseBean getHouseInfo() {
        return MmkvHelper.getInstance().getObject(MV_HOUSE_INFO, HouseBean.class);
    }

    // 存储房屋列表
    public void storeHouseInfoLIst(List<HouseBean> houseList) {
        MmkvHelper.getInstance().putObject(MV_HOUSE_LIST, houseList);
    }

    public List<HouseBean> getHouseInfoList() {
        // Reads the entry as raw JSON text and parses it with a TypeToken that carries the
        // HouseBean element type. A never-written key yields a new empty list rather than null.
        String json = MmkvHelper.getInstance().getMmkv().decodeString(MV_HOUSE_LIST, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return (List<HouseBean>) GsonUtils.fromLocalJson(json, new TypeToken<List<HouseBean>>() {
        }.getType());
    }

    private static final String MV_TUYA_HOUSE_INFO = "mv_tuya_house_info";

    public void storeTuYaHouseInfo(HouseBeanTuya houseBean) {
        MmkvHelper.getInstance().putObject(MV_TUYA_HOUSE_INFO, houseBean);
    }

    public HouseBeanTuya getTuYaHouseInfo() {
        return MmkvHelper.getInstance().getObject(MV_TUYA_HOUSE_INFO, HouseBeanTuya.class);
    }

    public long getHouseId() {
        // Calls getHouseInfo twice, once to null-check and once to read; with no stored house the
        // id is 0.
        if (LocalManager.getInstance().getHouseInfo() != null) {
            return LocalManager.getInstance().getHouseInfo().getHouseID();
        }
        return 0;
    }

    /**
     * 三方平台id
     */
    public String getThirdHouseId() {
        // Returns an empty string, never null, when there is no stored house or it has no
        // HouseThirdId.
        if (LocalManager.getInstance().getHouseInfo() != null && LocalManager.getInstance().getHouseInfo().getHouseThirdId() != null) {
            return LocalManager.getInstance().getHouseInfo().getHouseThirdId();
        }
        return "";
    }


    /**
     * 小区名称
     */
    private static final String MV_PRECINCT_NAME = "mv_precinct_name";

    public void storePrecinctName(String name) {
        MmkvHelper.getInstance().getMmkv().encode(MV_PRECINCT_NAME, name);
    }

    public String getPrecinctName() {
        // No default is passed, so this returns null until a name is stored; clearCacheDataLogin
        // stores an empty string instead.
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_PRECINCT_NAME);
    }

    private static final String MV_SERVICE_CALL = "mv_service_call";

    public void storeServiceCall(String serviceCall) {
        MmkvHelper.getInstance().getMmkv().encode(MV_SERVICE_CALL, serviceCall);
    }

    public String getServiceCall() {
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_SERVICE_CALL);
    }

    private static final String MV_COMPANY_CALL = "mv_company_call";

    public void storeCompanyCall(String companyCall) {
        MmkvHelper.getInstance().getMmkv().encode(MV_COMPANY_CALL, companyCall);
    }

    public String getCompanyCall() {
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_COMPANY_CALL);
    }

    /**
     * 存储登录状态
     */
    public void storeLoginStatus(boolean loginStatus) {
        MmkvHelper.getInstance().getMmkv().encode(MV_LOGIN_STATUS, loginStatus);
    }

    /**
     * 获取登录状态
     */
    public boolean getLoginStatus() {
        // Defaults to false, so a fresh install reads as not logged in.
        return MmkvHelper.getInstance().getMmkv().decodeBool(MV_LOGIN_STATUS, false);
    }

    public void sotoreIsShowBack(boolean isShowBack) {
        // The key is an inline literal, not a constant, so getIsShowBack must keep using the
        // identical string.
        MmkvHelper.getInstance().getMmkv().encode("isShowBack", isShowBack);
    }

    public boolean getIsShowBack() {
        return MmkvHelper.getInstance().getMmkv().decodeBool("isShowBack", false);
    }

    /**
     *
     * 管家图标状态
     */
    private static final String MV_STEWARD_ICON_STATUS = "mv_steward_icon_status";

    public void storeStewardIconStatus(boolean stewardIconStatus) {
        MmkvHelper.getInstance().getMmkv().encode(MV_STEWARD_ICON_STATUS, stewardIconStatus);
    }

    public boolean getStewardIconStatus() {
        // Defaults to true, so the status reads as on until something stores false.
        return MmkvHelper.getInstance().getMmkv().decodeBool(MV_STEWARD_ICON_STATUS, true);
    }

    /**
     * 首页小区菜单列表
     */
    private static final String MV_HOME_MENU_LIST = "mv_home_menu_map";

    public void storeHomeMenuMap(Map<Long, List<Data>> homeMenuMap) {
        MmkvHelper.getInstance().putObject(MV_HOME_MENU_LIST, homeMenuMap);
    }

    /**
     * Built once and reused by getHomeMenuMap. The anonymous TypeToken subclass keeps the Long key
     * type and the List<Data> value type, which a raw Map class would lose.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<Long, List<Data>>>() {
    }.getType();

    public Map<Long, List<Data>> getHomeMenuMap() {
        String json = MmkvHelper.getInstance().getMmkv().decodeString(MV_HOME_MENU_LIST, null);
        // Missing or empty entries give null here, not an empty map, so callers must null-check.
        // Otherwise Gson rebuilds the map with Long keys converted from the JSON object's names.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, MAP_TYPE);
        }
    }

    /**
     * 当前所在小区
     */
    private static final String MV_CURRENT_HOME_ID = "mv_current_home_id";

    public void storeCurrentHome(long homeId) {
        MmkvHelper.getInstance().getMmkv().encode(MV_CURRENT_HOME_ID, homeId);
    }

    public long getCurrentHome() {
        // Explicit default of 0, which checkHomeId treats as no current home.
        return MmkvHelper.getInstance().getMmkv().decodeLong(MV_CURRENT_HOME_ID, 0);
    }

    public boolean checkHomeId() {
        return getCurrentHome() != 0;
    }
}
