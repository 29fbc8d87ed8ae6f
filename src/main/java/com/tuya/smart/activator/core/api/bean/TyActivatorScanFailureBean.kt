/*
 * Reports one failed search kind of a scan, with its error code.
 */
package com.tuya.smart.activator.core.api.bean

class TyActivatorScanFailureBean(val scanType: TyActivatorScanType, val errorCode: String?, val errorMsg: String? = null)
