/*
 * Carries one third-party service to the Me page's services row, which reads its title, icon,
 * discount flag and url. ThirdServiceUtils.jumpThirdService opens the url as a web page. Every
 * field is null, or false, until its setter runs.
 */
package com.tuya.smart.personal.ui.base.bean;

/** One third-party service on the Me page: its name, title, icon, link and whether it shows a discount badge. */
public class SingleServiceBean {
    private String tag;
    private String title;
    private String icon;
    private String attributeKey;
    private String url;
    /**
     * False until set, so a service shows no badge unless a caller marks it.
     */
    private boolean discounts;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAttributeKey(String attributeKey) {
        this.attributeKey = attributeKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDiscounts(boolean discounts) {
        this.discounts = discounts;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getAttributeKey() {
        return attributeKey;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDiscounts() {
        return discounts;
    }
}
