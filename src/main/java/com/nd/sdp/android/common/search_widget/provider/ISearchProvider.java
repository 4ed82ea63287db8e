package com.nd.sdp.android.common.search_widget.provider;

import com.nd.sdp.android.common.search_widget.SearchMode;

import java.util.List;

import rx.Observable;

/**
 * One source of search results, registered by a module in SearchManager. It needs a public no-arg
 * constructor: each presenter creates its own.
 */
public interface ISearchProvider<T> {
    /**
     * The code that the view stores this provider's results under.
     */
    String getSearchSourceCode();

    /**
     * The mode used when the screen gives none.
     */
    SearchMode getSearchMode();

    /**
     * One page of results for the condition.
     */
    Observable<List<T>> search(ISearchCondition condition);

    /**
     * Suggestions for a keyword being typed.
     */
    Observable<String> getSuggestions(String keyword);

    /**
     * The presenter is destroyed: release what the provider holds.
     */
    void onDestroy();
}
