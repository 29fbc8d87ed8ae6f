/*
 * Single callback for both outcomes of startLocation; on success errorMsg is null.
 */
package com.brirador.common.global

import com.tencent.map.geolocation.TencentLocation

/**
 * 定位结果：定位失败时经纬度为空，errorMsg 为原因
 */
interface LocationCallback {
    fun onLocationCallback(location: TencentLocation, latitude: String, longitude: String, errorMsg: String?)
}
