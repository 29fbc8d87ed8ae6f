/*
 * Adds a data field of type GetBuildingBean, which declares no fields, to the inherited
 * ReturnMessageBean fields.
 */
package com.fennotec.pontexlife.model.register;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class BuildinglistdataBean extends ReturnMessageBean {
    private GetBuildingBean data;

    public GetBuildingBean getData() {
        return data;
    }
}
