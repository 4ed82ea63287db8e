/*
 * Robolectric tests that drive RemoteDataSource against a server started once per class, covering
 * navigation, correcting, answering, reports, settings, smart questions and reach-standard
 * objects. Each call goes through answer(), which waits for exactly one callback delivered on the
 * main looper, then through ok() or fail(), which demand a result or a DaoException. Several tests
 * depend on server state changed by earlier calls in the same test, so the order of calls within a
 * test matters. The last test uses the fake data source instead, which has delivered its answers
 * before each call returns.
 */
package com.nd.android.homework.model.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nd.android.homework.component.HKComponent;
import com.nd.android.homework.model.dto.ChapterQuestionNumItemSum;
import com.nd.android.homework.model.dto.ClassworkDetailSum;
import com.nd.android.homework.model.dto.HomeworkCorrectRateSum;
import com.nd.android.homework.model.dto.HomeworkProgress;
import com.nd.android.homework.model.dto.OfflineVersionWrapper;
import com.nd.android.homework.model.dto.QuestionSum;
import com.nd.android.homework.model.dto.ReachStandardObjDetailSum;
import com.nd.android.homework.model.dto.ReachStandardObjectSum;
import com.nd.android.homework.model.dto.ReachStandardObjectType;
import com.nd.android.homework.model.dto.ReviseSum;
import com.nd.android.homework.model.dto.ServerTime;
import com.nd.android.homework.model.dto.SuitQuestionItem;
import com.nd.android.homework.model.dto.SuitQuestionItemSum;
import com.nd.android.homework.model.dto.TextbookChapterItemSum;
import com.nd.android.homework.model.dto.TextbookItemSum;
import com.nd.android.homework.model.dto.UserActionInfo;
import com.nd.android.homework.model.remote.request.AnswerResultRequest;
import com.nd.android.homework.model.remote.request.AnswerSaveRequest;
import com.nd.android.homework.model.remote.request.CommitAnnotationsRequest;
import com.nd.android.homework.model.remote.request.ReachStandardDemandRequest;
import com.nd.android.homework.model.remote.request.ReachStandardObjectRequest;
import com.nd.android.homework.model.remote.request.SmartQuestionCommitRequest;
import com.nd.android.homework.model.remote.request.SuitQuestionSortCommitRequest;
import com.nd.android.homework.model.remote.request.UserActionCommitRequest;
import com.nd.android.homework.model.remote.response.AnswerResultResponse;
import com.nd.android.homework.model.remote.response.CorrectInfoResponse;
import com.nd.android.homework.model.remote.response.CorrectResultResponse;
import com.nd.android.homework.model.remote.response.NavigationResponse;
import com.nd.android.homework.model.remote.response.NavigationStatusResponse;
import com.nd.android.homework.model.remote.response.QuestionResponse;
import com.nd.android.homework.model.remote.response.StudyClassworkStatisticsDetailResponse;
import com.nd.android.homework.model.remote.response.StudyClassworkStatisticsResponse;
import com.nd.android.homework.model.remote.response.StudyHomeworkStatisticsDetailResponse;
import com.nd.android.homework.model.remote.response.TeacherCorrectResponse;
import com.nd.android.homework.model.remote.response.VersionConfigResponse;
import com.nd.android.homework.utils.EnvironmentUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.exception.DaoException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteDataSourceTest {

    /** Records the answer and whether it came on the main thread. */
    static class Answer<R> implements CommandCallback<R> {
        /**
         * Every callback is appended in arrival order, so a test can count the answers and see
         * which came first.
         */
        final List<Object> got = new ArrayList<>();
        /**
         * Starts true and is and-ed with each callback's thread check, so one callback off the
         * main thread makes it false for good.
         */
        boolean onMain = true;

        @Override
        public void onSuccess(R result) {
            got.add(result);
            onMain &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFail(Exception e) {
            got.add(e);
            onMain &= Looper.myLooper() == Looper.getMainLooper();
        }
    }

    /**
     * A fresh data source for each test, since JUnit creates a new instance per test method.
     */
    private final IRemoteDataSource source = new RemoteDataSource();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test in the class.
        StandInServer.start();
    }

    @Before
    public void componentSetsApiUrl() {
        // Runs before every test: the component registered as com.nd.homework must be HKComponent,
        // and EnvironmentUtils.API_URL must hold the expected server address.
        assertTrue(AppFactory.instance().getComponent("com.nd.homework") instanceof HKComponent);
        assertEquals("https://zy-api.app.example/", EnvironmentUtils.API_URL);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object answer(Consumer<CommandCallback> call) throws InterruptedException {
        Answer answer = new Answer();
        call.accept(answer);
        // Polls for up to 2000 rounds of idling the main looper and sleeping 5 ms, so a callback
        // posted from a background thread gets run; the wait gives up after roughly ten seconds
        // plus idle time.
        for (int i = 0; i < 2000 && answer.got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Exactly one callback is required, so a call that answers twice or never fails here.
        assertEquals(1, answer.got.size());
        assertTrue(answer.onMain);
        return answer.got.get(0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static <R> R ok(Consumer<CommandCallback> call) throws InterruptedException {
        Object got = answer(call);
        if (got instanceof Exception) {
            // A failure reply becomes an AssertionError carrying the exception.
            throw new AssertionError(got);
        }
        // Unchecked cast to the type the caller expects; a wrong type shows up as a
        // ClassCastException where the result is used.
        return (R) got;
    }

    @SuppressWarnings("rawtypes")
    private static String fail(Consumer<CommandCallback> call) throws InterruptedException {
        Object got = answer(call);
        // Only a DaoException counts as the expected failure; the assertion message shows whatever
        // else arrived.
        assertTrue(String.valueOf(got), got instanceof DaoException);
        return ((Exception) got).getMessage();
    }

    @Test
    public void navigationFollowsNativeVersion() throws Exception {
        // With native version 3 the menu has three items, and the third is coded smart.
        NavigationResponse menu = ok(cb -> source.getHomeworkMenu(3, cb));
        assertEquals(3, menu.items.size());
        assertEquals("smart", menu.items.get(2).code);
        // The this.<...> type witness is needed because inside another call ok would otherwise
        // infer Object.
        assertEquals(4, this.<NavigationStatusResponse>ok(cb -> source.getHomeworkMenuStatus(cb)).items.size());
    }

    @Test
    public void teacherCorrectsPublishesAndAnnotates() throws Exception {
        QuestionResponse questions = ok(cb -> source.getQuestionList("hw1", 1493750000000L, cb));
        assertEquals(1, questions.items.get(0).submitCount);
        CorrectInfoResponse info = ok(cb -> source.getCorrectInfo("hw1", "1", cb));
        assertEquals(2, info.items.size());
        // Correcting reports one record, and the correct info read again next shows its version
        // raised by exactly one.
        assertEquals(1, this.<CorrectResultResponse>ok(cb -> source.correctDirectives("sc1", 2, 1, cb)).count);
        assertEquals(info.version + 1, this.<CorrectInfoResponse>ok(cb -> source.getCorrectInfo("hw1", "1", cb)).version);
        assertEquals(1, this.<ReviseSum>ok(cb -> source.getReviseNumList("hw1", cb)).reviseCount);
        CommitAnnotationsRequest annotations = new CommitAnnotationsRequest();
        annotations.annotations = Collections.singletonList("circle");
        // The raw reply text echoes the committed annotation.
        assertTrue(this.<String>ok(cb -> source.commitAnnotations("sc2", annotations, cb)).contains("circle"));
        // Publishing answers succeeds with a null result, after which the teacher info shows
        // answerPublish 1.
        assertNull(ok(cb -> source.putPublishAnswer("hw1", 1, cb)));
        assertEquals(1, this.<TeacherCorrectResponse>ok(cb -> source.getTeacherHomeworkInfo("hw1", cb)).answerPublish);
    }

    @Test
    public void studentSavesAndHandsInAnswers() throws Exception {
        QuestionSum details = ok(cb -> source.getHomeworkQuestionDetailList("sh3", cb));
        assertEquals("B", details.items.get(0).rightAnswer);
        AnswerSaveRequest save = new AnswerSaveRequest();
        save.questionId = "q4";
        save.answer = "A";
        // The raw reply is returned as a string and checked for the saved count.
        assertTrue(this.<String>ok(cb -> source.saveAnswer("sh3", save, cb)).contains("\"saved\":1"));
        AnswerResultRequest result = new AnswerResultRequest();
        AnswerResultRequest.Answer answer = new AnswerResultRequest.Answer();
        answer.questionId = "q4";
        answer.answer = "B";
        result.items = Collections.singletonList(answer);
        // Answer B matches the right answer read above and scores 100.
        assertEquals(100, this.<AnswerResultResponse>ok(cb -> source.postAnswerResultSpeech("sh3", result, cb)).score);
        // Changing the shared request now affects only the next call, because ok() has already
        // waited for the first reply.
        answer.answer = "C";
        assertEquals(0, this.<AnswerResultResponse>ok(cb -> source.postAnswerResult("sh3", result, cb)).score);
    }

    @Test
    public void reportsOfAStudentAndSubject() throws Exception {
        assertEquals(1, this.<HomeworkProgress>ok(cb -> source.getHomeworkProgress(1001, "2017-05-02", "math", cb)).finished);
        // Two of three correct gives 2/3, compared within 1e-9.
        assertEquals(2 / 3.0, this.<HomeworkCorrectRateSum>ok(cb -> source.getTodayHomeworkCorrectList(1001, "2017-05-01", "2017-05-31", "1", "math", cb)).items.get(0).correctRate, 1e-9);
        assertEquals(1, this.<StudyHomeworkStatisticsDetailResponse>ok(cb -> source.getStudyHomeworkStatisticsDetail(1001, "math", "1", 10, 1, cb)).count);
        assertEquals(87.5, this.<StudyClassworkStatisticsResponse>ok(cb -> source.getStudyClassworkStatistics(1001, "math", "1", cb)).averageScore, 1e-9);
        // page 2 of size 1
        assertEquals("e2", this.<StudyClassworkStatisticsDetailResponse>ok(cb -> source.getStudyClassworkStatisticsDetail(1001, "math", "1", 1, 2, cb)).items.get(0).id);
        QuestionSum wrong = ok(cb -> source.getWrongQuestionList(1001, "1", "math", cb));
        // Compares id, given answer and right answer of the first wrong question as one list.
        assertEquals(Arrays.asList("q2", "B", "C"), Arrays.asList(wrong.items.get(0).id, wrong.items.get(0).answer, wrong.items.get(0).rightAnswer));
        assertEquals(2, this.<ClassworkDetailSum>ok(cb -> source.getClassworkDetailList(1001, "1", "math", 10, 1, "2017-05-01", "2017-05-05", cb)).count);
        assertEquals("eq2", this.<ClassworkDetailSum>ok(cb -> source.getClassworkWrongQuestionDetailList(1001, "1", "math", 10, 1, cb)).items.get(0).questionId);
    }

    @Test
    public void serverTimeSettingsAndOfflinePackage() throws Exception {
        long now = System.currentTimeMillis();
        // The server time must lie within one minute of the local clock.
        assertTrue(Math.abs(this.<ServerTime>ok(cb -> source.getServerTime(cb)).timestamp - now) < 60000);
        assertEquals("7200", this.<VersionConfigResponse>ok(cb -> source.getVersionConfigs("answer_time_limit", cb)).paramValue);
        OfflineVersionWrapper latest = ok(cb -> source.getOfflineVersion("3", "5", cb));
        // Native version 3 with html version 5 is told that html version 7 exists and an update is
        // needed.
        assertEquals(Arrays.asList(7, true), Arrays.asList(latest.htmlVersion, latest.needUpdate));
    }

    @Test
    public void smartQuestionsAreGeneratedChangedAndSorted() throws Exception {
        assertEquals(3, this.<List<?>>ok(cb -> source.getTeachingMaterialAll(cb)).size());
        assertEquals(2, this.<List<?>>ok(cb -> source.getTeachingMaterial("K12/math", cb)).size());
        assertEquals("tm1", this.<TextbookItemSum>ok(cb -> source.getTextbookInfo("K12/math", cb)).items.get(0).id);
        assertEquals(2, this.<TextbookChapterItemSum>ok(cb -> source.getTextbookChapterList("tm1", cb)).count);
        assertEquals(4, this.<ChapterQuestionNumItemSum>ok(cb -> source.getChapterQuestionNum("tm1", "c1", cb)).count);
        SmartQuestionCommitRequest generate = new SmartQuestionCommitRequest();
        generate.tmaterialId = "tm1";
        generate.chapterIds = Arrays.asList("c1", "c2");
        generate.count = 5;
        // The raw reply echoes the requested count of 5.
        assertTrue(this.<String>ok(cb -> source.commitSmartQuestion(generate, cb)).contains("\"count\":5"));
        SuitQuestionItemSum set = ok(cb -> source.getSuitQuestion(0, "tm1", cb));
        // Replacing the fifth question of the set returns question x6.
        assertEquals("x6", this.<SuitQuestionItem>ok(cb -> source.changeSuitQuestion(set.items.get(4).id, cb)).questionId);
        SuitQuestionSortCommitRequest sort = new SuitQuestionSortCommitRequest();
        // The sort request puts the set's first two items in swapped order.
        sort.ids = Arrays.asList(set.items.get(1).id, set.items.get(0).id);
        ok(cb -> source.commitSuitQuestionSort(sort, "tm1", cb));
        // The same order sent for another material is refused with HTTP 400.
        assertTrue(fail(cb -> source.commitSuitQuestionSort(sort, "tm2", cb)).contains("HTTP 400"));
        assertEquals("x2", this.<SuitQuestionItemSum>ok(cb -> source.getSuitQuestion(0, "tm1", cb)).items.get(3).questionId);
        UserActionCommitRequest action = new UserActionCommitRequest();
        action.content = "{\"tmaterial_id\":\"tm1\"}";
        ok(cb -> source.commitUserAction(action, cb));
        // The user action read back carries the same content string.
        assertEquals(action.content, this.<UserActionInfo>ok(cb -> source.getUserAction(7, cb)).content);
    }

    @Test
    public void reachStandardObjectsAreChosenChangedAndDeleted() throws Exception {
        assertEquals("t1", this.<List<ReachStandardObjectType>>ok(cb -> source.getReachStandardObjectTypeList("math", cb)).get(0).id);
        assertEquals(2, this.<ReachStandardObjectSum>ok(cb -> source.getReachStandardObject("c1", "t1", cb)).count);
        assertEquals(2, this.<List<?>>ok(cb -> source.getReachStandardStandardList("t1", cb)).size());
        ReachStandardObjectRequest add = new ReachStandardObjectRequest();
        add.stdObjId = "o1";
        add.stdObjTypeId = "t1";
        add.stdDemandId = "d1";
        add.mode = 92;
        // The id of the added object is taken from the reply and then used by
        // changeDemandCondition.
        String id = this.<ReachStandardObjDetailSum>ok(cb -> source.addReachStandardObj(add, cb)).items.get(0).id;
        ReachStandardDemandRequest demand = new ReachStandardDemandRequest();
        demand.stdDemandId = "d2";
        ok(cb -> source.changeDemandCondition(id, demand, cb));
        // The preview shows the demand changed to d2.
        assertEquals("d2", this.<ReachStandardObjDetailSum>ok(cb -> source.getReachStandardPreview(cb)).items.get(0).stdDemandId);
        ok(cb -> source.deleteReachStandardPreviewObj("o1", "d2", 92, cb));
        // After the preview deletion, deleting o1 directly is answered with HTTP 404.
        assertTrue(fail(cb -> source.deleteReachStandardObj("o1", cb)).contains("HTTP 404"));
        ok(cb -> source.addReachStandardObj(add, cb));
        ok(cb -> source.deleteAllReachStandardObj("t1", cb));
        // After re-adding and deleting everything of type t1, the preview count is 0.
        assertEquals(0, this.<ReachStandardObjDetailSum>ok(cb -> source.getReachStandardPreview(cb)).count);
    }

    @Test
    public void refusalsAndBadAnswersComeAsDaoException() throws Exception {
        // Unknown homework comes back as a DaoException mentioning HTTP 404.
        assertTrue(fail(cb -> source.getTeacherHomeworkInfo("nope", cb)).contains("HTTP 404"));
        // Publishing with value 5 is refused with HTTP 400.
        assertTrue(fail(cb -> source.putPublishAnswer("hw1", 5, cb)).contains("HTTP 400"));
        // a null parameter leaves its placeholder empty
        assertTrue(fail(cb -> source.getChapterQuestionNum("tm1", null, cb)).contains("chapter_id is missing"));
    }

    @Test
    public void fakeAnswersFromItsJsonFilesThenFails() throws Exception {
        IRemoteDataSource fake = FakeRemoteDataSource_Factory.INSTANCE.get();
        // Not routed through answer(), which allows exactly one callback, while this fake sends
        // two.
        Answer<CorrectInfoResponse> info = new Answer<>();
        // The answers are already in got when the call returns, so they are read directly without
        // polling the looper.
        fake.getCorrectInfo("hw1", "1", info);
        assertEquals(2, ((CorrectInfoResponse) info.got.get(0)).items.size());
        // The second callback is a failure.
        assertTrue(info.got.get(1) instanceof Exception);
        Answer<ClassworkDetailSum> detail = new Answer<>();
        // Null start and end dates are accepted, and three items come back.
        fake.getClassworkDetailList(1001, "1", "math", 10, 1, null, null, detail);
        assertEquals(3, ((ClassworkDetailSum) detail.got.get(0)).items.size());
        Answer<ClassworkDetailSum> wrong = new Answer<>();
        fake.getClassworkWrongQuestionDetailList(1001, "1", "math", 10, 1, wrong);
        assertEquals(1, ((ClassworkDetailSum) wrong.got.get(0)).count);
    }
}
