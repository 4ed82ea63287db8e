/*
 * Stands in for the remote service as a singleton IRemoteDataSource. Most methods have empty
 * bodies and never call their callback. A few read fixed JSON files through Jackson from a /json/
 * classpath directory, whose path the constructor resolves once. Those methods report the parsed
 * object to onSuccess, and some then call onFail right after, so one call drives both callback
 * paths. When a file cannot be read, readJsonFromFile prints the trace and returns null, and that
 * null is what onSuccess receives.
 */
package com.nd.android.homework.model.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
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
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.command.CommandCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FakeRemoteDataSource implements IRemoteDataSource {
    private static final String TAG = "FakeRemoteDataSource";
    /**
     * The leading slash makes getResource resolve from the classpath root rather than from this
     * class's package.
     */
    private static final String JSON_ROOT_PATH = "/json/";
    /**
     * One mapper serves every fixture read; Jackson's ObjectMapper can be reused across readValue
     * calls.
     */
    private ObjectMapper mMapper = new ObjectMapper();
    /**
     * Filesystem path of the /json/ resource directory, set only in the constructor; it stays null
     * if the lookup there fails.
     */
    private String jsonPath;

    @Inject
    public FakeRemoteDataSource() {
        try {
            // toURI().getPath() turns percent-escapes such as %20 back into spaces, so the result
            // can be handed to File. If the resource lies inside a jar, the URI is opaque,
            // getPath() returns null, and jsonPath stays null.
            jsonPath = this.getClass().getResource(JSON_ROOT_PATH).toURI().getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Boolean.FALSE unboxes to false, so this print never runs; the block only references
        // Hack.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * An empty body like this one never invokes resultHandler, so a caller waiting for onSuccess
     * or onFail receives neither.
     */
    @Override
    public void getHomeworkMenu(int nativeVersion, CommandCallback<NavigationResponse> resultHandler) {

    }

    @Override
    public void getHomeworkMenuStatus(CommandCallback<NavigationStatusResponse> resultHandler) {

    }

    @Override
    public void getQuestionList(String homeworkId, long finishTime, CommandCallback<QuestionResponse> resultHandler) {

    }

    @Override
    public void getTeacherHomeworkInfo(String homeworkId, CommandCallback<TeacherCorrectResponse> resultHandler) {

    }

    @Override
    public void correctDirectives(String subCardDetailId, int status, int correctMode, CommandCallback<CorrectResultResponse> resultHandler) {

    }

    /**
     * Same as the overload above: the request object is ignored and no callback fires.
     */
    @Override
    public void correctDirectives(CorrectDirectiveRequest request, CommandCallback<CorrectResultResponse> resultHandler) {

    }

    @Override
    public void getCorrectInfo(String homeworkId, String versionName, CommandCallback<CorrectInfoResponse> resultHandler) {
        // Every argument is ignored: any homeworkId or versionName gets the same fixture, or null
        // if the file could not be parsed.
        CorrectInfoResponse infoResponse = readJsonFromFile("correct_detail_list.json", CorrectInfoResponse.class);
        resultHandler.onSuccess(infoResponse);
        // Called right after onSuccess on the same handler, so callers see success first and
        // failure second within one call.
        resultHandler.onFail(new Exception("Test getCorrectInfo failed"));
    }

    @Override
    public void getReviseNumList(String homeworkId, CommandCallback<ReviseSum> resultHandler) {

    }

    @Override
    public void getHomeworkProgress(long studentId, String date, String subjectCode, CommandCallback<HomeworkProgress> resultHandler) {

    }

    @Override
    public void getTodayHomeworkCorrectList(long studentId, String beginDate, String endDate, String statTimeType, String subjectCode, CommandCallback<HomeworkCorrectRateSum> resultHandler) {

    }

    @Override
    public void getStudyHomeworkStatisticsDetail(long studentId, String subjectCode, String statTimeType, int pageSize, int pageNum, CommandCallback<StudyHomeworkStatisticsDetailResponse> resultHandler) {

    }

    @Override
    public void getStudyClassworkStatistics(long studentId, String subjectCode, String statTimeType, CommandCallback<StudyClassworkStatisticsResponse> resultHandler) {

    }

    @Override
    public void getStudyClassworkStatisticsDetail(long studentId, String subjectCode, String statTimeType, int pageSize, int pageNum, CommandCallback<StudyClassworkStatisticsDetailResponse> resultHandler) {

    }

    @Override
    public void getServerTime(CommandCallback<ServerTime> resultHandler) {

    }

    @Override
    public void getVersionConfigs(String paramKey, CommandCallback<VersionConfigResponse> resultHandler) {

    }

    @Override
    public void putPublishAnswer(String homeworkId, int isPublishAnswer, CommandCallback<Void> resultHandler) {

    }

    @Override
    public void getWrongQuestionList(long studentId, String statTimeType, String subjectCode, CommandCallback<QuestionSum> resultHandler) {

    }

    @Override
    public void getHomeworkQuestionDetailList(String stuHomeworkId, CommandCallback<QuestionSum> resultHandler) {

    }

    @Override
    public void getClassworkDetailList(long studentId, String statTimeType, String subjectCode, int pageSize, int pageNum, String beginDate, String endDate, CommandCallback<ClassworkDetailSum> resultHandler) {
        // Student, period, subject, paging and date arguments are all ignored, so every page
        // request returns the same fixture object.
        ClassworkDetailSum testData = readJsonFromFile("class_detail_list.json", ClassworkDetailSum.class);

        resultHandler.onSuccess(testData);
        // The handler gets onSuccess and then onFail, in that order, within this one call.
        resultHandler.onFail(new Exception("getClassworkDetailList test!"));
    }

    @Override
    public void getClassworkWrongQuestionDetailList(long studentId, String statTimeType, String subjectCode, int pageSize, int pageNum, CommandCallback<ClassworkDetailSum> resultHandler) {

        // Reads its own fixture file, but the failure message that follows is the same text
        // getClassworkDetailList sends.
        ClassworkDetailSum testData = readJsonFromFile("class_wrong_question_list.json", ClassworkDetailSum.class);

        resultHandler.onSuccess(testData);
        resultHandler.onFail(new Exception("getClassworkDetailList test!"));
    }

    @Override
    public void getOfflineVersion(String nativeVersion, String htmlVersion, CommandCallback<OfflineVersionWrapper> resultHandler) {

    }

    @Override
    public void getUserAction(int type, CommandCallback<UserActionInfo> resultHandler) {

    }

    @Override
    public void getTeachingMaterial(String path, CommandCallback<List<TeachingMaterialItemSum>> resultHandler) {

    }

    @Override
    public void getTextbookChapterList(String tMaterialId, CommandCallback<TextbookChapterItemSum> resultHandler) {

    }

    @Override
    public void getChapterQuestionNum(String tMaterialId, String chapterId, CommandCallback<ChapterQuestionNumItemSum> resultHandler) {

    }

    @Override
    public void commitSmartQuestion(SmartQuestionCommitRequest smartQuestionCommitRequest, CommandCallback<String> resultHandler) {

    }

    @Override
    public void getTextbookInfo(String category, CommandCallback<TextbookItemSum> resultHandler) {

    }

    @Override
    public void commitUserAction(UserActionCommitRequest userActionCommitRequest, CommandCallback<String> resultHandler) {

    }

    @Override
    public void commitAnnotations(String subCardDetailId, CommitAnnotationsRequest commitAnnotationsRequest, CommandCallback<String> resultHandler) {

    }

    @Override
    public void getTeachingMaterialAll(CommandCallback<List<TeachingMaterialItemSum>> resultHandler) {

    }

    @Override
    public void postAnswerResult(String stuHomeworkId, AnswerResultRequest request, CommandCallback<AnswerResultResponse> resultHandler) {

    }

    @Override
    public void postAnswerResultSpeech(String stuHomeworkId, AnswerResultRequest request, CommandCallback<AnswerResultResponse> resultHandler) {
        // Only success is reported, with a new response whose fields keep their defaults; the
        // request and stuHomeworkId are ignored.
        resultHandler.onSuccess(new AnswerResultResponse());
    }

    @Override
    public void getSuitQuestion(int style, String tMaterialId, CommandCallback<SuitQuestionItemSum> resultHandler) {

    }

    @Override
    public void changeSuitQuestion(String preQuestionId, CommandCallback<SuitQuestionItem> resultHandler) {

    }

    @Override
    public void commitSuitQuestionSort(SuitQuestionSortCommitRequest suitQuestionSortCommitRequest, String tMaterialId, CommandCallback<String> resultHandler) {

    }

    @Override
    public void getReachStandardObjectTypeList(String subjectCode, CommandCallback<List<ReachStandardObjectType>> resultHandler) {

    }

    @Override
    public void getReachStandardObject(String chapterId, String reachStandardObjTypeId, CommandCallback<ReachStandardObjectSum> resultHandler) {

    }

    @Override
    public void getReachStandardStandardList(String reachStandardObjTypeId, CommandCallback<List<ReachStandardStandard>> resultHandler) {

    }

    @Override
    public void addReachStandardObj(ReachStandardObjectRequest reachStandardObjectRequest, CommandCallback<ReachStandardObjDetailSum> resultHandler) {

    }

    @Override
    public void deleteReachStandardObj(String reachStandardObjId, CommandCallback<String> resultHandler) {

    }

    @Override
    public void deleteAllReachStandardObj(String reachStandardObjTypeId, CommandCallback<String> resultHandler) {

    }

    @Override
    public void getReachStandardPreview(CommandCallback<ReachStandardObjDetailSum> resultHandler) {

    }

    @Override
    public void deleteReachStandardPreviewObj(String reachStandardObjId, String reachStandardDemandId,  int mode, CommandCallback<String> resultHandler) {

    }

    @Override
    public void changeDemandCondition(String reachStandardDemandId, ReachStandardDemandRequest reachStandardDemandRequest, CommandCallback<String> resultHandler) {

    }

    @Override
    public void saveAnswer(String stuHomeworkId, AnswerSaveRequest answerSaveRequest, CommandCallback<String> resultHandler) {
        // Reports success at once with an empty string; the request is not stored or checked.
        resultHandler.onSuccess("");
    }


    /**
     * Deserialises the file path under jsonPath into valueType. Any IOException, which includes
     * Jackson's parse and mapping errors, is printed and turned into a null result. For example,
     * with jsonPath null and path "class_detail_list.json", the concatenation gives
     * "null//class_detail_list.json", a relative path that the read resolves against the working
     * directory.
     */
    private <T> T readJsonFromFile(String path, Class<T> valueType) {
        T result = null;
        try {
            // A directory URI path normally ends in "/", so adding another gives "//";
            // java.io.File collapses repeated separators when it normalises the path.
            result = mMapper.readValue(new File(jsonPath + "/" + path), valueType);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
