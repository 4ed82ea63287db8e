/*
 * Maps a provider to its results for one condition fixed at construction, for chains that emit
 * providers rather than conditions.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * One instance serves one condition; build a new one for each page or keyword.
 */
class ProviderSearchFlatMapper<T> implements Func1<ISearchProvider<T>, Observable<List<T>>> {
    final SearchMorePresenter<T> owner;
    final ISearchCondition condition;

    ProviderSearchFlatMapper(SearchMorePresenter<T> owner, ISearchCondition condition) {
        this.owner = owner;
        this.condition = condition;
    }

    @Override
    public Observable<List<T>> call(ISearchProvider<T> provider) {
        // The provider's own observable is returned unchanged; scheduling and error handling are
        // left to the chain.
        return provider.search(condition);
    }
}
