/*
 * Describes one file by name, an int type and an int state, each with a getter and a setter.
 */
package com.fennotec.pontexlife.model.setting;

import java.io.Serializable;

public class DownloadFile implements Serializable {
    private String fileName;
    /**
     * fileType and state default to 0 until set, so an unset file reads as type 0 and state 0.
     */
    private int fileType;
    private int state;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFileType() {
        return fileType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
