package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

import io.reactivex.disposables.Disposable;

/**
 * 我的套餐
 */
public class MySetMealPresenter extends BasePresenter implements MySetMealContract.Presenter {
    private MySetMealContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        this.view = (MySetMealContract.View2) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void onDestroy() {
        clearDisposables();
    }

    @Override
    public void loadDetails(final int type, final int page) {
        ApiManager.getInstance().getMySetMeals(type, page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showDetails(ApiManager.getInstance().parseResult(TransDetailModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadDetails(type, page);
            }
        });
    }
}
