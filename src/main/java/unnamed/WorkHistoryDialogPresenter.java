package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 完善简历弹窗：添加一条工作经历
 */
public class WorkHistoryDialogPresenter extends BasePresenter implements WorkHistoryDialogContract.Presenter {
    private WorkHistoryDialogContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (WorkHistoryDialogContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void saveWorkExperience(final String companyName, final String jobName, final String content, final String startTime, final String endTime) {
        view.onLoadStart();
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
                view.onFailure(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                saveWorkExperience(companyName, jobName, content, startTime, endTime);
            }

            @Override
            public void onComplete() {
                view.onLoadComplete();
            }
        });
    }
}
