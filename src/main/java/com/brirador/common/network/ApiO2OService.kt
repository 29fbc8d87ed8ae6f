/*
 * Declares the Retrofit endpoints of the main server. Every method except getFee POSTs its
 * RequestBody to the same relative path and carries the serviceType header, so the methods differ
 * only in body, extra headers and the type Gson parses the reply into. Methods that return Call do
 * nothing until the caller runs execute or enqueue. Suspend methods run when awaited and return
 * the parsed body. An implementation comes from Retrofit's create, as in RetrofitClient.create,
 * and its paths resolve against that client's base URL.
 */
package com.brirador.common.network

import com.google.gson.JsonObject
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse
import com.brirador.common.model.EsFeeResponse
import com.brirador.common.model.HouseInfoResponse
import com.brirador.common.model.IntegralSignInfoResponse
import com.brirador.common.model.LoginResponse
import com.brirador.common.model.ServicesStarResponse
import com.brirador.common.model.home.Call400Response
import com.brirador.common.model.home.GroupMenuResponse
import com.brirador.common.model.home.HomeTemplateResponse
import com.brirador.common.model.home.IconResponse
import com.brirador.common.model.user.RewardsInfoResponse
import com.brirador.common.model.user.VerifyResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiO2OService {

    /**
     * login is the only endpoint that sends a second header, serviceLogin, alongside serviceType.
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE, SERVICE_LOGIN)
    fun login(@Body body: RequestBody): Call<ApiResponse<List<LoginResponse>>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun fetchIntegralSignInfo(@Body body: RequestBody): Call<ApiResponse<IntegralSignInfoResponse>>

    /**
     * Gson reads the data field as an Int here, so a JSON number with a fraction fails to parse
     * rather than being rounded.
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun fetchUncommentedServiceCount(@Body body: RequestBody): Call<ApiResponse<Int>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun fetchServiceStarList(@Body body: RequestBody): Call<ApiResponse<List<ServicesStarResponse>>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun fetchRewardsInfo(@Body body: RequestBody): Call<ApiResponse<RewardsInfoResponse>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun fetchNewestUnreadNotice(@Body body: RequestBody): Call<ApiResponse<String>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun integralSign(@Body body: RequestBody): Call<ApiResponse<Boolean>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun sendSMSCode(@Body body: RequestBody): Call<ApiResponse<List<VerifyResponse>>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun register(@Body body: RequestBody): Call<ApiResponse<String>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun resetPwd(@Body body: RequestBody): Call<ApiResponse<String>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun loadMenuList(@Body body: RequestBody): Call<ApiResponse<List<ComponentBean>>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun loadUserData(@Body body: RequestBody): Call<ApiResponse<List<UserInfoBean>>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun loadModuleData(@Body body: RequestBody): Call<ApiResponse<List<Data>>>

    /**
     * JsonObject keeps the reply as Gson's untyped tree, so callers read fields by name and a
     * changed shape shows up only when a field is read.
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun loadAllModules(@Body body: RequestBody): Call<ApiResponse<JsonObject>>

    /**
     * With Any as the data type, Gson builds maps, lists, strings, booleans and Doubles, so a JSON
     * 5 arrives as 5.0. The same holds for every ApiResponse<Any> endpoint below.
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun updatePhone(@Body body: RequestBody): Call<ApiResponse<Any>>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun loadHomePageTemplate(@Body body: RequestBody): Call<ApiResponse<HomeTemplateResponse>>

    /**
     * 获取组件集合
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun loadGroupMenuList(@Body body: RequestBody): Call<ApiResponse<List<GroupMenuResponse>>>

    /**
     * 获取最新的图标
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun fetchLatestIcon(@Body body: RequestBody):Call<ApiResponse<IconResponse>>

    //获取400服务列表
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    fun fetchCall(@Body body: RequestBody):Call<ApiResponse<Call400Response>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path the
     * base URL carries, so a base URL ending in /x/ still posts to /btzy/... on the same host.
     * This call uses the openapi_es serviceType instead of netApiCode, and its reply is parsed
     * straight into EsFeeResponse without the ApiResponse wrapper.
     */
    @POST("/btzy/BTSupportService.asmx/GetFee")
    @Headers(SERVICE_TYPE_ES)
    fun getFee(@Body body: RequestBody): Call<EsFeeResponse>

    // 获得组件
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadComponent(@Body body: RequestBody): ApiResponse<Any>

    /**
     * For this and the other suspend methods, Retrofit returns the parsed body directly instead of
     * a Call. It throws HttpException for a non-2xx status and IOException on a network failure,
     * so callers must catch these.
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun components(@Body body: RequestBody): ApiResponse<Any>

    // 获得引导页
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadGuideData(@Body body: RequestBody): ApiResponse<Any>

    // 获得商品列表
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadGoodsList(@Body body: RequestBody): ApiResponse<Any>

    // 注销账号
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    suspend fun logoutAccount(@Body body: RequestBody): ApiResponse<Any>

    // 注销
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    suspend fun logout(@Body body: RequestBody): ApiResponse<Any>

    // 获取房产信息
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    suspend fun houseInfoList(@Body body: RequestBody): ApiResponse<HouseInfoResponse>

    // 获取token
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    suspend fun getToken(@Body body: RequestBody): ApiResponse<Any>

    // 设备列表
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    suspend fun loadDeviceList(@Body body: RequestBody): ApiResponse<Any>

    // 用户协议
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadAgreementLink(@Body body: RequestBody): ApiResponse<Any>

    // 广告数据
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadAdData(@Body body: RequestBody): ApiResponse<Any>

    // 获得城市列表
    @Headers(SERVICE_TYPE)
    @POST(API_CODE)
    suspend fun loadCity(@Body body: RequestBody): ApiResponse<Any>

    // 首页数据
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadHomeData(@Body body: RequestBody): ApiResponse<Any>

    // 上传头像
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun uploadAvatar(@Body body: RequestBody): ApiResponse<Any>

    // 修改昵称
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun modifyNickname(@Body body: RequestBody): ApiResponse<Any>

    // 切换项目
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun switchProject(@Body body: RequestBody): ApiResponse<Any>

    // 修改密码
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun modifyPassword(@Body body: RequestBody): ApiResponse<Any>

    // 获取项目
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadProject(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Holds the path and header constants read by the annotations above; only BASE_URL is visible
     * outside the interface.
     */
    companion object {
        // The stored server URL (a setting); UpdateUrlInterceptor points each request at it again.
        val BASE_URL: String get() = LocalManager.getInstance().serverUrl
        // Sent by every endpoint except getFee, which sends the same header name with the value
        // from SERVICE_TYPE_ES.
        private const val SERVICE_TYPE = "serviceType:netApiCode"
        private const val SERVICE_LOGIN = "serviceLogin:8003"
        // Has no leading slash, so Retrofit appends it to the base URL's full path, unlike
        // getFee's absolute path.
        private const val API_CODE = "apiCode"
        private const val ERP_BASE_URL = "erpBaseUrl:erpBaseUrl"
        private const val SERVICE_BASE_DATA = "serviceBaseData:8008"
        private const val SERVICE_TYPE_ES = "serviceType:openapi_es"
    }
}
