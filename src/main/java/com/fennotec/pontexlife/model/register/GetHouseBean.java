/*
 * Adds a HouselistBean data field, a type with no fields, to the inherited ones.
 */
package com.fennotec.pontexlife.model.register;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class GetHouseBean extends ReturnMessageBean {
    private HouselistBean data;

    public HouselistBean getData() {
        return data;
    }
}
