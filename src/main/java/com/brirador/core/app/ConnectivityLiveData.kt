/*
 * Reports whether the device has a connected network while it is observed. Activation reads the
 * state and registers a default-network callback, and deactivation unregisters it.
 */
package com.brirador.core.app

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * 网络是否可用，有观察者时跟随系统网络回调更新
 */
class ConnectivityLiveData(application: Application) : LiveData<Boolean>() {

    private val mConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val mCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // System network callbacks arrive off the main thread, hence postValue.
            postValue(true)
        }

        override fun onLost(network: Network) {
            // Re-queries because another network may still be connected after one is lost.
            postValue(isConnected())
        }
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean = mConnectivityManager.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        super.onActive()
        // setValue, on the main thread, gives new observers the current state before any callback
        // arrives.
        value = isConnected()
        mConnectivityManager.registerDefaultNetworkCallback(mCallback)
    }

    override fun onInactive() {
        super.onInactive()
        mConnectivityManager.unregisterNetworkCallback(mCallback)
    }
}
