package com.nd.sdp.android.common.search_widget.presenter;

import android.text.TextUtils;

import rx.functions.Func1;

/**
 * A page is loaded only for a keyword and with a provider.
 */
class LoadMoreFilter implements Func1<String, Boolean> {
    final SearchMorePresenter<?> owner;

    LoadMoreFilter(SearchMorePresenter<?> owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call(String key) {
        // An empty keyword or a missing provider drops the request, so no page loads.
        return !TextUtils.isEmpty(key) && owner.provider != null;
    }
}
