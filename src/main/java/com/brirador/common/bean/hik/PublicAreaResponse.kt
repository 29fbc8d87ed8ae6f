package com.brirador.common.bean.hik

import java.io.Serializable

/**
 * 公区监控设备列表（22112318）；监控模块（/hik/hik_public）不在本工程中
 */
class PublicAreaResponse : Serializable
