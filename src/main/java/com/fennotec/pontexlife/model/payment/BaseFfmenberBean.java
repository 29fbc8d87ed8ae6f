/*
 * Write-only record with id, name, phone, type and userId, each held as text and set through its
 * own setter.
 */
package com.fennotec.pontexlife.model.payment;

import java.io.Serializable;

public class BaseFfmenberBean implements Serializable {
    /**
     * Separate from userId; the two ids are set independently and nothing here links them.
     */
    private String id;
    private String name;
    private String phone;
    private String type;
    private String userId;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
