package com.nd.sdp.android.common.search_widget.presenter;

import java.util.List;

/**
 * One provider's "more results" screen.
 */
public interface SearchMoreContract extends BaseContract {
    /**
     * Loads the next page after a search in a mode other than ALL.
     */
    void loadMore(int offset, int count);

    interface View extends BaseContract.View {
        void onPresenterAttached();

        /**
         * A new search starts: the results shown so far are dropped.
         */
        void onSearchStart();

        SuggestionView getSuggestionView();

        void showLoadMore();

        void setHasMoreData(boolean hasMore);

        void notifyDataChanged();

        /**
         * positionStart is where the new items begin, e.g. 20 after a full first page, and
         * itemCount is how many there are.
         */
        void notifyItemRangeInserted(int positionStart, int itemCount);
    }

    interface SuggestionView {
        void setSuggestions(List<String> suggestions);
    }
}
