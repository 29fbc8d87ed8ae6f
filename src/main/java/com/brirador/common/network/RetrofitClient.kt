/*
 * Builds Retrofit services that all share one lazily created OkHttp client. A new Retrofit
 * instance with a fixed base URL is built on each create or createService call.
 */
package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.interceptor.ReqResWrapperInterceptor
import com.brirador.common.interceptor.TokenInterceptor
import com.brirador.common.interceptor.UpdateUrlInterceptor
import com.brirador.http.interceptor.EncryptionAndDecryptionInterceptor
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

  /**
   * Only the connect timeout uses this; read and write timeouts keep OkHttp's defaults.
   */
  private const val TIME_OUT = 10

  private const val TAG = "OkHttp"

  /**
   * Requests pass through the interceptors in the order they are added, and responses come back in
   * reverse. So the logger sees a request after the first three have changed it but before
   * EncryptionAndDecryptionInterceptor, and sees a response after that interceptor has handled it.
   */
  val client: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
      .addInterceptor(UpdateUrlInterceptor())
      .addInterceptor(ReqResWrapperInterceptor())
      .addInterceptor(TokenInterceptor())
      .addInterceptor(HttpLoggingInterceptor { message -> Logger.d(message) }.setLevel(HttpLoggingInterceptor.Level.BODY))
      .addInterceptor(EncryptionAndDecryptionInterceptor())
      .build()
  }

  /**
   * Reads the server URL once, at call time; the returned service keeps that URL.
   */
  fun <T> create(serviceClass: Class<T>): T {
    val serverUrl = LocalManager.getInstance().getServerUrl()
    return getService(serviceClass = serviceClass, baseUrl = serverUrl)
  }

  /**
   * Retrofit throws IllegalArgumentException if baseUrl does not end in "/".
   */
  internal fun <S> getService(serviceClass: Class<S>, baseUrl: String, client: OkHttpClient = RetrofitClient.client): S {
    return Retrofit.Builder()
      .client(client)
      .addConverterFactory(GsonConverterFactory.create())
      .baseUrl(baseUrl)
      .build()
      .create(serviceClass)
  }
}

/**
 * A service on RetrofitClient's interceptor chain with the given base URL.
 */
fun <T> createService(serviceClass: Class<T>, baseUrl: String): T =
  RetrofitClient.getService(serviceClass = serviceClass, baseUrl = baseUrl)
