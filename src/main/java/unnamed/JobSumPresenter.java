package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * Loads the counts of the employer's jobs by status.
 */
public class JobSumPresenter extends BasePresenter implements JobSumContract.Presenter {
    public JobSumContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (JobSumContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadJobSum() {
        ApiManager.getInstance().getMyJobsNum().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showJobSum(result);
            }

            @Override
            public void onError(String msg) {
                view.showJobSumError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadJobSum();
            }
        });
    }
}
