package com.fennotec.pontexlife.module.intefce;

import android.view.View;

/**
 * A tap on a row, with the row's id.
 */
public interface OnBaseItemOnClickListenter {
    void OnItemClick(View v, int position, String id);
}
