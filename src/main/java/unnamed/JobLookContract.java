package unnamed;

import in.mc.recruit.main.business.joblook.JobLookDvModel;

/**
 * 职位的浏览/投递人数。
 */
public interface JobLookContract {

    interface View extends BaseView {
        void onJobLookLoaded(JobLookDvModel model);

        void onLoadError(String msg);

        void onEmptyAction();

        void onNoOp();

        void attachPresenters();

        void stopPresenters();

        void releasePresenters();
    }

    interface Presenter extends BasePresenter2 {
        void loadJobLook(int jobId);
    }
}
