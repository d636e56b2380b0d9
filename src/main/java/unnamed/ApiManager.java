package unnamed;

import com.dj.basemodule.app.ConfigType;
import com.dj.basemodule.base.ApiResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 网络请求入口（单例）。每个接口都是对 ApiUrls 中一个路径的表单 POST，
 * 返回的 JSON 解析为 ApiResult&lt;Object&gt;，在主线程回调。
 * 请求头 "token" 带上 UserManager 中保存的 token。
 */
public class ApiManager {
    private static ApiManager instance;

    private final Gson gson = new Gson();
    private final Type resultType = new TypeToken<ApiResult<Object>>() {
    }.getType();
    private final Service service;

    interface Service {
        @FormUrlEncoded
        @POST
        Observable<String> post(@Url String url, @FieldMap Map<String, Object> params);

        @Multipart
        @POST
        Observable<String> upload(@Url String url, @Part MultipartBody.Part file);
    }

    private ApiManager() {
        String host = (String) AppContext.getConfigurations().get(ConfigType.API_HOSTS.name());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws java.io.IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        String token = UserManager.getInstance().getToken();
                        if (token != null) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(host + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * 把 data 中的每一项转换为 cls 类型。
     */
    public <T> ApiResult<T> parseResult(Class<T> cls, ApiResult<Object> raw) {
        if (raw == null) {
            return null;
        }
        ApiResult<T> result = new ApiResult<>();
        result.setCode(raw.getCode());
        result.setMsg(raw.getMsg());
        result.setTotal(raw.getTotal());
        result.setExtra(raw.getExtra());
        if (raw.getData() != null) {
            List<T> list = new ArrayList<>();
            for (Object item : raw.getData()) {
                list.add(gson.fromJson(gson.toJson(item), cls));
            }
            result.setData(list);
        }
        return result;
    }

    private Observable<ApiResult<Object>> post(String url, Map<String, Object> params) {
        return toResult(service.post(url, params));
    }

    private Observable<ApiResult<Object>> toResult(Observable<String> call) {
        return call.map(new Function<String, ApiResult<Object>>() {
            @Override
            public ApiResult<Object> apply(String json) {
                return gson.fromJson(json, resultType);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 表单参数：key, value, key, value ...；值为 null 的参数不发送。
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    private Observable<ApiResult<Object>> upload(String url, String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return toResult(service.upload(url, MultipartBody.Part.createFormData("file", file.getName(), body)));
    }

    // 上传文件（头像等），data[0] 为 {fileid, filename, fileurl}
    public Observable<ApiResult<Object>> uploadFile(String fileName) {
        return upload(ApiUrls.FILE_UPLOAD, fileName);
    }

    // --- unnamed presenters ---
    // 金币明细
    public Observable<ApiResult<Object>> getGoldDetail(int page) {
        return post(ApiUrls.BONUS_YS_ACCOUNT_GET_COIN_TRANS_RECORD, params("page", page, "size", 10));
    }

    // 面试会筛选条件
    public Observable<ApiResult<Object>> getBonusFilter() {
        return post(ApiUrls.BONUS_DATA_SCREENING, params());
    }

    // 投递记录
    public Observable<ApiResult<Object>> getDeliveryRecord(int page) {
        return post(ApiUrls.COMPANY_CV_GET_DELIVER_RECORDS, params("page", page, "size", 10));
    }

    // 金币任务
    public Observable<ApiResult<Object>> getGoldActivity() {
        return post(ApiUrls.BONUS_COIN_ACTIVITY_LIST, params());
    }

    // 钱包余额
    public Observable<ApiResult<Object>> getWalletBalance() {
        return post(ApiUrls.BONUS_YS_ACCOUNT_GET_ACCOUNT_INFO, params());
    }

    // 红点设为已读
    public Observable<ApiResult<Object>> cancelCTabRedPoint() {
        return post(ApiUrls.SYS_CANCEL_CTAB_RED_POINT, params());
    }

    // 身份列表
    public Observable<ApiResult<Object>> getIdentityList() {
        return post(ApiUrls.DATA_GET_ALL_IDENTITY, params());
    }

    // 完善企业用户资料（姓名、性别、身份）
    public Observable<ApiResult<Object>> postIdentityInfo(HashMap<String, Object> map) {
        return post(ApiUrls.USER_SAVE_FIRST_STEP, map);
    }

    // 邀请记录
    public Observable<ApiResult<Object>> getInvitationRecords(int page) {
        return post(ApiUrls.USER_GET_USER_RELS, params("page", page, "size", 10));
    }

    // 邀请的好友
    public Observable<ApiResult<Object>> getFriendList(int page, int size) {
        return post(ApiUrls.BONUS_FRIENDS_NEW_LIST, params("page", page, "size", size));
    }

    // 企业端职位详情
    public Observable<ApiResult<Object>> getJobDetail(int jobId) {
        return post(ApiUrls.JOB_GET_DETAIL, params("jobid", jobId));
    }

    // 职位上线(1)/下线(3)
    public Observable<ApiResult<Object>> changeJobStatus(int jobId, int operateType) {
        return post(ApiUrls.JOB_CHANGE_STATUS, params("jobid", jobId, "operatetype", operateType));
    }

    // 刷新职位
    public Observable<ApiResult<Object>> refreshJob(int jobId) {
        return post(ApiUrls.JOB_NEW_REFRESH, params("jobid", jobId));
    }

    // 职位置顶 days 天
    public Observable<ApiResult<Object>> setJobTop(int jobId, int days) {
        return post(ApiUrls.JOB_UPDATE_DETAIL_TOP, params("jobid", jobId, "days", days));
    }

    // 求职问题列表
    public Observable<ApiResult<Object>> getProblemList(int page) {
        return post(ApiUrls.USER_COMMUNITY_PROBLEM_LIST, params("page", page, "size", 10));
    }

    // 职位列表：城市、薪资、经验、学历、福利、职位类型筛选
    public Observable<ApiResult<Object>> searchJobs(int page, int areaCode, String cityCodes, String salaryMin,
                                                    String salaryMax, String expCodes, String degreeCodes,
                                                    String welfareCodes, String jobTypeCodes) {
        return post(ApiUrls.JOB_GET_JOBS, params("page", page, "areacode", areaCode, "citycodes", cityCodes,
                "salarymin", salaryMin, "salarymax", salaryMax, "exprcodes", expCodes, "degreecodes", degreeCodes,
                "welfarecodes", welfareCodes, "type", jobTypeCodes));
    }

    // 职位搜索：关键词和赏金筛选
    public Observable<ApiResult<Object>> searchJobs(int page, int areaCode, String cityCodes, String salaryMin,
                                                    String salaryMax, String expCodes, String degreeCodes,
                                                    String welfareCodes, String keyword, String bonusCodes) {
        return post(ApiUrls.JOB_GET_JOBS, params("page", page, "areacode", areaCode, "citycodes", cityCodes,
                "salarymin", salaryMin, "salarymax", salaryMax, "exprcodes", expCodes, "degreecodes", degreeCodes,
                "welfarecodes", welfareCodes, "keyword", keyword, "bonuscodes", bonusCodes));
    }

    // 投递简历
    public Observable<ApiResult<Object>> deliverResume(int jobId) {
        return post(ApiUrls.COMPANY_CV_DELIVERY, params("jobid", jobId));
    }

    // 热门搜索词
    public Observable<ApiResult<Object>> getHotWords() {
        return post(ApiUrls.DATA_GEN_CODE, params("code", "hotword"));
    }

    // 搜索联想词
    public Observable<ApiResult<Object>> getKeywords(String keyword) {
        return post(ApiUrls.JOB_GET_WORDS, params("keyword", keyword));
    }

    // 修改一项个人信息
    public Observable<ApiResult<Object>> submitKeyValue(String key, Object value) {
        return post(ApiUrls.USER_SAVE_DETAIL, params("key", key, "value", value));
    }

    // 公司信息
    public Observable<ApiResult<Object>> getCompanyInfo() {
        return post(ApiUrls.COMPANY_GET_INFO, params());
    }

    // 修改一项公司信息
    public Observable<ApiResult<Object>> updateCompanyInfo(String key, Object value) {
        return post(ApiUrls.COMPANY_UPDATE, params("key", key, "value", value));
    }

    // 行业（DATA_LEVEL 的 type=industry：字典 levels）
    public Observable<ApiResult<Object>> getCompanyLevels() {
        return post(ApiUrls.DATA_LEVEL, params("type", "industry"));
    }

    // 某个编码的值
    public Observable<ApiResult<Object>> getCodeValue(String code) {
        return post(ApiUrls.DATA_GEN_CODE_ALL, params("code", code));
    }

    // 公司规模
    public Observable<ApiResult<Object>> getGenCodes() {
        return post(ApiUrls.DATA_GEN_CODE, params("code", "comsize"));
    }

    // 首次填写公司信息
    public Observable<ApiResult<Object>> submitCompanyInfo(HashMap<String, Object> map) {
        return post(ApiUrls.COMPANY_ADD, map);
    }

    // 退出登录
    public Observable<ApiResult<Object>> logout() {
        return post(ApiUrls.USER_LOGOUT, params());
    }

    // 福袋活动列表（type: 1 全部，2 钱包页）
    public Observable<ApiResult<Object>> getLotteryActivity(int type, int page) {
        return post(ApiUrls.BONUS_LOTTERY_ACTIVITY_LIST, params("type", type, "page", page, "size", 10));
    }

    // 读取一个福袋活动
    public Observable<ApiResult<Object>> getLotteryActivityById(int id, int page) {
        return post(ApiUrls.BONUS_LOTTERY_ACTIVITY_GET_BY_ID, params("lotteryactivityid", id));
    }

    // 参与福袋活动（扣金币）
    public Observable<ApiResult<Object>> participateLottery(int id) {
        return post(ApiUrls.BONUS_LOTTERY_ACTIVITY_PARTICIPATE, params("lotteryactivityid", id));
    }

    // 福袋中奖记录
    public Observable<ApiResult<Object>> getRecordList(int id, int page) {
        return post(ApiUrls.BONUS_LOTTERY_ACTIVITY_RECORD_DETAIL, params("lotteryactivityid", id, "page", page, "size", 10));
    }

    // 福袋分享图
    public Observable<ApiResult<Object>> getLotteryResult(int id) {
        return post(ApiUrls.BONUS_SHARE_GET_LOTTERY_PIC, params("lotteryactivityid", id));
    }

    // 分享福袋成功
    public Observable<ApiResult<Object>> postLottery(int id) {
        return post(ApiUrls.BONUS_SHARE_LOTTERY, params("lotteryactivityid", id));
    }

    // 面试会详情
    public Observable<ApiResult<Object>> getMeetDetail(long id) {
        return post(ApiUrls.BONUS_YS_INTERVIEW_GET_DETAIL, params("id", id));
    }

    // 动态播报
    public Observable<ApiResult<Object>> getDynamics(int page, int size) {
        return post(ApiUrls.BONUS_YS_ACCOUNT_MONTH_BROADCAST, params("page", page, "size", size));
    }

    // 学历列表
    public Observable<ApiResult<Object>> getCodeList(int type) {
        return post(ApiUrls.DATA_GEN_CODE, params("code", "education", "type", type));
    }

    // 首次填写求职者信息
    public Observable<ApiResult<Object>> saveInfo(HashMap<String, Object> map) {
        return post(ApiUrls.USER_INFO, map);
    }

    // 职位发布者（公司）主页
    public Observable<ApiResult<Object>> loadPublishers(int companyId) {
        return post(ApiUrls.COMPANY_GET_INFO_TOC, params("companyid", companyId));
    }

    // 推荐简历
    public Observable<ApiResult<Object>> getRecommendResumes(int page) {
        return post(ApiUrls.RESUME_RECOMMENDS, params("page", page, "size", 10));
    }

    // 企业查看简历详情
    public Observable<ApiResult<Object>> getCompanyCvResume(int resumeId) {
        return post(ApiUrls.COMPANY_CV_RESUME_NEW, params("resumeid", resumeId));
    }

    // 邀请求职者应聘职位
    public Observable<ApiResult<Object>> addInvitation(int jobId, int uid) {
        return post(ApiUrls.JOB_ADD_INVITATION, params("jobid", jobId, "uid", uid));
    }

    // 在招职位（邀请时选择）
    public Observable<ApiResult<Object>> getInitJob() {
        return post(ApiUrls.JOB_INIT, params());
    }

    // 赏金记录
    public Observable<ApiResult<Object>> getRewardRecords(int page) {
        return post(ApiUrls.BONUS_USER_GET_BONUS_RECORDS, params("page", page, "size", 10));
    }

    // 薪资卡列表
    public Observable<ApiResult<Object>> getSalaryCards(int page) {
        return post(ApiUrls.BONUS_SALARY_CARD_ACTIVITY_RECORD_LIST, params("page", page, "size", 10));
    }

    // 领取薪资卡
    public Observable<ApiResult<Object>> getSalaryCard(int id) {
        return post(ApiUrls.BONUS_SALARY_CARD_ACTIVITY_RECEIVE, params("salarycardactivityrecordid", id));
    }

    // 薪资选项
    public Observable<ApiResult<Object>> getSalaries(int level) {
        return post(ApiUrls.DATA_GET_SALARY, params("level", level));
    }

    // 分享图（type: 1 邀请，3 职位 ...；id 为对应的职位等）
    public Observable<ApiResult<Object>> getShareInfo(int type, String name, int id, String width, int flag) {
        return post(ApiUrls.BONUS_SHARE_GET_PIC2, params("type", type, "name", name, "id", id, "width", width, "flag", flag));
    }

    // 小程序分享卡片
    public Observable<ApiResult<Object>> getShareXcx(int type, long id, int position) {
        return post(ApiUrls.BONUS_SHARE_XCX, params("type", type, "id", id, "position", position));
    }

    // 分享 App 的链接
    public Observable<ApiResult<Object>> getShareApp(int page) {
        return post(ApiUrls.COMPLAINT_SHARE_APP, params("page", page));
    }

    // 面试会报名页
    public Observable<ApiResult<Object>> getList(String id) {
        return post(ApiUrls.BONUS_YS_INTERVIEW_ENROLL_PAGE, params("id", id));
    }

    // 是否已报名
    public Observable<ApiResult<Object>> getSignUpStatus(String id) {
        return post(ApiUrls.BONUS_IS_ENROLL, params("id", id));
    }

    // 投诉反馈
    public Observable<ApiResult<Object>> postFeedback(String reason, String feedback) {
        return post(ApiUrls.COMPLAINT_ADD, params("reason", reason, "content", feedback));
    }

    // 修改回答
    public Observable<ApiResult<Object>> submitAnswer(int answerId, String username, String content) {
        return post(ApiUrls.USER_COMMUNITY_CHANGE_ANSWER, params("answerid", answerId, "username", username, "content", content));
    }

    // 最新一条用户动态
    public Observable<ApiResult<Object>> getUserDynamic() {
        return post(ApiUrls.USER_GET_DYNAMICS_BY_ONE_NEW, params());
    }

    // 更换手机号：向新手机号发送验证码
    public Observable<ApiResult<Object>> updateVerifyCode(String mobile, int type) {
        return post(ApiUrls.OPEN_GET_CHANGE_MOBILE_VERIFICATION_CODE, params("mobile", mobile, "type", type));
    }

    // 更换手机号：校验验证码
    public Observable<ApiResult<Object>> checkVerifyCode(String code) {
        return post(ApiUrls.USER_CHANGE_MOBILE, params("code", code));
    }

    // 提现
    public Observable<ApiResult<Object>> withdraw(String money, int bankId) {
        return post(ApiUrls.BILL_NMC_USER_GET_CASH, params("money", money, "bankid", bankId));
    }

    // 默认银行卡
    public Observable<ApiResult<Object>> getDefaultBank() {
        return post(ApiUrls.BILL_NMC_USER_GET_DEFAULT_BANK, params());
    }

    // 保存（flag "1"）或删除（flag "2"）一段工作经历
    public Observable<ApiResult<Object>> saveWorkExperience(String id, String companyName, String jobName,
                                                            String content, String startTime, String endTime,
                                                            String flag) {
        return post(ApiUrls.COMPANY_CV_UPDATE_JOB_EXPERIENCE, params("id", id, "companyname", companyName,
                "jobnema", jobName, "content", content, "starttime", startTime, "endtime", endTime, "flag", flag));
    }

    // 一段工作经历
    public Observable<ApiResult<Object>> getWorkExperience(String id) {
        return post(ApiUrls.COMPANY_CV_GET_JOB_EXPERIENCE_BY_ID, params("id", id));
    }

    // --- sign ---
    public Observable<ApiResult<Object>> sendLoginCode(String mobile) {
        return post(ApiUrls.OPEN_GET_LOGIN_VERIFICATION_CODE, params("mobile", mobile));
    }

    public Observable<ApiResult<Object>> login(String mobile, String code) {
        return post(ApiUrls.OPEN_LOGIN, params("mobile", mobile, "code", code));
    }

    public Observable<ApiResult<Object>> getUserInfo(String token) {
        return post(ApiUrls.USER_MY_INFO, params("token", token));
    }

    public Observable<ApiResult<Object>> getUserDid() {
        return post(ApiUrls.SYS_GET_USER_DID, params());
    }

    public Observable<ApiResult<Object>> checkUpdate() {
        return post(ApiUrls.OPEN_CHECK_UPDATE, params("version", UserManager.getInstance().getVersionName()));
    }

    public Observable<ApiResult<Object>> changeType(int type) {
        return post(ApiUrls.SYS_CHANGE_TYPE, params("type", type));
    }

    public Observable<ApiResult<Object>> saveSecondStep(HashMap<String, Object> map) {
        return post(ApiUrls.USER_SAVE_SECOND_STEP, map);
    }

    public Observable<ApiResult<Object>> syncFunctions(String version) {
        return post(ApiUrls.USER_FUNS_SYNCHRONIZATION, params("version", version));
    }

    public Observable<ApiResult<Object>> syncAreas(String version) {
        return post(ApiUrls.USER_AREA_SYNCHRONIZATION, params("version", version));
    }

    public Observable<ApiResult<Object>> getHotCities() {
        return post(ApiUrls.DATA_GET_CITY_DATA_NEW, params());
    }

    public Observable<ApiResult<Object>> getWelfareAll() {
        return post(ApiUrls.DATA_GET_WELFARE_ALL, params());
    }

    public Observable<ApiResult<Object>> getShareActivity(int type, int way) {
        return post(ApiUrls.BONUS_SHARE_ACTIVITY, params("type", type, "way", way));
    }

    public Observable<ApiResult<Object>> getShareLottery(int type, int way) {
        return post(ApiUrls.BONUS_SHARE_LOTTERY, params("type", type, "way", way));
    }

    // --- jobs ---
    public Observable<ApiResult<Object>> getCustomerJobDetail(int jobId, String location) {
        return post(ApiUrls.JOB_GET_DETAIL_TOC, params("jobid", jobId, "location", location));
    }

    public Observable<ApiResult<Object>> collectJob(int jobId, int type) {
        return post(ApiUrls.USER_COLLECTION_JOB, params("jobid", jobId, "type", type));
    }

    public Observable<ApiResult<Object>> deliverBatch(String jobIds) {
        return post(ApiUrls.COMPANY_CV_DELIVERY_BATCH, params("jobids", jobIds));
    }

    public Observable<ApiResult<Object>> getJobFilter() {
        return post(ApiUrls.DATA_GEN_CODE_ALL, params());
    }

    public Observable<ApiResult<Object>> getMeetList(int page, String city, String func, String date, String bonus, long startTime) {
        return post(ApiUrls.BONUS_YS_INTERVIEW_GET_EVENT_LIST_NEW, params("page", page, "city", city, "func", func, "date", date, "bonus", bonus, "starttime", startTime));
    }

    public Observable<ApiResult<Object>> getJobShareInfo(int type, int jobId, String eventJobId) {
        return post(ApiUrls.COMPLAINT_SHARE_JOB_NEW, params("type", type, "jobid", jobId, "eventjobid", eventJobId));
    }

    public Observable<ApiResult<Object>> searchCompanies(int page, int areaCode, String keyword) {
        return post(ApiUrls.JOB_GET_COMS_FROM_MONGO, params("page", page, "areacode", areaCode, "keyword", keyword));
    }

    public Observable<ApiResult<Object>> submitReport(int type, int jobId, int companyId, int resumeId, String reason, String content, int problemId, String images, int uid, int answerId) {
        return post(ApiUrls.COMPLAINT_ADD, params("type", type, "jobid", jobId, "companyid", companyId, "resumeid", resumeId, "reason", reason, "content", content, "problemid", problemId, "imgurls", images, "touid", uid, "answerid", answerId));
    }

    public Observable<ApiResult<Object>> getNewProblems() {
        return post(ApiUrls.USER_COMMUNITY_PROBLEM_NEW_LIST, params());
    }

    public Observable<ApiResult<Object>> updatePopup() {
        return post(ApiUrls.USER_POPUP, params());
    }


    // --- community ---
    public Observable<ApiResult<Object>> collectProblem(int problemId, int type) { return post(ApiUrls.USER_COMMUNITY_COLLECT_PROBLEM, params("problemid", problemId, "type", type)); }
    public Observable<ApiResult<Object>> getProblemDetail(int problemId) { return post(ApiUrls.USER_COMMUNITY_PROBLEM_DETAIL, params("problemid", problemId)); }
    public Observable<ApiResult<Object>> likeAnswer(int answerId, int type) { return post(ApiUrls.USER_COMMUNITY_ADD_THUMBS_UP, params("answerid", answerId, "type", type)); }
    public Observable<ApiResult<Object>> getQuizUsers(int problemId) { return post(ApiUrls.USER_COMMUNITY_QUIZ_USERS, params("problemid", problemId)); }
    public Observable<ApiResult<Object>> getQuizUsersToJob(int companyId, int jobId) { return post(ApiUrls.USER_COMMUNITY_QUIZ_USERS_TO_JOB, params("companyid", companyId, "jobid", jobId)); }
    public Observable<ApiResult<Object>> inviteUsers(String uids, int problemId) { return post(ApiUrls.USER_COMMUNITY_ADD_QUESTION_RECORD, params("uids", uids, "problemid", problemId)); }
    public Observable<ApiResult<Object>> addAnswer(int problemId, int parentId, String username, String content, int type) { return post(ApiUrls.USER_COMMUNITY_ADD_ANSWER, params("problemid", problemId, "parent", parentId, "username", username, "content", content, "type", type)); }
    public Observable<ApiResult<Object>> addProblem(int type, String username, int jobId, String uids, String content, int anonymousType) { return post(ApiUrls.USER_COMMUNITY_ADD_PROBLEM, params("type", type, "username", username, "jobid", jobId, "uids", uids, "content", content, "anonymoustype", anonymousType)); }
    public Observable<ApiResult<Object>> getExcellentUsers(int page) { return post(ApiUrls.USER_COMMUNITY_EXCELLENT_USER_LIST, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> questionFrontJudge(int uid) { return post(ApiUrls.USER_COMMUNITY_QUESTION_FRONT_JUDGE, params("touid", uid)); }
    public Observable<ApiResult<Object>> getMyProblems(int page) { return post(ApiUrls.USER_COMMUNITY_MY_PROBLEM_LIST, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getCompanyProblems(int companyId) { return post(ApiUrls.USER_COMMUNITY_GET_ALL_COMPANY_PROBLEM, params("companyid", companyId)); }
    public Observable<ApiResult<Object>> getCollectedProblems(int page) { return post(ApiUrls.USER_COMMUNITY_COLLECTION_LIST, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getQualityAnswers(int page) { return post(ApiUrls.USER_COMMUNITY_QUALITY_ANSWERS, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getUserAnswers(int page) { return post(ApiUrls.USER_COMMUNITY_USER_ANSWERS_NEW, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getImUserInfo(int uid) { return post(ApiUrls.USER_COMMUNITY_GET_USER_INFO, params("touid", uid)); }
    public Observable<ApiResult<Object>> getUserInfoB(int uid) { return post(ApiUrls.USER_COMMUNITY_GET_USER_INFO_B, params("touid", uid)); }
    public Observable<ApiResult<Object>> checkUserStatus(int uid, int type) { return post(ApiUrls.USER_COMMUNITY_CHECK_USER_STATUS, params("touid", uid, "type", type)); }
    public Observable<ApiResult<Object>> getUserAnswerFrame(int uid) { return post(ApiUrls.USER_COMMUNITY_USER_ANSWER_FRAME, params("touid", uid)); }
    public Observable<ApiResult<Object>> getUserResumeId(int uid) { return post(ApiUrls.USER_COMMUNITY_GET_USER_RESUME_ID, params("touid", uid)); }
    public Observable<ApiResult<Object>> getDynamicList(int page) { return post(ApiUrls.USER_GET_DYNAMICS_NEW, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> seeDynamic(long id) { return post(ApiUrls.USER_SEE_DYNAMIC, params("id", id)); }
    public Observable<ApiResult<Object>> changeDynamicToView(int type) { return post(ApiUrls.USER_CHANGE_DYNAMIC_TO_VIEW, params("type", type)); }
    public Observable<ApiResult<Object>> getHeadhunterPageInit() { return post(ApiUrls.BONUS_YS_ACCOUNT_GET_NMC_HEADHUNTER_PAGE_INIT, params()); }
    public Observable<ApiResult<Object>> dailySign() { return post(ApiUrls.BONUS_COIN_ACTIVITY_DAILY_SIGN_NEW, params()); }
    public Observable<ApiResult<Object>> getDailySignResult() { return post(ApiUrls.BONUS_COIN_ACTIVITY_GET_DAILY_SIGN_SUCCESS, params()); }
    public Observable<ApiResult<Object>> shareDailySign(int type) { return post(ApiUrls.BONUS_SHARE_DAILY_SIGN, params("type", type)); }
    public Observable<ApiResult<Object>> getHeadhunterProfit() { return post(ApiUrls.BONUS_HEADHUNTER_PROFIT_ACTIVITY, params()); }
    public Observable<ApiResult<Object>> buySetmeal(String code) { return post(ApiUrls.MCSERVICE_BUY_SETMEAL, params("code", code)); }
    public Observable<ApiResult<Object>> executeAlipay(Long orderId) { return post(ApiUrls.MCSERVICE_EXECUTE_ALIPAY, params("orderid", orderId)); }
    public Observable<ApiResult<Object>> executeWeChatPayBonus(Long orderId, String appId) { return post(ApiUrls.MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY_BONUS, params("orderid", orderId, "appid", appId)); }
    public Observable<ApiResult<Object>> changeOrderStatus(Long orderId, int type) { return post(ApiUrls.MCSERVICE_CHANGE_ORDER_STATUS, params("orderid", orderId, "type", type)); }
    public Observable<ApiResult<Object>> getBankCards() { return post(ApiUrls.BILL_NMC_USER_GET_BANK_LIST, params()); }
    public Observable<ApiResult<Object>> setDefaultBank(int bankId) { return post(ApiUrls.BILL_NMC_USER_SET_DEFAULT_BANK, params("bankid", bankId)); }
    public Observable<ApiResult<Object>> addBankCard(String name, String cardNo, String idCard) { return post(ApiUrls.BILL_NMC_USER_ADD_BANK, params("username", name, "bankno", cardNo, "idcard", idCard)); }
    public Observable<ApiResult<Object>> getBonusInterviews(int page) { return post(ApiUrls.BONUS_GET_MY_INTERVIEW, params("page", page, "size", 10)); }

    // --- seeker ---
    public Observable<ApiResult<Object>> getMyInterviews(int page) { return post(ApiUrls.INTERVIEW_GET_LIST_TOC, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getCompanyViewUsers(int page) { return post(ApiUrls.USER_GET_COMPANY_VIEW_USER, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getHotTalkList(int page) { return post(ApiUrls.USER_COMMUNITY_GET_OFFICIAL_PROBLEM_LIST, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getIncomeRecords(int page) { return post(ApiUrls.BONUS_YS_ACCOUNT_GET_TRANS_RECORD_TOTAL, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getCollectJobs(int page) { return post(ApiUrls.JOB_GET_JOBS_COLLECTION, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> submitInviteCode(String code) { return post(ApiUrls.USER_INVITATION_USER, params("invitecode", code)); }
    public Observable<ApiResult<Object>> addWorkExperience(String companyName, String jobName, String content, String startTime, String endTime) { return post(ApiUrls.COMPANY_CV_ADD_JOB_EXPERIENCE, params("companyname", companyName, "jobname", jobName, "content", content, "starttime", startTime, "endtime", endTime)); }
    public Observable<ApiResult<Object>> getWorkExperiences() { return post(ApiUrls.COMPANY_CV_GET_JOB_EXPERIENCE_BY_UID_TOC, params()); }
    public Observable<ApiResult<Object>> getSeekerDots() { return post(ApiUrls.SYS_GET_CTAB_RED_POINT, params()); }
    public Observable<ApiResult<Object>> getResumeDetail() { return post(ApiUrls.RESUME_USER_DETAIL, params()); }
    public Observable<ApiResult<Object>> saveAutoDelivery(String wantJobName, String salaryType, int minSalary, int maxSalary, String cityCodes, int type) { return post(ApiUrls.COMPANY_CV_OD_AUTOMATIC_DELIVERY, params("wantjobname", wantJobName, "salarytype", salaryType, "minsalary", minSalary, "maxsalary", maxSalary, "citycodes", cityCodes, "type", type)); }
    public Observable<ApiResult<Object>> getHuntingStatus() { return post(ApiUrls.DATA_GET_HUNTING_STATUS, params()); }
    public Observable<ApiResult<Object>> enrollMeet(String projEvent, String projEventBr, String projEventJob) { return post(ApiUrls.BONUS_ENROLL, params("projevent", projEvent, "projeventbr", projEventBr, "projeventjob", projEventJob)); }
    public Observable<ApiResult<Object>> saveUserPhoto(String fileUrl) { return post(ApiUrls.FILE_USER_UPLOAD_FILE_SAVE, params("fileurl", fileUrl)); }
    public Observable<ApiResult<Object>> deletePhoto(long ofid) { return post(ApiUrls.USER_DEL_PHOTO, params("ofid", ofid)); }
    public Observable<ApiResult<Object>> getPostTypes(int parentId) { return post(ApiUrls.DATA_LEVEL, params("parent", parentId)); }
    public Observable<ApiResult<Object>> getCashTransactions(int page) { return post(ApiUrls.BILL_NMC_USER_GET_TRANS_INFO, params("page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getMyAccountInfo() { return post(ApiUrls.BONUS_YS_ACCOUNT_GET_NMC_MY_INFO, params()); }

    // --- employer ---
    public Observable<ApiResult<Object>> getBTabRedPoint() {
        return post(ApiUrls.SYS_GET_BTAB_RED_POINT, params());
    }

    public Observable<ApiResult<Object>> cancelBTabRedPoint(int type) {
        return post(ApiUrls.SYS_CANCEL_BTAB_RED_POINT, params("type", type));
    }

    public Observable<ApiResult<Object>> getCompanyAccountInfo() {
        return post(ApiUrls.COMPANY_ACCOUNT_GET_ACCOUNT_INFO, params());
    }

    public Observable<ApiResult<Object>> getBanners(int type) {
        return post(ApiUrls.BONUS_ACTIVITY_IMGS_NEW, params("type", type));
    }

    public Observable<ApiResult<Object>> getCompanyCvList(int type, int status, int view, int jobId, int page) {
        return post(ApiUrls.COMPANY_CV_GET_LIST, params("type", type, "status", status, "view", view, "jobid", jobId, "page", page));
    }

    public Observable<ApiResult<Object>> checkB2cChat(int cuid) {
        return post(ApiUrls.USER_COMMUNITY_B2C_CHAT_RECORD_CHECK, params("touid", cuid));
    }

    public Observable<ApiResult<Object>> addChatRecord(int type, int cuid, int jobId) {
        return post(ApiUrls.USER_COMMUNITY_ADD_CHAT_RECORD_C2C, params("type", type, "touid", cuid, "jobid", jobId));
    }

    public Observable<ApiResult<Object>> signCvStatus(int companyCvId, int status, String statusStr) {
        return post(ApiUrls.COMPANY_CV_SIGN_STATUS, params("companycvid", companyCvId, "status", status, "statusstr", statusStr));
    }

    public Observable<ApiResult<Object>> getMyOnlineJobs() {
        return post(ApiUrls.JOB_GET_MY_JOBS_ONLINE, params());
    }

    public Observable<ApiResult<Object>> signDailyRecommendation(int dailyRecommendationId) {
        return post(ApiUrls.DAILY_RECOMMENDATION_SIGN, params("dailyrecommendationid", dailyRecommendationId));
    }

    public Observable<ApiResult<Object>> getMyJobs(int status, int page) {
        return post(ApiUrls.JOB_GET_MY_JOBS_NEW, params("status", status, "page", page));
    }

    public Observable<ApiResult<Object>> getMyJobById(int jobId) {
        return post(ApiUrls.JOB_GET_MY_JOB_BY_ID, params("jobid", jobId));
    }

    public Observable<ApiResult<Object>> refreshMyJobs(int jobId, int check) {
        return post(ApiUrls.JOB_NEW_REFRESH, params("jobid", jobId, "check", check));
    }

    public Observable<ApiResult<Object>> getMyJobsNum() {
        return post(ApiUrls.JOB_GET_MY_JOBS_NUM, params());
    }

    public Observable<ApiResult<Object>> getJobLookCount(int jobId) {
        return post(ApiUrls.COMPANY_CV_STATISTICS_COUNT, params("jobid", jobId));
    }

    public Observable<ApiResult<Object>> getJobViewResumes(int jobId, int page) {
        return post(ApiUrls.VIEW_MY_JOB_RESUME_LIST, params("jobid", jobId, "page", page));
    }

    public Observable<ApiResult<Object>> signJobView(int jobViewId) {
        return post(ApiUrls.VIEW_MY_JOB_SIGN, params("jobviewid", jobViewId));
    }

    public Observable<ApiResult<Object>> getCollectedResumes(int page) {
        return post(ApiUrls.COMPANY_RESUME_LIST, params("page", page));
    }

    public Observable<ApiResult<Object>> getLatestDynamicToB() {
        return post(ApiUrls.USER_GET_DYNAMICS_TO_B_BY_ONE, params());
    }

    public Observable<ApiResult<Object>> getInterviewJobs() {
        return post(ApiUrls.INTERVIEW_INIT, params());
    }

    public Observable<ApiResult<Object>> addInterview(int companyCvId, int jobId, String time, String address, String contactName, String mobile) {
        return post(ApiUrls.INTERVIEW_ADD, params("companycvid", companyCvId, "jobid", jobId, "interviewdate", time, "addr", address, "contactname", contactName, "mobile", mobile));
    }

    public Observable<ApiResult<Object>> getResumeDetailToB(int companyCvId, int dailyRecommendationId, int jobViewId, int resumeId) {
        return post(ApiUrls.COMPANY_CV_RESUME_NEW, params("companycvid", companyCvId, "dailyrecommendationid", dailyRecommendationId, "jobviewid", jobViewId, "resumeid", resumeId));
    }

    public Observable<ApiResult<Object>> downloadResume(int companyCvId) {
        return post(ApiUrls.COMPANY_CV_DOWN_NEW, params("companycvid", companyCvId));
    }

    public Observable<ApiResult<Object>> collectResume(int uid) {
        return post(ApiUrls.COMPANY_COLLECTION, params("cuid", uid));
    }

    public Observable<ApiResult<Object>> getDynamicsToB(int page) {
        return post(ApiUrls.USER_GET_DYNAMICS_TO_B, params("page", page));
    }

    public Observable<ApiResult<Object>> seeDynamicToB(long id) {
        return post(ApiUrls.USER_SEE_DYNAMIC_TO_B, params("id", id));
    }


    // --- company ---
    public Observable<ApiResult<Object>> getSetMealList() { return post(ApiUrls.MCSERVICE_GET_LIST_NEW, params()); }
    public Observable<ApiResult<Object>> addJob(HashMap<String, Object> map) { return post(ApiUrls.JOB_ADD, map); }
    public Observable<ApiResult<Object>> editJob(HashMap<String, Object> map) { return post(ApiUrls.JOB_EDIT_DETAIL, map); }
    public Observable<ApiResult<Object>> getFuncResponsibility(int funcId) { return post(ApiUrls.DATA_GET_FUNC_RESPONSIBILITY, params("funcid", funcId)); }
    public Observable<ApiResult<Object>> changeStaffOpen(int open) { return post(ApiUrls.COMPANY_CHANGE_STAFF_OPEN, params("open", open)); }
    public Observable<ApiResult<Object>> getCompanyImages() { return post(ApiUrls.COMPANY_GET_IMGS, params()); }
    public Observable<ApiResult<Object>> addCompanyImage(String imgUrl) { return post(ApiUrls.COMPANY_ADD_IMG, params("imgurl", imgUrl)); }
    public Observable<ApiResult<Object>> deleteCompanyImages(String ids) { return post(ApiUrls.COMPANY_DELETE_IMG, params("ids", ids)); }
    public Observable<ApiResult<Object>> getVerifyInfo() { return post(ApiUrls.COMPANY_GET_VERIFY_INFO, params()); }
    public Observable<ApiResult<Object>> applyVerify(String imgUrl) { return post(ApiUrls.COMPANY_APPLY_VERIFY, params("verrifyimgurl", imgUrl)); }
    public Observable<ApiResult<Object>> getAccountTrans(int type, int size, int page) { return post(ApiUrls.COMPANY_ACCOUNT_GET_ACCOUNT_TRANS, params("type", type, "size", size, "page", page)); }
    public Observable<ApiResult<Object>> getSetMealRecords(int type, int status, int page) { return post(ApiUrls.COMPANY_ACCOUNT_BUY_SETMEAL_RECORDS, params("type", type, "status", status, "page", page, "size", 10)); }
    public Observable<ApiResult<Object>> getMySetMeals(int type, int page) { return post(ApiUrls.COMPANY_ACCOUNT_GET_TRANS, params("type", type, "page", page, "size", 10)); }
}
