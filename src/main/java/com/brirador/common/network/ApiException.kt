package com.brirador.common.network

/**
 * 服务器返回的错误：错误码（NWRespCode 等）和错误信息
 */
class ApiException(val errorCode: String?, message: String?) : Exception(message)
