package com.fennotec.pontexlife.module.intefce;

import android.view.View;

/**
 * A tap on a row or a menu entry.
 */
public interface onBaseOnclickLister {
    void OnClick(View view, int position);
}
