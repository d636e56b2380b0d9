package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.filter.BonusFilterModel;

/**
 * Loads the bonus filter and shows only its first entry.
 */
public class BonusFilterPresenter extends BasePresenter implements BonusFilterContract.Presenter {
    public BonusFilterContract.View2 view;

    @Override
    public void init() {
        clearDisposables();
    }

    @Override
    public void loadBonusFilter(int id) {
        // The request itself does not use id. id is only handed back to the view with the result.
        ApiManager.getInstance().getBonusFilter().safeSubscribe(new ApiObserver() {

            @Override
            public void onNext(String value) {
                view.showError(value);
            }

            @Override
            public void onSubscribe(bl0 d) {
                // Registered so that init's clearDisposables can dispose this subscription.
                addDisposable(d);
            }

            @Override
            public void onResult(ApiResult apiResult) {
                ApiResult<BonusFilterModel> result = ApiManager.getInstance().formatToApiResult(BonusFilterModel.class, apiResult);
                // Null data or an empty list shows nothing. Any entries after the first are
                // ignored.
                if (null != result && null != result.getData() && result.getData().size() > 0){
                    view.showBonusFilter(result.getData().get(0),id);
                }
            }

            @Override
            public void onError(String msg) {
                ErrorHandler.getInstance().handleError(msg);
                loadBonusFilter(id);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException if the view is not a BonusFilterContract.View2.
        this.view = (BonusFilterContract.View2) view;
    }

    @Override
    public void detachView() {
        this.view = null;

    }
}
