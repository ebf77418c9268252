// Stand-in for SmartRefreshLayout: pull down to refresh, pull up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.listener.*;

/**
 * Draws no header or footer and plays no animation, unlike SmartRefreshLayout; any drag past the
 * touch slop, where the child cannot scroll further that way, starts a refresh or a load, with no
 * set pull distance.
 */
public class SmartRefreshLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData, dragging;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    /**
     * Only sets a flag that blocks later loads; no footer shows the end of the list as the
     * library's does.
     */
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    public void resetNoMoreData() {
        noMoreData = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView list) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private boolean track(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                downY = event.getY();
                dragging = false;
            }
            case MotionEvent.ACTION_MOVE -> dragging |= Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(dy > 0 ? -1 : 1));
            case MotionEvent.ACTION_UP -> {
                if (dragging && dy <= 0) {
                    loadMore();
                } else if (dragging && !refreshing && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                }
                dragging = false;
            }
            case MotionEvent.ACTION_CANCEL -> dragging = false;
        }
        return dragging;
    }

    private void loadMore() {
        if (!loading && !noMoreData && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }
}
