/*
 * Exposes three LiveData results from UserRepository, each driven by its own private Boolean
 * trigger. Calling a load method sets its trigger, and switchMap then replaces the previous
 * repository LiveData with a new one, so each call starts a fresh load and observers see only the
 * newest one. switchMap only runs while the resulting LiveData is observed, so a trigger set
 * earlier is applied once an observer attaches.
 */
package com.brirador.user.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.model.user.RewardsInfoResponse
import com.brirador.common.network.ResultX
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.user.domain.UserRepository

class UserViewModel : BaseViewModel() {

    private val refreshUser = MutableLiveData<Boolean>()
    private val refreshMenuWithRewards = MutableLiveData<Boolean>()
    private val refreshMenuList = MutableLiveData<Boolean>()


    val menuList: LiveData<ResultX<ComponentBean>> = Transformations.switchMap(refreshMenuList) {
        UserRepository.loadMenuList()
    }

    val menuWithRewards: LiveData<ResultX<Pair<ComponentBean, RewardsInfoResponse>>> =
        Transformations.switchMap(refreshMenuWithRewards) {
            UserRepository.loadMenuWithRewards()
        }

    val userData: LiveData<ResultX<UserInfoBean>> = Transformations.switchMap(refreshUser) {
        UserRepository.loadUserData()
    }


    fun loadMenuList() {
        // The Boolean content is ignored and only the change notification matters; assigning value
        // must happen on the main thread.
        refreshMenuList.value = true
    }

    fun loadMenuWithRewards(){
        refreshMenuWithRewards.value = true
    }

    fun loadUserData() {
        refreshUser.value = true
    }
}
