package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.cumulativeincome.TransrecordtotalModel;

import io.reactivex.disposables.Disposable;

/**
 * 累计收益记录
 */
public class IncomePresenter extends BasePresenter implements IncomeContract.Presenter {
    private IncomeContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (IncomeContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void requestData(final int page) {
        ApiManager.getInstance().getIncomeRecords(page).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onTotalLoaded(ApiManager.getInstance().parseResult(TransrecordtotalModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                requestData(page);
            }

            @Override
            public void onComplete() {
                view.onRequestEnd();
            }
        });
    }
}
