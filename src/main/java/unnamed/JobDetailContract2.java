package unnamed;

import in.mc.recruit.main.business.job.jobdetail.JobDetailModel;

/**
 * 企业端职位详情：上线/下线、刷新、置顶
 */
public interface JobDetailContract2 {
    interface View2 extends BaseView {
        void showJobDetail(JobDetailModel jobDetailModel);

        void onJobDetailFailed(String message);

        void onJobStatusChanged(int operateType);

        void onJobStatusFailed(String message);

        void onRefreshSuccess();

        void onRefreshJobFailed(String message);

        void onJobTopSuccess();

        void onJobTopFailed(String message);
    }

    interface Presenter extends BasePresenter2 {
        void loadJobDetail(int id);

        void changeJobStatus(int id, int operateType);

        void refreshJob(int id);

        void setTop(int id, int days);

        void onDestroy();
    }
}
