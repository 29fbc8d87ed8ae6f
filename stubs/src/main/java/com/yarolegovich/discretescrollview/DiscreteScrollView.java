// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), not served: a horizontal RecyclerView
// that snaps one item to its centre, reports the centred item to its listeners and lets a transformer
// shape each item by its distance from the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener> scrollStateListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    /**
     * Stays NO_POSITION until a scroll comes to rest or scrollToPosition runs, so item listeners
     * hear nothing at first layout, where the library reports the first centred item.
     */
    private int current = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The orientation is always horizontal and attrs go to RecyclerView only, whereas the
        // library reads its orientation from them.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // LinearSnapHelper lets one fling pass several items, while the library by default moves
        // one item per fling.
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    for (ScrollStateChangeListener l : scrollStateListeners) {
                        l.onScrollStart(findViewHolderForAdapterPosition(current), current);
                    }
                } else if (state == SCROLL_STATE_IDLE) {
                    int centred = centredPosition();
                    for (ScrollStateChangeListener l : scrollStateListeners) {
                        l.onScrollEnd(findViewHolderForAdapterPosition(centred), centred);
                    }
                    if (centred != NO_POSITION && centred != current) {
                        changeCurrent(centred);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformItems();
                int centred = centredPosition();
                for (ScrollStateChangeListener l : scrollStateListeners) {
                    l.onScroll(offsetOf(centred), findViewHolderForAdapterPosition(current),
                            findViewHolderForAdapterPosition(centred));
                }
            }
        });
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateListeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    @Override
    public void scrollToPosition(final int position) {
        super.scrollToPosition(position);
        post(() -> changeCurrent(position));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
    }

    private void changeCurrent(int position) {
        current = position;
        for (OnItemChangedListener l : itemChangedListeners) {
            l.onCurrentItemChanged(findViewHolderForAdapterPosition(position), position);
        }
    }

    /** Where a child stands against the centre, in item widths: 0 centred, -1 one to the left, 1 to the right. */
    private float offsetOf(View child) {
        float centre = getWidth() / 2f;
        float childCentre = (child.getLeft() + child.getRight()) / 2f;
        return child.getWidth() == 0 ? 0 : Math.max(-1f, Math.min(1f, (childCentre - centre) / child.getWidth()));
    }

    private float offsetOf(int position) {
        ViewHolder holder = position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
        return holder == null ? 0 : offsetOf(holder.itemView);
    }

    private int centredPosition() {
        int best = NO_POSITION;
        float bestOffset = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = Math.abs(offsetOf(child));
            if (offset < bestOffset) {
                bestOffset = offset;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            transformer.transformItem(child, offsetOf(child));
        }
    }
}
