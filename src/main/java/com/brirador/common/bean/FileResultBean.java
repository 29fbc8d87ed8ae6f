/*
 * Serializable record for one stored file or recording: id, name, size, URL, group id and full
 * path, all set and read directly as public fields.
 */
package com.brirador.common.bean;

import java.io.Serializable;

/**
 * Describe:文件录像通用数据
 */
public class FileResultBean implements Serializable {

    /**
     * fileId : 31
     * fileName : recording_20200424_162958_1587717013181.mp3
     * fileSize : 1287142
     * groupId : a67d0cd2805c49cf
     */
    public long fileId;
    public String fileName;
    public long fileSize;
    public String fileUrl;
    public String groupId;
    public String fileFullPath;

    @Override
    public String toString() {
        // fileFullPath is left out of this string, so logs show every field except the local path.
        return "FileResultBean{" +
                "fileId=" + fileId +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", fileUrl='" + fileUrl + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
