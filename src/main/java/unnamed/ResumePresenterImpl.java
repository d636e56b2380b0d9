package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 企业设置页：开放 / 关闭简历
 */
public class ResumePresenterImpl extends BasePresenter implements ResumeContract.ResumePresenter {
    private ResumeContract.ResumeView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ResumeContract.ResumeView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void setResumeOpen(final int open) {
        ApiManager.getInstance().changeStaffOpen(open).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onResumeOpenChanged();
            }

            @Override
            public void onError(String msg) {
                view.onResumeOpenFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                setResumeOpen(open);
            }
        });
    }
}
