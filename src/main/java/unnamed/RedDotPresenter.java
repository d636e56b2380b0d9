package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.reddot.RedDotModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads and clears the red dots of the employer's bottom tabs.
 */
public class RedDotPresenter extends BasePresenter implements RedDotContract.Presenter {
    public RedDotContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (RedDotContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadRedDot() {
        ApiManager.getInstance().getBTabRedPoint().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<RedDotModel> parsed = ApiManager.getInstance().parseResult(RedDotModel.class, result);
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    view.showRedDot(parsed.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showRedDotError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadRedDot();
            }
        });
    }

    @Override
    public void cancelRedDot(final int type) {
        ApiManager.getInstance().cancelBTabRedPoint(type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                cancelRedDot(type);
            }
        });
    }
}
