/*
 * Registers ContactProvider under the source code "contacts" and drives a SearchMorePresenter
 * against Screen, a view that logs each call it receives. Each step completes asynchronously, so
 * after each presenter call the test waits for Screen to log a call with the expected prefix: the
 * load-more offer after attach, the has-more flag after loadMore, then the suggestions. Screen
 * keeps one result per source code, so the returned count is the size of the contacts list it
 * holds last.
 */
package run.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nd.sdp.android.common.search_widget.SearchManager;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.model.SearchResult;
import com.nd.sdp.android.common.search_widget.presenter.SearchMoreContract;
import com.nd.sdp.android.common.search_widget.presenter.SearchMorePresenter;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import run.RunApp;

/**
 * A module registers its contact search provider; a "more contacts" screen drives the presenter:
 * it searches "contact", loads the next page, asks for suggestions and is destroyed.
 */
public class SearchMore implements RunApp.Example {

    /**
     * Generates 26 names, one per letter, filters them by keyword and pages them with the
     * condition's offset and count.
     */
    public static class ContactProvider implements ISearchProvider<String> {
        @Override
        public String getSearchSourceCode() {
            return "contacts";
        }

        @Override
        public SearchMode getSearchMode() {
            return SearchMode.FILTER;
        }

        @Override
        public Observable<List<String>> search(final ISearchCondition condition) {
            return Observable.fromCallable(new Callable<List<String>>() {
                @Override
                public List<String> call() {
                    List<String> found = new ArrayList<>();
                    // i = 1 gives "contact a1" and i = 26 gives "contact z26"; the keyword
                    // "contact" matches all 26.
                    for (int i = 1; i <= 26; i++) {
                        String name = "contact " + (char) ('a' + i - 1) + i;
                        if (name.contains(condition.getKeyword())) {
                            found.add(name);
                        }
                    }
                    // Clamping keeps subList valid: with 26 matches, offset 20 and count 20 give
                    // indexes 20 to 25 (six names), and offset 30 gives an empty list instead of
                    // an exception.
                    int from = Math.min(condition.getOffset(), found.size());
                    return found.subList(from, Math.min(from + condition.getCount(), found.size()));
                }
            });
        }

        @Override
        public Observable<String> getSuggestions(String keyword) {
            return Observable.just(keyword + " (in contacts)");
        }

        @Override
        public void onDestroy() {
            System.out.println("provider destroyed");
        }
    }

    /**
     * Fake view serving as its own suggestion view; calls is a log that await drains.
     */
    static class Screen implements SearchMoreContract.View, SearchMoreContract.SuggestionView {
        final Map<String, SearchResult> results = new HashMap<>();
        final List<String> calls = new ArrayList<>();

        private void told(String call) {
            System.out.println("screen: " + call);
            calls.add(call);
        }

        @Override
        public void putSearchResult(String sourceCode, SearchResult result) {
            results.put(sourceCode, result);
            told("results " + result.getData());
        }

        @Override
        public SearchResult getSearchResult(String sourceCode) {
            return results.get(sourceCode);
        }

        @Override
        public void onPresenterAttached() {
            told("attached");
        }

        /**
         * Dropping stored results makes a new search start from an empty list instead of adding to
         * the last one.
         */
        @Override
        public void onSearchStart() {
            results.clear();
            told("search started");
        }

        @Override
        public SearchMoreContract.SuggestionView getSuggestionView() {
            return this;
        }

        @Override
        public void setSuggestions(List<String> suggestions) {
            told("suggestions " + suggestions);
        }

        @Override
        public void showLoadMore() {
            told("load more offered");
        }

        @Override
        public void setHasMoreData(boolean hasMore) {
            told("has more " + hasMore);
        }

        @Override
        public void notifyDataChanged() {
            told("data changed");
        }

        /**
         * Reads the inserted slice from the stored "contacts" result, so that result must already
         * be put and must cover the range, or this throws.
         */
        @Override
        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            told("inserted " + itemCount + " at " + positionStart + ": "
                    + results.get("contacts").getData().subList(positionStart, positionStart + itemCount));
        }

        /**
         * Idles the main looper up to 500 times, 10 ms apart, scanning the log after each idle;
         * the first match clears the whole log so the next wait cannot match older calls, and
         * after about five seconds it throws.
         */
        void await(String prefix) throws InterruptedException {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (String call : calls) {
                    if (call.startsWith(prefix)) {
                        calls.clear();
                        return;
                    }
                }
                Thread.sleep(10);
            }
            throw new IllegalStateException("screen not told: " + prefix);
        }
    }

    @Override
    public Object run(Activity host) throws Exception {
        // The map takes the provider class, not an instance.
        SearchManager.INSTANCE.getSearchProviderMap().put("contacts", ContactProvider.class);
        Screen screen = new Screen();
        SearchMorePresenter<String> presenter = new SearchMorePresenter<>("contacts", null, "contact", null, true);
        presenter.attachView(screen);
        screen.await("load more offered");
        presenter.loadMore(20, 20);
        screen.await("has more");
        presenter.suggest("contact a");
        screen.await("suggestions");
        presenter.onDestroy();
        // Counts the contacts list the screen stored last; if none was ever put, the lookup is
        // null and this throws.
        return screen.results.get("contacts").getData().size() + " contacts shown";
    }
}
