/*
 * Callback given the check-box row whose state changed.
 */
package com.tuya.com.personal_setting.plug;

public interface OnCheckBoxChangedListener {
    void onSwitchChanged(CheckBoxTextBean bean);
}
