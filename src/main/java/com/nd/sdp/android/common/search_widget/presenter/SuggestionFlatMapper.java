/*
 * Maps a provider to its suggestions for the owner's keyword, so several providers can be
 * flat-mapped into one stream.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import rx.Observable;
import rx.functions.Func1;

/**
 * The provider's suggestions for the presenter's keyword.
 */
class SuggestionFlatMapper implements Func1<ISearchProvider<?>, Observable<String>> {
    final SearchMorePresenter<?> owner;

    SuggestionFlatMapper(SearchMorePresenter<?> owner) {
        this.owner = owner;
    }

    @Override
    public Observable<String> call(ISearchProvider<?> provider) {
        // The keyword is read on each call, so the latest value set by suggest is used.
        return provider.getSuggestions(owner.keyword);
    }
}
