/*
 * Extends ReturnMessageBean with a two-level nest, data then ubiVo, carrying a user profile: age,
 * bodyState, height, job, sex, userName and weight. All values are read-only text, so a height of
 * 175 arrives as "175" and must be parsed by the caller.
 */
package com.fennotec.pontexlife.model.health;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnInfoBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A single object rather than a list, so one reply holds one profile; it is null until
         * filled.
         */
        private UbiVoBean ubiVo;

        public UbiVoBean getUbiVo() {
            return ubiVo;
        }

        public static class UbiVoBean implements Serializable {
            /**
             * Text, not a number; any unit or range rule lives outside this class.
             */
            private String age;
            private String bodyState;
            private String height;
            private String job;
            private String sex;
            private String userName;
            private String weight;

            public String getAge() {
                return age;
            }

            public String getBodyState() {
                return bodyState;
            }

            public String getHeight() {
                return height;
            }

            public String getJob() {
                return job;
            }

            public String getSex() {
                return sex;
            }

            public String getUserName() {
                return userName;
            }

            public String getWeight() {
                return weight;
            }
        }
    }
}
