// Stand-in for XPopup (com.lxj.xpopup), not served: called back on a popup's confirm button.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
