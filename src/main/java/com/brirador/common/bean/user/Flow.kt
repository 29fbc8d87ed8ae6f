/*
 * Holds a house name, order contact phone, address and house IDs kept as Double, and three boolean
 * flags, with no logic of its own.
 */
package com.brirador.common.bean.user

import com.brirador.common.contract.BaseCustomViewModel

data class Flow(val ActivityOnTime : Boolean,
                val AddressID : Double,
                val HouseID : Double,
                val HouseName : String,
                val OrderContactPhone : String,
                val needLimit : Boolean,
                val useReportConfig: Boolean
):BaseCustomViewModel()
