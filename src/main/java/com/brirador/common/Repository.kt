/*
 * Exposes each remote call made through ApiO2ORetrofit as a LiveData that emits a single Result.
 * Every public method hands its request to the private fire helper, which runs it on
 * Dispatchers.IO and converts a thrown exception into Result.failure. The helper is built on the
 * liveData builder, so the request starts when the returned LiveData gains an active observer. The
 * object holds no state, and each call creates a new LiveData and a new request.
 */
package com.brirador.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.brirador.common.bean.LoginReq
import com.brirador.common.bean.RegisterReq
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.bean.user.UpdatePhoneReq
import com.brirador.common.bean.user.VerifyReq
import com.brirador.common.model.EsFeeResponse
import com.brirador.common.model.IntegralSignInfoResponse
import com.brirador.common.model.LoginResponse
import com.brirador.common.model.ServicesStarResponse
import com.brirador.common.model.home.Call400Response
import com.brirador.common.model.home.IconResponse
import com.brirador.common.model.user.VerifyResponse
import com.brirador.common.network.ApiO2ORetrofit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object Repository {

    fun login(req: LoginReq): LiveData<Result<LoginResponse?>> = fire(Dispatchers.IO) {
        // Only the first element of the login reply is kept; an empty reply gives a successful
        // null, not a failure, so callers must check for null as well as for failure.
        val response = ApiO2ORetrofit.login(req).firstOrNull()
        Result.success(response)
    }

    fun register(req: RegisterReq): LiveData<Result<String>> = fire(Dispatchers.IO) {
        val response = ApiO2ORetrofit.register(req)
        Result.success(response)
    }

    fun sendSMSCode(req: VerifyReq): LiveData<Result<VerifyResponse?>> = fire(Dispatchers.IO) {
        // As with login, an empty reply becomes a successful null.
        val response = ApiO2ORetrofit.sendSMSCode(req).firstOrNull()
        Result.success(response)
    }

    fun resetPwd(req: RegisterReq): LiveData<Result<String>> = fire(Dispatchers.IO) {
        val response = ApiO2ORetrofit.resetPwd(req)
        Result.success(response)
    }

    fun loadModuleData(req: ModuleDataReq): LiveData<Result<List<Data>>> = fire(Dispatchers.IO) {
        // The request object is unpacked into positional arguments, so their order must match the
        // parameter order of loadModuleData.
        val response = ApiO2ORetrofit.loadModuleData(req.componentCode, req.noticeCategory, req.authFlag, req.showCount, req.templateId)
        Result.success(response)
    }

    fun updatePhone(req: UpdatePhoneReq): LiveData<Result<Any>> = fire(Dispatchers.IO) {
        val response = ApiO2ORetrofit.updatePhone(req)
        Result.success(response)
    }

    fun getFee(thirdHouseId: String): LiveData<Result<EsFeeResponse>> = fire(Dispatchers.IO) {
        val response = ApiO2ORetrofit.getFee(thirdHouseId)
        Result.success(response)
    }

    fun fetchNewestUnreadNotice(): LiveData<Result<String>> = fire(Dispatchers.IO) {
        val response = ApiO2ORetrofit.fetchNewestUnreadNotice()
        Result.success(response)
    }

    fun fetchIntegralSignInfo(): LiveData<Result<IntegralSignInfoResponse>> = fire(Dispatchers.IO) {
        val response = ApiO2ORetrofit.fetchIntegralSignInfo()
        Result.success(response)
    }

    fun integralSign(): LiveData<Result<Boolean>> = fire(Dispatchers.IO) {
        val response = ApiO2ORetrofit.integralSign()
        Result.success(response)
    }

    // Failures of the following requests yield a successful null result instead of an error.
    fun fetchUncommentedServiceCount(): LiveData<Result<Int?>> = fire(Dispatchers.IO) {
        // This local catch runs before the one in fire, so fire never sees the exception;
        // observers cannot tell a failed request from a null response.
        val response = try {
            ApiO2ORetrofit.fetchUncommentedServiceCount()
        } catch (e: Exception) {
            null
        }
        Result.success(response)
    }

    fun fetchServiceStarList(): LiveData<Result<List<ServicesStarResponse>?>> = fire(Dispatchers.IO) {
        val response = try {
            ApiO2ORetrofit.fetchServiceStarList()
        } catch (e: Exception) {
            null
        }
        Result.success(response)
    }

    fun fetchLatestIcon(): LiveData<Result<IconResponse?>> = fire(Dispatchers.IO) {
        val response = try {
            ApiO2ORetrofit.fetchLatestIcon()
        } catch (e: Exception) {
            null
        }
        Result.success(response)
    }

    fun fetchCall(): LiveData<Result<Call400Response?>> = fire(Dispatchers.IO) {
        val response = try {
            ApiO2ORetrofit.fetchCall()
        } catch (e: Exception) {
            null
        }
        Result.success(response)
    }

    // Runs the block on the given context and emits its result; exceptions become Result.failure.
    private fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>) =
        liveData(context) {
            // For example, if ApiO2ORetrofit.register throws, the observer receives Result.failure
            // holding that exception instead of a crash. Only Exception is caught, so an Error
            // still propagates.
            val result = try {
                block()
            } catch (e: Exception) {
                Result.failure<T>(e)
            }
            // Emit runs once per block, so each returned LiveData delivers at most one value.
            emit(result)
        }
}
