/*
 * When a search completes, asks the owner to decide whether more results exist for its provider.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import rx.functions.Action0;

class SearchOnComplete implements Action0 {
    final SearchMorePresenter<?> owner;
    final String key;

    SearchOnComplete(SearchMorePresenter<?> owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void call() {
        // The provider is read at completion, not when the search started.
        owner.checkHasMore(owner.provider);
    }
}
