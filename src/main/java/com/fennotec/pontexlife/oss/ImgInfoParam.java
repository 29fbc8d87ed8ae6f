package com.fennotec.pontexlife.oss;

/** Parameter of the OSS image query: the file id. */
public class ImgInfoParam {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
