/*
 * Builds the JSON request bodies for the older network calls and hands them to the
 * Retrofit-generated ApiService. Each public method fills a fresh map with an operation code under
 * NWCode plus its own fields, often reading the current precinct, owner or house id from
 * LocalManager. It turns the map into a UTF-8 JSON body with getBody and returns the matching
 * ApiService Observable unchanged. Callers reach it through the lazily created singleton from
 * getInstance. As with Retrofit's RxJava adapter, nothing is sent until the returned Observable is
 * subscribed.
 */
package com.brirador.common.network;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.brirador.common.bean.AgreementLinkBean;
import com.brirador.common.bean.HouseBean;
import com.brirador.common.bean.LoginInfoBean;
import com.brirador.common.bean.charge.BillBean;
import com.brirador.common.bean.charge.OrderBean;
import com.brirador.common.bean.charge.PayConfigBean;
import com.brirador.common.bean.charge.PaymentInfoBean;
import com.brirador.common.bean.charge.PaymentRecordBean;
import com.brirador.common.bean.charge.WappaySettingBean;
import com.brirador.common.bean.hik.PublicAreaResponse;
import com.brirador.common.bean.hik.TokenBean;
import com.brirador.common.bean.home.CityBean;
import com.brirador.common.bean.home.GoodsBean;
import com.brirador.common.bean.home.PrecinctBean;
import com.brirador.common.bean.home.PrecinctServiceBean;
import com.brirador.common.bean.main.AdvertisementBean;
import com.brirador.common.bean.main.ComponentBean;
import com.brirador.common.bean.main.GuideBean;
import com.brirador.common.bean.user.FileResultBean;
import com.brirador.common.bean.user.UserInfoBean;
import com.brirador.common.bean.user.VerifyBean;
import com.brirador.common.global.LocalManager;
import com.brirador.http.RetrofitHelper;
import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no request state between calls: each method builds its own map, so one call's fields never
 * leak into another's body.
 */
@Deprecated
public class ApiRetrofit {
    /**
     * Key under which every request body carries its operation code; loadBill and
     * loadPaymentRecord write the same text as a literal, which gives the same JSON key.
     */
    private static final String NWCode = "NWCode";
    /**
     * Marked volatile so a thread that sees a non-null reference in the unlocked first check also
     * sees a fully constructed instance.
     */
    private static volatile ApiRetrofit mInstance;
    /**
     * Retrofit proxy for ApiService, created once in the constructor; every request method ends by
     * calling one of its methods.
     */
    private ApiService mApiService;

    /**
     * Private so getInstance is the only way in; building the proxy here needs RetrofitHelper's
     * Retrofit to be usable before the first getInstance call.
     */
    private ApiRetrofit() {
        mApiService = RetrofitHelper.getInstance().getRetrofit().create(ApiService.class);
    }

    public static ApiRetrofit getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops a thread that waited on the lock from building a second one.
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    /**
     * Serializes the map with a new default Gson into a body typed application/json with UTF-8, so
     * OkHttp encodes the text as UTF-8. A null map becomes the empty object {}. Under Gson's
     * defaults, map entries whose value is null are left out of the JSON rather than written as
     * null.
     */
    private RequestBody getBody(Map<String, Object> args) {
        if (args == null) {
            args = new HashMap<>();
        }
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(args));
    }

    /**
     * 查询房间列表
     */
    public Observable<HttpResult<ArrayList<HouseBean>>> loadHouseInfo() {
        // The map is filled when this method runs, so the LocalManager ids are read at call time,
        // not at subscription. The returned Observable sends this same body each time it is
        // subscribed. Most methods below follow this pattern.
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8008");
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        return mApiService.loadHouseInfo(getBody(args));
    }

    /**
     * 加载城市列表
     */
    public Observable<HttpResult<List<CityBean>>> loadCity(String type, String keyword) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8001");
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        args.put("flag", 1);
        args.put("Type", type);
        args.put("KeyWord", keyword);
        return mApiService.loadCity(getBody(args));
    }

    /**
     * 加载城市项目列表
     */
    public Observable<HttpResult<List<PrecinctBean>>> loadProject(Integer cityId, String keyword,
                                                                  int pageIndex, int pageSize) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8002");
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        // cityId must not be null, because comparing it with 0 unboxes it. A city id of 0 is
        // replaced by null, which Gson drops, so the request carries no CityID; for example 0
        // gives no key, while 12 gives CityID 12.
        args.put("CityID", cityId == 0 ? null : cityId);
        args.put("PageIndex", pageIndex);
        args.put("PageSize", pageSize);
        args.put("KeyWord", keyword);
        return mApiService.loadProject(getBody(args));
    }

    /**
     * 选择项目，返回项目信息
     */
    public Observable<HttpResult<List<PrecinctServiceBean>>> switchProject(Long precinctId) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8034");
        // Sends the precinct id passed in rather than the one stored in LocalManager, so a caller
        // can ask about a project other than the current one; the owner id still comes from
        // LocalManager.
        args.put("PrecinctID", precinctId);
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        return mApiService.switchProject(getBody(args));
    }

    /**
     * 获取协议名和网址
     */
    public Observable<HttpResult<List<AgreementLinkBean>>> loadAgreementLink() {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8023");
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        return mApiService.loadAgreementLink(getBody(args));
    }

    /**
     * 根据父级编码加载所有组件
     */
    public Observable<HttpResult<List<ComponentBean>>> loadComponent(String parent) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "210715");
        args.put("parentKey", parent);
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        return mApiService.loadComponent(getBody(args));
    }

    /**
     * 登录
     */
    public Observable<HttpResult<List<LoginInfoBean>>> login(String account, String password) {
        // Sends no precinct or owner id. Of all the ApiService methods, only ApiService.login adds
        // the serviceLogin header, whose value matches the operation code set here.
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8003");
        args.put("Account", account);
        args.put("PassWord", password);
        args.put("PushClientID", "YOUR_PUSH_CLIENT_ID");
        args.put("PushClientToken", "");
        args.put("ClientFlag", 5);
        return mApiService.login(getBody(args));
    }

    /**
     * 游客登录
     */
    public Observable<HttpResult<LoginInfoBean>> loginForTourist() {
        Map<String, Object> args = new HashMap<>();
        // Sends fixed account, coordinate and zero id values with touristLoginFlag set, instead of
        // anything from LocalManager. Unlike login, the result type is a single LoginInfoBean
        // rather than a list.
        args.put(NWCode, "240527");
        args.put("Account", "88888888");
        args.put("PassWord", "123456");
        args.put("LngLat", "0.000000,0.000000");
        args.put("OS", "android");
        args.put("OwnerID", 0);
        args.put("PrecinctID", 0);
        args.put("ClientFlag", 0);
        args.put("touristLoginFlag", true);
        return mApiService.loginForT(getBody(args));
    }

    /**
     * 加载验证码
     */
    public Observable<HttpResult<List<VerifyBean>>> loadVerifyCode(String phone, int type) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8004");
        args.put("MobilePhone", phone);
        args.put("Type", type);
        return mApiService.loadVerifyCode(getBody(args));
    }

    /**
     * 注册
     */
    public Observable<HttpResult<Object>> register(String phone, String verifyCode, String password) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8005");
        args.put("MobilePhone", phone);
        args.put("SMSCode", verifyCode);
        args.put("Password", password);
        // HouseID and PrecinctID are sent as 0 rather than the stored ids, so this request does
        // not depend on LocalManager state.
        args.put("HouseID", 0);
        args.put("PrecinctID", 0);
        return mApiService.register(getBody(args));
    }

    /**
     * 重置密码
     */
    public Observable<HttpResult<Object>> resetPassword(String phone, String verifyCode, String password) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8006");
        args.put("MobilePhone", phone);
        args.put("SMSCode", verifyCode);
        args.put("Password", password);
        return mApiService.resetPassword(getBody(args));
    }

    /**
     * 个人中心菜单
     */
    public Observable<HttpResult<List<com.brirador.common.bean.home.ComponentBean>>> loadPersonalCenterMenu(String ownerId, String precinctId) {
        // Owner and precinct ids come from the caller as strings rather than from LocalManager, so
        // they go out as JSON strings.
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "21071202");
        args.put("OwnerID", ownerId);
        args.put("PrecinctID", precinctId);
        return mApiService.loadPersonalCenterMenu(getBody(args));
    }

    /**
     * 我的/修改资料 数据
     */
    public Observable<HttpResult<List<UserInfoBean>>> loadUserData(String ownerId, String precinctId) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8016");
        args.put("OwnerID", ownerId);
        args.put("PrecinctID", precinctId);
        return mApiService.loadUserData(getBody(args));
    }

    /**
     * 加载欢迎页数据
     */
    public Observable<HttpResult<List<GuideBean>>> loadGuideData() {
        Map<String, Object> args = new HashMap<>();
        // Carries only the operation code and reads nothing from LocalManager, so its body is the
        // same on every call.
        args.put(NWCode, "19700101");
        return mApiService.loadGuideData(getBody(args));
    }

    /**
     * 加载广告页数据
     */
    public Observable<HttpResult<List<AdvertisementBean>>> loadAdData() {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "19102501");
        return mApiService.loadAdData(getBody(args));
    }

    /**
     * 上传头像文件，返回文件的路径、文件的id
     */
    public Observable<HttpResult<List<FileResultBean>>> uploadAvatar() {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8027");
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        return mApiService.uploadAvatar(getBody(args));
    }

    /**
     * 删除推送ID,退出APP
     */
    public Observable<HttpResult<Object>> logout() {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8056");
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        return mApiService.logout(getBody(args));
    }

    /**
     * 注销账户
     */
    public Observable<HttpResult<Object>> logoutAccount() {
        Map<String, Object> args = new HashMap<>();
        // Unlike logout, this body carries only the owner id, with no precinct id.
        args.put(NWCode, "200116");
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        return mApiService.logoutAccount(getBody(args));
    }

    /**
     * 修改密码
     */
    public Observable<HttpResult<Object>> modifyPassword(String oldPassword, String newPassword) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8007");
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OldPassword", oldPassword);
        args.put("NewPassword", newPassword);
        return mApiService.modifyPassword(getBody(args));
    }

    /**
     * 修改昵称
     */
    public Observable<HttpResult<Object>> modifyNickname(String nickName) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8017");
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("NickName", nickName);
        return mApiService.modifyNickname(getBody(args));
    }

    /**
     * 判断版本更新
     */
    public Observable<HttpResult<List<FileResultBean>>> getVersion() {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8069");
        // Strips the dot at index 3 when there is one. For example "1.0.5" becomes "1.0" + "5" =
        // "1.05", while "1.10.2" has '0' at index 3 and is sent unchanged. The version name needs
        // at least four characters, or charAt throws StringIndexOutOfBoundsException.
        String version = AppUtils.getAppVersionName(AppUtils.getAppPackageName());
        if (version.charAt(3) == '.') {
            version = version.substring(0, 3) + version.substring(4);
        }
        args.put("VersionNumber", version);
        args.put("OS", "android");
        return mApiService.getVersion(getBody(args));
    }

    /**
     * 上传头像的url
     */
    public Observable<HttpResult<Object>> modifyUserPhoto(String url) {
        Map<String, Object> args = new HashMap<>();
        // Uses the same operation code and the same service method as modifyNickname; the only
        // difference in the body is the urls key in place of NickName.
        args.put(NWCode, "8017");
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("urls", url);
        return mApiService.modifyNickname(getBody(args));
    }


    /**
     * 获取缴费配置
     */
    public Observable<HttpResult<List<PayConfigBean>>> loadPaymentInfo(int ownerId, int precinctId) {
        // Owner and precinct ids are taken from the caller as ints, so they go out as JSON
        // numbers.
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "8071");
        args.put("OwnerID", ownerId);
        args.put("PrecinctID", precinctId);
        return mApiService.loadPaymentInfo(getBody(args));
    }

    /**
     * 加载账单列表
     */
    public Observable<HttpResult<List<BillBean>>> loadBill(String houseName, String precinctShortName, String customerId, String isRelatedFamily) {
        Map<String, Object> args = new HashMap<>();
        // The literal "NWCode" equals the NWCode constant, so the key is the same as in every
        // other body. Unlike most methods, this body has no owner or precinct id from
        // LocalManager; the house, precinct and customer come from the caller.
        args.put("NWCode", "5001");
        args.put("HouseName", houseName);
        args.put("PrecinctShortName", precinctShortName);
        args.put("CustomerID", customerId);
        args.put("IsRelatedFamily", isRelatedFamily);
        // IsAll is always 1 as a number, while isRelatedFamily is passed through as the caller's
        // string.
        args.put("IsAll", 1);
        return mApiService.loadBill(getBody(args));
    }

    /**
     * 获取支付设置，支付类型3按1处理
     */
    public Observable<HttpResult<List<WappaySettingBean>>> loadWappaySetting(int paymentType, int precinctId) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "5114");
        // Payment type 3 is sent as 1 and every other value as given; for example 3 gives PayType
        // 1 and 2 gives PayType 2. PayChannel is a fixed number here, while paymentOrder sends it
        // as a string.
        args.put("PayType", paymentType == 3 ? 1 : paymentType);
        args.put("PrecinctID", precinctId);
        args.put("PayChannel", 103);
        return mApiService.loadWappaySetting(getBody(args));
    }


    /**
     * 下单
     */
    public Observable<HttpResult<List<OrderBean>>> paymentOrder(PaymentInfoBean paymentInfoBean, int payType, double scoreBankPaid) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "5102");
        // paymentInfoBean must be non-null, since its getters are called at once. PrecinctID and
        // PayType are turned into strings by concatenating with "", so payType 2 is sent as "2".
        args.put("ContractNo", paymentInfoBean.getContractNo());
        args.put("PayAmount", paymentInfoBean.getPayAmount());
        args.put("Subject", paymentInfoBean.getSubject());
        args.put("PrecinctShortName", paymentInfoBean.getPrecinctShortName());
        args.put("OrderAddress", paymentInfoBean.getOrderAddress());
        args.put("PrecinctID", paymentInfoBean.getPrecinctId() + "");
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        args.put("PayType", payType + "");
        args.put("PayChannel", "103");
        args.put("IsNotRound", "1");//是否是前端四舍五入，1：是
        args.put("ScoreBankPaid", scoreBankPaid);//虚拟币抵扣的费用
        // trade_type is "0" only when payType is 0 and "1" for any other value; for example
        // payType 2 gives "1".
        args.put("trade_type", (payType == 0 ? 0 : 1) + "");
        return mApiService.paymentOrder(getBody(args));
    }

    /**
     * 获取缴费记录
     */
    public Observable<HttpResult<List<PaymentRecordBean>>> loadPaymentRecord(String precinctShortName, String houseShortName, String customerId, String isRelatedFamily,
                                                                             int pageIndex, int pageSize) {
        Map<String, Object> args = new HashMap<>();
        // Same key as the NWCode constant. The order status and square-type filters are fixed
        // strings, and the square types go out as one comma-separated string, not a JSON array.
        args.put("NWCode", "5107");
        args.put("PrecinctShortName", precinctShortName);
        args.put("HouseShortName", houseShortName);
        args.put("CustomerID", customerId);
        args.put("OrderStatus", "1");
        args.put("SquareTypeID", "101,99,215,217");
        args.put("IsRelatedFamily", isRelatedFamily);
        args.put("PageIndex", pageIndex);
        args.put("PageSize", pageSize);
        return mApiService.loadPaymentRecord(getBody(args));
    }


    /**
     * The result is untyped (Object), so callers must read its structure themselves. The house id
     * comes from the caller under the key houseId, while precinct and owner come from
     * LocalManager.
     */
    public Observable<HttpResult<Object>> loadHomeData(String houseId) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "21071201");
        args.put("houseId", houseId);
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        return mApiService.loadHomeData(getBody(args));
    }

    /**
     * Page values are converted to strings, so pageNum 1 and pageSize 20 are sent as "1" and "20",
     * not as numbers.
     */
    public Observable<HttpResult<List<GoodsBean>>> loadGoodsList(int pageNum, int pageSize) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "2021052603");
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        args.put("pageNum", String.valueOf(pageNum));
        args.put("pageSize", String.valueOf(pageSize));
        return mApiService.loadGoodsList(getBody(args));
    }

    /**
     * 海康查询摄像头接口，分页参数未传给服务端
     */
    public Observable<HttpResult<PublicAreaResponse>> loadDeviceList(int pageNum, int pageSize) {
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "22112318");
        // The keys here are spelled precinctId and precinctName in lower camel case, unlike the
        // PrecinctID used by most methods; JSON keys are case-sensitive, so these are distinct
        // fields.
        args.put("precinctId", LocalManager.getInstance().getPrecinctId());
        args.put("precinctName", LocalManager.getInstance().getPrecinctName());
        return mApiService.loadDeviceList(getBody(args));
    }

    /**
     * 获取海康系统令牌信息
     */
    public Observable<HttpResult<TokenBean>> getToken() {
        Map<String, Object> args = new HashMap<>();
        // Needs only the stored precinct id; no owner id is sent.
        args.put(NWCode, "22112914");
        args.put("precinctId", LocalManager.getInstance().getPrecinctId());
        return mApiService.getToken(getBody(args));
    }

    /**
     * 种子积分配置
     */
    public Observable<HttpResult<List<BillBean>>>  seedIntegral(String businessTypeCode) {
        // Uses lower-camel-case keys like the device and token calls. The house id is read from
        // LocalManager along with precinct and owner, and the result is typed as a list of
        // BillBean.
        Map<String, Object> args = new HashMap<>();
        args.put(NWCode, "24040801");
        args.put("precinctId", LocalManager.getInstance().getPrecinctId());
        args.put("ownerId", LocalManager.getInstance().getOwnerId());
        args.put("businessTypeCode", businessTypeCode);//业务编码
        args.put("serviceNo", "");
        args.put("houseId", LocalManager.getInstance().getHouseId());
        return mApiService.seedIntegral(getBody(args));
    }
}
