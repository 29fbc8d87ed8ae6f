package com.brirador.common.bean.tuya

import java.io.Serializable

/**
 * 智能家居的房屋信息，由 LocalManager 整体存取
 */
class HouseBeanTuya : Serializable
