/*
 * Mutable holder for the two string fields of the upload-configuration query. Both stay null until
 * set, and nothing checks their values.
 */
package com.fennotec.pontexlife.oss;

/** Parameters of the OSS upload configuration query. */
public class OSSParam {

    private String uploadimage;
    private String type;

    public String getUploadimage() {
        return uploadimage;
    }

    public void setUploadimage(String uploadimage) {
        this.uploadimage = uploadimage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
