/*
 * Adds load-more to SwipeRefreshLayout. After each layout it looks for the first AbsListView or
 * RecyclerView child, keeps it as mTarget, and attaches a scroll listener. When the target can no
 * longer scroll down, that listener calls the OnLoadMoreListener. mIsLoadingMore gates this: it is
 * set before the callback, and the caller must reset it with setLoadingMore(false) before another
 * load can fire. canChildScrollUp is overridden so pull-to-refresh checks an optional ScrollView,
 * or else the found target.
 */
package com.nd.sdp.android.opencourses.view.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class SwipeRefreshLayoutPlus extends SwipeRefreshLayout{

    /**
     * Set by loadingMore and cleared only through setLoadingMore, so only one load-more callback
     * can be pending at a time.
     */
    private boolean mIsLoadingMore;

    public static final int LOADING_MORE_DELAY = 400;
    private OnLoadMoreListener mOnLoadMoreListener;
    private View mTarget;
    private static final String TAG = SwipeRefreshLayoutPlus.class.getSimpleName();
    private static final int MAX_Y_MOVE_DISTANCE = 100;
    private float mDownX;
    private float mDownY;
    private float mUpY;
    private float mUpX;
    private ScrollView scrollview;

    public SwipeRefreshLayoutPlus(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutPlus(Context context, AttributeSet attrs) {
        super(context,attrs);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The child search runs after the children are laid out; once a target is stored, later
        // layouts find it set and return at once.
        super.onLayout(changed, left, top, right, bottom);
        getTarget();
    }

    private void getTarget() {

        // The target is chosen once; children added or swapped later are not looked at again.
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                if (childView instanceof AbsListView) {
                    mTarget = childView;
                    ((AbsListView) mTarget).setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                            // For list views the bottom check happens only once scrolling settles
                            // to idle, not during a drag or fling.
                            if (scrollState == SCROLL_STATE_IDLE) {
                                if (isBottom()) {
                                    loadingMore();
                                }
                            }
                        }

                        @Override
                        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        }
                    });
                    return;
                }  if (childView instanceof RecyclerView) {
                    mTarget = childView;
                    ((RecyclerView) mTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (isBottom()) {
                                loadingMore();
                            }

                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * 判断是否为底部
     */
    private boolean isBottom() {
        // Direction 1 means downward; false when the target is at its end, or when its content
        // does not fill it.
        return !(ViewCompat.canScrollVertically(mTarget, 1));
    }

    /**
     * 加载更多
     */
    private void loadingMore() {
        // Ignored when no listener is set or while an earlier load has not been reset.
        if (mOnLoadMoreListener != null && !mIsLoadingMore) {
            // Set before notifying, so scroll events that arrive while the callback runs do not
            // start a second load.
            setLoadingMore(true);
            mOnLoadMoreListener.onLoadingMore();
        }
    }

    public interface OnLoadMoreListener {
        public void onLoadingMore();
    }

    public void setLoadingMore(boolean isLoadingMore) {
        this.mIsLoadingMore = isLoadingMore;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadListener) {
        this.mOnLoadMoreListener = loadListener;
    }

    /**
     * When set, this ScrollView, not the list target, decides whether pull-to-refresh may start.
     */
    public void setScrollview(ScrollView scrollview) {
        this.scrollview = scrollview;
    }

    @Override
    public boolean canChildScrollUp() {
        // Pull-to-refresh is blocked while the given ScrollView, or without one the list target,
        // can still scroll up.
        if (scrollview != null) {
            return ViewCompat.canScrollVertically(scrollview, -1);
        } else {
            return mTarget != null && ViewCompat.canScrollVertically(mTarget, -1);
        }
    }
}
