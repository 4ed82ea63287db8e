/*
 * Turns each blocking NetApi request into an asynchronous call with a CommandCallback. Every
 * public method wraps its arguments, unchanged, in an anonymous Callable for the matching NetApi
 * method and passes that Callable with the callback to the private run helper. run is the only
 * place that handles threads and errors, using an RxJava 1 Observable on the io scheduler and
 * delivering through AndroidSchedulers.mainThread(). Public methods therefore return before the
 * request finishes, and the outcome arrives later through onSuccess or onFail. The only state is
 * the shared mNetApi, so the methods need no call order and several requests may run at once.
 */
package com.nd.android.homework.model.remote;

import com.nd.android.homework.model.dto.ChapterQuestionNumItemSum;
import com.nd.android.homework.model.dto.ClassworkDetailSum;
import com.nd.android.homework.model.dto.HomeworkCorrectRateSum;
import com.nd.android.homework.model.dto.HomeworkProgress;
import com.nd.android.homework.model.dto.OfflineVersionWrapper;
import com.nd.android.homework.model.dto.QuestionSum;
import com.nd.android.homework.model.dto.ReachStandardObjDetailSum;
import com.nd.android.homework.model.dto.ReachStandardObjectSum;
import com.nd.android.homework.model.dto.ReachStandardObjectType;
import com.nd.android.homework.model.dto.ReachStandardStandard;
import com.nd.android.homework.model.dto.ReviseSum;
import com.nd.android.homework.model.dto.ServerTime;
import com.nd.android.homework.model.dto.SuitQuestionItem;
import com.nd.android.homework.model.dto.SuitQuestionItemSum;
import com.nd.android.homework.model.dto.TeachingMaterialItemSum;
import com.nd.android.homework.model.dto.TextbookChapterItemSum;
import com.nd.android.homework.model.dto.TextbookItemSum;
import com.nd.android.homework.model.dto.UserActionInfo;
import com.nd.android.homework.model.remote.request.AnswerResultRequest;
import com.nd.android.homework.model.remote.request.AnswerSaveRequest;
import com.nd.android.homework.model.remote.request.CommitAnnotationsRequest;
import com.nd.android.homework.model.remote.request.CorrectDirectiveRequest;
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
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The data source of the homework screens: runs each {@link NetApi} call off the main thread and
 * answers its callback on the main thread.
 */
public class RemoteDataSource implements IRemoteDataSource {
    /**
     * One instance serves every method; because requests run on io scheduler threads and may
     * overlap, it can be entered from several threads at the same time.
     */
    private final NetApi<?> mNetApi = new NetApi<Object>();

    /**
     * The argument is final because the anonymous Callable captures it; the NetApi request then
     * runs on an io thread, not on the caller's thread, and this method does not wait for it.
     */
    @Override
    public void getHomeworkMenu(final int nativeVersion, CommandCallback<NavigationResponse> callback) {
        run(new Callable<NavigationResponse>() {
            @Override
            public NavigationResponse call() throws DaoException {
                return mNetApi.getHomeworkMenuList(nativeVersion);
            }
        }, callback);
    }

    /**
     * Takes nothing but the callback, so the Callable captures no values and only forwards the
     * menu status response.
     */
    @Override
    public void getHomeworkMenuStatus(CommandCallback<NavigationStatusResponse> callback) {
        run(new Callable<NavigationStatusResponse>() {
            @Override
            public NavigationStatusResponse call() throws DaoException {
                return mNetApi.getHomeworkMenuStatusList();
            }
        }, callback);
    }

    /**
     * homeworkId and finishTime reach NetApi as given; nothing is checked here, so a null id goes
     * through unchanged.
     */
    @Override
    public void getQuestionList(final String homeworkId, final long finishTime, CommandCallback<QuestionResponse> callback) {
        run(new Callable<QuestionResponse>() {
            @Override
            public QuestionResponse call() throws DaoException {
                return mNetApi.getQuestionList(homeworkId, finishTime);
            }
        }, callback);
    }

    /**
     * The response is handed over on the main thread, so the callback can update views without
     * switching threads itself.
     */
    @Override
    public void getTeacherHomeworkInfo(final String homeworkId, CommandCallback<TeacherCorrectResponse> callback) {
        run(new Callable<TeacherCorrectResponse>() {
            @Override
            public TeacherCorrectResponse call() throws DaoException {
                return mNetApi.getTeacherHomeworkInfo(homeworkId);
            }
        }, callback);
    }

    /**
     * This overload sends one sub-card's status and correctMode as separate values; the overload
     * below takes a CorrectDirectiveRequest holding a batch. Both answer with
     * CorrectResultResponse.
     */
    @Override
    public void correctDirectives(final String subCardDetailId, final int status, final int correctMode, CommandCallback<CorrectResultResponse> callback) {
        run(new Callable<CorrectResultResponse>() {
            @Override
            public CorrectResultResponse call() throws DaoException {
                return mNetApi.correctDirectives(subCardDetailId, status, correctMode);
            }
        }, callback);
    }

    /**
     * The caller's request object itself, not a copy, goes to NetApi on the io thread, so changes
     * made to it before the callback fires can race with the request.
     */
    @Override
    public void correctDirectives(final CorrectDirectiveRequest request, CommandCallback<CorrectResultResponse> callback) {
        run(new Callable<CorrectResultResponse>() {
            @Override
            public CorrectResultResponse call() throws DaoException {
                return mNetApi.correctDirectives(request);
            }
        }, callback);
    }

    /**
     * Both strings are forwarded as given; no default replaces a null versionName.
     */
    @Override
    public void getCorrectInfo(final String homeworkId, final String versionName, CommandCallback<CorrectInfoResponse> callback) {
        run(new Callable<CorrectInfoResponse>() {
            @Override
            public CorrectInfoResponse call() throws DaoException {
                return mNetApi.getCorrectInfo(homeworkId, versionName);
            }
        }, callback);
    }

    /**
     * The ReviseSum result carries both the number of answers waiting for revision and the
     * homework's answer_publish flag.
     */
    @Override
    public void getReviseNumList(final String homeworkId, CommandCallback<ReviseSum> callback) {
        run(new Callable<ReviseSum>() {
            @Override
            public ReviseSum call() throws DaoException {
                return mNetApi.getReviseNumList(homeworkId);
            }
        }, callback);
    }

    /**
     * The date stays a string; nothing here parses or formats it, so its format is between the
     * caller and NetApi.
     */
    @Override
    public void getHomeworkProgress(final long studentId, final String date, final String subjectCode, CommandCallback<HomeworkProgress> callback) {
        run(new Callable<HomeworkProgress>() {
            @Override
            public HomeworkProgress call() throws DaoException {
                return mNetApi.getHomeworkProgress(studentId, date, subjectCode);
            }
        }, callback);
    }

    /**
     * Five filters go to NetApi in this order: student, begin date, end date, statTimeType,
     * subject. Swapping the two date strings would still compile, so callers must keep that order.
     */
    @Override
    public void getTodayHomeworkCorrectList(final long studentId, final String beginDate, final String endDate, final String statTimeType, final String subjectCode, CommandCallback<HomeworkCorrectRateSum> callback) {
        run(new Callable<HomeworkCorrectRateSum>() {
            @Override
            public HomeworkCorrectRateSum call() throws DaoException {
                return mNetApi.getTodayHomeworkCorrectList(studentId, beginDate, endDate, statTimeType, subjectCode);
            }
        }, callback);
    }

    /**
     * Paged: pageSize and pageNum are passed through unchecked, so zero or negative values reach
     * NetApi as they are.
     */
    @Override
    public void getStudyHomeworkStatisticsDetail(final long studentId, final String subjectCode, final String statTimeType, final int pageSize, final int pageNum, CommandCallback<StudyHomeworkStatisticsDetailResponse> callback) {
        run(new Callable<StudyHomeworkStatisticsDetailResponse>() {
            @Override
            public StudyHomeworkStatisticsDetailResponse call() throws DaoException {
                return mNetApi.getStudyHomeworkStatisticsDetail(studentId, subjectCode, statTimeType, pageSize, pageNum);
            }
        }, callback);
    }

    /**
     * Same filters as the detail call below but without paging; the two differ only in the page
     * arguments and the response type.
     */
    @Override
    public void getStudyClassworkStatistics(final long studentId, final String subjectCode, final String statTimeType, CommandCallback<StudyClassworkStatisticsResponse> callback) {
        run(new Callable<StudyClassworkStatisticsResponse>() {
            @Override
            public StudyClassworkStatisticsResponse call() throws DaoException {
                return mNetApi.getStudyClassworkStatistics(studentId, subjectCode, statTimeType);
            }
        }, callback);
    }

    /**
     * Its argument order puts subjectCode before statTimeType, the reverse of getWrongQuestionList
     * and getClassworkDetailList.
     */
    @Override
    public void getStudyClassworkStatisticsDetail(final long studentId, final String subjectCode, final String statTimeType, final int pageSize, final int pageNum, CommandCallback<StudyClassworkStatisticsDetailResponse> callback) {
        run(new Callable<StudyClassworkStatisticsDetailResponse>() {
            @Override
            public StudyClassworkStatisticsDetailResponse call() throws DaoException {
                return mNetApi.getStudyClassworkStatisticsDetail(studentId, subjectCode, statTimeType, pageSize, pageNum);
            }
        }, callback);
    }

    /**
     * No arguments; the ServerTime result holds the server clock as text and as a timestamp.
     */
    @Override
    public void getServerTime(CommandCallback<ServerTime> callback) {
        run(new Callable<ServerTime>() {
            @Override
            public ServerTime call() throws DaoException {
                return mNetApi.getServerTime();
            }
        }, callback);
    }

    @Override
    public void getVersionConfigs(final String paramKey, CommandCallback<VersionConfigResponse> callback) {
        run(new Callable<VersionConfigResponse>() {
            @Override
            public VersionConfigResponse call() throws DaoException {
                return mNetApi.getVersionConfigs(paramKey);
            }
        }, callback);
    }

    /**
     * Typed on Void, so onSuccess can only ever receive null; RxJava 1 lets a null item through,
     * which is why this call still reaches onSuccess.
     */
    @Override
    public void putPublishAnswer(final String homeworkId, final int isPublishAnswer, CommandCallback<Void> callback) {
        run(new Callable<Void>() {
            @Override
            public Void call() throws DaoException {
                return mNetApi.putPublishAnswer(homeworkId, isPublishAnswer);
            }
        }, callback);
    }

    /**
     * Filters by student, period and subject; unlike the classwork detail calls, it takes no page
     * arguments.
     */
    @Override
    public void getWrongQuestionList(final long studentId, final String statTimeType, final String subjectCode, CommandCallback<QuestionSum> callback) {
        run(new Callable<QuestionSum>() {
            @Override
            public QuestionSum call() throws DaoException {
                return mNetApi.getWrongQuestionList(studentId, statTimeType, subjectCode);
            }
        }, callback);
    }

    /**
     * Keyed by the student homework id rather than the homework id, and answers with the same
     * QuestionSum type as the wrong-question list.
     */
    @Override
    public void getHomeworkQuestionDetailList(final String stuHomeworkId, CommandCallback<QuestionSum> callback) {
        run(new Callable<QuestionSum>() {
            @Override
            public QuestionSum call() throws DaoException {
                return mNetApi.getHomeworkQuestionDetailList(stuHomeworkId);
            }
        }, callback);
    }

    /**
     * The longest argument list here, combining paging with an explicit begin and end date; all
     * seven values reach NetApi in the order shown.
     */
    @Override
    public void getClassworkDetailList(final long studentId, final String statTimeType, final String subjectCode, final int pageSize, final int pageNum, final String beginDate, final String endDate, CommandCallback<ClassworkDetailSum> callback) {
        run(new Callable<ClassworkDetailSum>() {
            @Override
            public ClassworkDetailSum call() throws DaoException {
                return mNetApi.getClassworkDetailList(studentId, statTimeType, subjectCode, pageSize, pageNum, beginDate, endDate);
            }
        }, callback);
    }

    /**
     * Like getClassworkDetailList without the date range, and with the same ClassworkDetailSum
     * result.
     */
    @Override
    public void getClassworkWrongQuestionDetailList(final long studentId, final String statTimeType, final String subjectCode, final int pageSize, final int pageNum, CommandCallback<ClassworkDetailSum> callback) {
        run(new Callable<ClassworkDetailSum>() {
            @Override
            public ClassworkDetailSum call() throws DaoException {
                return mNetApi.getClassworkWrongQuestionDetailList(studentId, statTimeType, subjectCode, pageSize, pageNum);
            }
        }, callback);
    }

    /**
     * Both versions are strings here, while OfflineVersionWrapper reports them as ints; no
     * conversion happens in this class.
     */
    @Override
    public void getOfflineVersion(final String nativeVersion, final String htmlVersion, CommandCallback<OfflineVersionWrapper> callback) {
        run(new Callable<OfflineVersionWrapper>() {
            @Override
            public OfflineVersionWrapper call() throws DaoException {
                return mNetApi.getOfflineVersion(nativeVersion, htmlVersion);
            }
        }, callback);
    }

    /**
     * The int type chooses which kind of latest user action comes back.
     */
    @Override
    public void getUserAction(final int type, CommandCallback<UserActionInfo> callback) {
        run(new Callable<UserActionInfo>() {
            @Override
            public UserActionInfo call() throws DaoException {
                return mNetApi.getUserAction(type);
            }
        }, callback);
    }

    /**
     * path chooses the category level to list; getTeachingMaterialAll below takes no path and
     * returns the same list type.
     */
    @Override
    public void getTeachingMaterial(final String path, CommandCallback<List<TeachingMaterialItemSum>> callback) {
        run(new Callable<List<TeachingMaterialItemSum>>() {
            @Override
            public List<TeachingMaterialItemSum> call() throws DaoException {
                return mNetApi.getTeachingMaterial(path);
            }
        }, callback);
    }

    @Override
    public void getTextbookChapterList(final String tMaterialId, CommandCallback<TextbookChapterItemSum> callback) {
        run(new Callable<TextbookChapterItemSum>() {
            @Override
            public TextbookChapterItemSum call() throws DaoException {
                return mNetApi.getTextbookChapterList(tMaterialId);
            }
        }, callback);
    }

    /**
     * Needs both the textbook id and the chapter id; the result holds the question count of that
     * one chapter.
     */
    @Override
    public void getChapterQuestionNum(final String tMaterialId, final String chapterId, CommandCallback<ChapterQuestionNumItemSum> callback) {
        run(new Callable<ChapterQuestionNumItemSum>() {
            @Override
            public ChapterQuestionNumItemSum call() throws DaoException {
                return mNetApi.getChapterQuestionNum(tMaterialId, chapterId);
            }
        }, callback);
    }

    /**
     * Commit calls answer with a String that this class neither parses nor checks; it only hands
     * it to onSuccess.
     */
    @Override
    public void commitSmartQuestion(final SmartQuestionCommitRequest smartQuestionCommitRequest, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.commitSmartQuestion(smartQuestionCommitRequest);
            }
        }, callback);
    }

    @Override
    public void getTextbookInfo(final String category, CommandCallback<TextbookItemSum> callback) {
        run(new Callable<TextbookItemSum>() {
            @Override
            public TextbookItemSum call() throws DaoException {
                return mNetApi.getTextbookInfo(category);
            }
        }, callback);
    }

    /**
     * A failed commit shows up as onFail on the main thread, never as an exception thrown from
     * this method.
     */
    @Override
    public void commitUserAction(final UserActionCommitRequest userActionCommitRequest, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.commitUserAction(userActionCommitRequest);
            }
        }, callback);
    }

    /**
     * The sub-card id goes as its own argument next to the annotations body.
     */
    @Override
    public void commitAnnotations(final String subCardDetailId, final CommitAnnotationsRequest commitAnnotationsRequest, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.commitAnnotations(subCardDetailId, commitAnnotationsRequest);
            }
        }, callback);
    }

    @Override
    public void getTeachingMaterialAll(CommandCallback<List<TeachingMaterialItemSum>> callback) {
        run(new Callable<List<TeachingMaterialItemSum>>() {
            @Override
            public List<TeachingMaterialItemSum> call() throws DaoException {
                return mNetApi.getTeachingMaterialAll();
            }
        }, callback);
    }

    /**
     * Sends the whole answer list of a student homework; postAnswerResultSpeech below takes the
     * same arguments and differs only in the NetApi method it calls.
     */
    @Override
    public void postAnswerResult(final String stuHomeworkId, final AnswerResultRequest request, CommandCallback<AnswerResultResponse> callback) {
        run(new Callable<AnswerResultResponse>() {
            @Override
            public AnswerResultResponse call() throws DaoException {
                return mNetApi.postAnswerResult(stuHomeworkId, request);
            }
        }, callback);
    }

    @Override
    public void postAnswerResultSpeech(final String stuHomeworkId, final AnswerResultRequest request, CommandCallback<AnswerResultResponse> callback) {
        run(new Callable<AnswerResultResponse>() {
            @Override
            public AnswerResultResponse call() throws DaoException {
                return mNetApi.postAnswerResultSpeech(stuHomeworkId, request);
            }
        }, callback);
    }

    /**
     * The int style is forwarded as given; the result lists the generated questions in order.
     */
    @Override
    public void getSuitQuestion(final int style, final String tMaterialId, CommandCallback<SuitQuestionItemSum> callback) {
        run(new Callable<SuitQuestionItemSum>() {
            @Override
            public SuitQuestionItemSum call() throws DaoException {
                return mNetApi.getSuitQuestion(style, tMaterialId);
            }
        }, callback);
    }

    /**
     * Replaces one question, named by its previous id, and answers with the single replacement
     * item rather than the whole set.
     */
    @Override
    public void changeSuitQuestion(final String preQuestionId, CommandCallback<SuitQuestionItem> callback) {
        run(new Callable<SuitQuestionItem>() {
            @Override
            public SuitQuestionItem call() throws DaoException {
                return mNetApi.changeSuitQuestion(preQuestionId);
            }
        }, callback);
    }

    @Override
    public void commitSuitQuestionSort(final SuitQuestionSortCommitRequest suitQuestionSortCommitRequest, final String tMaterialId, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.commitSuitQuestionSort(suitQuestionSortCommitRequest, tMaterialId);
            }
        }, callback);
    }

    /**
     * Returns a plain List rather than a count-and-items wrapper.
     */
    @Override
    public void getReachStandardObjectTypeList(final String subjectCode, CommandCallback<List<ReachStandardObjectType>> callback) {
        run(new Callable<List<ReachStandardObjectType>>() {
            @Override
            public List<ReachStandardObjectType> call() throws DaoException {
                return mNetApi.getReachStandardObjectTypeList(subjectCode);
            }
        }, callback);
    }

    @Override
    public void getReachStandardObject(final String chapterId, final String reachStandardObjTypeId, CommandCallback<ReachStandardObjectSum> callback) {
        run(new Callable<ReachStandardObjectSum>() {
            @Override
            public ReachStandardObjectSum call() throws DaoException {
                return mNetApi.getReachStandardObject(chapterId, reachStandardObjTypeId);
            }
        }, callback);
    }

    @Override
    public void getReachStandardStandardList(final String reachStandardObjTypeId, CommandCallback<List<ReachStandardStandard>> callback) {
        run(new Callable<List<ReachStandardStandard>>() {
            @Override
            public List<ReachStandardStandard> call() throws DaoException {
                return mNetApi.getReachStandardStandardList(reachStandardObjTypeId);
            }
        }, callback);
    }

    /**
     * Adding an object answers with a ReachStandardObjDetailSum, while the delete calls below
     * answer with a String.
     */
    @Override
    public void addReachStandardObj(final ReachStandardObjectRequest reachStandardObjectRequest, CommandCallback<ReachStandardObjDetailSum> callback) {
        run(new Callable<ReachStandardObjDetailSum>() {
            @Override
            public ReachStandardObjDetailSum call() throws DaoException {
                return mNetApi.addReachStandardObj(reachStandardObjectRequest);
            }
        }, callback);
    }

    /**
     * Removes one chosen object by its id; deleteAllReachStandardObj below removes those of a
     * whole object type.
     */
    @Override
    public void deleteReachStandardObj(final String reachStandardObjId, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.deleteReachStandardObj(reachStandardObjId);
            }
        }, callback);
    }

    @Override
    public void deleteAllReachStandardObj(final String reachStandardObjTypeId, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.deleteAllReachStandardObj(reachStandardObjTypeId);
            }
        }, callback);
    }

    /**
     * No arguments; the preview comes back as the same detail type that addReachStandardObj
     * returns.
     */
    @Override
    public void getReachStandardPreview(CommandCallback<ReachStandardObjDetailSum> callback) {
        run(new Callable<ReachStandardObjDetailSum>() {
            @Override
            public ReachStandardObjDetailSum call() throws DaoException {
                return mNetApi.getReachStandardPreview();
            }
        }, callback);
    }

    /**
     * Names the preview entry by object id, demand id and mode together, the same three values
     * that ReachStandardObjDetailSum.Item holds.
     */
    @Override
    public void deleteReachStandardPreviewObj(final String reachStandardObjId, final String reachStandardDemandId, final int mode, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.deleteReachStandardPreviewObj(reachStandardObjId, reachStandardDemandId, mode);
            }
        }, callback);
    }

    /**
     * The demand id and the request body are passed separately, both unchanged.
     */
    @Override
    public void changeDemandCondition(final String reachStandardDemandId, final ReachStandardDemandRequest reachStandardDemandRequest, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.changeDemandCondition(reachStandardDemandId, reachStandardDemandRequest);
            }
        }, callback);
    }

    /**
     * Saves a single AnswerSaveRequest, while postAnswerResult sends a whole list of answers at
     * once.
     */
    @Override
    public void saveAnswer(final String stuHomeworkId, final AnswerSaveRequest answerSaveRequest, CommandCallback<String> callback) {
        run(new Callable<String>() {
            @Override
            public String call() throws DaoException {
                return mNetApi.saveAnswer(stuHomeworkId, answerSaveRequest);
            }
        }, callback);
    }

    /**
     * Runs the call on an io thread; its result or its exception goes to the callback on the main
     * thread.
     */
    private static <R> void run(Callable<R> call, final CommandCallback<R> callback) {
        // fromCallable defers the request until subscribe; without subscribeOn it would run on the
        // caller's thread. The returned Subscription is not kept, so once started a request runs
        // to its end and its callback is invoked.
        Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<R>() {
                    @Override
                    public void call(R result) {
                        // fromCallable emits one item, so this runs at most once per call; if
                        // onSuccess itself throws, RxJava's safe subscriber sends that exception
                        // to the error action below, and the same callback then gets onFail.
                        callback.onSuccess(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // onFail takes an Exception, so only other Throwables are wrapped: a
                        // DaoException or a NullPointerException passes as it is, while an
                        // AssertionError arrives inside a new DaoException.
                        callback.onFail(e instanceof Exception ? (Exception) e : new DaoException(e));
                    }
                });
    }
}
