/*
 * Fetches one page of gold details through ApiManager and reports the parsed result or an error
 * message to the attached view. attachView must run before a response arrives because every
 * callback reads the view field. Each subscription is registered through addDisposable, so
 * onDestroy can dispose all pending requests at once.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.GoldDetailModel;

/**
 * @description 金币详情
 */
public  class GoldDetailPresenter extends BasePresenter implements GoldDetailContract.Presenter {
    public GoldDetailContract.View view;

    @Override
    public void onDestroy() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any BaseView that is not a
        // GoldDetailContract.View.
        this.view = (GoldDetailContract.View) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadGoldDetail(final int page) {
        {
            ApiManager.getInstance().getGoldDetail(page).safeSubscribe(new ApiObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(ApiResult<Object> results) {
                    ApiResult<GoldDetailModel> model = ApiManager.getInstance().parseResult(GoldDetailModel.class, results);
                    // A null parse result produces no view callback.
                    if (model != null) {
                        view.onGoldDetailLoaded(model);
                    }
                }

                @Override
                public void onError(String message) {
                    view.onGoldDetailFailed(message);
                }

                @Override
                public void onRetry(String message) {
                    // The message goes to the shared ErrorHandler before the request is repeated.
                    ErrorHandler.getInstance().handle(message);
                    // Each failure issues another request for the same page.
                    loadGoldDetail(page);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
