package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.postpublisher.PublisherModel;

/**
 * Drives publisher delete and load requests and sends the results to a
 * PostPublisherContract.View2.
 */
public class PublisherPresenter extends BasePresenter implements PostPublisherContract.Presenter {

    public PostPublisherContract.View2 view;

    @Override
    public void start() {
        onStart();
    }

    @Override
    public void attachView(BaseView view) {
        // The view passed in must implement View2; any other type throws ClassCastException.
        this.view = (PostPublisherContract.View2) view;
    }

    @Override
    public void detachView() {
        // After detach, view is null, so callbacks still pending would dereference null.
        view = null;
    }

    @Override
    public void deletePublisher(int id) {
        ApiManager.getInstance().deletePublisher(id)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        view.onDeleteSuccess();
                    }

                    // Each failure is reported, then the same delete is issued again. The shown
                    // code keeps no count or delay, so this repeats for as long as failures keep
                    // arriving.
                    @Override
                    public void onFailure(String msg) {
                        ErrorHandler.getInstance().handleError(msg);
                        deletePublisher(id);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showDeleteError(msg);
                    }

                    // Subscriptions are collected through addDisposable on the presenter.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void loadPublishers(int id) {
        ApiManager.getInstance().loadPublishers(id)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        ApiResult res = ApiManager.getInstance().parseResult(PublisherModel.class, result);

                        // A null result, null data or an empty list leaves the view untouched.
                        // Only the first element is ever shown.
                        if (res == null || res.getData() == null || res.getData().size() <= 0) {
                            return;
                        }
                        view.showPublisher((PublisherModel) res.getData().get(0));
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Reported like a delete failure, then the same load is repeated with the
                        // same id, with no limit.
                        ErrorHandler.getInstance().handleError(msg);
                        loadPublishers(id);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showLoadError(msg);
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
