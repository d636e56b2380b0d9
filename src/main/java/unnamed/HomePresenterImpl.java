package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.update.UpdateResponse;

import io.reactivex.disposables.Disposable;

/**
 * 检查新版本。
 */
public class HomePresenterImpl extends BasePresenter implements HomeContract.HomePresenter {
    private HomeContract.HomeView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (HomeContract.HomeView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void checkUpdate() {
        ApiManager.getInstance().checkUpdate().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onCheckUpdateSuccess(ApiManager.getInstance().parseResult(UpdateResponse.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onCheckUpdateFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                checkUpdate();
            }
        });
    }
}
