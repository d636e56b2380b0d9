/*
 * Logs the user out through ApiManager and reports success or failure to the attached user view.
 * attachView must be called before logout, because the success and error callbacks call view
 * directly. destroy clears the tracked requests, while detachView only drops the view.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

public class ListPresenter extends BasePresenter implements UserContract2.UserPresenter {
    public UserContract2.UserView view;

    @Override
    public void destroy() {
        super.clearDisposables();
    }

    @Override
    public void logout() {

        ApiManager.getInstance().logout().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so that destroy() can clear it.
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult result) {
                // Reached only after the server confirms the logout; the view decides what happens
                // next.
                view.onLogoutSuccess();
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Runs after the token is saved and issues a fresh request with no limit on the number
                // of retries.
                logout();
            }

            @Override
            public void onError(String error) {
                // Passes the error text to the view as is, while the token case goes through
                // onRetry instead.
                view.onLogoutFailed(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (UserContract2.UserView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
