package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.jobsearch.JobSearchResult;

import io.reactivex.disposables.Disposable;

/**
 * 收藏的职位：列表与报名
 */
public class MyCollectJobPresenter extends BasePresenter implements MyCollectJobContract.Presenter {
    private MyCollectJobContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (MyCollectJobContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void getCollectJobs(final int page) {
        ApiManager.getInstance().getCollectJobs(page).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onCollectJobsLoaded(ApiManager.getInstance().parseResult(JobSearchResult.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                getCollectJobs(page);
            }
        });
    }

    @Override
    public void deliverJob(final int jobId) {
        ApiManager.getInstance().deliverResume(jobId).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onDeliverySuccess();
            }

            @Override
            public void onError(String msg) {
                view.onDeliveryFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                deliverJob(jobId);
            }
        });
    }
}
