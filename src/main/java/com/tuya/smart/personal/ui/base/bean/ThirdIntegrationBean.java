package com.tuya.smart.personal.ui.base.bean;

/** A third-party service the cloud offers on the "me" page. */
public class ThirdIntegrationBean {
    private String group;
    private String url;
    private String nameKey;
    private String remark;
    private String iconShow;
    private String iconV2;
    private String attributeKey;
    private boolean isNeedDeal;

    public String getGroup() {
        return group;
    }

    public String getUrl() {
        return url;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getRemark() {
        return remark;
    }

    public String getIconShow() {
        return iconShow;
    }

    public String getIconV2() {
        return iconV2;
    }

    public String getAttributeKey() {
        return attributeKey;
    }

    /** Whether the link takes the app id, the home and the language as query parameters. */
    public boolean isIsNeedDeal() {
        return isNeedDeal;
    }
}
