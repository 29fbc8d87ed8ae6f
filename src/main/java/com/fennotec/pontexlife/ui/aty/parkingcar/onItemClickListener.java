package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.view.View;

/**
 * Click callback of the parking lists' adapters (MycarAdapter, PaymentmethodAdapter): the clicked view,
 * the row, and any extra values the adapter hands on.
 */
public interface onItemClickListener {
    void onItemClick(View v, int position, Object... objects);
}
