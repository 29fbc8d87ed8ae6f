/*
 * Holds five on/off flags, one per kind of search, each read and written through a plain getter
 * and setter; no flag depends on another.
 */
package com.tuya.smart.activator.ui.kit.bean;

/** Which searches the app's auto-scan runs (assets/activator_auto_serach_capacity.json). */
public class AutoSerachCapacity {
    /**
     * Java starts each boolean field at false, so a search stays off unless its setter is called
     * with true.
     */
    private boolean searchTypeEZ;
    private boolean searchTypeBle;
    private boolean searchTypeZigbee;
    private boolean searchTypeWired;
    private boolean searchTypePegasus;

    /**
     * The getters return the stored flag unchanged; the setters accept any value with no check.
     */
    public boolean isSearchTypeEZ() {
        return searchTypeEZ;
    }

    public void setSearchTypeEZ(boolean searchTypeEZ) {
        this.searchTypeEZ = searchTypeEZ;
    }

    public boolean isSearchTypeBle() {
        return searchTypeBle;
    }

    public void setSearchTypeBle(boolean searchTypeBle) {
        this.searchTypeBle = searchTypeBle;
    }

    public boolean isSearchTypeZigbee() {
        return searchTypeZigbee;
    }

    public void setSearchTypeZigbee(boolean searchTypeZigbee) {
        this.searchTypeZigbee = searchTypeZigbee;
    }

    public boolean isSearchTypeWired() {
        return searchTypeWired;
    }

    public void setSearchTypeWired(boolean searchTypeWired) {
        this.searchTypeWired = searchTypeWired;
    }

    public boolean isSearchTypePegasus() {
        return searchTypePegasus;
    }

    public void setSearchTypePegasus(boolean searchTypePegasus) {
        this.searchTypePegasus = searchTypePegasus;
    }
}
