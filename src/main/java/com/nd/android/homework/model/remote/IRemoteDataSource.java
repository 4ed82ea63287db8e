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
    void getVersionConfigs(String paramKey, CommandCallback<VersionConfigResponse> callback);

    void getServerTime(final CommandCallback<ServerTime> callback);

    void getStudyClassworkStatistics(long studentId, String subjectCode, String statTimeType, final CommandCallback<StudyClassworkStatisticsResponse> callback) ;

    /**
     * Paged query. pageSize and pageNum are passed through as given, so keep the paging
     * convention consistent with the other paged methods in this interface.
     */
    void getStudyClassworkStatisticsDetail(long studentId, String subjectCode, String statTimeType, int pageSize, int pageNum, CommandCallback<StudyClassworkStatisticsDetailResponse> callback);

    /**
     * This is paged like the classwork detail query, with the same pageSize and pageNum pair.
     */
    void getStudyHomeworkStatisticsDetail(long studentId, String subjectCode, String statTimeType, int pageSize, int pageNum, CommandCallback<StudyHomeworkStatisticsDetailResponse> callback);

    void getTeacherHomeworkInfo(String homeworkId, CommandCallback<TeacherCorrectResponse> callback);

    void getCorrectInfo(String homeworkId, String versionName, CommandCallback<CorrectInfoResponse> callback);

    void getQuestionList(String homeworkId, final long finishTime, CommandCallback<QuestionResponse> callback);

    /**
     * The target id goes as a separate argument next to the request body, and the callback
     * receives a String.
     */
    void commitAnnotations(String subCardDetailId, CommitAnnotationsRequest request, CommandCallback<String> callback);

    /**
     * The native version is an int here but a String in getOfflineVersion.
     * Pass the type each signature asks for.
     */
    void getHomeworkMenu(int nativeVersion, CommandCallback<NavigationResponse> callback);

    void getHomeworkMenuStatus(CommandCallback<NavigationStatusResponse> callback);

    /**
     * This overload takes one sub-card's id, status and correct mode. The other overload takes the
     * same data bundled in a CorrectDirectiveRequest.
     */
    void correctDirectives(final String subCardDetailId, final int status, final int correctMode, final CommandCallback<CorrectResultResponse> commandCallback);

    /**
     * This is the request-object form of the overload above. Both forms deliver a
     * CorrectResultResponse.
     */
    void correctDirectives(CorrectDirectiveRequest request, CommandCallback<CorrectResultResponse> callback);

    /**
     * This is paged the same way as the other detail lists. It delivers a ClassworkDetailSum, the
     * same type as getClassworkDetailList.
     */
    void getClassworkWrongQuestionDetailList(long studentId, String statTimeType, String subjectCode, int pageSize, int pageNum, final CommandCallback<ClassworkDetailSum> callback);

    void getUserAction(int type, CommandCallback<UserActionInfo> callback);

    /**
     * This delivers a list. getTeachingMaterialAll takes no filter argument.
     */
    void getTeachingMaterial(String path, CommandCallback<List<TeachingMaterialItemSum>> callback);

    void getTeachingMaterialAll(CommandCallback<List<TeachingMaterialItemSum>> callback);

    /**
     * beginDate and endDate are plain Strings that bound the list.
     * Paging follows pageSize and pageNum.
     */
    void getClassworkDetailList(long studentId, String statTimeType, String subjectCode, int pageSize, int pageNum,String beginDate,String endDate, final CommandCallback<ClassworkDetailSum> callback);

    void getHomeworkProgress(final long studentId, final String date, final String subjectCode, final CommandCallback<HomeworkProgress> callback);

    void getHomeworkQuestionDetailList(final String stuHomeworkId, final CommandCallback<QuestionSum> callback);

    /**
     * style is sent as the type of the questions. tMaterialId is a single String, not a list.
     */
    void getSuitQuestion(final int style, final String tMaterialId, CommandCallback<SuitQuestionItemSum> callback);

    void getTextbookInfo(String category, CommandCallback<TextbookItemSum> callback);

    void getTextbookChapterList(String tMaterialId, CommandCallback<TextbookChapterItemSum> callback);

    void getChapterQuestionNum(String tMaterialId, String chapterId, CommandCallback<ChapterQuestionNumItemSum> callback);

    void commitUserAction(UserActionCommitRequest event, CommandCallback<String> callback);

    /**
     * The student homework id is separate from the request body. postAnswerResultSpeech takes the same
     * arguments and response type.
     */
    void postAnswerResult(String stuHomeworkId, AnswerResultRequest request, CommandCallback<AnswerResultResponse> callback);

    /**
     * This has the same shape as postAnswerResult: student homework id, AnswerResultRequest and
     * AnswerResultResponse.
     */
    void postAnswerResultSpeech(String stuHomeworkId, AnswerResultRequest request, CommandCallback<AnswerResultResponse> callback);

    void saveAnswer(String stuHomeworkId,AnswerSaveRequest request, CommandCallback<String> callback);

    void commitSmartQuestion(SmartQuestionCommitRequest commitRequest, CommandCallback<String> callback);

    // 改错--获取该人所有待复习的错题
    void getReviseNumList(String homeworkId, CommandCallback<ReviseSum> callback);

    void getTodayHomeworkCorrectList(long studentId, String beginDate, String endDate, final String statTimeType, String subjectCode, CommandCallback<HomeworkCorrectRateSum> callback);
    // 改错--获取该人近期的错题
    void getWrongQuestionList(long studentId, String statTimeType, final String subjectCode,CommandCallback<QuestionSum> callback);

    // 获取离线包的版本号
    void getOfflineVersion(String nativeVersion, String htmlVersion,
            CommandCallback<OfflineVersionWrapper> callback);


    /**
     * 发布或隐藏题目答案.
     *
     * @param status 0 表示隐藏答案,1表示发布答案.
     */
    void putPublishAnswer(final String homeworkId, final int status, final CommandCallback<Void> callback);

    void getReachStandardObjectTypeList(String subjectCode, CommandCallback<List<ReachStandardObjectType>> callback);

    void getReachStandardObject(String chapterId, String reachStandardObjTypeId, CommandCallback<ReachStandardObjectSum> callback);

    void changeSuitQuestion(String questionId, CommandCallback<SuitQuestionItem> callback);

    // 删除对象
    void deleteReachStandardObj(String objId, CommandCallback<String> callback);

    /**
     * This works on every object under the given type id, not on a single object.
     */
    void deleteAllReachStandardObj(String reachStandardObjTypeId, CommandCallback<String> callback);

    void changeDemandCondition(String reachStandardDemandId, ReachStandardDemandRequest request, CommandCallback<String> callback);

    /**
     * This takes no arguments, so it does not name any type or object.
     */
    void getReachStandardPreview(CommandCallback<ReachStandardObjDetailSum> callback);

    void getReachStandardStandardList(String reachStandardObjTypeId, CommandCallback<List<ReachStandardStandard>> callback);

    /**
     * The callback receives a ReachStandardObjDetailSum, the same type as the preview call, rather
     * than a String.
     */
    void addReachStandardObj(ReachStandardObjectRequest request,CommandCallback<ReachStandardObjDetailSum> callback);


    /**
     * This needs both the object id and the demand id plus an int mode, unlike
     * deleteReachStandardObj, which takes only the object id.
     */
    void deleteReachStandardPreviewObj(String objId, String reachStandardDemandId, int mode, CommandCallback<String> callback);

    /**
     * The sort order travels in the request object. The teaching material id is passed alongside it.
     */
    void commitSuitQuestionSort(SuitQuestionSortCommitRequest request, String tMaterialId, CommandCallback<String> callback);
}
