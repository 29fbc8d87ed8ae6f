/*
 * Builds JSON POST bodies for a remote API and turns each reply into either plain data or an
 * error. Every body is a map tagged with an NWCode operation number, serialized by getBody and
 * sent through one lazily created Retrofit service. There are two calling styles. Some functions
 * suspend on await(), return the envelope's data and throw on failure. Others go through fire{},
 * which calls one of the private extension builders on the IO dispatcher and wraps the outcome in
 * ResultX instead of throwing. Owner, precinct and house ids are read from the LocalManager
 * singleton each time a body is built, so each request carries whatever is stored at that moment.
 */
package com.brirador.common.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brirador.common.bean.LoginReq
import com.brirador.common.bean.RegisterReq
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.GroupMenuReq
import com.brirador.common.bean.user.UpdatePhoneReq
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.bean.user.VerifyReq
import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse
import com.brirador.common.model.EsFeeResponse
import com.brirador.common.model.HouseInfoResponse
import com.brirador.common.model.IntegralSignInfoResponse
import com.brirador.common.model.LoginResponse
import com.brirador.common.model.ServicesStarResponse
import com.brirador.common.model.home.Call400Response
import com.brirador.common.model.home.ComponentRequest
import com.brirador.common.model.home.GroupMenuResponse
import com.brirador.common.model.home.HomeTemplateResponse
import com.brirador.common.model.home.IconResponse
import com.brirador.common.model.user.RewardsInfoResponse
import com.brirador.common.model.user.VerifyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object ApiO2ORetrofit {

    /**
     * The private extension builders further down write the same "NWCode" key as a literal rather
     * than through this constant. Keep the two spellings identical.
     */
    private const val NWCode: String="NWCode"

    /**
     * The service is created once, on first access from any call here. Kotlin's default lazy mode
     * synchronizes that first initialization across threads.
     */
    private val service: ApiO2OService by lazy { createService(ApiO2OService::class.java, ApiO2OService.BASE_URL) }

    /**
     * Every request except getFee is built here. The map is serialized by a fresh Gson instance,
     * and each value keeps its own JSON type. Kotlin strings become JSON strings, while Int and
     * Long values become JSON numbers, which is why some callers call toString() first.
     */
    fun getBody(map: Map<String, Any?>): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)
        )
    }

    //登录
    suspend fun login(req: LoginReq): List<LoginResponse> {
        // The values have mixed types: ClientFlag is written as a JSON number, while Type is
        // converted to a string before serialization.
        val map = mapOf(
            NWCode to "8003",
            "Account" to req.username,
            "PassWord" to req.password,
            "PushClientID" to "PUSH_CLIENT_ID_PLACEHOLDER",
            "PushClientToken" to "",
            "ClientFlag" to 5,
            "SMSCode" to req.password,
            "Type" to req.type.toString()
        )
        // await() returns the envelope's data list on success. Otherwise it throws ApiException or
        // the transport error, so callers of login must catch.
        return service.login(getBody(map)).await()
    }

    /**
     * Unqualified service.x() calls inside fire blocks resolve to the private extensions below,
     * because their parameter lists differ from the interface methods that take a RequestBody. If
     * an extension's parameters matched a member's, Kotlin would pick the member instead.
     */
    suspend fun getComponents(): ResultX<Any> = fire { service.getComponents() }

    //手机查询业主房屋信息
    suspend fun getHouseInfoList(): ResultX<HouseInfoResponse> = fire { service.getHouseInfoList() }

    //加载城市
    suspend fun loadCity(type: String, keyWord: String): ResultX<Any> =
        fire { service.loadCity(type, keyWord) }

    //加载楼盘
    suspend fun loadProject(cityId: Int, keyWord: String, pageIndex: Int, pageSize: Int): ResultX<Any> =
        fire { service.loadProject(cityId, pageIndex, pageSize, keyWord) }

    //切换项目
    suspend fun switchProject(projectId: Int): ResultX<Any> =
        fire { service.switchProject(projectId) }

    //获取相关协议链接
    suspend fun loadAgreementLink(): ResultX<Any> =
        fire { service.loadAgreementLink() }

    /**
     * Goes through fire, so failures come back as ResultX.Error rather than as thrown exceptions.
     */
    suspend fun loadComponent(parentKey: String): ResultX<Any> =
        fire { service.loadComponent(parentKey) }

    //发送登录/注册验证码
    suspend fun sendSMSCode(req: VerifyReq): List<VerifyResponse> {
        // Type is passed through unconverted, so its JSON type follows VerifyReq's field type.
        val map = mapOf(
            NWCode to "8004",
            "MobilePhone" to req.mobilePhone,
            "Type" to req.type
        )
        return service.sendSMSCode(getBody(map)).await()
    }

    //验证码注册
    suspend fun register(req: RegisterReq): String {
        // HouseID and PrecinctID are always sent as the number 0, whatever LocalManager holds.
        val map = mapOf(
            NWCode to "8005",
            "MobilePhone" to req.mobilePhone,
            "SMSCode" to req.verifyCode,
            "Password" to req.password,
            "HouseID" to 0,
            "PrecinctID" to 0
        )
        // The envelope's data is returned as a String. A failure code from the server surfaces as
        // a thrown ApiException.
        return service.register(getBody(map)).await()
    }

    //重置密码
    suspend fun resetPwd(req: RegisterReq): String {
        val map = mapOf(
            NWCode to "8006",
            "MobilePhone" to req.mobilePhone,
            "SMSCode" to req.verifyCode,
            "Password" to req.password
        )
        return service.resetPwd(getBody(map)).await()
    }

    //更换手机号
    suspend fun updatePhone(req: UpdatePhoneReq): Any {
        // OwnerID is read from LocalManager when the request is built. The owner must already be
        // stored, or whatever the default value is will be sent.
        val map = mapOf(
            NWCode to "8025",
            "MobilePhone" to req.mobilePhone,
            "SMSCode" to req.verifyCode,
            "NewMobilePhone" to req.newMobilePhone,
            "OwnerID" to LocalManager.getInstance().ownerId.toString()
        )
        return service.updatePhone(getBody(map)).await()
    }

    //获取我的页菜单
    suspend fun loadMenuList(): List<ComponentBean> {
        // Both ids are sent as strings, and the menu entries are returned straight from the
        // envelope's data.
        val map = mapOf(
            NWCode to "21071202",
            "OwnerID" to LocalManager.getInstance().ownerId.toString(),
            "PrecinctID" to LocalManager.getInstance().precinctId.toString()
        )
        return service.loadMenuList(getBody(map)).await()
    }

    //获取用户数据
    suspend fun loadUserData(): List<UserInfoBean> {
        val map = mapOf(
            NWCode to "8016",
            "OwnerID" to LocalManager.getInstance().ownerId.toString(),
            "PrecinctID" to LocalManager.getInstance().precinctId.toString(),
        )
        return service.loadUserData(getBody(map)).await()
    }

    //更换头像
    suspend fun uploadAvatar(): ResultX<Any> = fire { service.uploadAvatar() }

    //获取引导图
    suspend fun loadGuideData(): ResultX<Any> = fire { service.loadGuideData() }

    //获取首页广告
    suspend fun loadAdData(): ResultX<Any> = fire { service.loadAdData() }

    //注销
    suspend fun logout(): ResultX<Any> = fire { service.logout() }

    //注销账号
    suspend fun logoutAccount(): ResultX<Any> = fire { service.logoutAccount() }

    //修改密码
    suspend fun modifyPassword(oldPassword: String, newPassword: String): ResultX<Any> =
        fire { service.modifyPassword(oldPassword, newPassword) }

    //修改昵称
    suspend fun modifyNickname(nickName: String): ResultX<Any> =
        fire { service.modifyNickname(nickName) }

    //加载首页数据
    suspend fun loadHomeData(houseId: String): ResultX<Any> =fire { service.loadHomeData(houseId) }

    //获取商品列表
    suspend fun loadGoodsList(pageNum:Int,pageSize:Int): ResultX<Any> =fire { service.loadGoodsList(pageNum,pageSize) }

    //获取首页模板
    suspend fun loadHomePageTemplate(): HomeTemplateResponse {
        // Unlike most callers, precinctId and ownerID are not stringified here, so Gson writes
        // them with the getters' own types. The keys are also lower-case here.
        val map = mapOf(
            NWCode to "23041901",
            "precinctId" to LocalManager.getInstance().precinctId,
            "ownerID" to LocalManager.getInstance().ownerId,
        )
        return service.loadHomePageTemplate(getBody(map)).await()
    }

    //获取首页模块数据
    suspend fun loadModuleData(
        componentCode:String,
        noticeCategory:String,
        authFlag:Int,
        showCount:Int?,
        templateId:String,
    ): List<Data>{
        // The map is typed String to String, so every optional field below has to be converted
        // with toString() before it is added. mutableMapOf keeps insertion order, so the JSON
        // fields come out in the order they are added.
        val map: MutableMap<String, String> = mutableMapOf(
            NWCode to "23040602",
            "precinctId" to LocalManager.getInstance().precinctId.toString(),
            "ownerID" to LocalManager.getInstance().ownerId.toString(),
            "houseID" to LocalManager.getInstance().houseId.toString(),
            "componentCode" to componentCode,
            "noticeCategory" to noticeCategory
        )
        // An authFlag of -1 leaves the field out entirely. Any other value is sent as text; for
        // example, 0 becomes "authFlag":"0".
        if (authFlag!=-1) map+=("authFlag" to authFlag.toString())
        // -1 和 0 表示不限制数量，null 时仍会传入
        if (showCount != -1 && showCount != 0) {
            // Example: a showCount of 8 adds "showCount":"8". A value of 0 or -1 skips this line.
            map+=("showCount" to showCount.toString())
        }
        // templateId is always added last, whatever the optional fields did.
        map+=("templateId" to templateId)
        return service.loadModuleData(getBody(map)).await()
    }

    //获取首页所有模块数据
    suspend fun loadModuleData(requestList:List<ComponentRequest>): JsonObject{
        // componentList holds ComponentRequest objects, which Gson serializes as a nested JSON
        // array inside the same body.
        val map = mapOf(
            NWCode to "23052201",
            "precinctId" to LocalManager.getInstance().precinctId.toString(),
            "ownerID" to LocalManager.getInstance().ownerId.toString(),
            "houseID" to LocalManager.getInstance().houseId.toString(),
            "componentList" to requestList
        )
        // The data is returned as a raw Gson JsonObject, so callers must pick out each module's
        // entries themselves.
        return service.loadAllModules(getBody(map)).await()
    }
    //分类列表
    suspend fun loadGroupMenuList(req:GroupMenuReq):List<GroupMenuResponse>{
        // The req fields are passed through unconverted. Only precinctId is taken from
        // LocalManager.
        val map = mapOf(
            NWCode to "210716",
            "precinctId" to LocalManager.getInstance().precinctId.toString(),
            "companyId" to req.companyId,
            "showInOverviewFlag" to req.showInOverviewFlag,
            "componentId" to req.componentId,
            "templateId" to req.templateId,
        )
        return service.loadGroupMenuList(getBody(map)).await()
    }

    //获取活动详情
    suspend fun fetchRewardsInfo():RewardsInfoResponse{
        // The precinct key is spelled precinctID here, unlike the precinctId used by the home-page
        // requests.
        val map = mapOf(
            NWCode to "24032002",
            "precinctID" to LocalManager.getInstance().precinctId.toString(),
            "ownerID" to LocalManager.getInstance().ownerId.toString()
        )
        return service.fetchRewardsInfo(getBody(map)).await()
    }

    //获取最新未读公告
    suspend fun fetchNewestUnreadNotice(): String{
        // All three ids are stringified, and the reply's data is returned as a plain String.
        val map = mapOf(
            NWCode to "2024031901",
            "precinctID" to LocalManager.getInstance().precinctId.toString(),
            "ownerID" to LocalManager.getInstance().ownerId.toString(),
            "houseID" to LocalManager.getInstance().houseId.toString()
        )
        return service.fetchNewestUnreadNotice(getBody(map)).await()
    }

    //获取签到信息
    suspend fun fetchIntegralSignInfo(): IntegralSignInfoResponse{
        // Only the owner id is sent with this request.
        val map = mapOf(
            NWCode to "24032802",
            "ownerID" to LocalManager.getInstance().ownerId.toString()
        )
        return service.fetchIntegralSignInfo(getBody(map)).await()
    }

    //签到
    suspend fun integralSign(): Boolean{
        // type is always the string "1".
        val map = mapOf(
            NWCode to "24032801",
            "precinctID" to LocalManager.getInstance().precinctId.toString(),
            "ownerID" to LocalManager.getInstance().ownerId.toString(),
            "type" to "1"
        )
        return service.integralSign(getBody(map)).await()
    }

    //获取未评价的服务数量
    suspend fun fetchUncommentedServiceCount(): Int{
        // contactPhone reuses the stored username, so it depends on the same LocalManager state as
        // the owner id.
        val map = mapOf(
            NWCode to "24040201",
            "ownerID" to LocalManager.getInstance().ownerId.toString(),
            "contactPhone" to LocalManager.getInstance().username
        )
        return service.fetchUncommentedServiceCount(getBody(map)).await()
    }

    //获取服务星级评价
    suspend fun fetchServiceStarList(): List<ServicesStarResponse>{
        // precinctID is sent with the getter's own type, not as a string.
        val map = mapOf(
            NWCode to "21022204",
            "precinctID" to LocalManager.getInstance().precinctId
        )
        return service.fetchServiceStarList(getBody(map)).await()
    }

    //获取总按钮
    suspend fun fetchLatestIcon(): IconResponse{
        // iconShowType is fixed at the string "5".
        val map = mapOf(
            NWCode to "2024042301",
            "precinctId" to LocalManager.getInstance().precinctId,
            "iconShowType" to "5"
        )
        return service.fetchLatestIcon(getBody(map)).await()
    }

    //获取400电话
    suspend fun fetchCall(): Call400Response{
        // The precinct id is the only varying field.
        val map = mapOf(
            NWCode to "24050901",
            "precinctId" to LocalManager.getInstance().precinctId
        )
        return service.fetchCall(getBody(map)).await()
    }

    suspend fun loadDeviceList(pageNum:Int,pageSize:Int): ResultX<Any> =
        fire { service.loadDeviceList() }

    suspend fun getToken(): ResultX<Any> = fire { service.getToken() }

    /**
     * getFee skips both getBody and the ApiResponse envelope. It sends a form-encoded body with a
     * single field and returns the decoded EsFeeResponse as it stands. For example, thirdHouseId
     * "H7" sends the body houseID=H7.
     */
    suspend fun getFee(thirdHouseId: String): EsFeeResponse {
        val body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),"houseID=$thirdHouseId")
        return suspendCoroutine { c ->
            service.getFee(body).enqueue(object : Callback<EsFeeResponse> {
                override fun onFailure(call: Call<EsFeeResponse>, t: Throwable) {
                    // Transport errors are rethrown unchanged. Unlike await(), an
                    // UnknownHostException is not converted to ApiException here.
                    c.resumeWithException(t)
                }

                override fun onResponse(call: Call<EsFeeResponse>, response: Response<EsFeeResponse>) {
                    val fee = response.body()
                    // body() is null for an empty reply and also for any non-2xx HTTP status,
                    // because Retrofit keeps error payloads in errorBody(). Both cases become this
                    // RuntimeException.
                    if (fee == null) {
                        c.resumeWithException(RuntimeException("response body is null"))
                    } else {
                        c.resume(fee)
                    }
                }
            })
        }
    }
    // region fire {} 的请求体
    private suspend fun ApiO2OService.getComponents(): ResultX<ApiResponse<Any>> {

        // This uses the same NWCode as loadHomeData, but takes houseId from LocalManager instead
        // of from an argument.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["NWCode"] = "21071201"
        map["houseId"] = LocalManager.getInstance().houseId.toString()
        map["PrecinctID"] = LocalManager.getInstance().precinctId.toString()
        map["OwnerID"] = LocalManager.getInstance().ownerId.toString()

        // Success is the only result built here. Any HTTP or parsing failure thrown by the suspend
        // service call is caught in fire and turned into ResultX.Error there.
        return ResultX.Success(
            components(
                getBody(
                    map
                )
            )
        )
    }

    private suspend fun ApiO2OService.getHouseInfoList(): ResultX<ApiResponse<HouseInfoResponse>> {

        val map: MutableMap<String, Any> = mutableMapOf()
        map["NWCode"] = "8008"
        // The getter values are stored without toString(), so Gson writes them with their own
        // types.
        map["PrecinctID"] = LocalManager.getInstance().getPrecinctId()
        map["OwnerID"] = LocalManager.getInstance().getOwnerId()

        return ResultX.Success(
            houseInfoList(
                getBody(
                    map
                )
            )
        )
    }

    private suspend fun ApiO2OService.getToken(): ResultX<ApiResponse<Any>> {

        val map: MutableMap<String, Any> = mutableMapOf()
        map["NWCode"] = "22112914"
        // Lowercase key with a numeric value, unlike the string PrecinctID used by other requests.
        map["precinctId"] = LocalManager.getInstance().precinctId

        // This calls the interface's getToken that takes a RequestBody. The zero-argument
        // extension cannot call itself here, because the argument list differs.
        return ResultX.Success(
            getToken(
                getBody(
                    map
                )
            )
        )
    }

    private suspend fun ApiO2OService.loadAdData(): ResultX<ApiResponse<Any>> {

        val map: MutableMap<String, Any> = mutableMapOf()
        // The body carries nothing but the operation code.
        map["NWCode"] = "19102501"

        return ResultX.Success(
            loadAdData(
                getBody(
                    map
                )
            )
        )
    }

    private suspend fun ApiO2OService.loadAgreementLink(): ResultX<ApiResponse<Any>> {

        val map: MutableMap<String, Any> = mutableMapOf()
        // The body carries the same PrecinctID and OwnerID pair as getHouseInfoList, in their
        // native types.
        map["NWCode"] = "8023"
        map["PrecinctID"] = LocalManager.getInstance().getPrecinctId()
        map["OwnerID"] = LocalManager.getInstance().getOwnerId()

        return ResultX.Success(
            loadAgreementLink(
                getBody(
                    map
                )
            )
        )
    }

    private suspend fun ApiO2OService.loadCity(type: String, keyWord: String): ResultX<ApiResponse<Any>> {

        val map: MutableMap<String, Any> = mutableMapOf()
        map["NWCode"] = "8001"
        map["PrecinctID"] = LocalManager.getInstance().getPrecinctId()
        map["OwnerID"] = LocalManager.getInstance().getOwnerId()
        // flag is always the number 1, while Type and KeyWord come from the caller unchanged.
        map["flag"] = 1
        map["Type"] = type
        map["KeyWord"] = keyWord

        return ResultX.Success(
            loadCity(
                getBody(
                    map
                )
            )
        )
    }

    private suspend fun ApiO2OService.loadComponent(parentKey: String): ResultX<ApiResponse<Any>> {

        val map: MutableMap<String, Any> = mutableMapOf()
        // parentKey is passed through as given; both ids come from LocalManager.
        map["NWCode"] = "210715"
        map["parentKey"] = parentKey
        map["PrecinctID"] = LocalManager.getInstance().getPrecinctId()
        map["OwnerID"] = LocalManager.getInstance().getOwnerId()

        return ResultX.Success(
            loadComponent(
                getBody(
                    map
                )
            )
        )
    }

    private suspend fun ApiO2OService.loadDeviceList(): ResultX<ApiResponse<Any>> {

        val map: MutableMap<String, Any> = mutableMapOf()
        // Only the stored precinct id and name are sent with this request.
        map["NWCode"] = "22112318"
        map["precinctId"] = LocalManager.getInstance().precinctId
        map["precinctName"] = LocalManager.getInstance().precinctName

        return ResultX.Success(
            loadDeviceList(
                getBody(
                    map
                )
            )
        )
    }

    /**
     * 切换项目
     */
    private suspend fun ApiO2OService.switchProject(projectId: Int): ResultX<ApiResponse<*>> {
        // PrecinctID is the caller's projectId, not the stored precinct. For example,
        // switchProject(12) sends {"NWCode":"8034","PrecinctID":12,"OwnerID":<stored owner>}.
        val map: LinkedHashMap<String, Any> = linkedMapOf(
                "NWCode" to "8034",
                "PrecinctID" to projectId,
                "OwnerID" to LocalManager.getInstance().ownerId
        )
        // The star-projected return type is still accepted by fire, whose cast treats it as
        // ResultX<ApiResponse<T>>.
        return ResultX.Success(switchProject(getBody(map)))
    }

    /**
     * 上传头像
     */
    private suspend fun ApiO2OService.uploadAvatar(): ResultX<ApiResponse<*>> {
        // OwnerID and PrecinctID are sent in their native types, in the order written.
        val map: LinkedHashMap<String, Any> = linkedMapOf(
                "NWCode" to "8027",
                "OwnerID" to LocalManager.getInstance().ownerId,
                "PrecinctID" to LocalManager.getInstance().precinctId
        )
        return ResultX.Success(uploadAvatar(getBody(map)))
    }

    /**
     * 加载商品列表
     */
    private suspend fun ApiO2OService.loadGoodsList(pageNum: Int, pageSize: Int): ResultX<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        map["NWCode"] = "2021052603"
        map["PrecinctID"] = LocalManager.getInstance().precinctId
        map["OwnerID"] = LocalManager.getInstance().ownerId
        // The paging values are sent as strings here, so pageNum 2 becomes "pageNum":"2".
        // loadProject sends its paging values as numbers instead.
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // service.loadGoodsList(body) below takes one RequestBody, so it resolves to the interface
        // member rather than recursing into this extension.
        val service = this
        val body = getBody(map)
        val result = service.loadGoodsList(body)
        return  ResultX.Success(result)
    }

    /**
     * 获取引导页数据
     */
    private suspend fun ApiO2OService.loadGuideData(): ResultX<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        // The body carries nothing but the operation code.
        map["NWCode"] = "19700101"
        val service = this
        val body = getBody(map)
        val response = service.loadGuideData(body)
        return ResultX.Success(response)
    }

    /**
     * 加载首页数据
     */
    private suspend fun ApiO2OService.loadHomeData(houseId: String): ResultX<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        map["NWCode"] = "21071201"
        // houseId comes from the caller, whereas getComponents reads it from LocalManager for the
        // same operation code.
        map["houseId"] = houseId
        map["PrecinctID"] = LocalManager.getInstance().precinctId
        map["OwnerID"] = LocalManager.getInstance().ownerId
        val service = this
        val body = getBody(map)
        val result = service.loadHomeData(body)
        return ResultX.Success(result)
    }

    /**
     * 加载项目列表
     */
    private suspend fun ApiO2OService.loadProject(cityId: Int, pageIndex: Int, pageSize: Int, keyWord: String?) : ResultX<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        map["NWCode"] = "8002"
        map["PrecinctID"] = LocalManager.getInstance().precinctId
        map["OwnerID"] = LocalManager.getInstance().ownerId
        // A cityId of 0 leaves CityID out of the body. For example, cityId 5 adds "CityID":5.
        if (cityId != 0) map["CityID"] = cityId
        map["PageIndex"] = pageIndex
        map["PageSize"] = pageSize
        // The public loadProject passes a non-null String, so when called from there KeyWord is
        // always present.
        keyWord?.let {
            map["KeyWord"] = keyWord
        }
        val service = this
        val body = getBody(map)
        return ResultX.Success(service.loadProject(body))
    }

    /**
     * 退出登录
     */
    private suspend fun ApiO2OService.logout(): ResultX<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        // This uses the envelope path through fire, so a server rejection becomes ResultX.Error.
        map["NWCode"] = "8056"
        map["OwnerID"] = LocalManager.getInstance().ownerId
        map["PrecinctID"] = LocalManager.getInstance().precinctId
        val service = this
        val body = getBody(map)
        return ResultX.Success(service.logout(body))
    }

    /**
     * 用户注销
     */
    private suspend fun ApiO2OService.logoutAccount(): ResultX<ApiResponse<Any>> {
            val map = mutableMapOf<String, Any>()
            // Only OwnerID identifies the account to remove; no precinct is sent.
            map["NWCode"] = "200116"
            map["OwnerID"] = LocalManager.getInstance().ownerId
            val service = this
            val body = getBody(map)
            return ResultX.Success(service.logoutAccount(body))
    }

    /**
     * 修改账户昵称
     */
    private suspend fun ApiO2OService.modifyNickname(nickName: String): ResultX<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        map["NWCode"] = "8017"
        map["OwnerID"] = LocalManager.getInstance().ownerId
        map["PrecinctID"] = LocalManager.getInstance().precinctId
        // NickName is sent exactly as the caller provides it, with no trimming or length check.
        map["NickName"] = nickName
        val service = this
        val body = getBody(map)
        return ResultX.Success(service.modifyNickname(body))
    }

    /**
     * 修改密码
     */
    private suspend fun ApiO2OService.modifyPassword(oldPassword: String, newPassword: String): ResultX<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        map["NWCode"] = "8007"
        map["OwnerID"] = LocalManager.getInstance().ownerId
        map["PrecinctID"] = LocalManager.getInstance().precinctId
        // Both passwords are sent as given in the JSON body, next to the stored ids.
        map["OldPassword"] = oldPassword
        map["NewPassword"] = newPassword
        val service = this
        val body = getBody(map)
        return ResultX.Success(service.modifyPassword(body))
    }
    // endregion

    // region 内部请求封装
    private suspend fun <T : Any> Call<ApiResponse<T>>.await(): T {
        return suspendCoroutine { c ->
            enqueue(object : Callback<ApiResponse<T>> {
                override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
                    // An UnknownHostException, which is typically raised when DNS or connectivity
                    // is missing, becomes an ApiException with an empty code and a message asking
                    // the user to check network settings. Timeouts and other I/O errors pass
                    // through unchanged.
                    if (t is UnknownHostException) {
                        c.resumeWithException(ApiException("", "网络连接断开，请检查网络设置"))
                    } else {
                        c.resumeWithException(t)
                    }
                }

                override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                    val body = response.body()
                    if (body == null) {
                        // A null body also covers non-2xx HTTP statuses, since Retrofit puts those
                        // payloads in errorBody().
                        c.resumeWithException(RuntimeException("response body is null"))
                    } else {
                        // Success resumes with data. Otherwise the NWRespCode/NWErrMsg pair is
                        // tried first and then resultCode/resultMsg. Each pair is used only when
                        // both of its members are non-null; failing both, NWRespCode/NWErrMsg is
                        // used as it stands.
                        when {
                            body.isSuccess() -> {
                                c.resume(body.getData())
                            }
                            body.NWRespCode != null && body.NWErrMsg != null -> {
                                c.resumeWithException(ApiException(body.NWRespCode, body.NWErrMsg))
                            }
                            body.resultCode != null && body.resultMsg != null -> {
                                c.resumeWithException(ApiException(body.resultCode, body.resultMsg))
                            }
                            else -> {
                                c.resumeWithException(ApiException(body.NWRespCode, body.NWErrMsg))
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The block runs on Dispatchers.IO, and its result is cast to ResultX<ApiResponse<T>> before
     * it is unwrapped. An envelope that reports success yields Success(data). A failing envelope
     * yields Error with NWRespCode and NWErrMsg only; unlike await(), resultCode and resultMsg are
     * never consulted. Any exception is printed and returned as Error.
     */
    private suspend fun <T> fire(block: suspend () -> Any): ResultX<T> {
        return withContext(Dispatchers.IO) {
            try {
                val response = (block as suspend () -> ResultX<ApiResponse<T>>).invoke()
                if (response is ResultX.Success) {
                    // If data is null, !! throws a NullPointerException, which the catch below
                    // returns as ResultX.Error.
                    if (response.data!!.isSuccess()) {
                        ResultX.Success(response.data.getData())
                    } else {
                        ResultX.Error(ApiException(response.data.NWRespCode, response.data.NWErrMsg))
                    }
                } else {
                    // This branch is reached only if the block returns a non-Success ResultX.
                    // Every private builder above returns Success.
                    ResultX.Error(ApiException("999", "请求失败"))
                }
            } catch (e: Exception) {
                // Exceptions are logged here and then handed back as a value, so callers of
                // fire-based functions never see them thrown.
                e.printStackTrace()
                ResultX.Error(e)
            }
        }
    }
}
