/*
 * Checks SearchMorePresenter against a provider of 45 items and a view that records every callback
 * in order. setUp registers ItemProvider under the source code items and resets its static
 * controls. It also hooks RxJava's io scheduler to run immediately, so provider work happens
 * inside the call, and idle() runs what was posted to the main looper. open() builds a presenter
 * and attaches the view, which starts the first search. ItemProvider's static fields let a test
 * force a failure, hold results back with a subject, and count searches and destroys.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nd.sdp.android.common.search_widget.SearchManager;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.model.SearchResult;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class SearchMorePresenterTest {

    /** Searches "item 0" .. "item 44", page by page, as a module's provider would. */
    public static class ItemProvider implements ISearchProvider<String> {
        /**
         * When set, every search fails with this exception; it is checked before pending.
         */
        static RuntimeException failure;
        /**
         * When set, searches return this subject, so no result arrives and a test can check
         * whether anything is still subscribed.
         */
        static PublishSubject<List<String>> pending;
        static int destroyed;
        /**
         * Counts every call to search, including failing and pending ones.
         */
        static int searches;

        @Override
        public String getSearchSourceCode() {
            return "items";
        }

        @Override
        public SearchMode getSearchMode() {
            return SearchMode.FILTER;
        }

        @Override
        public Observable<List<String>> search(ISearchCondition condition) {
            searches++;
            if (failure != null) {
                return Observable.error(failure);
            }
            if (pending != null) {
                return pending;
            }
            List<String> found = new ArrayList<>();
            for (int i = 0; i < 45; i++) {
                // A plain substring test: the keyword item matches all 45 items and nothing
                // matches none.
                if (("item " + i).contains(condition.getKeyword())) {
                    found.add("item " + i);
                }
            }
            // Clamps start and end to the match count, so an offset past the end gives an empty
            // page; offset 40 with count 20 over 45 matches gives item 40 to item 44.
            int from = Math.min(condition.getOffset(), found.size());
            return Observable.just(found.subList(from, Math.min(from + condition.getCount(), found.size())));
        }

        @Override
        public Observable<String> getSuggestions(String keyword) {
            // Only the keyword plus 1 and 2; the keyword itself is expected to be added by the
            // presenter.
            return Observable.just(keyword + " 1", keyword + " 2");
        }

        @Override
        public void onDestroy() {
            destroyed++;
        }
    }

    /**
     * Keeps results per source code and logs each notification as a short string in calls, so
     * tests can compare the exact order.
     */
    static class RecordingView implements SearchMoreContract.View, SearchMoreContract.SuggestionView {
        final List<String> calls = new ArrayList<>();
        final Map<String, SearchResult> results = new HashMap<>();
        List<String> suggestions;

        @Override
        public void putSearchResult(String sourceCode, SearchResult result) {
            results.put(sourceCode, result);
        }

        @Override
        public SearchResult getSearchResult(String sourceCode) {
            return results.get(sourceCode);
        }

        @Override
        public void onPresenterAttached() {
            calls.add("attached");
        }

        @Override
        public void onSearchStart() {
            calls.add("start");
            // Clears results on each new search, so size() reflects only the current one.
            results.clear();
        }

        @Override
        public SearchMoreContract.SuggestionView getSuggestionView() {
            return this;
        }

        @Override
        public void setSuggestions(List<String> suggestions) {
            this.suggestions = suggestions;
        }

        @Override
        public void showLoadMore() {
            calls.add("loadMore");
        }

        @Override
        public void setHasMoreData(boolean hasMore) {
            calls.add("hasMore " + hasMore);
        }

        @Override
        public void notifyDataChanged() {
            calls.add("changed");
        }

        @Override
        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            calls.add("inserted " + positionStart + "+" + itemCount);
        }

        /**
         * Items stored under the items source, or 0 before any result arrives.
         */
        int size() {
            return results.containsKey("items") ? results.get("items").getData().size() : 0;
        }
    }

    /**
     * JUnit makes a new test object for each test, so calls and results start empty every time.
     */
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() {
        SearchManager.INSTANCE.getSearchProviderMap().put("items", ItemProvider.class);
        ItemProvider.failure = null;
        ItemProvider.pending = null;
        ItemProvider.destroyed = 0;
        ItemProvider.searches = 0;
        // Every Schedulers.io() use returns the immediate scheduler, running provider work on the
        // calling thread; tearDown resets all hooks.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    private SearchMorePresenter<String> open(SearchMode mode, String keyword) {
        SearchMorePresenter<String> presenter = new SearchMorePresenter<>("items", mode, keyword, null, true);
        presenter.attachView(view);
        // Delivers what the presenter posted to the main looper before the test inspects the view.
        idle();
        return presenter;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsFirstPageAndOffersMore() {
        open(null, "item");

        // The first page holds 20 items and loadMore is shown, while the result's own showMore
        // flag stays false.
        assertEquals(Arrays.asList("start", "attached", "changed", "loadMore"), view.calls);
        assertEquals(20, view.size());
        assertFalse(view.results.get("items").isShowMore());
    }

    @Test
    public void loadMoreAppendsPagesUntilAShortOne() {
        SearchMorePresenter<String> presenter = open(null, "item");
        view.calls.clear();

        // Offsets 20 and 40 each ask for 20; the second page has only the 5 items left, which ends
        // paging with hasMore false.
        presenter.loadMore(20, 20);
        idle();
        presenter.loadMore(40, 20);
        idle();

        assertEquals(Arrays.asList("inserted 20+20", "hasMore true", "inserted 40+5", "hasMore false"), view.calls);
        // All 45 items end up in one list, item 44 at index 44.
        assertEquals("item 44", view.results.get("items").getData().get(44));
    }

    @Test
    public void allModeCapsAtDisplayCountAndDoesNotPage() {
        // In ALL mode the first search keeps 3 items and flags more without showing loadMore.
        SearchMorePresenter<String> presenter = open(SearchMode.ALL, "item");
        SearchResult result = view.results.get("items");

        assertEquals(Arrays.asList("item 0", "item 1", "item 2"), result.getData());
        assertTrue(result.isHasMore());
        assertFalse(view.calls.contains("loadMore"));

        view.calls.clear();
        // loadMore makes no new search here and only reports no more data, so searches stays 1.
        presenter.loadMore(3, 20);
        idle();
        assertEquals(Arrays.asList("hasMore false"), view.calls);
        assertEquals(1, ItemProvider.searches);
    }

    @Test
    public void suggestionsAreTheKeywordAndTheProviders() {
        // No mode, no keyword and false as the last argument: neither attaching nor suggest runs a
        // search, as the count of 0 shows.
        SearchMorePresenter<String> presenter = new SearchMorePresenter<>("items", null, null, null, false);
        presenter.attachView(view);
        idle();

        presenter.suggest("it");
        idle();

        // Compared as sets, so the order in which the keyword and the provider's suggestions are
        // merged does not matter.
        assertEquals(new HashSet<>(Arrays.asList("it", "it 1", "it 2")), new HashSet<>(view.suggestions));
        assertEquals(0, ItemProvider.searches);
    }

    @Test
    public void destroyReleasesProviderAndPendingSearch() {
        // The subject keeps the first search open, so onDestroy has a live subscription to drop.
        ItemProvider.pending = PublishSubject.create();
        SearchMorePresenter<String> presenter = open(null, "item");
        assertTrue(ItemProvider.pending.hasObservers());

        presenter.onDestroy();

        assertEquals(1, ItemProvider.destroyed);
        assertFalse(ItemProvider.pending.hasObservers());
    }

    @Test
    public void emptyResultShowsNothingAndOffersNoMore() {
        // No item contains nothing, so neither changed nor loadMore follows attach.
        open(null, "nothing");

        assertEquals(Arrays.asList("start", "attached"), view.calls);
        assertEquals(0, view.size());
    }

    @Test
    public void failedSearchAndPageAreSwallowedAndEndPaging() {
        // The failure is swallowed; the view sees only start and attached, and a later loadMore
        // ends paging with hasMore false and adds no item.
        ItemProvider.failure = new IllegalStateException("offline");
        SearchMorePresenter<String> presenter = open(null, "item");
        assertEquals(Arrays.asList("start", "attached"), view.calls);

        presenter.loadMore(0, 20);
        idle();
        assertEquals("hasMore false", view.calls.get(2));
        assertEquals(0, view.size());
    }
}
