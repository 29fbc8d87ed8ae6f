package com.fennotec.pontexlife.model.health;

import java.io.Serializable;

/**
 * Holds a name and a value in the field named set; both are ordinary Strings with matching getter
 * and setter pairs.
 */
public class ChuBean implements Serializable {
    private String name;
    private String set;

    public void setName(String name) {
        this.name = name;
    }

    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public String getName() {
        return name;
    }
}
