package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.jobsearch.JobSearchResult;

/**
 * 职位收藏
 */
public interface MyCollectJobContract {
    interface View extends BaseView {
        void onCollectJobsLoaded(ApiResult<JobSearchResult> result);

        void onDeliverySuccess();

        void onDeliveryFailed(String message);

        void onLoadFailed(String message);
    }

    interface Presenter extends BasePresenter2 {
        void getCollectJobs(int page);

        void deliverJob(int jobId);
    }
}
