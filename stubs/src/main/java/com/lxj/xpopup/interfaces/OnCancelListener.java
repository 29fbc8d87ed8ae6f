// Stand-in for XPopup (com.lxj.xpopup), not served: called back on a popup's cancel button.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
