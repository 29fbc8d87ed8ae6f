package com.fennotec.pontexlife.module.intefce;

import android.view.View;

/**
 * A row's check box was set or cleared.
 */
public interface OnBaseChekLister {
    void OnBaseCheck(View v, int position, boolean isCheck);
}
