/*
 * Gives every grid item the same 5 dp margin on all four sides.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the course cards of the online class's grid.
 */
public class ClassRoomDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ClassRoomDecoration(Context context) {
        space = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items end up 10 dp apart, twice the 5 dp left at the list's outer edges.
        outRect.set(space, space, space, space);
    }
}
