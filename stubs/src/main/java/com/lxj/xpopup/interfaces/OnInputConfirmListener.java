// Stand-in for XPopup (com.lxj.xpopup), not served: called back on an input popup's confirm button, with the text entered.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
