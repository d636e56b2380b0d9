package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 更换登录手机号
 */
public class PhonePresenterImpl extends BasePresenter implements PhoneContract.PhonePresenter {
    private PhoneContract.PhoneView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (PhoneContract.PhoneView) view;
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
    public void sendVerifyCode(final String mobile) {
        ApiManager.getInstance().updateVerifyCode(mobile, 1).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.sendCodeSuccess(result.getExtra());
            }

            @Override
            public void onError(String msg) {
                view.onSendCodeFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                sendVerifyCode(mobile);
            }
        });
    }

    @Override
    public void changePhone(final String mobile, final String code) {
        ApiManager.getInstance().checkVerifyCode(code).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onChangeSuccess(mobile);
            }

            @Override
            public void onError(String msg) {
                view.onChangeFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                changePhone(mobile, code);
            }
        });
    }
}
