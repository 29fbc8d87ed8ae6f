package com.fennotec.pontexlife.module.intefce;

/**
 * A long press on a row.
 */
public interface OnLongClickListenter {
    void LongClick(int position);
}
