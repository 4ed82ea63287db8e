/*
 * When a page finishes, tells the view whether another page may follow by comparing the collected
 * size with the requested count.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import java.util.List;

import rx.functions.Action0;

/**
 * A full page means there may be more.
 */
class LoadMoreOnComplete implements Action0 {
    final SearchMorePresenter<?> owner;
    final List<?> result;
    final int count;

    LoadMoreOnComplete(SearchMorePresenter<?> owner, List<?> result, int count) {
        this.owner = owner;
        this.result = result;
        this.count = count;
    }

    @Override
    public void call() {
        // Example: count 20 with 20 items collected offers more; 13 ends paging.
        owner.view.setHasMoreData(result.size() >= count);
    }
}
