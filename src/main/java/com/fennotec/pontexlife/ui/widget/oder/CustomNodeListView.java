package com.fennotec.pontexlife.ui.widget.oder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The steps of a work order, all rows shown at full height inside the page's own scroll.
 */
public class CustomNodeListView extends ListView {

    public CustomNodeListView(Context context) {
        super(context);
    }

    public CustomNodeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
