/*
 * Logs a failed search with its keyword; nothing else runs, so the view keeps what it has.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import android.util.Log;

import rx.functions.Action1;

/**
 * A failed search leaves the view with what it has.
 */
class SearchOnError implements Action1<Throwable> {
    final SearchMorePresenter<?> owner;
    final String key;

    SearchOnError(SearchMorePresenter<?> owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void call(Throwable throwable) {
        // The keyword is part of the message.
        Log.e("SearchMoreFragmentPrese", "search " + key + " failed: " + throwable);
    }
}
