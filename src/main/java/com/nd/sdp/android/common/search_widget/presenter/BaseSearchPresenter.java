/*
 * Shared presenter logic for search screens, generic over the result item type. attachView stores
 * the view and defers onAttach to the main loop, where an active screen searches its initial
 * keyword. search cancels the running search and hands the keyword and currentMode to the
 * subclass's doSearch. suggest cancels the previous suggestion request, removes duplicates from
 * the subclass's suggestion stream and delivers it once, on the main thread. Every Rx subscription
 * except searchSubscription lives in one composite that onDestroy cancels.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.model.SearchResult;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;
import com.nd.sdp.android.common.search_widget.utils.RxUtils;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The search screens' common presenter: it keeps the keyword and the modes, starts searches and
 * suggestions, and reads the results the view stores.
 */
public abstract class BaseSearchPresenter<T> implements BaseContract {
    /**
     * How many results of a provider ALL mode shows.
     */
    static final int DISPLAY_COUNT = 3;

    protected String keyword;
    /**
     * The mode the screen asked for; null lets the provider choose.
     */
    protected final SearchMode searchMode;
    /**
     * Starts equal to searchMode; PageResultListener switches it to FILTER, and the next search
     * passes it to doSearch.
     */
    protected SearchMode currentMode;
    protected final boolean active;
    protected final Bundle bundle;
    /**
     * Holds the attach worker and the suggestion subscription; once onDestroy has unsubscribed it,
     * anything added later is unsubscribed at once.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Kept outside subscriptions: search and onDestroy unsubscribe it directly.
     */
    protected Subscription searchSubscription;
    private Subscription suggestionSubscription;
    private BaseContract.View attachedView;

    public BaseSearchPresenter(SearchMode mode, boolean active, String keyword, Bundle bundle) {
        this.searchMode = mode;
        this.currentMode = mode;
        this.active = active;
        this.keyword = keyword;
        this.bundle = bundle;
    }

    @Override
    public void attachView(BaseContract.View view) {
        attachedView = view;
        // Subclasses finish attaching after this call, so onAttach waits for the main loop.
        Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
        // Added to subscriptions so that an onDestroy before the main loop's next turn cancels the
        // pending onAttach.
        subscriptions.add(worker);
        worker.schedule(new Action0() {
            @Override
            public void call() {
                onAttach();
            }
        });
    }

    /**
     * The view is attached; an active screen searches its keyword at once.
     */
    protected void onAttach() {
        if (active) {
            search(keyword);
        }
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        doSearch(currentMode, keyword);
    }

    @Override
    public void suggest(String keyword) {
        this.keyword = keyword;
        if (suggestionSubscription != null) {
            // Removing from a CompositeSubscription also unsubscribes, so a late result for an
            // older keyword is never shown.
            subscriptions.remove(suggestionSubscription);
        }
        // distinct drops repeats, for example the keyword offered both by default and by a
        // provider; toList emits only after the source completes, as one list.
        suggestionSubscription = buildSuggestions().distinct().toList()
                .compose(RxUtils.<List<String>>applySchedulers())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> data) {
                        showSuggestions(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is only logged; the suggestions already shown stay.
                        Log.e("BaseSearchPresenter", "suggestions failed: " + throwable);
                    }
                });
        subscriptions.add(suggestionSubscription);
    }

    protected abstract Observable<String> buildSuggestions();

    protected abstract void doSearch(SearchMode mode, String key);

    protected abstract void showSuggestions(List<String> data);

    /**
     * The keyword itself is always offered.
     */
    protected Observable<String> getDefaultSuggestions() {
        // A null or empty keyword gives no item.
        return TextUtils.isEmpty(keyword) ? Observable.<String>empty() : Observable.just(keyword);
    }

    @SuppressWarnings("unchecked")
    protected SearchResult<T> getSearchResult(String sourceCode) {
        // Null before attachView; the cast is unchecked, so a result stored with another item type
        // fails only when its items are used.
        return attachedView == null ? null : (SearchResult<T>) attachedView.getSearchResult(sourceCode);
    }

    protected int getDisplayCount(ISearchProvider provider) {
        return DISPLAY_COUNT;
    }

    /**
     * A new provider of the class a module registered.
     */
    @SuppressWarnings("unchecked")
    protected ISearchProvider<T> createProvider(Class<? extends ISearchProvider> providerClass) {
        try {
            // Needs an accessible no-arg constructor; each call gives a new instance.
            return providerClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("can't create search provider " + providerClass.getName(), e);
        }
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }
}
