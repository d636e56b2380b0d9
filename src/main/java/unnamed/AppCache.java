package unnamed;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;

import in.mc.recruit.main.business.joblook.MyJobResumeModel;
import in.mc.recruit.main.business.recommend.ResumeBean;
import in.mc.recruit.main.business.resume.CompanyCvModel;
import in.mc.recruit.main.customer.jobsearch.JobSearchResult;
import in.mc.recruit.sign.business.companyinfo.CompanyRegistModel;
import in.mc.recruit.sign.customer.jobintension.JobIntentionModel;
import in.mc.recruit.splash.CityData;
import in.mc.recruit.splash.UserInfoModel;

/**
 * 进程内的共享数据：登录用户、注册草稿、当前城市与定位，以及列表页传给详情翻页的数据
 */
public class AppCache {

    /** 登录用户 */
    public static UserInfoModel userInfo;

    /** 企业注册草稿 */
    public static CompanyRegistModel companyRegist;
    /** 求职意向草稿 */
    public static JobIntentionModel jobIntention;

    /** 当前城市编码与名称 */
    public static int areaCode;
    public static String cityName;
    /** 最近一次定位 */
    public static AMapLocation location;
    /** 全部城市（启动时从本地库读出） */
    public static ArrayList<CityData> cityDataList = new ArrayList<>();

    /** 职位列表 -> 职位详情翻页 */
    public static ArrayList<JobSearchResult.NmcJobsItem> loadedJobs = new ArrayList<>();
    /** 搜索结果的职位 id -> 职位详情翻页 */
    public static ArrayList<Integer> jobSearchIds = new ArrayList<>();
    /** 详情页翻到的位置，列表据此刷新投递状态；-1 表示没有 */
    public static int jobListPosition = -1;
    public static int jobSearchPosition = -1;
    public static int pluralismPosition = -1;
    /** 面试会列表的职位 id -> 面试会详情翻页 */
    public static ArrayList<Long> meetIdList = new ArrayList<>();

    /** 企业端简历列表 -> 简历详情翻页 */
    public static ArrayList<ResumeBean> recommendResumes = new ArrayList<>();
    public static ArrayList<CompanyCvModel> loadedCvModels = new ArrayList<>();
    public static ArrayList<MyJobResumeModel> loadedResumes = new ArrayList<>();

    /** 服务器时间与本机时间之差，毫秒 */
    public static long timeOffset;
    /** 推送注册得到的设备 token */
    public static String pushToken;

    /** 以下几项只被写入，没有读取 */
    public static boolean needPerfectResume;
    public static Object pendingRegistration;
    public static Object currentActivity;
    public static Object cachedInfo;
}
