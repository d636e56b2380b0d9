package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.DynamicBean;

import io.reactivex.disposables.Disposable;

/**
 * 系统消息（求职者端）
 */
public class DynamicPresenterImpl extends BasePresenter implements DynamicContract.DynamicPresenter {
    private DynamicContract.DynamicView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (DynamicContract.DynamicView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void getDynamicList(final int page) {
        ApiManager.getInstance().getDynamicList(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onDataLoaded(ApiManager.getInstance().parseResult(DynamicBean.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onNetworkState(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                getDynamicList(page);
            }
        });
    }

    /**
     * 标记一条为已读
     */
    @Override
    public void markRead(final long id) {
        ApiManager.getInstance().seeDynamic(id).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                // 已在列表中标为已查看
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                markRead(id);
            }
        });
    }

    /**
     * 全部标记已读
     */
    @Override
    public void markAllRead(final int type) {
        ApiManager.getInstance().changeDynamicToView(type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onRefreshData();
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                markAllRead(type);
            }
        });
    }
}
