package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

import io.reactivex.disposables.Disposable;

/**
 * 套餐购买记录
 */
public class SetMealRecordPresenter extends BasePresenter implements SetMealRecordContract.IPresenter {
    private SetMealRecordContract.IView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (SetMealRecordContract.IView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void loadPurchaseRecords(final int type, final int status, final int page) {
        ApiManager.getInstance().getSetMealRecords(type, status, page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onPurchaseRecordsSuccess(ApiManager.getInstance().parseResult(TransDetailModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onPurchaseRecordsFail(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadPurchaseRecords(type, status, page);
            }
        });
    }
}
