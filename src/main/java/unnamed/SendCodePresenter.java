package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 发送登录验证码。
 */
public class SendCodePresenter extends BasePresenter implements SendCodeContract.Presenter {
    private SendCodeContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (SendCodeContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void sendCode(final String phone) {
        ApiManager.getInstance().sendLoginCode(phone).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onCodeSent();
            }

            @Override
            public void onError(String msg) {
                view.onSendCodeFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                sendCode(phone);
            }
        });
    }
}
