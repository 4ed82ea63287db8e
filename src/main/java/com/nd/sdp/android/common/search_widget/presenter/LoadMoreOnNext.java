/*
 * Receives a loaded page, appends it to the given list and passes it to the owner as a result of
 * its current provider.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import java.util.List;

import rx.functions.Action1;

/**
 * Collects the page and appends it to the view's result.
 */
class LoadMoreOnNext<T> implements Action1<List<T>> {
    final SearchMorePresenter<T> owner;
    final List<T> result;
    final int offset;
    final int count;

    LoadMoreOnNext(SearchMorePresenter<T> owner, List<T> result, int offset, int count) {
        this.owner = owner;
        this.result = result;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public void call(List<T> list) {
        // The list is extended before the owner is told, so it already holds this page while
        // onSearchResult runs.
        result.addAll(list);
        owner.onSearchResult(list, owner.provider);
    }
}
