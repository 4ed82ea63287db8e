/*
 * Immutable value holding what a provider is asked for: keyword, page offset, page count and mode.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;

/**
 * Built by SearchMapper with offset 0 and count 20 for a first page, and by LoadMoreMapper with
 * the caller's offset and count for later pages.
 */
class SearchCondition implements ISearchCondition {
    private final String keyword;
    /**
     * Index of the first requested item, e.g. 20 for the second page of 20.
     */
    private final int offset;
    private final int count;
    private final SearchMode searchMode;

    SearchCondition(String keyword, int offset, int count, SearchMode searchMode) {
        this.keyword = keyword;
        this.offset = offset;
        this.count = count;
        this.searchMode = searchMode;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public SearchMode getSearchMode() {
        return searchMode;
    }
}
