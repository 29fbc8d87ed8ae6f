package com.cynonex.weiju.info.face;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Weiju SDK's enrolled face (cloud client): the residence and its photos.
 */
public class FaceInfo {
    private final String residentialId;
    private final List<String> images;
    private final String remark;

    public FaceInfo(String residentialId, List<String> images, String remark) {
        this.residentialId = residentialId;
        this.images = new ArrayList<>(images);
        this.remark = remark;
    }

    public String getResidentialId() {
        return residentialId;
    }

    public List<String> getImages() {
        return images;
    }

    public String getRemark() {
        return remark;
    }
}
