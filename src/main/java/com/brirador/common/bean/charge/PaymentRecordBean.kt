package com.brirador.common.bean.charge

import java.io.Serializable

/**
 * 缴费模块的返回数据；缴费模块（/charge/Bill）不在本工程中，只有 ApiRetrofit 的请求引用它
 */
class PaymentRecordBean : Serializable
