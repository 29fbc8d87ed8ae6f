/*
 * Write-only request holder for an account number, name and user type. Without getters, the values
 * leave only through serialization or reflection.
 */
package com.fennotec.pontexlife.model.accredit;

import java.io.Serializable;

public class AddAccredBean implements Serializable {
    private String accnbr;
    private String name;
    private String userType;

    public void setAccnbr(String accnbr) {
        this.accnbr = accnbr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
