package unnamed;

import com.dj.basemodule.base.ApiResult;

/**
 * Presenter that reports only whether the user data loaded. The response payload is never read.
 */
public class ListPresenter extends BaseRxPresenter implements UserContract2.UserPresenter {
    public UserContract2.UserView view;

    @Override
    public void start() {
        super.clearDisposables();
    }

    @Override
    public void loadData() {

        ApiManager.getInstance().loadUserData().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribed(Disposable d) {
                // Tracked so that start() can clear it.
                addDisposable(d);
            }

            @Override
            public void onSucceeded(ApiResult result) {
                view.onDataLoaded();
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().prepareRetry(msg);
                // Runs after prepareRetry and issues a fresh request with no limit on the number
                // of retries.
                loadData();
            }

            @Override
            public void onFailed(String error) {
                view.onDataLoadFailed(error);
            }

            @Override
            public void onFinished() {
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
