package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.model.SearchResult;

/**
 * "More" of a capped ALL-mode result: the screen searches again page by page.
 */
class PageResultListener implements SearchResult.OnMoreListener {
    final SearchMorePresenter<?> owner;

    PageResultListener(SearchMorePresenter<?> owner) {
        this.owner = owner;
    }

    @Override
    public void onMore(SearchResult<?> result) {
        // Set before searching, since search passes currentMode to doSearch. The same keyword is
        // then searched again in FILTER mode.
        owner.currentMode = SearchMode.FILTER;
        owner.search(owner.keyword);
    }
}
