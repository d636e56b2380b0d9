/*
 * Holds the string keys that name events, as public static final String constants with no
 * behavior. A sender and a receiver match on the string value, not on the constant name, and the
 * comparison is exact and case-sensitive. Each value appears once in the class, so no two
 * constants collide. The values are compile-time constants, which Java inlines into every class
 * that uses them, so a changed value only takes effect in classes that are recompiled.
 */
package unnamed;

/**
 * 事件Key集合类
 */
public class EventKeys {

    /**
     * Fifteen TAB keys form three groups (1 to 3) of five (1 to 5), and each value is its constant
     * name in lower case. For example, TAB_1_4 is "tab_1_4".
     */
    public static final String TAB_1_1 = "tab_1_1";

    public static final String TAB_1_2 = "tab_1_2";

    public static final String TAB_1_3 = "tab_1_3";

    public static final String TAB_1_4 = "tab_1_4";

    public static final String TAB_1_5 = "tab_1_5";

    /**
     * Second group: "tab_2_1" differs from "tab_1_1" in its fifth character, so keys from
     * different groups never match.
     */
    public static final String TAB_2_1 = "tab_2_1";

    public static final String TAB_2_2 = "tab_2_2";

    public static final String TAB_2_3 = "tab_2_3";

    public static final String TAB_2_4 = "tab_2_4";

    public static final String TAB_2_5 = "tab_2_5";

    /**
     * Third and last group of TAB keys. TAB_3_5 ends the grid at "tab_3_5".
     */
    public static final String TAB_3_1 = "tab_3_1";

    public static final String TAB_3_2 = "tab_3_2";

    public static final String TAB_3_3 = "tab_3_3";

    public static final String TAB_3_4 = "tab_3_4";

    public static final String TAB_3_5 = "tab_3_5";
    //获取b端个人信息
    public static final String GET_USER_INFO_SUCCESS = "get_userInfo_success";

    /**
     * The value joins "account" and "info" with no underscore, unlike the constant name, so any
     * literal lookup must use "get_b_accountinfo" exactly.
     */
    public static final String GET_B_ACCOUNT_INFO="get_b_accountinfo";
    //token过期
    public static final String TOKEN_FAILED="tokenFailed";

    /**
     * The value is camel case ("indexVisible"), unlike the lower-case TAB values; because matching
     * is case-sensitive, "indexvisible" would be a different key.
     */
    public static final String INDEX_VISIBLE="indexVisible";

    /**
     * "PopGone" and "PopGone2" are separate keys: a listener for one never gets events posted
     * under the other, because the whole strings are compared.
     */
    public static final String POP_GONE="PopGone";
    public static final String POP_GONE_2="PopGone2";

    /**
     * Camel-case value "cityService"; a key built as "city_service" would not match it.
     */
    public static final String CITY_SERVICE="cityService";
    /**
     * "refreshY" and "refreshN" differ only in their last character and are two independent keys.
     */
    public static final String REFRESH_Y="refreshY";
    public static final String REFRESH_N="refreshN";
    /**
     * "deliveryOnekey" is distinct from "deliverySuccess" (DELIVERY_SUCCESS), so posting one does
     * not reach listeners of the other.
     */
    public static final String DELIVERY_ONEKEY="deliveryOnekey";
    //修改工作经历成功
    public static final String MODIFY_WORK_EXPERIENCE_SUCCESS = "modify_workexperience_success";
    //绑定银行卡成功
    public static final String BAND_BANK_CARD_SUCCESS="band_bank_card_success";
    //阅读成功
    public static final String READ_B_CV_STATUS="read_b_cvstatus";
    //结束页面
    public static final String FINISH_ACTIVITY = "finish_activity";
    //加载招聘会内容
    public static final String LOAD_MEET = "loadMeet";
    //发布职位成功
    public static final String ADD_JOB_SUCCESS = "addJobSuccess";
    //加载招聘会内容成功
    public static final String LOAD_MEET_SUCCESS = "loadMeetsuccess";
    //刷新职位成功
    public static final String REFRESH_JOB_SUCCESS = "refreshJobSuccess";
    //加载职位详情
    public static final String LOAD_JOB = "loadJob";
    //修改个人资料成功
    public static final String MODIFY_USER_INFO_SUCCESS = "modifyUserInfoSuccess";
    //加载职位列表成功
    public static final String LOAD_JOB_LIST_SUCCESS = "loadJobListSuccess";
    //修改企业资料成功
    public static final String MODIFY_COMPANY_INFO_SUCCESS = "modifyCompanyInfoSuccess";
    //加载职位搜索
    public static final String LOAD_JOB_SEARCH = "loadJobsearch";
    //发送身份资料成功
    public static final String SEND_FACE_INFO_SUCCESS = "sendFaceInfoSuccess";
    //加载职位搜索成功
    public static final String LOAD_JOB_SEARCH_SUCCESS = "loadJobSearchSuccess";
    //微信支付成功
    public static final String WECHAT_PAY_SUCCESS = "weChatPaySuccess";
    //加载派遣
    public static final String LOAD_PLURALISM = "loadPluralism";
    //提现成功
    public static final String GET_CASH_SUCCESS = "getcashsuccess";
    //加载派遣成功
    public static final String LOAD_PLURALISM_SUCCESS = "loadPluralismSuccess";
    //修改退出登录
    public static final String LOGOUT_SUCCESS = "logoutSuccess";
    //加载派遣推荐
    public static final String LOAD_RECOMMEND = "loadRecommend";
    //投递成功
    public static final String DELIVERY_SUCCESS = "deliverySuccess";
    //加载简历详情
    public static final String LOAD_RESUME_LOOK = "loadResumeLook";
    //登录成功
    public static final String LOGIN_SUCCESS = "loginSuccess";
    //加载简历投递详情
    public static final String LOAD_RESUME_DELIVERY = "loadResumeDelivery";
    //刷新简历列表
    public static final String UPDATA_RESUME_LIST = "updata_resume_list";
    //加载派遣推荐成功
    public static final String LOAD_RECOMMEND_SUCCESS = "loadRecommendSuccess";
    //刷新简历列表成功
    public static final String LOAD_SUCCESS = "load_success";
    //加载简历详情成功
    public static final String LOAD_RESUME_LOOK_SUCCESS = "loadResumeLookSuccess";
    //标记已读成功
    public static final String READ_SUCCESS = "read_success";
    //加载简历投递详情成功
    public static final String LOAD_RESUME_DELIVERY_SUCCESS = "loadResumeDeliverySuccess";
    //处理结束时间
    public static final String END_TIME = "end_Time";
    //收藏成功
    public static final String COLLEC_SUCCESS = "collecSuccess";
    //报名活动成功
    public static final String SIGN_UP_ACTIVITY_SUCCESS ="sign_upactivity_success";
    //修改全部可打招呼简历
    public static final String RECOMMEND_ALL_RESUME = "reommend_allresume";
    //选择标签第一页
    public static final String JUMP_TAB_2 = "jump_tab_2";
    //全部已投递简历页面
    public static final String RECOMMEND_DELIVERY_RESUME = "reommend_deliveryresume";
    //选择标签第三页
    public static final String JUMP_B_TAB_4 = "jump_b_tab_4";
    //全部已下载简历
    public static final String RECOMMEND_DOWNLOAD_RESUME = "recommend_downloadresume";
    //b端首页标签第一页
    public static final String JUMP_B_TAB_2 = "jump_b_tab_2";
    //发布提问成功
    public static final String ADD_PROBLEM_SUCCESS = "add_problem_success";
    //b端首页标签第二页
    public static final String JUMP_B_TAB_3 = "jump_b_tab_3";
    //关注问题成功
    public static final String FOCUS_PROBLEM_SUCCESS = "focus_problem_success";
    //报名成功
    public static final String SIGN_UP_SUCCESS = "sign_up_success";
    //关注用户成功
    public static final String FOCUS_RESUME_SUCCESS = "focus_resume_success";
    //获取定位成功
    public static final String LOCATION_SUCCESS = "location_success";

    //自动跳转到实时订单
    public static final String AUTO_OD = "auto_od";

    //今日已签到
    public static final String DAILY_SIGN_SUCCESS = "dailysign_success";
    //职位详情
    public static final String JOB_DETAIL_SUCCESS = "jobdetail_success";

    //用户动态未读数量
    public static final String USER_DYNAMIC_UNREAD_SUCCESS = "userdynamicunread_success";
}
