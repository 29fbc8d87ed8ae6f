/*
 * Wraps a server reply with a typed Record; isSuccess accepts any of three NWRespCode values and
 * ignores resultCode.
 */
package com.brirador.common.model

data class ApiResponse<T>(
    val resultCode: String,
    val resultMsg: String,
    val NWErrMsg: String,
    val NWRespCode: String,
    val Record: T,
    val RecordCount: Int
) {

    /**
     * 判断接口请求是否成功
     * @return 接口请求是否成功
     */
    fun isSuccess():Boolean{
        return NWRespCode == "0000"||NWRespCode == "00000"||NWRespCode== "000"
    }

    /**
     * 获取接口数据对象
     * @return 接口数据对象
     */
    fun getData():T{
        return Record
    }

}
