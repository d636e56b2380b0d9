package unnamed;

import java.util.List;

import in.mc.recruit.main.business.job.JobListModel;
import in.mc.recruit.main.business.job.JobRefreshModel;

/**
 * 企业端“我的职位”列表。
 */
public interface JobListContract {

    interface JobListView extends BaseView {
        void showJobList(List<JobListModel> jobList, int totalCount);

        void onJobListFailed(String msg);

        void showJobDetail(JobListModel job);

        void onJobDetailFailed(String msg);

        void onRefreshJobsSuccess();

        void onRefreshJobsFailed(String msg);

        void showRefreshState(JobRefreshModel refreshModel);

        void onRefreshStateFailed(String msg);

        void initPresenter();

        void releasePresenter();

        void detachPresenter();
    }

    interface Presenter extends BasePresenter2 {
        // status 1 进行中 2 未通过 3 已下线
        void loadJobList(int status, int page);

        void loadJobDetail(int jobId);

        void checkRefreshState();

        // jobId 0：刷新全部在线职位
        void refreshJobs(int jobId);
    }
}
