package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 自动投递的开启与关闭
 */
public class AutoDeliveryPresenterImpl extends BasePresenter implements AutoDeliveryContract.Presenter {
    private AutoDeliveryContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (AutoDeliveryContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void saveAutoDelivery(final String wantJobName, final String salaryType, final int minSalary, final int maxSalary, final String cityCodes, final int autoDeliveryType) {
        view.showLoading();
        ApiManager.getInstance().saveAutoDelivery(wantJobName, salaryType, minSalary, maxSalary, cityCodes, autoDeliveryType).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onAutoDeliverySuccess(wantJobName, salaryType, minSalary, maxSalary, cityCodes, autoDeliveryType);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                saveAutoDelivery(wantJobName, salaryType, minSalary, maxSalary, cityCodes, autoDeliveryType);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
