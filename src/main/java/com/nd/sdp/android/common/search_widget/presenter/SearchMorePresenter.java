/*
 * Drives a search screen that shows the results of a single provider. attachView must run first:
 * it resolves the provider by providerId from SearchManager's provider map and chooses the current
 * mode. doSearch and loadMore then push the keyword through chains built from helper mapper and
 * callback classes that are given this presenter, and results come back through onSearchResult and
 * checkHasMore. Several members are shared across these paths: the view, the provider,
 * currentMode, and the isFiltered flag set by each search.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.nd.sdp.android.common.search_widget.SearchManager;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.model.SearchResult;
import com.nd.sdp.android.common.search_widget.utils.ListUtils;
import com.nd.sdp.android.common.search_widget.utils.RxUtils;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class SearchMorePresenter<T> extends BaseSearchPresenter<T> implements SearchMoreContract {
    private String providerId;
    SearchMoreContract.View view;
    boolean isFiltered;

    ISearchProvider<T> provider;

    public SearchMorePresenter(String id, SearchMode mode, String keyword, Bundle bundle, boolean active) {
        super(mode, active, keyword, bundle);
        // An empty id fails here, at construction, rather than later when attachView looks the
        // provider up in the map.
        this.providerId = ParamUtils.checkStringNotEmpty(id, "providerId empty");
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void loadMore(final int offset, final int count) {
        // Paging is allowed only after a search in a mode other than ALL. The flag starts false,
        // so calling this before any search also reports that there is no more data.
        if (!isFiltered) {
            Log.d("SearchMoreFragmentPrese", "no more data.");
            view.setHasMoreData(false);
            return;
        }
        Log.d("SearchMoreFragmentPrese", "loadMore offset " + offset + ", count " + count);
        // The next, error and complete callbacks all receive this one list instance, which
        // collects the page being loaded.
        final List<T> result = new ArrayList<>();
        Subscription subscription = Observable.just(keyword)
                .filter(new LoadMoreFilter(this))
                .map(new LoadMoreMapper(this, offset, count))
                .flatMap(new LoadMoreFlatMapper(this))
                .compose(RxUtils.<List<T>>applySchedulers())
                .subscribe(
                        new LoadMoreOnNext(this, result, offset, count),
                        new LoadMoreOnError(this, result, count),
                        new LoadMoreOnComplete(this, result, count)
                );
        // The subscription is kept in the inherited collection alongside the others for this
        // presenter.
        subscriptions.add(subscription);
    }


    @Override
    protected void onAttach() {
        super.onAttach();
        view.onPresenterAttached();
    }

    @Override
    protected Observable<String> buildSuggestions() {
        // Default suggestions and the provider's suggestions are merged, so their items arrive
        // interleaved as each source emits them.
        return Observable.merge(getDefaultSuggestions(),
                Observable.just(provider).flatMap(new SuggestionFlatMapper(this))
        );
    }

    Observable<List<T>> queryProvider(ISearchProvider<T> provider, ISearchCondition condition) {
        return Observable.just(provider)
                .flatMap(new ProviderSearchFlatMapper(this, condition));
    }


    @Override
    public void attachView(BaseContract.View view) {
        super.attachView(view);
        ParamUtils.checkNotNull(view, "view == null");
        ParamUtils.checkInstanceOf(view, SearchMoreContract.View.class, "view type error.");
        this.view = (SearchMoreContract.View) view;
        // The provider is resolved and created here, so doSearch, checkHasMore and onDestroy
        // depend on this method having run first.
        this.provider = createProvider(SearchManager.INSTANCE.getSearchProviderMap().get(providerId));
        // A mode passed to the constructor takes precedence; the provider's own mode is used only
        // when none was given.
        this.currentMode = searchMode == null ? provider.getSearchMode() : searchMode;
    }

    @Override
    protected void doSearch(final SearchMode mode, final String key) {
        if (TextUtils.isEmpty(key) || mode == null) {
            return;
        }
        Log.d("SearchMoreFragmentPrese", "doSearch provider " + provider.getSearchSourceCode()
                + ", search mode " + mode.getDesc() + ", keyword " + key);
        view.onSearchStart();
        // The flag is set before the search starts, so a later loadMore pages only when the mode
        // is filtered.
        isFiltered = SearchMode.ALL != mode;
        searchSubscription = Observable.just(key)
                .map(new SearchMapper(this, mode))
                .flatMap(new SearchFlatMapper(this))
                .compose(RxUtils.<List<T>>applySchedulers())
                .subscribe(
                        new SearchOnNext(this),
                        new SearchOnError(this, key),
                        new SearchOnComplete(this, key)
                );
    }


    @Override
    protected void showSuggestions(List<String> data) {
        if (view.getSuggestionView() != null) {
            view.getSuggestionView().setSuggestions(data);
        }
    }

    /**
     * The load-more row appears only when the stored first page is full. A page shorter than
     * FIRST_PAGE_COUNT means the provider has nothing further.
     */
    final void checkHasMore(ISearchProvider provider) {
        SearchResult<T> result = getSearchResult(provider.getSearchSourceCode());
        if (result == null || ParamUtils.isListEmpty(result.getData())) {
            return;
        }
        if (result.getData().size() >= SearchMapper.FIRST_PAGE_COUNT) {
            view.showLoadMore();
        }
    }

    void onSearchResult(List<T> list, ISearchProvider<T> provider) {
        if (list == null || list.isEmpty() || provider == null) {
            return;
        }
        Log.d("SearchMoreFragmentPrese", "search onNext " + provider.getSearchSourceCode() + " got data " + list.size());
        // In ALL mode, each provider's list is capped at its display count. For example, with a
        // count of 3, five items are cut to three and hasMore becomes true, while exactly three
        // items leave hasMore false.
        if (SearchMode.ALL == currentMode) {
            SearchResult<T> result = getSearchResult(provider.getSearchSourceCode());
            if (result == null) {
                boolean hasMore = !(list.size() <= getDisplayCount(provider));
                List<T> dataList = ListUtils.limit(list, getDisplayCount(provider));
                result = new SearchResult<>(provider, dataList);
                result.setListener(new PageResultListener(this));
                result.setHasMore(hasMore);
                view.putSearchResult(provider.getSearchSourceCode(), result);
                view.notifyDataChanged();
            } else {
                // Later batches are appended and then cut back to the display count within the
                // same list that the result holds, so the view keeps its existing reference to
                // that list.
                result.getData().addAll(list);
                boolean hasMore = !(result.getData().size() <= getDisplayCount(provider));
                List<T> dataList = ListUtils.limit(result.getData(), getDisplayCount(provider));
                result.getData().clear();
                result.getData().addAll(dataList);
                result.setHasMore(hasMore);
                view.notifyDataChanged();
            }
        } else {
            // In filtered mode nothing is capped and the show-more link is turned off, because
            // further items come from loadMore instead.
            SearchResult<T> result = getSearchResult(provider.getSearchSourceCode());
            if (result == null) {
                result = new SearchResult<>(provider, list);
                result.setShowMore(false);
                view.putSearchResult(provider.getSearchSourceCode(), result);
                view.notifyDataChanged();
            } else {
                // Only the new rows are announced. For example, with 20 rows already shown and 10
                // new ones, the view is told about 10 rows inserted at position 20.
                int pos = result.getData().size();
                result.getData().addAll(list);
                view.notifyItemRangeInserted(pos, list.size());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This depends on attachView having assigned provider.
        provider.onDestroy();

    }

}
