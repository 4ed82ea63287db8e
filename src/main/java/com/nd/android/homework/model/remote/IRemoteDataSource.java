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

import java.util.List;

/**
 * Every call is asynchronous and returns nothing. Results and failures arrive only through the
 * CommandCallback passed last, so callers must not expect data when the method returns.
 */
public interface IRemoteDataSource {
    void getVersionConfigs(String systemSource, CommandCallback<VersionConfigResponse> callback);

    void getServerTime(final CommandCallback<ServerTime> callback);

    void getStudyClassworkStatistics(long classId, String subjectId, String studentId, final CommandCallback<StudyClassworkStatisticsResponse> callback) ;

    /**
     * Paged query. pageIndex and pageSize are passed through as given, so keep the paging
     * convention consistent with the other paged methods in this interface.
     */
    void getStudyClassworkStatisticsDetail(long classId, String subjectId, String studentId, int pageIndex, int pageSize, CommandCallback<StudyClassworkStatisticsDetailResponse> callback);

    /**
     * This is paged like the classwork detail query, with the same pageIndex and pageSize pair.
     */
    void getStudyHomeworkStatisticsDetail(long classId, String subjectId, String studentId, int pageIndex, int pageSize, CommandCallback<StudyHomeworkStatisticsDetailResponse> callback);

    void getTeacherHomeworkInfo(String homeworkId, CommandCallback<TeacherCorrectResponse> callback);

    void getCorrectInfo(String homeworkId, String subjectId, CommandCallback<CorrectInfoResponse> callback);

    void getQuestionList(String homeworkId, final long classId, CommandCallback<QuestionResponse> callback);

    /**
     * The target id goes as a separate argument next to the request body, and the callback
     * receives a String.
     */
    void commitAnnotations(String homewordId, CommitAnnotationsRequest request, CommandCallback<String> callback);

    /**
     * The subject id is an int here but a String in the statistics, classwork and revise methods.
     * Pass the type each signature asks for.
     */
    void getHomeworkMenu(int subjectId, CommandCallback<NavigationResponse> callback);

    void getHomeworkMenuStatus(CommandCallback<NavigationStatusResponse> callback);

    /**
     * This overload takes the homework id as an int, while most other methods here take it as a
     * String. Convert the id before calling. The other overload takes the same data bundled in a
     * CorrectDirectiveRequest.
     */
    void correctDirectives(final String studentId, final int answerType, final int homewordId, final CommandCallback<CorrectResultResponse> commandCallback);

    /**
     * This is the request-object form of the overload above. Both forms deliver a
     * CorrectResultResponse.
     */
    void correctDirectives(CorrectDirectiveRequest request, CommandCallback<CorrectResultResponse> callback);

    /**
     * This is paged the same way as the other detail lists. It delivers a ClassworkDetailSum, the
     * same type as getClassworkDetailList.
     */
    void getClassworkWrongQuestionDetailList(long classId, String subjectId, String studentId, int pageIndex, int pageSize, final CommandCallback<ClassworkDetailSum> callback);

    void getUserAction(int tp, CommandCallback<UserActionInfo> callback);

    /**
     * This delivers a list. getTeachingMaterialAll takes no filter argument.
     */
    void getTeachingMaterial(String solr, CommandCallback<List<TeachingMaterialItemSum>> callback);

    void getTeachingMaterialAll(CommandCallback<List<TeachingMaterialItemSum>> callback);

    /**
     * questionState and sourceType are plain Strings that filter the list. sortKey orders it.
     * Paging follows pageIndex and pageSize.
     */
    void getClassworkDetailList(long classId, String subjectId, String sortKey, int pageIndex, int pageSize,String questionState,String sourceType, final CommandCallback<ClassworkDetailSum> callback);

    void getHomeworkProgress(final long classId, final String subjectId, final String tagKey, final CommandCallback<HomeworkProgress> callback);

    void getHomeworkQuestionDetailList(final String tagKey, final CommandCallback<QuestionSum> callback);

    /**
     * nLimtit caps how many questions come back. pointIds is a single String, not a list.
     */
    void getSuitQuestion(final int nLimtit, final String pointIds, CommandCallback<SuitQuestionItemSum> callback);

    void getTextbookInfo(String textbook_globalid, CommandCallback<TextbookItemSum> callback);

    void getTextbookChapterList(String textbook_globalid, CommandCallback<TextbookChapterItemSum> callback);

    void getChapterQuestionNum(String textbook_globalid, String chapter_point_globalid, CommandCallback<ChapterQuestionNumItemSum> callback);

    void commitUserAction(UserActionCommitRequest event, CommandCallback<String> callback);

    /**
     * The item id is separate from the request body. postAnswerResultSpeech takes the same
     * arguments and response type.
     */
    void postAnswerResult(String itemId, AnswerResultRequest request, CommandCallback<AnswerResultResponse> callback);

    /**
     * This has the same shape as postAnswerResult: item id, AnswerResultRequest and
     * AnswerResultResponse.
     */
    void postAnswerResultSpeech(String itemId, AnswerResultRequest request, CommandCallback<AnswerResultResponse> callback);

    void saveAnswer(String itemId,AnswerSaveRequest request, CommandCallback<String> callback);

    void commitSmartQuestion(SmartQuestionCommitRequest commitRequest, CommandCallback<String> callback);

    // 改错--获取该人所有待复习的错题
    void getReviseNumList(String subjectId, CommandCallback<ReviseSum> callback);

    void getTodayHomeworkCorrectList(long classId, String subjectId, String timeSlot, final String studentId, String subjectCode, CommandCallback<HomeworkCorrectRateSum> callback);
    // 改错--获取该人近期的错题
    void getWrongQuestionList(long classId, String subjectId, final String studentId,CommandCallback<QuestionSum> callback);

    // 获取离线包的版本号
    void getOfflineVersion(String exerciseType, String bookId,
            CommandCallback<OfflineVersionWrapper> callback);


    /**
     * 发布或隐藏题目答案.
     *
     * @param status 0 表示隐藏答案,1表示发布答案.
     */
    void putPublishAnswer(final String itemId, final int status, final CommandCallback<Void> callback);

    void getReachStandardObjectTypeList(String bookId, CommandCallback<List<ReachStandardObjectType>> callback);

    void getReachStandardObject(String bookId, String type, CommandCallback<ReachStandardObjectSum> callback);

    void changeSuitQuestion(String questionId, CommandCallback<SuitQuestionItem> callback);

    // 删除对象
    void deleteReachStandardObj(String objId, CommandCallback<String> callback);

    /**
     * This works on every object under the given book id, not on a single object.
     */
    void deleteAllReachStandardObj(String bookId, CommandCallback<String> callback);

    void changeDemandCondition(String bookId, ReachStandardDemandRequest request, CommandCallback<String> callback);

    /**
     * This takes no arguments, so it does not name any book or object.
     */
    void getReachStandardPreview(CommandCallback<ReachStandardObjDetailSum> callback);

    void getReachStandardStandardList(String bookId, CommandCallback<List<ReachStandardStandard>> callback);

    /**
     * The callback receives a ReachStandardObjDetailSum, the same type as the preview call, rather
     * than a String.
     */
    void addReachStandardObj(ReachStandardObjectRequest request,CommandCallback<ReachStandardObjDetailSum> callback);


    /**
     * This needs both the object id and the book id plus an int type, unlike
     * deleteReachStandardObj, which takes only the object id.
     */
    void deleteReachStandardPreviewObj(String objId, String bookId, int type, CommandCallback<String> callback);

    /**
     * The sort order travels in the request object. The book id is passed alongside it.
     */
    void commitSuitQuestionSort(SuitQuestionSortCommitRequest request, String bookId, CommandCallback<String> callback);
}
