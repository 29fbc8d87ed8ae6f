package com.tuya.smart.activator.extra.bean;

import java.util.List;

/** A section of a top category: its title and the kinds of device in it. */
public class CategoryLevelTwoBean {
    private String name;
    private String tagCode;
    private List<CategoryLevelThirdBean> level3Items;

    public String getName() {
        return name;
    }

    public String getTagCode() {
        return tagCode;
    }

    public List<CategoryLevelThirdBean> getLevel3Items() {
        return level3Items;
    }
}
