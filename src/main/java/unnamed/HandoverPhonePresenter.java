package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 账号交接：向新手机号发送验证码，校验后更换账号的手机号
 */
public class HandoverPhonePresenter extends BasePresenter implements HandoverPhoneContract.Presenter {
    private HandoverPhoneContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (HandoverPhoneContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void releaseResources() {
        clearDisposables();
    }

    @Override
    public void sendCode(final String mobile) {
        ApiManager.getInstance().updateVerifyCode(mobile, 2).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onCodeSent(result.getExtra());
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                sendCode(mobile);
            }
        });
    }

    @Override
    public void changeMobile(final String mobile, final String code) {
        ApiManager.getInstance().checkVerifyCode(code).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onMobileChanged(mobile);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                changeMobile(mobile, code);
            }
        });
    }
}
