/*
 * Holds the relative request paths the app sends to its backend, one string constant per endpoint,
 * mostly under /newapi with a smaller set under /bonus. The values carry no host, so whatever
 * sends a request must supply one, and each path must keep its leading slash and exact spelling.
 */
package unnamed;

/**
 * Every field is a public static final String set from a literal, so Java treats it as a
 * compile-time constant and copies the text into each class that reads it; after changing a path,
 * recompile those classes too or they keep the old value.
 */
public class ApiUrls {
    // 获取所有省市区
    public static final String DATA_GET_AREAS = "/newapi/data/getareas";
    // 获取部分城市区域信息
    public static final String DATA_GET_CITY_DATA_NEW = "/newapi/data/getcitydatanew";
    // 获取验证码
    public static final String OPEN_GET_LOGIN_VERIFICATION_CODE = "/newapi/open/getloginverificationcode";
    // 获取验证码（另一个接口）
    public static final String OPEN_GET_CHANGE_MOBILE_VERIFICATION_CODE = "/newapi/open/getchangemobileverificationcode";
    /**
     * Login shares the /newapi/open segment with the verification-code, system-date and
     * update-check paths around it.
     */
    public static final String OPEN_LOGIN = "/newapi/open/login";
    // 获得系统当前的时间
    public static final String OPEN_GET_SYSTEM_DATE = "/newapi/open/getsystemdate";
    public static final String OPEN_CHECK_UPDATE = "/newapi/open/checkupdate";
    /**
     * DATA_GET_ALL_IDENTITY and the next constant read from /newapi/data, the same segment as the
     * area lookups at the top.
     */
    public static final String DATA_GET_ALL_IDENTITY = "/newapi/data/getallidentity";
    public static final String DATA_GET_FUNC_RESPONSIBILITY = "/newapi/data/getfuncresponsibility";
    // 首次填写公司信息
    public static final String COMPANY_ADD = "/newapi/company/add";
    // 修改公司信息
    public static final String COMPANY_UPDATE = "/newapi/company/update";
    // 获取公司信息
    public static final String COMPANY_GET_INFO = "/newapi/company/getinfo";
    // 首次填写求职者信息
    public static final String USER_INFO = "/newapi/user/info";
    /**
     * Differs from USER_INFO only in the last segment, myinfo versus info, so the two are easy to
     * mix up when editing.
     */
    public static final String USER_MY_INFO = "/newapi/user/myinfo";
    public static final String USER_LOGOUT = "/newapi/user/logout";
    public static final String COMPANY_GET_VERIFY_INFO = "/newapi/company/getverifyinfo";
    /**
     * The constant name drops the word company that the path keeps, since the final segment is
     * getcompanyremind; COMPANY_UPDATE_REMIND_STATUS below is the matching update path.
     */
    public static final String COMPANY_GET_REMIND = "/newapi/company/getcompanyremind";
    // 修改短信通知
    public static final String COMPANY_UPDATE_REMIND_STATUS = "/newapi/company/updateremindstatus";
    /**
     * Same path as COMPANY_GET_INFO with toc appended; the two are separate endpoints and must not
     * be swapped.
     */
    public static final String COMPANY_GET_INFO_TOC = "/newapi/company/getinfotoc";
    // 申请公司认证
    public static final String COMPANY_APPLY_VERIFY = "/newapi/company/applyverify";

    /**
     * A plain upload path; FILE_USER_UPLOAD_FILE_SAVE below is a separate save path under the same
     * /newapi/file segment.
     */
    public static final String FILE_UPLOAD = "/newapi/file/upload";
    // 文件相关
    public static final String FILE_USER_UPLOAD_FILE_SAVE = "/newapi/file/useruploadfilesave";
    // 修改个人信息
    public static final String USER_SAVE_DETAIL = "/newapi/user/saveuserdetail";
    // 修改个人信息
    public static final String USERINFO_SAVE = "/newapi/userinfo/save";
    /**
     * DATA_GEN_CODE and DATA_LEVEL reappear later as DATA_GEN_CODE_2 and DATA_LEVEL_2 with
     * identical text, so editing one does not change its twin.
     */
    public static final String DATA_GEN_CODE = "/newapi/data/gencode";
    public static final String DATA_LEVEL = "/newapi/data/level";
    /**
     * Unlike its namesakes above, this code lookup is under /bonus/data, not /newapi/data.
     */
    public static final String DATA_GEN_CODE_ALL = "/bonus/data/gencodeall";

    /**
     * /newapi/sys holds this user lookup, the type switch and the four red-point paths that
     * follow.
     */
    public static final String SYS_GET_USER_DID = "/newapi/sys/getuserdid";
    public static final String SYS_CHANGE_TYPE = "/newapi/sys/changetype";
    //设置已读
    public static final String SYS_CANCEL_CTAB_RED_POINT = "/newapi/sys/cancelctabredpoint";
    //设置已读
    public static final String SYS_CANCEL_BTAB_RED_POINT = "/newapi/sys/cancelbtabredpoint";
    //只获取消息红点
    public static final String SYS_GET_CTAB_RED_POINT = "/newapi/sys/getctabredpoint";
    //获取红点
    public static final String SYS_GET_BTAB_RED_POINT = "/newapi/sys/getbtabredpoint";

    /**
     * Pairs with USER_SAVE_SECOND_STEP further down; both write under /newapi/user.
     */
    public static final String USER_SAVE_FIRST_STEP = "/newapi/user/saveuserfirststep";
    public static final String DATA_GET_HUNTING_STATUS = "/newapi/data/gethuntingstatus";

    // 获取所有薪水
    public static final String DATA_GET_SALARY = "/newapi/data/getsalary";

    // 获取所有福利
    public static final String DATA_GET_WELFARE_ALL = "/newapi/data/getwelfareall";
    /**
     * Same string as DATA_LEVEL, so both constants address one endpoint.
     */
    public static final String DATA_LEVEL_2 = "/newapi/data/level";
    /**
     * Same string as DATA_GEN_CODE.
     */
    public static final String DATA_GEN_CODE_2 = "/newapi/data/gencode";

    // 职位
    public static final String JOB_GET_JOBS = "/newapi/job/getjobs";
    /**
     * The job paths from here share /newapi/job but use different verbs, so when tracing a call
     * search by the path text rather than the constant name.
     */
    public static final String JOB_INIT = "/newapi/job/initjob";
    public static final String JOB_GET_WORDS = "/newapi/job/getwords";
    public static final String JOB_ADD = "/newapi/job/add";
    public static final String JOB_CHANGE_STATUS = "/newapi/job/changestatus";
    // 获取我的职位列表
    public static final String JOB_GET_MY_JOBS_NEW = "/newapi/job/getmyjobsnew";
    /**
     * Company image paths are split up: getimgs here, addimg and deleteimg further down, all under
     * /newapi/company.
     */
    public static final String COMPANY_GET_IMGS = "/newapi/company/getimgs";
    /**
     * This and JOB_GET_JOBS_FROM_MONGO both end in frommongo and differ only in coms versus jobs.
     */
    public static final String JOB_GET_COMS_FROM_MONGO = "/newapi/job/getcomsfrommongo";
    // 公司图片维护
    public static final String COMPANY_ADD_IMG = "/newapi/company/addimg";
    /**
     * /newapi/companycv is a separate segment from /newapi/company; the COMPANY_CV_ prefix follows
     * it for most entries but not for every one.
     */
    public static final String COMPANY_CV_STATISTICS_COUNT = "/newapi/companycv/statisticscount";
    // 查看职位简历列表
    public static final String COMPANY_RESUME_LIST = "/newapi/company/resumelist";
    public static final String USER_DEL_PHOTO = "/newapi/user/delphoto";
    public static final String USER_GET_USER_RELS = "/newapi/user/getuserrels";
    /**
     * MCSERVICE_GET_LIST and MCSERVICE_GET_LIST_NEW share /newapi/mcservice but end in getlist and
     * getlistnew.
     */
    public static final String MCSERVICE_GET_LIST = "/newapi/mcservice/getlist";
    /**
     * This and the next four execute-payment paths, plus
     * MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY_BONUS further down, share one stem and differ only in
     * the final suffix: 2, none, zcm, wyqj, dzzp and bonus.
     */
    public static final String MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY2 = "/newapi/mcservice/executemeichaiwechatpay2";
    public static final String MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY = "/newapi/mcservice/executemeichaiwechatpay";
    public static final String MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY_ZCM = "/newapi/mcservice/executemeichaiwechatpayzcm";
    public static final String MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY_WYQJ = "/newapi/mcservice/executemeichaiwechatpaywyqj";
    public static final String MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY_DZZP = "/newapi/mcservice/executemeichaiwechatpaydzzp";
    /**
     * INTERVIEW_INIT, INTERVIEW_GET_LIST_TOC and INTERVIEW_ADD below are the /newapi/interview
     * paths.
     */
    public static final String INTERVIEW_INIT = "/newapi/interview/init";
    /**
     * The final segment is getmyjobbyjobid, longer than the constant name reads.
     */
    public static final String JOB_GET_MY_JOB_BY_ID = "/newapi/job/getmyjobbyjobid";
    /**
     * The invitation path sits under /newapi/job, not under /newapi/interview.
     */
    public static final String JOB_ADD_INVITATION = "/newapi/job/addinvitation";
    public static final String INTERVIEW_GET_LIST_TOC = "/newapi/interview/getlisttoc";
    // 获取推荐的简历
    public static final String RESUME_RECOMMENDS = "/newapi/resume/recommends";
    /**
     * Has a variant, RESUME_USER_DETAIL_TO_B, further down whose path ends in userdetailtob.
     */
    public static final String RESUME_USER_DETAIL = "/newapi/resume/userdetail";
    public static final String RESUME_GET_RESUME_BY_ID = "/newapi/resume/getresumebyid";
    /**
     * A count path next to the list paths getmyjobsnew and getmyjobonline, whose segments differ
     * in plural and suffix.
     */
    public static final String JOB_GET_MY_JOBS_NUM = "/newapi/job/getmyjobsnum";

    // 收藏职位
    public static final String USER_COLLECTION_JOB = "/newapi/user/collectionjob";
    public static final String MCSERVICE_GET_LIST_NEW  = "/newapi/mcservice/getlistnew";
    public static final String JOB_GET_JOBS_FROM_MONGO = "/newapi/job/getjobsfrommongo";
    /**
     * One of several dynamics paths; the others end in byonenew, tob and tobbyone, with separate
     * see and change variants.
     */
    public static final String USER_GET_DYNAMICS_NEW = "/newapi/user/getuserdynamicsnew";
    /**
     * /newapi/usercommunity is the largest group here, and each of its entries must keep that
     * exact segment.
     */
    public static final String USER_COMMUNITY_CHECK_USER_STATUS = "/newapi/usercommunity/checkuserstatus";
    //弹窗信息
    public static final String USER_POPUP_TO_B = "/newapi/user/popuptob";
    public static final String USER_COMMUNITY_ADD_CHAT_RECORD_C2C = "/newapi/usercommunity/addchatrecordc2c";
    public static final String USER_COMMUNITY_B2C_CHAT_RECORD_CHECK = "/newapi/usercommunity/b2cchatrecordchack";
    /**
     * Separate from BONUS_CHAT_GET_TOKEN, which sits under /bonus/chat.
     */
    public static final String USER_COMMUNITY_USER_TO_LOGIN_IM = "/newapi/usercommunity/usertologinim";
    /**
     * BONUS_ paths start at /bonus directly with no newapi segment, and this one has no
     * sub-segment either.
     */
    public static final String BONUS_GET_MY_INTERVIEW = "/bonus/getmyinterview";
    // 签到
    public static final String BONUS_SHARE_DAILY_SIGN = "/bonus/share/dailysign";
    // 是否签到
    public static final String BONUS_COIN_ACTIVITY_GET_DAILY_SIGN_SUCCESS = "/bonus/coinactivity/getdailysignsuccess";
    public static final String BONUS_ACTIVITY_IMGS_NEW= "/bonus/activity/imgsnew";
    public static final String MCSERVICE_CHANGE_ORDER_STATUS = "/newapi/mcservice/changeorderstatus";
    /**
     * USER_SEE_DYNAMIC and USER_SEE_DYNAMIC_TO_B differ only by the trailing tob.
     */
    public static final String USER_SEE_DYNAMIC = "/newapi/user/seeuserdynamic";
    public static final String USER_NMC_DYNAMIC = "/newapi/user/nmcdynamic";
    public static final String COMPANY_CV_RESUME_NEW = "/newapi/companycv/resumenew";
    // 会员服务买会员
    public static final String MCSERVICE_BUY_SETMEAL = "/newapi/mcservice/buysetmeal";
    // 积分签到
    public static final String BONUS_COIN_ACTIVITY_DAILY_SIGN_NEW = "/bonus/coinactivity/dailysignnew";
    /**
     * /bonus/coinactivity also holds the daily-sign paths above.
     */
    public static final String BONUS_COIN_ACTIVITY_LIST = "/bonus/coinactivity/list";
    public static final String BONUS_SHARE_ACTIVITY = "/bonus/share/shareactivity";
    /**
     * Although it concerns sharing, this path sits under /newapi/complaint, as does
     * COMPLAINT_SHARE_JOB_NEW; the other share paths use /bonus/share.
     */
    public static final String COMPLAINT_SHARE_APP = "/newapi/complaint/shareapp";
    // 分享小程序
    public static final String BONUS_SHARE_XCX = "/bonus/share/xcx";
    /**
     * COMPANY_ACCOUNT_ paths read from /newapi/companyaccount; getinfo here and getaccountinfo
     * below are separate endpoints.
     */
    public static final String COMPANY_ACCOUNT_GET_INFO = "/newapi/companyaccount/getinfo";
    public static final String COMPANY_CV_GET_LIST = "/newapi/companycv/getlist";
    public static final String COMPANY_CHANGE_STAFF_OPEN = "/newapi/company/changestaffopen";
    public static final String BONUS_HEADHUNTER_PROFIT_ACTIVITY = "/bonus/headhunter/profitactivity";
    /**
     * This and the next constant contain uppercase letters in their paths, unlike the rest, so
     * copy them character for character.
     */
    public static final String JOB_DETAIL_LIST_REFRESH = "/newapi/job/detailListRefresh";
    public static final String JOB_UPDATE_DETAIL_TOP = "/newapi/job/updateDetailtop";
    public static final String USER_BIND_PUSH = "/newapi/user/bindpush";
    // OPPO注册ID
    public static final String USER_OPPO_ADD_REGISTRATION = "/newapi/user/oppoaddregistration";
    /**
     * /newapi/viewmyjob holds this list, the tob detail and the sign path.
     */
    public static final String VIEW_MY_JOB_RESUME_LIST = "/newapi/viewmyjob/resumelist";
    public static final String VIEW_MY_JOB_USER_DETAIL_TO_B = "/newapi/viewmyjob/userdetailtob";
    // 自动分发
    public static final String COMPANY_CV_OD_AUTOMATIC_DELIVERY = "/newapi/companycv/odautomaticdelivery";
    // 弹窗广告
    public static final String USER_POPUP = "/newapi/user/popup";
    public static final String USER_COMMUNITY_COLLECT_PROBLEM = "/newapi/usercommunity/collectproblem";
    // 获取用户人力问答列表
    public static final String USER_COMMUNITY_PROBLEM_LIST = "/newapi/usercommunity/problemlist";
    public static final String USER_COMMUNITY_GET_ALL_COMPANY_PROBLEM = "/newapi/usercommunity/getallcompanyproblem";
    // 添加疑问统计单
    public static final String USER_COMMUNITY_ADD_QUESTION_RECORD = "/newapi/usercommunity/addquestionrecord";
    // 人力问答排行榜
    public static final String USER_COMMUNITY_EXCELLENT_USER_LIST = "/newapi/usercommunity/excellentuserlist";
    // 添加点赞
    public static final String USER_COMMUNITY_ADD_THUMBS_UP = "/newapi/usercommunity/addthumbsup";
    // 添加提问
    public static final String USER_COMMUNITY_ADD_PROBLEM = "/newapi/usercommunity/addproblem";
    // 职位收藏列表
    public static final String JOB_GET_JOBS_COLLECTION = "/newapi/job/getjobscollection";
    // 获取自己的问题列表
    public static final String USER_COMMUNITY_MY_PROBLEM_LIST = "/newapi/usercommunity/myproblemlist";
    // 删除图片
    public static final String COMPANY_DELETE_IMG = "/newapi/company/deleteimg";
    /**
     * /bonus/ysaccount collects the broadcast, page-init, account, coin-record and transaction
     * paths that follow.
     */
    public static final String BONUS_YS_ACCOUNT_MONTH_BROADCAST = "/bonus/ysaccount/monthbroadcast";
    public static final String BONUS_YS_ACCOUNT_GET_NMC_HEADHUNTER_PAGE_INIT = "/bonus/ysaccount/getnmcheadhunterpageinit";
    public static final String USER_GET_DYNAMICS_BY_ONE_NEW = "/newapi/user/getuserdynamicsbyonenew";
    // 面试
    public static final String INTERVIEW_ADD = "/newapi/interview/add";
    /**
     * /bonus/ysinterview holds enrollpage, geteventlistnew and getdetail.
     */
    public static final String BONUS_YS_INTERVIEW_ENROLL_PAGE = "/bonus/ysinterview/enrollpage";
    /**
     * JOB_GET_DETAIL and JOB_GET_DETAIL_TOC differ only by the toc suffix.
     */
    public static final String JOB_GET_DETAIL = "/newapi/job/getdetail";
    public static final String JOB_GET_DETAIL_TOC = "/newapi/job/getdetailtoc";
    public static final String BONUS_YS_INTERVIEW_GET_EVENT_LIST_NEW = "/bonus/ysinterview/geteventlistnew";
    /**
     * Despite the COMPANY_CV_ prefix, this path is under /newapi/company, not /newapi/companycv.
     */
    public static final String COMPANY_CV_REMIND = "/newapi/company/companycvremind";
    public static final String BONUS_YS_INTERVIEW_GET_DETAIL = "/bonus/ysinterview/getdetail";
    public static final String COMPANY_CV_SIGN_STATUS= "/newapi/companycv/signstatus";
    // 果币明细
    public static final String BONUS_YS_ACCOUNT_GET_COIN_TRANS_RECORD= "/bonus/ysaccount/getcointransrecord";
    /**
     * Three sign paths use three different segments: viewmyjob, dailyrecommendation and companycv.
     */
    public static final String VIEW_MY_JOB_SIGN= "/newapi/viewmyjob/sign";
    public static final String DAILY_RECOMMENDATION_SIGN = "/newapi/dailyrecommendation/sign";
    public static final String COMPANY_CV_GET_DELIVER_RECORDS = "/newapi/companycv/getdeliverrecords";
    // 分享图
    public static final String BONUS_SHARE_GET_PIC2 = "/bonus/share/getpic2";
    /**
     * /bonus/salarycardactivityrecord holds list and receive.
     */
    public static final String BONUS_SALARY_CARD_ACTIVITY_RECORD_LIST = "/bonus/salarycardactivityrecord/list";
    // 领取卡片
    public static final String BONUS_SALARY_CARD_ACTIVITY_RECEIVE = "/bonus/salarycardactivityrecord/receive";
    public static final String USER_SEE_DYNAMIC_TO_B = "/newapi/user/seeuserdynamictob";
    public static final String USER_GET_DYNAMICS_TO_B = "/newapi/user/getuserdynamicstob";
    public static final String USER_GET_DYNAMICS_TO_B_BY_ONE = "/newapi/user/getuserdynamicstobbyone";
    /**
     * Download paths: downpre here and downnew further down.
     */
    public static final String COMPANY_CV_DOWN_PRE = "/newapi/companycv/downpre";
    // 投递
    public static final String COMPANY_CV_DELIVERY = "/newapi/companycv/delivery";
    // 投递
    public static final String COMPANY_CV_DELIVERY_BATCH = "/newapi/companycv/deliverybatch";
    /**
     * /bonus/lotteryactivity has five paths in a row: list, callback, recorddetail, getbyid and
     * participate.
     */
    public static final String BONUS_LOTTERY_ACTIVITY_LIST= "/bonus/lotteryactivity/list";
    public static final String BONUS_LOTTERY_ACTIVITY_CALLBACK = "/bonus/lotteryactivity/callback";
    public static final String BONUS_LOTTERY_ACTIVITY_RECORD_DETAIL = "/bonus/lotteryactivity/recorddetail";
    public static final String BONUS_LOTTERY_ACTIVITY_GET_BY_ID= "/bonus/lotteryactivity/getbyid";
    public static final String BONUS_LOTTERY_ACTIVITY_PARTICIPATE = "/bonus/lotteryactivity/participate";
    // 钱包总额展示
    public static final String BONUS_YS_ACCOUNT_GET_ACCOUNT_INFO = "/bonus/ysaccount/getaccountinfo";
    // 钱包获取交易记录
    public static final String BONUS_YS_ACCOUNT_GET_TRANS_RECORD_TOTAL = "/bonus/ysaccount/gettransrecordtotal";
    // 钱包获取交易记录
    public static final String BONUS_YS_ACCOUNT_GET_TRANS_RECORD = "/bonus/ysaccount/gettransrecord";
    public static final String BONUS_YS_ACCOUNT_GET_NMC_MY_INFO = "/bonus/ysaccount/getnmcmyinfo";
    // wallet
    public static final String BILL_NMC_USER_GET_ACCOUNT_INFO = "/newapi/billnmcuser/getaccountinfo";
    /**
     * The /newapi/billnmcuser group covers cash, transaction info, and the bank-card list, add and
     * default get and set.
     */
    public static final String BILL_NMC_USER_GET_CASH = "/newapi/billnmcuser/getcash";
    public static final String BILL_NMC_USER_GET_TRANS_INFO = "/newapi/billnmcuser/gettransinfo";
    public static final String BILL_NMC_USER_ADD_BANK = "/newapi/billnmcuser/addbank";
    public static final String BILL_NMC_USER_GET_BANK_LIST = "/newapi/billnmcuser/getbanklist";
    public static final String BILL_NMC_USER_GET_DEFAULT_BANK = "/newapi/billnmcuser/getdefaultbank";
    public static final String BILL_NMC_USER_SET_DEFAULT_BANK = "/newapi/billnmcuser/setdefaultbank";
    //投诉
    public static final String COMPLAINT_ADD = "/newapi/complaint/add";
    //分享
    public static final String COMPLAINT_SHARE_JOB_NEW = "/newapi/complaint/sharejobnew";
    /**
     * /bonus/user holds cancelrecom and getbonusrecords.
     */
    public static final String BONUS_USER_CANCEL_RECOM = "/bonus/user/cancelrecom";
    public static final String BONUS_USER_GET_BONUS_RECORDS = "/bonus/user/getbonusrecords";
    public static final String BONUS_GET_RECOM_DETAIL_ITEM_NEW = "/bonus/getrecomdeailitemnew";
    public static final String BONUS_FRIENDS_NEW_LIST = "/bonus/friends/newlist";
    /**
     * Job-experience paths under /newapi/companycv: getjobexperiencebyuidtoc, updatejobexperience,
     * getjobexperiencebyid and addjobexperience.
     */
    public static final String COMPANY_CV_GET_JOB_EXPERIENCE_BY_UID_TOC = "/newapi/companycv/getjobexperiencebyuidtoc";
    public static final String COMPANY_CV_UPDATE_JOB_EXPERIENCE = "/newapi/companycv/updatejobexperience";
    //修改用户的手机号
    public static final String USER_CHANGE_MOBILE = "/newapi/user/changemobile";
    /**
     * BONUS_SHARE_LOTTERY and BONUS_SHARE_GET_LOTTERY_PIC are both under /bonus/share.
     */
    public static final String BONUS_SHARE_LOTTERY = "/bonus/share/lottery";
    // 分享的图片
    public static final String BONUS_SHARE_GET_LOTTERY_PIC = "/bonus/share/getlotterypic";
    public static final String COMPANY_CV_GET_JOB_EXPERIENCE_BY_ID = "/newapi/companycv/getjobexperiencebyid";
    //添加工作经验
    public static final String COMPANY_CV_ADD_JOB_EXPERIENCE = "/newapi/companycv/addjobexperience";
    public static final String RESUME_USER_DETAIL_TO_B = "/newapi/resume/userdetailtob";
    public static final String BONUS_CHAT_GET_TOKEN = "/bonus/chat/gettoken";
    /**
     * In /newapi/companyaccount, buysetmealrecords, gettrans, getaccounttrans and getaccountinfo
     * are four distinct endpoints.
     */
    public static final String COMPANY_ACCOUNT_BUY_SETMEAL_RECORDS ="/newapi/companyaccount/buysetmealrecords";
    /**
     * The last member of the execute-payment family, ending in bonus.
     */
    public static final String MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY_BONUS ="/newapi/mcservice/executemeichaiwechatpaybonus";
    public static final String COMPANY_ACCOUNT_GET_TRANS ="/newapi/companyaccount/gettrans";
    /**
     * A collection path under /newapi/company; USER_COLLECTION_JOB and
     * USER_COMMUNITY_COLLECT_PROBLEM use other segments.
     */
    public static final String COMPANY_COLLECTION ="/newapi/company/companycollection";
    /**
     * Another execute path in /newapi/mcservice, outside the shared stem of the others.
     */
    public static final String MCSERVICE_EXECUTE_ALIPAY ="/newapi/mcservice/executealipay";
    public static final String COMPANY_ACCOUNT_GET_ACCOUNT_TRANS ="/newapi/companyaccount/getaccounttrans";
    public static final String COMPANY_ACCOUNT_GET_ACCOUNT_INFO ="/newapi/companyaccount/getaccountinfo";
    /**
     * USER_AREA_SYNCHRONIZATION and USER_FUNS_SYNCHRONIZATION differ only in area versus funs.
     */
    public static final String USER_AREA_SYNCHRONIZATION ="/newapi/user/areasynchronization";
    public static final String USER_FUNS_SYNCHRONIZATION ="/newapi/user/funssynchronization";
    public static final String COMPANY_CV_DOWN_NEW ="/newapi/companycv/downnew";
    public static final String USER_SAVE_SECOND_STEP ="/newapi/user/saveusersecondstep";
    //职位筛选
    public static final String BONUS_DATA_SCREENING ="/bonus/data/screeningdata";
    /**
     * BONUS_ENROLL and BONUS_IS_ENROLL sit directly under /bonus with no sub-segment.
     */
    public static final String BONUS_ENROLL ="/bonus/enroll";
    public static final String BONUS_IS_ENROLL ="/bonus/isenroll";
    public static final String USER_GET_COMPANY_VIEW_USER ="/newapi/user/getcompanyviewuser";
    public static final String USER_INVITATION_USER ="/newapi/user/invitationuser";
    public static final String USER_CHANGE_DYNAMIC_TO_VIEW ="/newapi/user/changeuserdynamictoview";
    public static final String JOB_NEW_REFRESH ="/newapi/job/newrefresh";
    /**
     * quizuserstojob here and quizusers at the end differ only by the tojob suffix.
     */
    public static final String USER_COMMUNITY_QUIZ_USERS_TO_JOB ="/newapi/usercommunity/quizuserstojob";
    public static final String USER_COMMUNITY_GET_USER_RESUME_ID ="/newapi/usercommunity/getuserresumeid";
    public static final String USER_COMMUNITY_QUESTION_FRONT_JUDGE ="/newapi/usercommunity/questionfrontjudge";
    /**
     * Differs from USER_COMMUNITY_GET_USER_INFO_B below only by that trailing b.
     */
    public static final String USER_COMMUNITY_GET_USER_INFO ="/newapi/usercommunity/getuserinfo";
    //B端用户获取个人信息
    public static final String USER_COMMUNITY_GET_USER_INFO_B ="/newapi/usercommunity/getuserinfob";
    //所有问题列表
    public static final String USER_COMMUNITY_PROBLEM_NEW_LIST ="/newapi/usercommunity/problemnewlist";
    //获取问题详情
    public static final String USER_COMMUNITY_PROBLEM_DETAIL ="/newapi/usercommunity/problemdetail";
    public static final String USER_COMMUNITY_USER_ANSWER_FRAME ="/newapi/usercommunity/useranswerframe";

    /**
     * The segment is getmyjobonline, with job singular, not the plural the constant name reads.
     */
    public static final String JOB_GET_MY_JOBS_ONLINE ="/newapi/job/getmyjobonline";

    //回答问题
    public static final String USER_COMMUNITY_ADD_ANSWER ="/newapi/usercommunity/addanswer";
    //修改答案
    public static final String USER_COMMUNITY_CHANGE_ANSWER ="/newapi/usercommunity/changeanswer";

    public static final String DATA_BASE_DATA_VERSION ="/newapi/data/basedatavesrsion";
    //编辑职位
    public static final String JOB_EDIT_DETAIL ="/newapi/job/editdetail";

    //B端获取高质回答列表
    public static final String USER_COMMUNITY_QUALITY_ANSWERS ="/newapi/usercommunity/qualityanswers";
    //B端获取收藏列表
    public static final String USER_COMMUNITY_COLLECTION_LIST ="/newapi/usercommunity/collectionlist";
    //B端获取官方问题列表
    public static final String USER_COMMUNITY_GET_OFFICIAL_PROBLEM_LIST ="/newapi/usercommunity/getofficialproblemlist";
    //B端获取专家问答列表
    public static final String USER_COMMUNITY_USER_ANSWERS_NEW ="/newapi/usercommunity/useranswers";
    /**
     * Note that useranswers above maps to USER_COMMUNITY_USER_ANSWERS_NEW even though its path has
     * no new suffix.
     */
    public static final String USER_COMMUNITY_QUIZ_USERS ="/newapi/usercommunity/quizusers";
}
