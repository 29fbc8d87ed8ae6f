package com.fennotec.pontexlife.module.intefce;

import android.view.View;

/**
 * A tap on a row, with a tag that tells the rows apart.
 */
public interface onBaseOnclickExLister {
    void OnClick(View v, int position, String tag);
}
