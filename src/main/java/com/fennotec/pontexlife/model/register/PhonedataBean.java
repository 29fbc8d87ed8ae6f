package com.fennotec.pontexlife.model.register;

import java.io.Serializable;
import java.util.List;

public class PhonedataBean implements Serializable {
    private List<HouseListBean> houseList;

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public static class HouseListBean implements Serializable {
        private String hOUSEID;
        private String hOUSENUMBER;
        private String hOUSETYPE;
        private String pARTNERID;
        private String pARTNERNAME;

        public String getHOUSEID() {
            return hOUSEID;
        }

        public String getHOUSENUMBER() {
            return hOUSENUMBER;
        }

        public String getHOUSETYPE() {
            return hOUSETYPE;
        }

        public String getPARTNERID() {
            return pARTNERID;
        }

        public String getPARTNERNAME() {
            return pARTNERNAME;
        }
    }
}
