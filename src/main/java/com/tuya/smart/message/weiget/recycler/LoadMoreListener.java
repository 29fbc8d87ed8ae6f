/*
 * Starts paging when the user stops a downward scroll with the last item in view. onScrolled
 * records the latest vertical delta and onScrollStateChanged checks it once scrolling goes idle.
 * setLoading(true) then shows the page loading view and calls the subclass's loadMore. Callers
 * must call setLoading(false) when loading ends: this hides the view, and another load cannot
 * start until they do.
 */
package com.tuya.smart.message.weiget.recycler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.ProgressUtils;

import java.lang.ref.WeakReference;

public abstract class LoadMoreListener extends RecyclerView.OnScrollListener{
    private boolean isLoading=false;
    private boolean isEnable=true;
    private WeakReference<Context> context;

    /**
     * Holds the dy from the most recent onScrolled. A positive value means the last move went
     * toward later items.
     */
    private int scrollDirection = 0;


    public LoadMoreListener(WeakReference<Context> context){
        this.context=context;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        // Setting the value it already has does nothing, so loadMore runs once for each change to
        // true.
        if (loading!= isLoading) {
            // The loading view and loadMore need a live context. If the context has been
            // collected, the else branch hides the loading view instead.
            if (loading&&this.context.get()!=null){
                ProgressUtils.showLoadViewInPage(context.get());
                loadMore();
            }else
                ProgressUtils.hideLoadingViewInPage();
            isLoading = loading;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //停止滚动
            // Only a downward last move with the listener enabled is considered.
            if (scrollDirection > 0 && isEnable) {
                // 获取最后一个可见的ItemPosition
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The layout manager must be a LinearLayoutManager or a subclass, or this cast
                // throws.
                int last_item = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // 这时候需要判断是不是最后一个Item
                if (last_item == layoutManager.getItemCount() - 1&&!isLoading) {
                    // 处理上拉加载更多的任务
                    setLoading(true);
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDirection = dy;

    }

    public abstract void loadMore();
}
