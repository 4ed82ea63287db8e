/*
 * When loading a page fails, logs the error and turns off the view's load-more state.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import android.util.Log;

import java.util.List;

import rx.functions.Action1;

/**
 * A failed page ends the paging.
 */
class LoadMoreOnError implements Action1<Throwable> {
    final SearchMorePresenter<?> owner;
    final List<?> result;
    final int count;

    LoadMoreOnError(SearchMorePresenter<?> owner, List<?> result, int count) {
        this.owner = owner;
        this.result = result;
        this.count = count;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("SearchMoreFragmentPrese", "loadMore failed: " + throwable);
        // Nothing is removed from the view, so the items already loaded stay; only further paging
        // stops.
        owner.view.setHasMoreData(false);
    }
}
