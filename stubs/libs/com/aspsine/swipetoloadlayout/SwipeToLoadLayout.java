// Stand-in for the SwipeToLoadLayout library (com.aspsine), written from the app's calls.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container. Pulling down past a quarter of its height, where the content under
 * the finger cannot scroll up, starts a refresh; pulling up the same way, where it cannot scroll
 * down, asks for more. No header or footer is drawn.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downX;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /** true starts a refresh (calling onRefresh) when enabled and not refreshing yet; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (refreshEnabled && !this.refreshing) {
                this.refreshing = true;
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        } else {
            this.refreshing = false;
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                return pullDirection(ev.getRawY() - downY) != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getRawY() - downY;
                if (Math.abs(dy) > getHeight() / 4f) {
                    int direction = pullDirection(dy);
                    if (direction > 0) {
                        setRefreshing(true);
                    } else if (direction < 0) {
                        // Nothing marks a load as running here, so every qualifying pull calls
                        // onLoadMore again; the library keeps a loading-more state, ended by
                        // setLoadingMore(false), and has its own load-more switch,
                        // setLoadMoreEnabled.
                        loadMoreListener.onLoadMore();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** 1 for a pull down that may refresh, -1 for a pull up that may load more, 0 for neither. */
    private int pullDirection(float dy) {
        if (dy > touchSlop && refreshEnabled && !refreshing && !canScrollAtDown(this, -1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreListener != null && !canScrollAtDown(this, 1)) {
            return -1;
        }
        return 0;
    }

    /** Whether a shown view under the down point, inside view, can scroll vertically in direction. */
    private boolean canScrollAtDown(View view, int direction) {
        if (view != this && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int[] location = new int[2];
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                child.getLocationOnScreen(location);
                if (child.isShown() && downX >= location[0] && downX < location[0] + child.getWidth()
                        && downY >= location[1] && downY < location[1] + child.getHeight()
                        && canScrollAtDown(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
