/*
 * Holds a list of house entries, each with upper-case HOUSEID, HOUSENUMBER, HOUSETYPE, PARTNERID
 * and PARTNERNAME strings read through getters. This nested HouseListBean is a separate type from
 * the one in the login package that GetPhonedataBean uses, so instances of the two cannot be
 * mixed.
 */
package com.fennotec.pontexlife.model.register;

import java.io.Serializable;
import java.util.List;

public class PhonedataBean implements Serializable {
    private List<HouseListBean> houseList;

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public static class HouseListBean implements Serializable {
        private String HOUSEID;
        private String HOUSENUMBER;
        private String HOUSETYPE;
        private String PARTNERID;
        private String PARTNERNAME;

        public String getHOUSEID() {
            return HOUSEID;
        }

        public String getHOUSENUMBER() {
            return HOUSENUMBER;
        }

        public String getHOUSETYPE() {
            return HOUSETYPE;
        }

        public String getPARTNERID() {
            return PARTNERID;
        }

        public String getPARTNERNAME() {
            return PARTNERNAME;
        }
    }
}
