package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.InvitationFace.InterviewModel;
import in.mc.recruit.main.business.job.jobdetail.JobDetailModel;

/**
 * 邀请面试。
 */
public interface InvitationFaceContract {

    interface View extends BaseView {
        void onInterviewJobsLoaded(ApiResult<InterviewModel> result);

        void onJobListFailed(String msg);

        void onJobDetailLoaded(JobDetailModel model);

        void onJobDetailFailed(String msg);

        void onInvitationSent();

        void onInvitationFailed(String msg);

        void showProgress();

        void hideProgress();

        void initPresenter();

        void unsubscribe();

        void releasePresenter();
    }

    interface Presenter extends BasePresenter2 {
        void loadInterviewJobs();

        void loadJobDetail(int jobId);

        // time: "yyyy-MM-dd H:mm:00"
        void sendInvitation(int companyCvId, int jobId, String time, String address, String contactName, String mobile);
    }
}
