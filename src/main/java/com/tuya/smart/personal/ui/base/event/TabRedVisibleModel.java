package com.tuya.smart.personal.ui.base.event;

/** SDK event bus event: whether the Me tab shows its red dot (the user has unread messages). */
public class TabRedVisibleModel {
    private final boolean visible;

    public TabRedVisibleModel(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
