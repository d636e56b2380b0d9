/*
 * Presenter that loads one page of delivery records through ApiManager and hands the parsed
 * ApiResult to an attached DeliveryRecordContract.View2. attachView has to run before loadRecord,
 * since onError and onSuccess call the view, and detachView sets it to null. Subscriptions join
 * the disposable set that cancelRequests clears.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.deliveryrecord.DeliveryRecordBean;

public class DeliveryRecordPresenter extends BasePresenter implements DeliveryRecordContract.Presenter {
    public DeliveryRecordContract.View2 view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (DeliveryRecordContract.View2) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadRecord(int page) {
        ApiManager.getInstance().getDeliveryRecord( page).safeSubscribe(new ApiObserver() {

            @Override
            public void onError(String value) {
                view.onLoadFailed(value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DeliveryRecordPresenter.this.addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ApiResult<DeliveryRecordBean> result = ApiManager.getInstance().parseResult(DeliveryRecordBean.class, apiResult);
                // The whole parsed result is forwarded, whatever its data holds. Only a null parse
                // result is skipped.
                if (result != null) {
                    view.onDataLoaded(result);
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Requests the same page again after ErrorHandler handles the message.
                loadRecord(page);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
