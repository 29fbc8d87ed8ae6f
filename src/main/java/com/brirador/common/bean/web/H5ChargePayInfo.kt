/*
 * Wraps a Data payload with a Head, which falls back to Head() defaults.
 */
package com.brirador.common.bean.web

data class H5ChargePayInfo(
    val Data: Data,
    val Head: Head= Head()
)
