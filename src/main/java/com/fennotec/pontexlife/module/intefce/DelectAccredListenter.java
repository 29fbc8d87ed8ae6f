package com.fennotec.pontexlife.module.intefce;

import android.view.View;

/**
 * A tap on the delete button of an authorisation row.
 */
public interface DelectAccredListenter {
    void DeleteAccredOnlitem(View v, int posotion);
}
