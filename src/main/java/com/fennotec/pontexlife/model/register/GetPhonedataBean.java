/*
 * Adds a data object with an int type and a house list to the inherited ReturnMessageBean fields.
 * The list holds HouseListBean from the login package, not the nested class of the same name in
 * PhonedataBean. The type reads 0 when not supplied.
 */
package com.fennotec.pontexlife.model.register;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.login.HouseListBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class GetPhonedataBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<HouseListBean> houseList;
        private int type;

        public List<HouseListBean> getHouseList() {
            return houseList;
        }

        public int getType() {
            return type;
        }
    }
}
