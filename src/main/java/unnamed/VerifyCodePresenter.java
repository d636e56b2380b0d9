/*
 * Sends verification-code requests through ApiManager: updateCode asks for a code for a mobile
 * number and type, and verifyCode checks an entered code. Both register their subscription for
 * cancelRequests. On onRetry, both pass the message to ErrorHandler and issue the request again.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

public class VerifyCodePresenter extends BasePresenter implements PushContract.PushPresenter {
    private PushContract.PushView view;
    /**
     * Holds the last code passed to verifyCode; retries read it from here rather than from the
     * call's own argument.
     */
    private String code;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView mvpView) {
        // Throws ClassCastException unless the view is a PushContract.PushView.
        this.view = (PushContract.PushView) mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void updateCode(String mobile, int type) {
        ApiManager.getInstance().updateVerifyCode(mobile, type)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onRetry(String authMsg) {
                        ErrorHandler.getInstance().handle(authMsg);
                        // Retries with this call's own mobile and type.
                        updateCode(mobile, type);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void verifyCode(String code) {
        this.code = code;
        ApiManager.getInstance().checkVerifyCode(this.code)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(ApiResult result) {

                    }

                    @Override
                    public void onRetry(String authMsg) {
                        ErrorHandler.getInstance().handle(authMsg);
                        // If verifyCode was called again before this retry runs, the newer code is
                        // the one sent.
                        verifyCode(VerifyCodePresenter.this.code);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
