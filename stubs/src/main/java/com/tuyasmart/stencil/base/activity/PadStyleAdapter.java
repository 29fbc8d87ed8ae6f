// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.base.activity;

import android.content.Context;
import android.view.View;

/** Lays a page out for a tablet: takes the page's content and gives the view to show instead. */
public interface PadStyleAdapter {
    View modify(Context context, View contentView);
}
