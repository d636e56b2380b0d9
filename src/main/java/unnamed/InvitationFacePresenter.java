package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.InvitationFace.InterviewModel;
import in.mc.recruit.main.business.job.jobdetail.JobDetailModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the jobs to invite for and sends an interview invitation.
 */
public class InvitationFacePresenter extends BasePresenter implements InvitationFaceContract.Presenter {
    public InvitationFaceContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (InvitationFaceContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadInterviewJobs() {
        ApiManager.getInstance().getInterviewJobs().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<InterviewModel> parsed = ApiManager.getInstance().parseResult(InterviewModel.class, result);
                view.onInterviewJobsLoaded(parsed);
            }

            @Override
            public void onError(String msg) {
                view.onJobListFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadInterviewJobs();
            }
        });
    }

    @Override
    public void loadJobDetail(final int jobId) {
        ApiManager.getInstance().getJobDetail(jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<JobDetailModel> parsed = ApiManager.getInstance().parseResult(JobDetailModel.class, result);
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    view.onJobDetailLoaded(parsed.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.onJobDetailFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadJobDetail(jobId);
            }
        });
    }

    @Override
    public void sendInvitation(final int companyCvId, final int jobId, final String time, final String address, final String contactName, final String mobile) {
        ApiManager.getInstance().addInterview(companyCvId, jobId, time, address, contactName, mobile).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onInvitationSent();
            }

            @Override
            public void onError(String msg) {
                view.onInvitationFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                sendInvitation(companyCvId, jobId, time, address, contactName, mobile);
            }
        });
    }
}
