package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.job.JobListModel;
import in.mc.recruit.main.business.job.JobRefreshModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads, refreshes and re-reads the employer's own jobs.
 */
public class JobListPresenter extends BasePresenter implements JobListContract.Presenter {
    public JobListContract.JobListView view;

    @Override
    public void attachView(BaseView baseView) {
        view = (JobListContract.JobListView) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadJobList(final int status, final int page) {
        ApiManager.getInstance().getMyJobs(status, page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<JobListModel> parsed = ApiManager.getInstance().parseResult(JobListModel.class, result);
                view.showJobList(parsed.getData(), parsed.getTotal());
            }

            @Override
            public void onError(String msg) {
                view.onJobListFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadJobList(status, page);
            }
        });
    }

    @Override
    public void loadJobDetail(final int jobId) {
        ApiManager.getInstance().getMyJobById(jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<JobListModel> parsed = ApiManager.getInstance().parseResult(JobListModel.class, result);
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    view.showJobDetail(parsed.getData().get(0));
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
    public void checkRefreshState() {
        ApiManager.getInstance().refreshMyJobs(0, 1).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<JobRefreshModel> parsed = ApiManager.getInstance().parseResult(JobRefreshModel.class, result);
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    view.showRefreshState(parsed.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.onRefreshStateFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                checkRefreshState();
            }
        });
    }

    @Override
    public void refreshJobs(final int jobId) {
        ApiManager.getInstance().refreshMyJobs(jobId, 0).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onRefreshJobsSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onRefreshJobsFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                refreshJobs(jobId);
            }
        });
    }
}
