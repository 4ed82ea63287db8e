/*
 * Passes each emitted list of results to the owner, attributed to the owner's current provider.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import java.util.List;

import rx.functions.Action1;

class SearchOnNext<T> implements Action1<List<T>> {
    final SearchMorePresenter<T> owner;

    SearchOnNext(SearchMorePresenter<T> owner) {
        this.owner = owner;
    }

    @Override
    public void call(List<T> list) {
        owner.onSearchResult(list, owner.provider);
    }
}
