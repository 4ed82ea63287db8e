package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;

import rx.functions.Func1;

/**
 * The keyword as the condition of a search's first page.
 */
class SearchMapper implements Func1<String, ISearchCondition> {
    /**
     * The size of a first page; checkHasMore offers more when a page this full came back.
     */
    static final int FIRST_PAGE_COUNT = 20;

    final SearchMorePresenter<?> owner;
    final SearchMode mode;

    SearchMapper(SearchMorePresenter<?> owner, SearchMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public ISearchCondition call(String key) {
        // A first page always starts at offset 0 and asks for 20 items. The mode is fixed when
        // this mapper is built.
        return new SearchCondition(key, 0, FIRST_PAGE_COUNT, mode);
    }
}
