// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener;

/**
 * A list whose rows swipe open a menu: here a swipe to the left taps the first button of the row's
 * right menu (the delete button of the scene lists), a long press drags a row when enabled.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private OnItemMoveListener itemMoveListener;
    private boolean longPressDragEnabled;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                int swipe = rightMenu(viewHolder).getMenuItems().isEmpty() ? 0 : ItemTouchHelper.LEFT;
                int drag = longPressDragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
                return makeMovementFlags(drag, swipe);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDragEnabled;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
                return itemMoveListener != null && itemMoveListener.onItemMove(source, target);
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                swipeMenuClick(viewHolder.getBindingAdapterPosition());
            }
        }).attachToRecyclerView(this);
    }

    private SwipeMenu rightMenu(ViewHolder holder) {
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        if (menuCreator != null) menuCreator.onCreateMenu(left, right, holder.getItemViewType());
        return right;
    }

    /** Taps the first button of the right menu of the row at the position. */
    public void swipeMenuClick(int adapterPosition) {
        if (menuItemClickListener != null) {
            menuItemClickListener.onItemClick(new SwipeMenuBridge(-1, adapterPosition, 0));
        }
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        itemMoveListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }
}
