package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.joblook.MyJobResumeModel;

/**
 * 浏览过某职位的求职者。
 */
public interface MyJobResumeContract {

    interface View extends BaseView {
        void onResumesLoaded(ApiResult<MyJobResumeModel> result);

        void onNetworkError(String msg);

        // 浏览记录已标记为已查看
        void onItemUpdated(int position);

        void onLoadError(String msg);

        void onEmptyAction();

        void onNoOp();

        void attachPresenters();

        void stopPresenters();

        void releasePresenters();
    }

    interface Presenter extends BasePresenter2 {
        void fetchMyJobResume(int jobId, int page);

        // 标记一条浏览记录为已查看
        void markViewed(int jobViewId, int position);
    }
}
