package com.fennotec.pontexlife.module.intefce;

import android.view.View;

/**
 * A tap on a row, with the row's id and the kind of tap.
 */
public interface OnBaseItemTypeLinter {
    void OnItemClick(View v, int position, String id, String type);
}
