package com.nd.sdp.android.common.search_widget.model;

import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * One provider's results as the view shows them. In ALL mode the list is capped and "more" is
 * offered when hasMore is set; showMore is off where the screen pages instead.
 */
public class SearchResult<T> {
    /**
     * Told when the view's "more" of a result is pressed.
     */
    public interface OnMoreListener {
        void onMore(SearchResult<?> result);
    }

    private final List<T> data;
    private OnMoreListener listener;
    private boolean hasMore;
    /**
     * showMore starts on and hasMore starts off, so no "more" is offered until the presenter sets
     * it.
     */
    private boolean showMore = true;

    /**
     * The provider is not kept, only a copy of its data.
     */
    public SearchResult(ISearchProvider<T> provider, List<T> data) {
        // A copy, since the presenter appends to and trims the list the provider handed in.
        this.data = new ArrayList<>(data);
    }

    /**
     * This is the held list itself, so changes made through it change this result.
     */
    public List<T> getData() {
        return data;
    }

    public OnMoreListener getListener() {
        return listener;
    }

    public void setListener(OnMoreListener listener) {
        this.listener = listener;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
