// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.advertisement.api.view;

/** An advertisement dialog. */
public interface IADDialog {
    void showDialog();

    void hideDialog();
}
