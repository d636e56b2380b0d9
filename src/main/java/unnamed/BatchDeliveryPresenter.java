package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

/**
 * 一键投递：一次报名多个职位。
 */
public class BatchDeliveryPresenter extends BasePresenter implements ShareContract.Presenter {
    private ShareContract.ShareView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ShareContract.ShareView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void deliverBatch(final String jobIds) {
        ApiManager.getInstance().deliverBatch(jobIds).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onBatchDeliverySuccess(result.getMsg());
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                deliverBatch(jobIds);
            }
        });
    }
}
