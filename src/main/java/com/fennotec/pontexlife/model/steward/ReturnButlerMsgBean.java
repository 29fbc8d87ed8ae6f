/*
 * Extends ReturnMessageBean with a DataBean that wraps a list of ListBean messages, each carrying
 * content, mJump, time, type and urlData strings, all read-only.
 */
package com.fennotec.pontexlife.model.steward;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnButlerMsgBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * list is null when it was never filled.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String content;
            private String mJump;
            private String time;
            private String type;
            private String urlData;

            public String getContent() {
                return content;
            }

            /**
             * The getter keeps the field name's lowercase m, so it is getmJump, not getMJump;
             * renaming it changes every caller.
             */
            public String getmJump() {
                return mJump;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public String getUrlData() {
                return urlData;
            }
        }
    }
}
