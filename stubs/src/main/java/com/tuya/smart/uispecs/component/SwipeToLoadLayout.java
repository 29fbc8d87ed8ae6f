// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls (scene tab).
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh over its one child (androidx's SwipeRefreshLayout); this app loads no more at the end. */
public class SwipeToLoadLayout extends SwipeRefreshLayout {
    private int refreshFinalDragOffset;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child that scrolls (the layout's own child here). */
    public void setTargetView(View target) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }

    public int getRefreshFinalDragOffset() {
        return refreshFinalDragOffset;
    }

    /** How far (px) the pull may go. */
    public void setRefreshFinalDragOffset(int offset) {
        refreshFinalDragOffset = offset;
        setDistanceToTriggerSync(offset);
    }
}
