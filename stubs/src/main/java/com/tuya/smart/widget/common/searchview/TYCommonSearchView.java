// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The kit's search box: a one-line text field. */
public class TYCommonSearchView extends EditText {
    public TYCommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }
}
