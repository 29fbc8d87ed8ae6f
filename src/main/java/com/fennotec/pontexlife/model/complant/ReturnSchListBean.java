/*
 * Read-only pair of a creation date and details text. With no setters, outside code can fill them
 * only by reflection or deserialization.
 */
package com.fennotec.pontexlife.model.complant;

import java.io.Serializable;

public class ReturnSchListBean implements Serializable {
    private String createDate;
    private String details;

    public String getCreateDate() {
        return createDate;
    }

    public String getDetails() {
        return details;
    }
}
