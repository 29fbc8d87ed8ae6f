package com.tuya.smart.personal.ui.base.event;

/** A subscriber to PersonalUpdateMenuListEventModel on the SDK event bus. */
public interface PersonalUpdateMenuListEvent {
    void onEvent(PersonalUpdateMenuListEventModel model);
}
