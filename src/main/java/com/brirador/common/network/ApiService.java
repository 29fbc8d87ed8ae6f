/*
 * Declares the Retrofit endpoints used by ApiRetrofit. Every method is a POST to the same relative
 * path, apiCode, with a caller-built JSON RequestBody, and each returns an RxJava Observable of an
 * HttpResult. Calls differ only in their body and in the static headers attached through @Headers.
 * Each method carries the serviceType header, the login and house-list calls add one more header
 * each, and the four billing and payment calls add erpBaseUrl. These header strings are the only
 * part of this interface that distinguishes one request from another before the body is read.
 */
package com.brirador.common.network;

import com.brirador.common.bean.AgreementLinkBean;
import com.brirador.common.bean.HouseBean;
import com.brirador.common.bean.LoginInfoBean;
import com.brirador.common.bean.charge.BillBean;
import com.brirador.common.bean.charge.OrderBean;
import com.brirador.common.bean.charge.PayConfigBean;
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
import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Method names here pair one-to-one with the ApiRetrofit methods that call them; modifyNickname is
 * called both by ApiRetrofit.modifyNickname and by ApiRetrofit.modifyUserPhoto.
 */
@Deprecated
public interface ApiService {

    String API_CODE = "apiCode";

    String SERVICE_TYPE = "serviceType:netApiCode";

    /**
     * Adds the header serviceLogin with the value 8003, which equals the operation code
     * ApiRetrofit.login puts in the body. Only login carries it.
     */
    String SERVICE_LOGIN = "serviceLogin:8003";

    /**
     * Adds the header serviceBaseData with the value 8008, the same code ApiRetrofit.loadHouseInfo
     * sends in its body; only loadHouseInfo carries it.
     */
    String SERVICE_BASE_DATA = "serviceBaseData:8008";
    /**
     * Adds the header erpBaseUrl with the value erpBaseUrl. It is attached only to loadBill,
     * loadWappaySetting, paymentOrder and loadPaymentRecord, whose bodies ApiRetrofit builds with
     * the codes 5001, 5114, 5102 and 5107.
     */
    String ERP_BASE_URL = "erpBaseUrl:erpBaseUrl";

    /**
     * 查询房间列表
     */
    @Headers({SERVICE_TYPE, SERVICE_BASE_DATA})
    @POST(API_CODE)
    Observable<HttpResult<ArrayList<HouseBean>>> loadHouseInfo(@Body RequestBody body);

    /**
     * 加载城市列表
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<CityBean>>> loadCity(@Body RequestBody body);

    /**
     * 加载城市项目列表
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<PrecinctBean>>> loadProject(@Body RequestBody body);

    /**
     * 选择项目，返回项目信息
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<PrecinctServiceBean>>> switchProject(@Body RequestBody body);

    /**
     * 加载协议列表
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<AgreementLinkBean>>> loadAgreementLink(@Body RequestBody body);

    /**
     * 根据父级编码加载所有组件
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<ComponentBean>>> loadComponent(@Body RequestBody body);

    /**
     * 登录
     */
    @Headers({SERVICE_TYPE, SERVICE_LOGIN})
    @POST(API_CODE)
    Observable<HttpResult<List<LoginInfoBean>>> login(@Body RequestBody body);

    /**
     * 游客登录
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<LoginInfoBean>> loginForT(@Body RequestBody body);

    /**
     * 加载验证码
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<VerifyBean>>> loadVerifyCode(@Body RequestBody body);

    /**
     * 注册
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<Object>> register(@Body RequestBody body);

    /**
     * 重置密码
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<Object>> resetPassword(@Body RequestBody body);

    /**
     * 个人中心数据
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<com.brirador.common.bean.home.ComponentBean>>> loadPersonalCenterMenu(@Body RequestBody body);

    /**
     * 我的/修改资料 数据
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<UserInfoBean>>> loadUserData(@Body RequestBody body);


    /**
     * 加载欢迎页数据
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<GuideBean>>> loadGuideData(@Body RequestBody body);

    /**
     * 加载广告页数据
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<AdvertisementBean>>> loadAdData(@Body RequestBody body);

    /**
     * 上传头像文件，返回文件的路径、文件的id
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<FileResultBean>>> uploadAvatar(@Body RequestBody body);

    /**
     * 删除推送ID
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<Object>> logout(@Body RequestBody body);

    /**
     * 注销账户
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<Object>> logoutAccount(@Body RequestBody body);

    /**
     * 修改密码
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<Object>> modifyPassword(@Body RequestBody body);

    /**
     * 修改昵称
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<Object>> modifyNickname(@Body RequestBody body);

    /**
     * 判断版本更新
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<FileResultBean>>> getVersion(@Body RequestBody body);


    /**
     * 获取缴费配置
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<PayConfigBean>>> loadPaymentInfo(@Body RequestBody body);

    /**
     * 加载账单列表
     */
    @Headers({SERVICE_TYPE, ERP_BASE_URL})
    @POST(API_CODE)
    Observable<HttpResult<List<BillBean>>> loadBill(@Body RequestBody body);

    /**
     * 获取支付设置
     */
    @Headers({SERVICE_TYPE, ERP_BASE_URL})
    @POST(API_CODE)
    Observable<HttpResult<List<WappaySettingBean>>> loadWappaySetting(@Body RequestBody body);


    /**
     * 下单
     */
    @Headers({SERVICE_TYPE, ERP_BASE_URL})
    @POST(API_CODE)
    Observable<HttpResult<List<OrderBean>>> paymentOrder(@Body RequestBody body);

    /**
     * 获取缴费记录
     */
    @Headers({SERVICE_TYPE, ERP_BASE_URL})
    @POST(API_CODE)
    Observable<HttpResult<List<PaymentRecordBean>>> loadPaymentRecord(@Body RequestBody body);

    /**
     * 获取首页数据
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<Object>> loadHomeData(@Body RequestBody body);


    /**
     * 我的积分商品列表
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<GoodsBean>>> loadGoodsList(@Body RequestBody body);

    /**
     * 海康查询摄像头接口
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<PublicAreaResponse>> loadDeviceList(@Body RequestBody body);

    /**
     * 获取海康系统令牌信息
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<TokenBean>> getToken(@Body RequestBody body);

    /**
     * 种子积分配置
     */
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    Observable<HttpResult<List<BillBean>>> seedIntegral(@Body RequestBody body);
}
