/*
 * Orders FiremareModBean items by getOrderNO ascending, lower numbers first, using the difference
 * of the two values.
 */
package com.lanletec.blelib.util;

import com.lanletec.blelib.model.FiremareModBean;

import java.util.Comparator;

/**
 * 按序号升序排序
 */
public class MultFiremareModComparator implements Comparator<FiremareModBean> {

    @Override
    public int compare(FiremareModBean lhs, FiremareModBean rhs) {
        return lhs.getOrderNO() - rhs.getOrderNO();
    }

}
