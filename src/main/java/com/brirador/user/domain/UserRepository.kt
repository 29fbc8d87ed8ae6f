/*
 * Wraps network requests into LiveData that each emit a single ResultX, with the work running on
 * the IO dispatcher. Every public loader hands a suspend block to fire, which turns any thrown
 * exception into ResultX.Error. A null or empty list also gives an Error; otherwise only the first
 * element becomes the Success value.
 */
package com.brirador.user.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.model.user.RewardsInfoResponse
import com.brirador.common.network.ApiO2ORetrofit
import com.brirador.common.network.ResultX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object UserRepository {

    fun loadUserData(): LiveData<ResultX<UserInfoBean>> = fire {
        ApiO2ORetrofit.loadUserData().let {
            if (it.isNullOrEmpty()) ResultX.Error(Exception("数据为空"))
            else ResultX.Success(it[0])
        }
    }

    fun loadMenuList(): LiveData<ResultX<ComponentBean>> = fire {
        ApiO2ORetrofit.loadMenuList().let {
            if (it.isNullOrEmpty()) ResultX.Error(Exception("数据为空"))
            else ResultX.Success(it[0])
        }
    }

    // Failed rewards requests fall back to an all-zero response; only a missing menu is an error.
    fun loadMenuWithRewards(): LiveData<ResultX<Pair<ComponentBean, RewardsInfoResponse>>> = fire {
        coroutineScope {
            // Both requests start before either is awaited, so they run at the same time. A thrown
            // menu error becomes null, which then yields an Error result.
            val menuDeferred = async(Dispatchers.IO) { try { ApiO2ORetrofit.loadMenuList() } catch (e: Exception) { null } }
            val rewardsDeferred = async(Dispatchers.IO) { try { ApiO2ORetrofit.fetchRewardsInfo() } catch (e: Exception) { RewardsInfoResponse(0, 0, 0) } }
            val rewards = rewardsDeferred.await()
            val menu = menuDeferred.await()
            if (menu.isNullOrEmpty()) ResultX.Error(Exception("数据为空"))
            else ResultX.Success(Pair(menu[0], rewards))
        }
    }

    private fun <T : Any?> fire(block: suspend () -> ResultX<T>): LiveData<ResultX<T>> =
        liveData(Dispatchers.IO) {
            // An exception thrown by block is not rethrown. It becomes an Error that keeps the
            // original exception, so the LiveData still emits a result.
            val result = try { block() } catch (e: Exception) { ResultX.Error(e) }
            emit(result)
        }
}
