// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.action_sheet.api;

/** A sheet of options shown from the bottom. */
public interface ITYCommonActionSheet {
    interface OnSelectListener {
        void onSelect(ITYCommonActionSheet actionSheet, int index, CharSequence object);
    }

    void dismiss();
}
