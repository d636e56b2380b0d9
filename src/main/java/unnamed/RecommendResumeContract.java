package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.recommend.ResumeBean;

/**
 * 推荐简历
 */
public interface RecommendResumeContract {
    interface View extends BaseView {
        void showRecommendResumes(ApiResult<ResumeBean> data);

        void showLoadFailed(String error);
    }

    interface Presenter extends BasePresenter2 {
        void loadRecommendResumes(int page);

        void preloadData();

        void cancelRequests();
    }
}
