/*
 * Carries version details: a file size, an MD5 sign string, a minimum version id, a name, a
 * summary and a version code.
 */
package com.fennotec.pontexlife.model.setting;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    /**
     * The class offers getters only; an int field not filled in reads as 0 and a string field as
     * null.
     */
    private int fileSize;
    private String md5Sign;
    private int minVersionId;
    private String name;
    private String summary;
    private int versionCode;

    public int getFileSize() {
        return fileSize;
    }

    public String getMd5Sign() {
        return md5Sign;
    }

    public int getMinVersionId() {
        return minVersionId;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
