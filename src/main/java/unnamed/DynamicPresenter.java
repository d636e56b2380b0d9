package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.DynamicBean;

import io.reactivex.disposables.Disposable;

/**
 * The employer's system messages: pages, mark one read, mark all read.
 */
public class DynamicPresenter extends BasePresenter implements DynamicContract.Presenter {
    public DynamicContract.View2 view;

    @Override
    public void attachView(BaseView baseView) {
        view = (DynamicContract.View2) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadDynamicPage(final int page) {
        ApiManager.getInstance().getDynamicsToB(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<DynamicBean> parsed = ApiManager.getInstance().parseResult(DynamicBean.class, result);
                view.onDynamicsLoaded(parsed);
            }

            @Override
            public void onError(String msg) {
                view.showNetworkState(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadDynamicPage(page);
            }
        });
    }

    @Override
    public void markAllRead(final int type) {
        ApiManager.getInstance().changeDynamicToView(type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                // all marked read: the list is loaded again
                view.reloadData();
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                markAllRead(type);
            }
        });
    }

    @Override
    public void markRead(final long id, final int position) {
        ApiManager.getInstance().seeDynamicToB(id).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.markItemViewed(position);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                markRead(id, position);
            }
        });
    }
}
