/*
 * Extends ReturnMessageBean with a DataBean of five weather strings: code, comftxt, nowtxt, pm25
 * and tmp.
 */
package com.fennotec.pontexlife.model.weather;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnWeatherBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * code is text here, while WeatherCodeConstant.inintWeatherIcon takes an int, so it has to
         * be parsed first; e.g. 101 is neither 100 nor 150 and lies outside 200 to 599, so it maps
         * to the cloudy icon.
         */
        private String code;
        private String comftxt;
        private String nowtxt;
        private String pm25;
        private String tmp;

        public String getCode() {
            return code;
        }

        public String getComftxt() {
            return comftxt;
        }

        public String getNowtxt() {
            return nowtxt;
        }

        public String getPm25() {
            return pm25;
        }

        public String getTmp() {
            return tmp;
        }
    }
}
