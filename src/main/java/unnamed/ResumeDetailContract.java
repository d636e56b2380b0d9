package unnamed;

import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;

/**
 * 企业端简历详情：加载、下载（扣简历点）、收藏。
 */
public interface ResumeDetailContract {

    interface View extends BaseView {
        void showResume(CompanyCvResumeModel model);

        void showResumeError(String msg);

        void onDownloadSuccess();

        void onDownloadFailed(String msg);

        // collectionYN 1：已收藏
        void onCollectChanged(int collectionYN);

        void onCollectFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        // 按 companycvid、每日推荐 id、浏览记录 id 或简历 id（求职者 uid）中不为 0 的那个加载
        void loadResume(int companyCvId, int dailyRecommendationId, int jobViewId, int resumeId);

        void downloadResume(int companyCvId);

        void collectResume(int uid);
    }
}
