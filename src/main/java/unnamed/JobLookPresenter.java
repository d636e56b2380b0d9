package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.joblook.JobLookDvModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads how many seekers viewed and applied to a job, and how many of them are unread.
 */
public class JobLookPresenter extends BasePresenter implements JobLookContract.Presenter {
    public JobLookContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (JobLookContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadJobLook(final int jobId) {
        ApiManager.getInstance().getJobLookCount(jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<JobLookDvModel> parsed = ApiManager.getInstance().parseResult(JobLookDvModel.class, result);
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    view.onJobLookLoaded(parsed.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadJobLook(jobId);
            }
        });
    }
}
