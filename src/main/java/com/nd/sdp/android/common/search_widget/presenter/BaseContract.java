package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.model.SearchResult;

/**
 * What a search screen calls on its presenter.
 */
public interface BaseContract {
    /**
     * The screen is ready; the presenter finishes attaching on the next turn of the main loop.
     */
    void attachView(View view);

    /**
     * Searches for the keyword, cancelling the search before.
     */
    void search(String keyword);

    /**
     * The keyword being typed changed: suggestions for it are shown.
     */
    void suggest(String keyword);

    /**
     * Stops the searches and suggestions that are still running.
     */
    void onDestroy();

    /**
     * A search screen: it holds the results by provider source code.
     */
    interface View {
        /**
         * Results are stored under the provider's source code and read back by getSearchResult
         * with the same code.
         */
        void putSearchResult(String sourceCode, SearchResult result);

        SearchResult getSearchResult(String sourceCode);
    }
}
