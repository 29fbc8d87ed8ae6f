/*
 * Extends ReturnMessageBean with a DataBean that pairs a close-file path with an Md5Close string
 * and an open-file path with an Md5Open string. Only storage is done here, so any check of a file
 * against its Md5 happens elsewhere.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

/**
 * 描述：开关声音
 */
public class ReturnOpenVoiceBean extends ReturnMessageBean {

    /**
     * This stays null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String fileClosePath;
        /**
         * The two Md5 fields start with an upper-case letter while the path fields do not.
         */
        private String Md5Close;
        private String Md5Open;
        private String fileOpenPath;

        public String getFileClosePath() {
            return fileClosePath;
        }

        public void setFileClosePath(String fileClosePath) {
            this.fileClosePath = fileClosePath;
        }

        public String getMd5Close() {
            return Md5Close;
        }

        public void setMd5Close(String md5Close) {
            // This assignment needs no "this." because the parameter md5Close differs in case from
            // the field Md5Close, and the same holds for setMd5Open.
            Md5Close = md5Close;
        }

        public String getMd5Open() {
            return Md5Open;
        }

        public void setMd5Open(String md5Open) {
            Md5Open = md5Open;
        }

        public String getFileOpenPath() {
            return fileOpenPath;
        }

        public void setFileOpenPath(String fileOpenPath) {
            this.fileOpenPath = fileOpenPath;
        }
    }
}
