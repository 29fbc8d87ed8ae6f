/*
 * Reply whose data holds an order and a score plus a list of score groups; each group pairs a
 * score with a list of users known here only by their image.
 */
package com.fennotec.pontexlife.model.classroom;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnRankingBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String order;
        private String score;
        /**
         * Nested three deep: data, then each ScoreOrderBean, then its userIdNames list, so each
         * level may be null and needs its own check.
         */
        private List<ScoreOrderBean> scoreOrder;

        public String getOrder() {
            return order;
        }

        public String getScore() {
            return score;
        }

        public List<ScoreOrderBean> getScoreOrder() {
            return scoreOrder;
        }

        public static class ScoreOrderBean implements Serializable {
            private String score;
            /**
             * Several users can share one score entry through this list.
             */
            private List<UserIdNamesBean> userIdNames;

            public String getScore() {
                return score;
            }

            public List<UserIdNamesBean> getUserIdNames() {
                return userIdNames;
            }

            public static class UserIdNamesBean implements Serializable {
                private String userImg;

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
