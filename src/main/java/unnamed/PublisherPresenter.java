/*
 * Presenter that requests resume delivery and publisher data through ApiManager and reports
 * outcomes to an attached View2. attachView must run before a request's callbacks fire, because
 * they call the view directly. Every subscription is registered through addDisposable, so stop()
 * can release them together with clearDisposables. Both requests answer onRetry by passing the
 * message to ErrorHandler and issuing the same request again with the same id.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.postpublisher.PublisherModel;

public class PublisherPresenter extends BasePresenter implements PostPublisherContract.Presenter {

    public PostPublisherContract.View2 view;

    @Override
    public void stop() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for a view that does not implement View2.
        this.view = (PostPublisherContract.View2) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void deliverJob(int id) {
        ApiManager.getInstance().deliverResume(id)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        view.onDeliverySuccess();
                    }

                    @Override
                    public void onRetry(String msg) {
                        ErrorHandler.getInstance().handle(msg);
                        // Each retry starts a fresh subscription, which onSubscribe registers
                        // again.
                        deliverJob(id);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void loadPublisher(int id) {
        ApiManager.getInstance().loadPublishers(id)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        ApiResult res = ApiManager.getInstance().parseResult(PublisherModel.class, result);

                        // A null result, null data or an empty list is dropped without notifying
                        // the view; otherwise only the first element is delivered.
                        if (res == null || res.getData() == null || res.getData().size() <= 0) {
                            return;
                        }
                        view.onDataLoaded((PublisherModel) res.getData().get(0));
                    }

                    @Override
                    public void onRetry(String msg) {
                        ErrorHandler.getInstance().handle(msg);
                        loadPublisher(id);
                    }

                    @Override
                    public void onError(String msg) {
                        // Failures here go to onNetworkState, while deliverJob reports through
                        // showError.
                        view.onNetworkState(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
