/*
 * Presenter that runs the update check and, when the response's extra is non-empty, stores it as
 * the user token. Errors, retries and completion are ignored. The subscription is tracked so that
 * cancelRequests can dispose of it.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import android.text.TextUtils;

import com.dj.basemodule.base.ApiResult;

public class NoticePresenter extends BasePresenter implements UpdateContract.Presenter {
    private UpdateContract.UpdateView view;
    @Override
    public void attachView(BaseView view) {
        this.view = (UpdateContract.UpdateView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
        // Clears the disposables collected in onSubscribe.
        clearDisposables();
    }

    @Override
    public void checkUpdate() {
        ApiManager.getInstance()
                .checkUpdate()
                .subscribe(new ApiObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered on subscribe, so a later cancelRequests can stop this check.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onRetry(String retry) {

                    }

                    @Override
                    public void onSuccess(ApiResult baseResult) {

                        // An empty or null extra leaves the stored token unchanged.
                        if (!TextUtils.isEmpty(baseResult.getExtra())){
                            UserManager.getInstance().setToken(baseResult.getExtra());
                        }
                    }
                });
    }
}
