package com.fennotec.pontexlife.module.intefce;

import android.view.View;

/**
 * A tap on an exchange row, with its count.
 */
public interface OnShareExChangeListener {
    void OnItemClickListener(View v, int position, int num);
}
