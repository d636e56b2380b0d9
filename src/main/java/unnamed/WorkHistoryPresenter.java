package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 添加工作经历
 */
public class WorkHistoryPresenter extends BasePresenter implements WorkHistoryContract.Presenter {
    private WorkHistoryContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (WorkHistoryContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void saveWorkHistory(final String companyName, final String jobName, final String content, final String startTime, final String endTime) {
        view.onLoading();
        ApiManager.getInstance().addWorkExperience(companyName, jobName, content, startTime, endTime).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onSaveSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onSaveFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                saveWorkHistory(companyName, jobName, content, startTime, endTime);
            }

            @Override
            public void onComplete() {
                view.onComplete();
            }
        });
    }
}
