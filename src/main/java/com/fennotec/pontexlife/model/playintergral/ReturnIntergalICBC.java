/*
 * Adds a data object to the inherited ReturnMessageBean fields with five strings: interfaceName,
 * interfaceVersion, merCert, mersignmsg and trandata, each returned by its getter unchanged. The
 * class sets none of them itself; they are filled only by reflection or Java deserialization.
 */
package com.fennotec.pontexlife.model.playintergral;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnIntergalICBC extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String interfaceName;
        private String interfaceVersion;
        private String merCert;
        private String mersignmsg;
        private String trandata;

        public String getInterfaceName() {
            return interfaceName;
        }

        public String getInterfaceVersion() {
            return interfaceVersion;
        }

        public String getMerCert() {
            return merCert;
        }

        public String getMersignmsg() {
            return mersignmsg;
        }

        public String getTrandata() {
            return trandata;
        }
    }
}
