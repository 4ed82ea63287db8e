/*
 * Drives the course list presenter against a fake service and a recording view on an immediate
 * scheduler, so each call has finished by the next assertion. The service builds each page as JSON
 * with titles c0, c1 and so on, and logs each request as page/size/status; the view logs titles
 * and error messages in one list and tracks the two loading flags.
 */
package com.nd.sdp.android.opencourses.view.my;

import static org.junit.Assert.assertEquals;

import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.base.schedulers.ImmediateSchedulerProvider;
import com.nd.sdp.android.opencourses.model.CourseResource;
import com.nd.sdp.android.opencourses.model.PageCourseResource;
import com.nd.sdp.android.opencourses.service.DataLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class MyCourseListPresenterTest {

    /** Serves pages of a list of `total` courses; the pages listed in `failing` fail. */
    private static class Service implements DataLayer.OpenCourse2Service {
        final List<String> requests = new ArrayList<>();
        int total;
        List<Integer> failing = new ArrayList<>();

        @Override
        public Observable<PageCourseResource> getOpenCourseList(int page, int size, int status) {
            requests.add(page + "/" + size + "/" + status);
            // The cast picks remove(Object), not remove(int index), so a listed page fails only on
            // its first request and is served on the next.
            if (failing.remove((Integer) page)) {
                return Observable.error(new Exception("down"));
            }
            StringBuilder items = new StringBuilder();
            // Titles run from page*size up to the smaller of total and (page+1)*size; with total
            // 45 and size 20, page 2 yields c40 to c44 and page 3 would yield none.
            for (int i = page * size; i < Math.min(total, (page + 1) * size); i++) {
                items.append(items.length() == 0 ? "" : ",").append("{\"title\":\"c").append(i).append("\"}");
            }
            try {
                return Observable.just(ObjectMapperUtils.getMapperInstance().readValue(
                        "{\"total\":" + total + ",\"items\":[" + items + "]}", PageCourseResource.class));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Records what the presenter shows. */
    private static class View implements MyCourseListContract.View {
        final List<String> shown = new ArrayList<>();
        boolean loading;
        boolean loadingMore;

        @Override
        public void showErrorIndicator(int msgId) {
            shown.add("error " + msgId);
        }

        @Override
        public void showErrorIndicator(String msg) {
            shown.add("error " + msg);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            loading = active;
            // Turning the main indicator off also clears the loading-more flag, so a test can
            // check that both have stopped after a failure.
            loadingMore &= active;
        }

        @Override
        public void setLoadingMoreIndicator(boolean active) {
            loadingMore = active;
        }

        @Override
        public void addCollectionListAndClearOld(List<CourseResource> list) {
            shown.clear();
            addCollectionList(list);
        }

        @Override
        public void addCollectionList(List<CourseResource> list) {
            for (CourseResource course : list) {
                shown.add(course.getTitle());
            }
        }
    }

    private final Service service = new Service();
    private final View view = new View();
    /**
     * The last argument appears as the status of every request, as the expected "0/20/2" records
     * show; the page size of 20 comes from the presenter.
     */
    private final MyCourseListPresenter presenter = new MyCourseListPresenter(service, view, new ImmediateSchedulerProvider(), 2);

    @Test
    public void pagesAreAppendedWhileFewerThanTheTotalAreShownAndRefreshReplacesThem() {
        service.total = 45;
        presenter.start();
        presenter.onLoadingMore(view.shown.size());
        presenter.onLoadingMore(view.shown.size());
        presenter.onLoadingMore(view.shown.size());
        assertEquals(45, view.shown.size());
        assertEquals("c44", view.shown.get(44));
        // Only three requests: start asks for page 0, the calls made with 20 and 40 shown ask for
        // pages 1 and 2, and the call made with all 45 shown asks for nothing.
        assertEquals("[0/20/2, 1/20/2, 2/20/2]", service.requests.toString());
        assertEquals(false, view.loadingMore);

        // Refresh asks for page 0 again and replaces the 45 shown titles with its 20.
        presenter.onRefreshing();
        assertEquals(20, view.shown.size());
        assertEquals("0/20/2", service.requests.get(3));
    }

    @Test
    public void anEmptyReplyShowsTheEmptyTip() {
        presenter.start();
        assertEquals("[error " + R.string.ele_oc_list_empty + "]", view.shown.toString());
        assertEquals(false, view.loading);
    }

    @Test
    public void aFailedLoadMoreStopsTheIndicatorsAndTheSamePageIsAskedAgain() {
        service.total = 30;
        service.failing.add(1);
        presenter.start();
        presenter.onLoadingMore(20);
        // Errors share the log with titles, so the message lands right after the 20 titles of page
        // 0.
        assertEquals("error down", view.shown.get(20));
        assertEquals(false, view.loading || view.loadingMore);
        presenter.onLoadingMore(20);
        assertEquals("[0/20/2, 1/20/2, 1/20/2]", service.requests.toString());
        // 20 titles, the error entry and the 10 titles of the retried page 1.
        assertEquals(31, view.shown.size());
    }
}
