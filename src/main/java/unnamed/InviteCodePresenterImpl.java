package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 提交邀请码（空串表示跳过）
 */
public class InviteCodePresenterImpl extends BasePresenter implements InviteCodeContract.Presenter {
    private InviteCodeContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (InviteCodeContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void submitInviteCode(final String code) {
        view.onRequestStart();
        ApiManager.getInstance().submitInviteCode(code).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.loadUserInfo();
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                view.onRetry();
                submitInviteCode(code);
            }

            @Override
            public void onComplete() {
                view.onRequestEnd();
            }
        });
    }
}
