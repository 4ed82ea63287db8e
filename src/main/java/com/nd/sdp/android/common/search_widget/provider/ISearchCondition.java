package com.nd.sdp.android.common.search_widget.provider;

import com.nd.sdp.android.common.search_widget.SearchMode;

/**
 * What a provider is asked for: the keyword, the page (offset and count) and the mode.
 */
public interface ISearchCondition {
    String getKeyword();

    /**
     * Offset of the first wanted item, 0 for a first page.
     */
    int getOffset();

    int getCount();

    SearchMode getSearchMode();
}
