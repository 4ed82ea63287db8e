package com.nd.sdp.android.common.search_widget.presenter;

/**
 * Asks the presenter's provider for the next page's condition, as a search asks for the first.
 */
class LoadMoreFlatMapper<T> extends SearchFlatMapper<T> {

    /**
     * Same lookup as a search. Only the condition differs, carrying the page's offset.
     */
    LoadMoreFlatMapper(SearchMorePresenter<T> owner) {
        super(owner);
    }
}
