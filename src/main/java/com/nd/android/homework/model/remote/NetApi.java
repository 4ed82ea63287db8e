/*
 * Exposes the homework service's REST endpoints as typed methods on a RestDao. Each method joins
 * EnvironmentUtils.API_URL with a path and query template holding ${name} placeholders, puts a
 * value under every placeholder's name in a HashMap, and hands link, map and, for writes, a
 * request body to the inherited get, post, put or delete. Each call also names the type the reply
 * is read into. Links without placeholders pass null instead of a map. The methods keep no fields
 * of their own and need no call order; the short correctDirectives overload only builds a request
 * and delegates to the other.
 */
package com.nd.android.homework.model.remote;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.android.homework.model.dto.ChapterQuestionNumItemSum;
import com.nd.android.homework.model.dto.ClassworkDetailSum;
import com.nd.android.homework.model.dto.HomeworkCorrectRateSum;
import com.nd.android.homework.model.dto.HomeworkProgress;
import com.nd.android.homework.model.dto.OfflineVersionWrapper;
import com.nd.android.homework.model.dto.PublishAnswer;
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
import com.nd.android.homework.utils.EnvironmentUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * 与服务器通信的类
 */
@Singleton
public class NetApi<T> extends RestDao<String> {

    public NetApi() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /* *
     * 获取作业导航菜单
     *
     * @return
     * @throws DaoException
     */
    public NavigationResponse getHomeworkMenuList(int nativeVersion) throws DaoException {
        // Every ${...} name in this link has a same-named key in the map passed with it to get;
        // renaming one side without the other breaks that pairing, and the same holds for every
        // templated link in this class.
        String link = EnvironmentUtils.API_URL + "v1/users/actions/navigations?native_version=${native_version}&native=${native}";
        Map<String, Object> requestParams = new HashMap<>();
        // nativeVersion is an int here and is boxed to Integer in the map, whereas
        // getOfflineVersion sends native_version as a String.
        requestParams.put("native_version", nativeVersion);
        // The platform value is the fixed literal "android"; getOfflineVersion sends the same
        // constant under the same key.
        requestParams.put("native", "android");
        return get(link, requestParams, NavigationResponse.class);
    }

    /* *
     * 获取导航菜单状态
     *
     * @return
     * @throws DaoException
     */
    public NavigationStatusResponse getHomeworkMenuStatusList() throws DaoException {
        String link = EnvironmentUtils.API_URL + "v1/users/navigations/status";
        // The link has no placeholders, so null is passed in place of a parameter map;
        // getServerTime and getTeachingMaterialAll do the same.
        return get(link, null, NavigationStatusResponse.class);
    }

    /* *
     * 获取批改题目列表
     *
     * @param homeworkId
     * @param finishTime
     * @return
     * @throws DaoException
     */
    public QuestionResponse getQuestionList(String homeworkId, long finishTime) throws DaoException {
        // homework_id fills a path segment while finish_time goes into the query string, both
        // taken from the map built below.
        String link = EnvironmentUtils.API_URL + "v1/homeworks/${homework_id}/correct_questions?finish_time=${finish_time}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("homework_id", homeworkId);
        // finishTime is a long and is boxed to Long when stored, so the map holds it as an object
        // next to the String id.
        requestParams.put("finish_time", finishTime);
        return get(link, requestParams, QuestionResponse.class);
    }

    @Override
    protected String getResourceUri() {
        // Returns null; every request in this class instead passes a complete link built from
        // EnvironmentUtils.API_URL plus its own path.
        return null;
    }

    /* *
    * 获取作业信息
    *
    * @param homeworkId
    * @return
    * @throws DaoException
    */
    public TeacherCorrectResponse getTeacherHomeworkInfo(String homeworkId) throws DaoException {
        // Single path placeholder; the whole homework record comes back parsed into
        // TeacherCorrectResponse.
        String link = EnvironmentUtils.API_URL + "v1/homeworks/${homework_id}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("homework_id", homeworkId);
        return get(link, requestParams, TeacherCorrectResponse.class);
    }

    //提交子图批改指令
    public CorrectResultResponse correctDirectives(CorrectDirectiveRequest directiveRequest) throws DaoException{
        // Sends the whole request object as the PUT body on the v1.1 path; the link has no
        // placeholders, so the parameter map is null.
        String link = EnvironmentUtils.API_URL + "v1.1/question_cards/answers/correct";
        return put(link, directiveRequest, null, CorrectResultResponse.class);
    }

    //提交子图批改指令
    public CorrectResultResponse correctDirectives(String subCardDetailId, int status, int correctMode) throws DaoException{
        // Wraps one sub-card directive into a request holding a one-element items list and sends
        // it through the overload above, so both forms hit the same endpoint; for example id "a",
        // status 1, correctMode 2 becomes items = [{id "a", status 1, correctMode 2}].
        CorrectDirectiveRequest directiveRequest = new CorrectDirectiveRequest();
        CorrectDirectiveRequest.SubCardDetail item = new CorrectDirectiveRequest.SubCardDetail();
        item.id = subCardDetailId;
        item.status = status;
        item.correctMode = correctMode;
        // Capacity 1 matches the single item added right after; the list is created fresh here
        // because the new request's items field is assigned before any add.
        directiveRequest.items = new ArrayList<>(1);
        directiveRequest.items.add(item);
        return correctDirectives(directiveRequest);
    }

    /**
     * 批改信息接口
     *
     * @param homeworkId
     * @param version
     * @return
     * @throws DaoException
     */
    public CorrectInfoResponse getCorrectInfo(String homeworkId, String version) throws DaoException {
        // Uses the v1.1 path; version is sent as v, and annotation is always requested, so callers
        // cannot turn annotations off through this method.
        String link = EnvironmentUtils.API_URL + "v1.1/homeworks/${homework_id}/correcting?v=${v}&annotation=${annotation}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("homework_id", homeworkId);
        requestParams.put("v", version);
        // annotation is stored as the String "true", not a Boolean.
        requestParams.put("annotation", "true");
        return get(link, requestParams, CorrectInfoResponse.class);
    }

    /**
     * 获取作业订正情况
     *
     * @param homeworkId
     * @return
     * @throws DaoException
     */
    public ReviseSum getReviseNumList(String homeworkId) throws DaoException {
        // Only homework_id is needed; it fills the path segment before revisals.
        String link = EnvironmentUtils.API_URL + "v1/homeworks/${homework_id}/revisals/actions/whether_publish";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("homework_id", homeworkId);
        return get(link, requestParams, ReviseSum.class);
    }

    /**
     * 设置是否公布答案
     *
     * @param homeworkId
     * @param isPublishAnswer
     * @return
     * @throws DaoException
     */
    public Void putPublishAnswer(String homeworkId, int isPublishAnswer) throws DaoException {
        String link = EnvironmentUtils.API_URL + "v1/homeworks/${homework_id}/answer_publish";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("homework_id", homeworkId);
        // The flag travels in the PUT body as PublishAnswer.answerPublish, while the map only
        // fills the homework_id path segment.
        PublishAnswer publishAnswer = new PublishAnswer();
        publishAnswer.answerPublish = isPublishAnswer;
        // Void.class as the reply type means no payload object is parsed; callers rely on the call
        // completing or throwing DaoException.
        return put(link, publishAnswer, requestParams, Void.class);
    }

    /**
     * 首页作业进度
     *
     * @param studentId
     * @param date
     * @param subjectCode
     * @return
     * @throws DaoException
     */
    public HomeworkProgress getHomeworkProgress(long studentId, String date, String subjectCode) throws DaoException {
        // student_id goes into the path and date plus subject_code into the query; the date string
        // is passed through unchanged, so its format is set by the caller.
        String link = EnvironmentUtils.API_URL + "v1/report/students/${student_id}/homework_progress?date=${date}&subject_code=${subject_code}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("student_id", studentId);
        requestParams.put("date", date);
        requestParams.put("subject_code", subjectCode);
        return get(link, requestParams, HomeworkProgress.class);
    }

    /**
     * 学生作业正确率
     *
     * @param studentId
     * @param beginDate
     * @param endDate
     * @param statTimeType
     * @param subjectCode
     * @return
     * @throws DaoException
     */
    public HomeworkCorrectRateSum getTodayHomeworkCorrectList(long studentId, String beginDate, String endDate, String statTimeType, String subjectCode) throws DaoException {
        // Fills one path placeholder and four query placeholders; begin and end come straight from
        // beginDate and endDate, and none of the values are checked or reformatted here.
        String link = EnvironmentUtils.API_URL + "v1/report/students/${student_id}/homework_correct_rate?begin=${begin}&end=${end}&stat_time_type=${stat_time_type}&subject_code=${subject_code}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("student_id", studentId);
        requestParams.put("begin", beginDate);
        requestParams.put("end", endDate);
        requestParams.put("stat_time_type", statTimeType);
        requestParams.put("subject_code", subjectCode);
        return get(link, requestParams, HomeworkCorrectRateSum.class);
    }

    /**
     * 学生综合统计详情
     *
     * @param studentId
     * @param subjectCode
     * @param statTimeType
     * @param pageSize
     * @param pageNum
     * @return
     * @throws DaoException
     */
    public StudyHomeworkStatisticsDetailResponse getStudyHomeworkStatisticsDetail(long studentId, String subjectCode, String statTimeType, int pageSize, int pageNum) throws DaoException {
        // A paged report: pageSize and pageNum are passed through as given, so a caller walking
        // pages increments pageNum itself.
        String link = EnvironmentUtils.API_URL + "v1/report/students/${student_id}/stu_homeworks?subject_code=${subject_code}&stat_time_type=${stat_time_type}&page_size=${page_size}&page_num=${page_num}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("student_id", studentId);
        requestParams.put("subject_code", subjectCode);
        requestParams.put("stat_time_type", statTimeType);
        requestParams.put("page_size", pageSize);
        requestParams.put("page_num", pageNum);
        return get(link, requestParams, StudyHomeworkStatisticsDetailResponse.class);
    }

    /**
     * 学生检测综合统计
     *
     * @param studentId
     * @param subjectCode
     * @param statTimeType
     * @return
     * @throws DaoException
     */
    public StudyClassworkStatisticsResponse getStudyClassworkStatistics(long studentId, String subjectCode, String statTimeType) throws DaoException {
        // Same student_id, subject_code and stat_time_type keys as the detail call below, but
        // without paging.
        String link = EnvironmentUtils.API_URL + "v1/report/students/${student_id}/exams/subject_report?subject_code=${subject_code}&stat_time_type=${stat_time_type}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("student_id", studentId);
        requestParams.put("subject_code", subjectCode);
        requestParams.put("stat_time_type", statTimeType);
        return get(link, requestParams, StudyClassworkStatisticsResponse.class);
    }

    /**
     * 学生检测综合统计详情
     *
     * @param studentId
     * @param subjectCode
     * @param statTimeType
     * @param pageSize
     * @param pageNum
     * @return
     * @throws DaoException
     */
    public StudyClassworkStatisticsDetailResponse getStudyClassworkStatisticsDetail(long studentId, String subjectCode, String statTimeType, int pageSize, int pageNum) throws DaoException {
        // Paged like getStudyHomeworkStatisticsDetail, with pageSize and pageNum boxed to Integer
        // in the map and sent unchanged.
        String link = EnvironmentUtils.API_URL + "v1/report/students/${student_id}/exams/subject_detail_report?subject_code=${subject_code}&stat_time_type=${stat_time_type}&page_size=${page_size}&page_num=${page_num}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("student_id", studentId);
        requestParams.put("subject_code", subjectCode);
        requestParams.put("stat_time_type", statTimeType);
        requestParams.put("page_size", pageSize);
        requestParams.put("page_num", pageNum);
        return get(link, requestParams, StudyClassworkStatisticsDetailResponse.class);
    }

    /* *
     * 获取服务器当前时间
     *
     * @return
     * @throws DaoException
     */
    public ServerTime getServerTime() throws DaoException {
        // No parameters; the reply is read into ServerTime.
        String link = EnvironmentUtils.API_URL + "v1/services/current_times";
        return get(link, null, ServerTime.class);
    }

    /* *
     * 系统参数配置
     *
     * @return
     * @throws DaoException
     */
    public VersionConfigResponse getVersionConfigs(String paramKey) throws DaoException {
        // paramKey selects which configuration entry is asked for via the param_key query value.
        String link = EnvironmentUtils.API_URL + "v1/sys_arg_cfgs?param_key=${param_key}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("param_key", paramKey);
        return get(link, requestParams, VersionConfigResponse.class);
    }

    /**
     * 错题列表
     *
     * @param studentId
     * @param statTimeType
     * @param subjectCode
     * @return
     * @throws DaoException
     */
    public QuestionSum getWrongQuestionList(long studentId, String statTimeType, String subjectCode) throws DaoException {
        // student_id is a path segment; stat_time_type and subject_code are query values, and the
        // reply shares the QuestionSum type with getHomeworkQuestionDetailList.
        String link = EnvironmentUtils.API_URL + "v1/report/students/${student_id}/errors?stat_time_type=${stat_time_type}&subject_code=${subject_code}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("student_id", studentId);
        requestParams.put("stat_time_type", statTimeType);
        requestParams.put("subject_code", subjectCode);
        return get(link, requestParams, QuestionSum.class);
    }

    /* *
     * 作业试题清单
     *
     * @return
     * @throws DaoException
     */
    public QuestionSum getHomeworkQuestionDetailList(String stuHomeworkId) throws DaoException {
        // Keyed by the student-homework id rather than a student id, yet it returns the same
        // QuestionSum type as getWrongQuestionList.
        String link = EnvironmentUtils.API_URL + "v1/stu_homeworks/${stu_homework_id}/stu_homework_details";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("stu_homework_id", stuHomeworkId);
        return get(link, requestParams, QuestionSum.class);
    }

    /* *
     * 检测试题清单
     *
     * @return
     * @throws DaoException
     */
    public ClassworkDetailSum getClassworkDetailList(long studentId, String statTimeType, String subjectCode, int pageSize, int pageNum, String beginDate, String endDate) throws DaoException {
        // Unlike most report calls here, subject_code is a path segment rather than a query value,
        // and the call carries paging plus begin and end bounds.
        String link = EnvironmentUtils.API_URL + "v1/report/students/${student_id}/exams/subjects/${subject_code}/questions?stat_time_type=${stat_time_type}&page_size=${page_size}&page_num=${page_num}&begin=${begin}&end=${end}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("student_id", studentId);
        requestParams.put("stat_time_type", statTimeType);
        requestParams.put("subject_code", subjectCode);
        requestParams.put("page_size", pageSize);
        requestParams.put("page_num", pageNum);
        // begin and end are placed in the query next to the paging values and are passed through
        // without checks.
        requestParams.put("begin", beginDate);
        requestParams.put("end", endDate);
        return get(link, requestParams, ClassworkDetailSum.class);
    }

    /* *
     * 检测错题清单
     *
     * @return
     * @throws DaoException
     */
    public ClassworkDetailSum getClassworkWrongQuestionDetailList(long studentId, String statTimeType, String subjectCode, int pageSize, int pageNum) throws DaoException {
        // Same path shape as getClassworkDetailList but ending in error_questions and without
        // begin and end bounds; the reply type is the same ClassworkDetailSum.
        String link = EnvironmentUtils.API_URL + "v1/report/students/${student_id}/exams/subjects/${subject_code}/error_questions?stat_time_type=${stat_time_type}&page_size=${page_size}&page_num=${page_num}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("student_id", studentId);
        requestParams.put("stat_time_type", statTimeType);
        requestParams.put("subject_code", subjectCode);
        requestParams.put("page_size", pageSize);
        requestParams.put("page_num", pageNum);
        return get(link, requestParams, ClassworkDetailSum.class);
    }

    /**
     * 获取最新离线包版本
     *
     * @param nativeVersion
     * @param htmlVersion
     * @return
     * @throws DaoException
     */
    public OfflineVersionWrapper getOfflineVersion(String nativeVersion, String htmlVersion) throws DaoException {
        // Both versions are sent as Strings along with the fixed "android" platform value; the
        // reply is wrapped in OfflineVersionWrapper.
        String link = EnvironmentUtils.API_URL + "v1/mobile_resources/actions/latest?native_version=${native_version}&html_version=${html_version}&native=${native}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("native_version", nativeVersion);
        requestParams.put("html_version", htmlVersion);
        requestParams.put("native", "android");
        return get(link, requestParams, OfflineVersionWrapper.class);
    }

    /**
     * 获取用户行为数据
     *
     * @param type 7-智能出题
     * @return
     * @throws DaoException
     */
    public UserActionInfo getUserAction(int type) throws DaoException {
        // action_type fills the path; commitUserAction posts to this same link with action_type
        // fixed at 7, which the doc comment above lists as smart question generation.
        String link = EnvironmentUtils.API_URL + "v1/user_latest_actions/action_types/${action_type}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("action_type", type);
        return get(link, requestParams, UserActionInfo.class);
    }

    /**************************** 智能出题****************************/

    /**
     * 获取所有教材
     *
     * @return
     * @throws DaoException
     */
    public List<TeachingMaterialItemSum> getTeachingMaterialAll() throws DaoException {
        // The reply is a JSON array, so an anonymous Jackson TypeReference subclass carries
        // List<TeachingMaterialItemSum> with its element type, which a plain Class object would
        // lose to erasure.
        String link = EnvironmentUtils.API_URL + "v1/categories/actions/all";
        return get(link, null, new TypeReference<List<TeachingMaterialItemSum>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }
        });
    }

    /**
     * 教材所有版本和年级的接口
     *
     * @return
     * @throws DaoException
     */
    public List<TeachingMaterialItemSum> getTeachingMaterial(String path) throws DaoException {
        // Same list typing as getTeachingMaterialAll, with pattern_path taken from the caller's
        // path argument.
        String link = EnvironmentUtils.API_URL + "v1/categories/actions/relations?pattern_path=${pattern_path}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("pattern_path", path);
        return get(link, requestParams, new TypeReference<List<TeachingMaterialItemSum>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }
        });
    }

    /**
     * Hits the same relations link and parameter as getTeachingMaterial but asks for String.class,
     * giving callers the reply text instead of parsed TeachingMaterialItemSum objects.
     */
    public String getTeachingMaterialStr(String path) throws DaoException {
        String link = EnvironmentUtils.API_URL + "v1/categories/actions/relations?pattern_path=${pattern_path}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("pattern_path", path);
        return get(link, requestParams, String.class);
    }

    /**
     * 教材接口
     *
     * @return
     * @throws DaoException
     */
    public TextbookItemSum getTextbookInfo(String category) throws DaoException {
        // category comes from the caller while limit is the fixed literal string "(0,1)", placed
        // in the query as text rather than as a number.
        String link = EnvironmentUtils.API_URL + "v1/tmaterials/actions/query?category=${category}&limit=${limit}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("category", category);
        requestParams.put("limit", "(0,1)");
        return get(link, requestParams, TextbookItemSum.class);
    }

    /**
     * 教材对应的章节接口
     *
     * @return
     * @throws DaoException
     */
    public TextbookChapterItemSum getTextbookChapterList(String tMaterialId) throws DaoException {
        // The textbook id fills the path segment; the chapters come back as
        // TextbookChapterItemSum.
        String link = EnvironmentUtils.API_URL + "v1/tmaterials/${tmaterial_id}/chapters";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("tmaterial_id", tMaterialId);
        return get(link, requestParams, TextbookChapterItemSum.class);
    }

    /**
     * 章节试题数量接口
     *
     * @return
     * @throws DaoException
     */
    public ChapterQuestionNumItemSum getChapterQuestionNum(String tMaterialId, String chapterId) throws DaoException {
        // Both ids are query values here, not path segments.
        String link = EnvironmentUtils.API_URL + "v1/questions/chapters?tmaterial_id=${tmaterial_id}&chapter_id=${chapter_id}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("tmaterial_id", tMaterialId);
        requestParams.put("chapter_id", chapterId);
        return get(link, requestParams, ChapterQuestionNumItemSum.class);
    }

    /**
     * 生成预习作业接口
     *
     * @param smartQuestionCommitRequest
     * @return
     * @throws DaoException
     */
    public String commitSmartQuestion(SmartQuestionCommitRequest smartQuestionCommitRequest) throws DaoException {
        // The request object is the POST body; with no placeholders the map is null, and the reply
        // is returned as a String.
        String link = EnvironmentUtils.API_URL + "v1/pre_questions/actions/generate";
        return post(link, smartQuestionCommitRequest, null, String.class);
    }

    /**
     * 提交用户的行为
     *
     * @param userActionCommitRequest
     * @return
     * @throws DaoException
     */
    public String commitUserAction(UserActionCommitRequest userActionCommitRequest) throws DaoException {
        // Shares its link with getUserAction; the action type is not taken from the request but
        // fixed to 7 in the map.
        String link = EnvironmentUtils.API_URL + "v1/user_latest_actions/action_types/${action_type}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("action_type", 7);
        return post(link, userActionCommitRequest, requestParams, String.class);
    }

    /**
     * 批改批注接口
     *
     * @param subCardDetailId
     * @param commitAnnotationsRequest
     * @return
     * @throws DaoException
     */
    public String commitAnnotations(String subCardDetailId, CommitAnnotationsRequest commitAnnotationsRequest) throws DaoException{
        // The sub-card id fills the path, and the annotations go in the POST body.
        String link = EnvironmentUtils.API_URL + "v1/question_cards/sub_card_details/${sub_card_detail_id}/annotations";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("sub_card_detail_id", subCardDetailId);
        return post(link, commitAnnotationsRequest, requestParams, String.class);
    }

    /**
     * 提交作业答题结果
     *
     * @param stuHomeworkId
     * @param request
     * @return
     * @throws DaoException
     */
    public AnswerResultResponse postAnswerResult(String stuHomeworkId, AnswerResultRequest request) throws DaoException {
        // Posts to the v1 answer_results path; postAnswerResultSpeech sends the same request type
        // to the v1.1 path.
        String link = EnvironmentUtils.API_URL + "v1/stu_homeworks/${stu_homework_id}/answer_results";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("stu_homework_id", stuHomeworkId);
        return post(link, request, requestParams, AnswerResultResponse.class);
    }

    /**
     * 提交语音作业答题结果
     *
     * @return
     * @throws DaoException
     */
    public AnswerResultResponse postAnswerResultSpeech(String stuHomeworkId, AnswerResultRequest request) throws DaoException {
        // Differs from postAnswerResult only in the v1.1 path prefix; request, parameter and reply
        // types are identical.
        String link = EnvironmentUtils.API_URL + "v1.1/stu_homeworks/${stu_homework_id}/answer_results";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("stu_homework_id", stuHomeworkId);
        return post(link, request, requestParams, AnswerResultResponse.class);
    }

    /**
     * 获取适合你的考题接口
     * @param style
     * @param tMaterialId
     * @return
     * @throws DaoException
     */
    public SuitQuestionItemSum getSuitQuestion(int style, String tMaterialId) throws DaoException {
        // order_type fills a path segment and is fixed at 0, the same value commitSuitQuestionSort
        // sends; style arrives as the type query value.
        String link = EnvironmentUtils.API_URL + "v1/pre_questions/questions/${order_type}?type=${type}&tmaterial_id=${tmaterial_id}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("type", style);
        requestParams.put("tmaterial_id", tMaterialId);
        requestParams.put("order_type", 0);
        return get(link, requestParams, SuitQuestionItemSum.class);
    }

    /**
     * 更换考题接口
     * @param preQuestionId
     * @return
     * @throws DaoException
     */
    public SuitQuestionItem changeSuitQuestion(String preQuestionId) throws DaoException {
        // A POST with a null body: the id in the path is the only input, and the replacement
        // question is read into SuitQuestionItem.
        String link = EnvironmentUtils.API_URL + "v1/pre_questions/${id}/actions/change";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", preQuestionId);
        return post(link, null, requestParams, SuitQuestionItem.class);
    }

    /**
     * 提交拖动排序顺序接口
     * @param request
     * @return
     * @throws DaoException
     */
    public String commitSuitQuestionSort(SuitQuestionSortCommitRequest request, String tMaterialId) throws DaoException {
        // A PUT whose body is the sort request; order_type is fixed at 0 to match getSuitQuestion,
        // and tmaterial_id is the caller's value.
        String link = EnvironmentUtils.API_URL + "v1/pre_questions/questions/actions/sequence/${order_type}?tmaterial_id=${tmaterial_id}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("order_type", 0);
        requestParams.put("tmaterial_id", tMaterialId);
        return put(link, request, requestParams, String.class);
    }

    /**
     * 获取标准对象类别列表接口
     * @param subjectCode
     * @return
     * @throws DaoException
     */
    public List<ReachStandardObjectType> getReachStandardObjectTypeList(String subjectCode) throws DaoException {
        // The subject code fills the path; the JSON array reply is typed through an anonymous
        // TypeReference like the other list calls.
        String link = EnvironmentUtils.API_URL + "v1/ndr_resources/${subject}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("subject", subjectCode);
        return get(link, requestParams, new TypeReference<List<ReachStandardObjectType>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }
        });
    }

    /**
     * 获取标准数据接口
     * @param chapterId
     * @param reachStandardObjTypeId
     * @return
     * @throws DaoException
     */
    public ReachStandardObjectSum getReachStandardObject(String chapterId, String reachStandardObjTypeId) throws DaoException {
        // Paging is fixed at page_num 1 and page_size 2000000, so callers cannot ask for later
        // pages through this method.
        String link = EnvironmentUtils.API_URL + "v1/ndr_resources/std_obj_types/${std_obj_type_id}/entries?chapter_id=${chapter_id}&page_num=${page_num}&page_size=${page_size}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("std_obj_type_id", reachStandardObjTypeId);
        requestParams.put("chapter_id", chapterId);
        requestParams.put("page_num", 1);
        requestParams.put("page_size", 2000000);
        return get(link, requestParams, ReachStandardObjectSum.class);
    }

    /**
     * 获取数据的参数接口
     * @param reachStandardObjTypeId
     * @return
     * @throws DaoException
     */
    public List<ReachStandardStandard> getReachStandardStandardList(String reachStandardObjTypeId) throws DaoException {
        // The type id fills the path and the array reply is typed as List<ReachStandardStandard>
        // through a TypeReference.
        String link = EnvironmentUtils.API_URL + "v1/ndr_resources/std_obj_types/${std_obj_type_id}/std_demands";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("std_obj_type_id", reachStandardObjTypeId);
        return get(link, requestParams, new TypeReference<List<ReachStandardStandard>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }
        });
    }

    /**
     * 提交达标作业标准对象接口
     * @param reachStandardObjectRequest
     * @return
     * @throws DaoException
     */
    public ReachStandardObjDetailSum addReachStandardObj(ReachStandardObjectRequest reachStandardObjectRequest) throws DaoException {
        // No placeholders, so the map is null; the request object is the POST body and the reply
        // is read into ReachStandardObjDetailSum.
        String link = EnvironmentUtils.API_URL + "v1/standard_homeworks/std_objects";
        return post(link, reachStandardObjectRequest, null, ReachStandardObjDetailSum.class);
    }

    /**
     * 删除标准对象接口
     * @param reachStandardObjId
     * @return
     * @throws DaoException
     */
    public String deleteReachStandardObj(String reachStandardObjId) throws DaoException {
        // mode is fixed at 92 here, as in deleteAllReachStandardObj and getReachStandardPreview;
        // deleteReachStandardPreviewObj instead takes mode from its caller.
        String link = EnvironmentUtils.API_URL + "v1/standard_homeworks/std_objects/${std_obj_id}?mode=${mode}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("std_obj_id", reachStandardObjId);
        requestParams.put("mode", 92);
        return delete(link, requestParams, String.class);
    }

    /**
     * 删除所有标准对象以及保存的状态
     * @param reachStandardObjTypeId
     * @return
     */
    public String deleteAllReachStandardObj(String reachStandardObjTypeId) throws DaoException {
        // Addressed by object type rather than by a single object id, with the same fixed mode
        // value as deleteReachStandardObj.
        String link = EnvironmentUtils.API_URL + "v1/standard_homeworks/std_obj_types/${std_obj_type_id}/std_objects?mode=${mode}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("std_obj_type_id", reachStandardObjTypeId);
        requestParams.put("mode", 92);
        return delete(link, requestParams, String.class);
    }

    /**
     * 获取达标作业预览接口
     * @return
     * @throws DaoException
     */
    public ReachStandardObjDetailSum getReachStandardPreview() throws DaoException {
        // The only input is the fixed mode value; the preview shares its reply type with
        // addReachStandardObj.
        String link = EnvironmentUtils.API_URL + "v1/standard_homeworks?mode=${mode}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("mode", 92);
        return get(link, requestParams, ReachStandardObjDetailSum.class);
    }

    /**
     * 达标作业预览删除数据接口
     * @param reachStandardObjId
     * @param reachStandardDemandId
     * @param mode
     * @return
     * @throws DaoException
     */
    public String deleteReachStandardPreviewObj(String reachStandardObjId, String reachStandardDemandId, int mode) throws DaoException {
        // Same std_objects path as deleteReachStandardObj, but adds std_demand_id and passes the
        // caller's mode instead of the fixed one.
        String link = EnvironmentUtils.API_URL + "v1/standard_homeworks/std_objects/${std_obj_id}?std_demand_id=${std_demand_id}&mode=${mode}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("std_obj_id", reachStandardObjId);
        requestParams.put("std_demand_id", reachStandardDemandId);
        requestParams.put("mode", mode);
        return delete(link, requestParams, String.class);
    }

    /**
     * 修改标准对象的达标要求
     * @param reachStandardDemandId
     * @param reachStandardDemandRequest
     * @return
     * @throws DaoException
     */
    public String changeDemandCondition(String reachStandardDemandId, ReachStandardDemandRequest reachStandardDemandRequest) throws DaoException {
        // The demand id fills the path and the new requirement goes in the PUT body; the reply is
        // returned as a String.
        String link = EnvironmentUtils.API_URL + "v1/standard_homeworks/std_obj_demands/${std_obj_demand_id}";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("std_obj_demand_id", reachStandardDemandId);
        return put(link, reachStandardDemandRequest, requestParams, String.class);
    }

    /**
     * 保存答案给服务器的方法
     * @param stuHomeworkId
     * @param answerSaveRequest
     * @return
     * @throws DaoException
     */
    public String saveAnswer(String stuHomeworkId, AnswerSaveRequest answerSaveRequest) throws DaoException {
        // The student-homework id fills the path and the answers travel in the POST body; the
        // reply is returned as a String.
        String link = EnvironmentUtils.API_URL + "v1/stu_homeworks/std/${stu_homework_id}/actions/answer";
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("stu_homework_id", stuHomeworkId);
        return post(link, answerSaveRequest, requestParams, String.class);
    }
}
