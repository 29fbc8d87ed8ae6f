package com.tuya.smart.activator.extra.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A kind of device to add: its name and icon, the ways it pairs (first one first) and a sale notice, if any. Read from
 * the cloud's JSON by its fields, and from a scanned code's data by its setters.
 */
public class CategoryLevelThirdBean implements Serializable {
    private String name;
    private String icon;
    private String productId;
    private String sale;
    private int display;
    private boolean enableLead;
    private List<LinkModeBean> linkModes;
    // the Bluetooth scan page's pairing events name the kind's category
    private String category;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public boolean isEnableLead() {
        return enableLead;
    }

    public void setEnableLead(boolean enableLead) {
        this.enableLead = enableLead;
    }

    public List<LinkModeBean> getLinkModes() {
        return linkModes;
    }

    public void setLinkModes(List<LinkModeBean> linkModes) {
        this.linkModes = linkModes;
    }

    /** The link modes' types, in order; empty when it has none. */
    public List<Integer> getLinkModeTypes() {
        List<Integer> types = new ArrayList<>();
        if (linkModes != null) {
            for (LinkModeBean mode : linkModes) types.add(mode.getLinkMode());
        }
        return types;
    }
}
