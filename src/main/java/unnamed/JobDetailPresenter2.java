/*
 * Each request follows one pattern: ApiManager returns a stream, an ApiObserver is attached with
 * safeSubscribe, and its disposable is stored so onDestroy can cancel it. Success and error
 * callbacks go to the view stored by attachView. On retry, ErrorHandler handles the parameter, and
 * then the same method is called again with its original arguments. Because the callbacks call the
 * view directly, a view has to be attached while requests are pending; detachView sets it to null.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.job.jobdetail.JobDetailModel;

/**
 * Runs the job detail, status, refresh and pin-to-top requests, and reports each outcome to the
 * attached view.
 */
public class JobDetailPresenter2 extends BasePresenter implements JobDetailContract2.Presenter {

    /**
     * Assigned only through attachView, which casts to JobDetailContract2.View2.
     */
    public JobDetailContract2.View2 view;

    @Override
    public void loadJobDetail(final int id) {
        ApiManager.getInstance().getJobDetail(id).safeSubscribe(new ApiObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // Only the first JobDetailModel in the parsed list is used; a null result or an
                // empty list calls no view method.
                apiResult = ApiManager.getInstance().parseResult(JobDetailModel.class, apiResult);
                if (apiResult != null && apiResult.getData() != null && apiResult.getData().size() > 0) {
                    view.showJobDetail((JobDetailModel) apiResult.getData().get(0));
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                // The error message is passed through unchanged.
                view.onJobDetailFailed(msg);
            }

            @Override
            public void onRetry(String param) {
                ErrorHandler.getInstance().handle(param);
                // Calls loadJobDetail again with the same id, so a second subscription and
                // disposable are created.
                loadJobDetail(id);
            }

            @Override
            public void onSubscribe(Disposable s) {
                // Stored so that clearDisposables in onDestroy can cancel the request.
                addDisposable(s);
            }
        });
    }

    @Override
    public void changeJobStatus(final int jobId, final int operateType) {
        ApiManager.getInstance().changeJobStatus(jobId, operateType).safeSubscribe(new ApiObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // Reports the operate type passed in; the job id does not reach the view.
                view.onJobStatusChanged(operateType);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                view.onJobStatusFailed(msg);

            }

            @Override
            public void onRetry(String param) {
                ErrorHandler.getInstance().handle(param);
                // Both arguments are captured, so the retry sends the identical status change.
                changeJobStatus(jobId, operateType);
            }

            @Override
            public void onSubscribe(Disposable s) {
                addDisposable(s);
            }
        });
    }

    @Override
    public void refreshJob(final int id) {
        ApiManager.getInstance().refreshJob(id).safeSubscribe(new ApiObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // The response body is ignored; only success is reported.
                view.onRefreshSuccess();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                view.onRefreshJobFailed(msg);
            }

            @Override
            public void onRetry(String param) {
                ErrorHandler.getInstance().handle(param);
                refreshJob(id);
            }

            @Override
            public void onSubscribe(Disposable s) {
                addDisposable(s);
            }
        });
    }

    @Override
    public void setTop(final int id, final int days) {
        // Both the job id and the number of days go to the server unchanged.
        ApiManager.getInstance().setJobTop(id, days).safeSubscribe(new ApiObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                view.onJobTopSuccess();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                view.onJobTopFailed(msg);
            }

            @Override
            public void onRetry(String param) {
                ErrorHandler.getInstance().handle(param);
                // Repeats the pin request with the same id and days.
                setTop(id, days);
            }

            @Override
            public void onSubscribe(Disposable s) {
                addDisposable(s);
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException if the view does not implement JobDetailContract2.View2.
        this.view = (JobDetailContract2.View2) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }


    @Override
    public void onDestroy() {
        // Cancels every request registered through addDisposable.
        clearDisposables();
    }
}
