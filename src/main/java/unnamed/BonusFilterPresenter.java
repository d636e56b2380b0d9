/*
 * Presenter that fetches bonus filter data through ApiManager and passes it to an attached
 * BonusFilterContract.View2. attachView has to run before getFilterData, because onError and
 * onSuccess call the view, and detachView sets it back to null. Each subscription is added to the
 * disposable set that unsubscribe clears.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.filter.BonusFilterModel;

public class BonusFilterPresenter extends BasePresenter implements BonusFilterContract.Presenter {
    public BonusFilterContract.View2 view;

    @Override
    public void unsubscribe() {
        clearDisposables();
    }

    @Override
    public void getFilterData(int id) {
        ApiManager.getInstance().getBonusFilter().safeSubscribe(new ApiObserver() {

            @Override
            public void onError(String value) {
                view.onFilterDataFailed(value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that unsubscribe's clearDisposables can dispose this subscription.
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ApiResult<BonusFilterModel> result = ApiManager.getInstance().parseResult(BonusFilterModel.class, apiResult);
                // Only the first element of the parsed data list is passed on, together with the
                // caller's id. A null result, null data or an empty list leads to no view call at
                // all.
                if (null != result && null != result.getData() && result.getData().size() > 0){
                    view.onFilterDataSuccess(result.getData().get(0),id);
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Each retry starts a fresh request with the same id, after ErrorHandler has
                // handled the message.
                getFilterData(id);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (BonusFilterContract.View2) view;
    }

    @Override
    public void detachView() {
        this.view = null;

    }
}
