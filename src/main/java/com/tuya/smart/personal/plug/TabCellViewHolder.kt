package com.tuya.smart.personal.plug

import com.tuya.smart.uibizcomponents.cell.bean.TabCellFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil

/** The Me page's menu cells: their kit look, and the padding of a cell in a row, which the third-party row lines up with. */
class TabCellViewHolder private constructor() {
    companion object {
        val feature: TabCellFeatureBean? = UIConfigUtil.getFeatureBean("tabCell", TabCellFeatureBean::class.java)

        /** Cells of a row share the third-party cells' spacing. */
        fun getPerPadding(column: Int): Int = ThirdServiceViewHolder.getPerPadding(column)
    }
}
