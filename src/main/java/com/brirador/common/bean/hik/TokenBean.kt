package com.brirador.common.bean.hik

import java.io.Serializable

/**
 * 公区监控令牌（22112914）；监控模块（/hik/hik_public）不在本工程中
 */
class TokenBean : Serializable
