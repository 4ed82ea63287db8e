/*
 * Turns a keyword into the condition for a later page, using the offset and count fixed at
 * construction and the owner's mode read at call time.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;

import rx.functions.Func1;

/**
 * The keyword as the condition of the next page.
 */
class LoadMoreMapper implements Func1<String, ISearchCondition> {
    final SearchMorePresenter<?> owner;
    final int offset;
    final int count;

    LoadMoreMapper(SearchMorePresenter<?> owner, int offset, int count) {
        this.owner = owner;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public ISearchCondition call(String key) {
        // currentMode is read on each call, so a switch to FILTER applies to the next page.
        return new SearchCondition(key, offset, count, owner.currentMode);
    }
}
