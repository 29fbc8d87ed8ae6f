package com.fennotec.pontexlife.module.intefce;

/**
 * A tap on a row, with the kind of tap and the row's data.
 */
public interface OnItemTypeListener {
    void onClick(int position, String type, Object data);
}
