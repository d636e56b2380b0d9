package unnamed;

import in.mc.recruit.main.business.userresumedetail.InitJobModel;

import java.util.List;

/**
 * 邀请求职者：选择在招职位并发送邀请
 */
public interface ResumeInitContract {
    interface View extends BaseView {
        void showJobList(List<InitJobModel> jobList);

        void showError(String error);

        void onInviteSuccess(String result);

        void onInviteFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadInitJob();

        /**
         * 邀请用户 uid 应聘职位 jobId
         */
        void invite(int jobId, int uid);

        void cancelRequests();
    }
}
