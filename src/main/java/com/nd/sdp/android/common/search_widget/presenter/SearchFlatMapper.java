/*
 * Maps a condition to one page of results by passing it, with the owner's provider, to the owner's
 * queryProvider.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Asks the presenter's provider for the condition's page.
 */
class SearchFlatMapper<T> implements Func1<ISearchCondition, Observable<List<T>>> {
    final SearchMorePresenter<T> owner;

    SearchFlatMapper(SearchMorePresenter<T> owner) {
        this.owner = owner;
    }

    @Override
    public Observable<List<T>> call(ISearchCondition condition) {
        // owner.provider is read on each call, not at construction, so the provider current at
        // that moment is queried.
        return owner.queryProvider(owner.provider, condition);
    }
}
