/*
 * Requests user dynamic data through ApiManager.getUserDynamic and passes the first parsed
 * UserDynamicOneModel to the attached view. It registers the subscription for cancelRequests and
 * shows errors through showMessage. After onRetry hands its message to ErrorHandler, it runs the
 * request again.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.immessage.UserDynamicOneModel;

public class UserDynamicPresenter extends BasePresenter implements UserDynamicContract.Presenter {
    public UserDynamicContract.View view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView mvpView) {
        // Throws ClassCastException unless the view is a UserDynamicContract.View.
        this.view = (UserDynamicContract.View) mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadUserDynamic() {
        ApiManager.getInstance().getUserDynamic()
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onRetry(String authMsg) {
                        ErrorHandler.getInstance().handle(authMsg);
                        // There is no argument to carry over, so each retry is an identical new
                        // request.
                        loadUserDynamic();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(UserDynamicOneModel.class, result);
                        // A null result or an empty data list calls nothing on the view, so the
                        // screen gets neither content nor an error.
                        if (apiResult != null && apiResult.getData() != null && apiResult.getData().size() > 0) {
                            view.onUserDynamicLoaded((UserDynamicOneModel) apiResult.getData().get(0));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
