/*
 * Presenter that submits a single key and value through ApiManager and reports the outcome to an
 * attached CityContract.CityView. attachView has to come before submitKeyValue, because onError
 * and onSuccess call the view. Subscriptions join the disposable set that cancelRequests clears.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

public class KeyValuePresenter extends BasePresenter implements CityContract.CityPresenter {

    public CityContract.CityView view;


    @Override
    public void cancelRequests() {
        clearDisposables();
    }


    @Override
    public void attachView(BaseView view) {
        this.view = (CityContract.CityView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     *  提交key value 值
     * @param inputKey
     * @param value
     */
    @Override
    public void submitKeyValue(String inputKey, Object value) {
        ApiManager.getInstance().submitKeyValue( inputKey, value).safeSubscribe(new ApiObserver() {

            @Override
            public void onError(String value) {
                view.onModifyFailed(value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                // The response body is ignored, and the view gets back the same key and value that
                // were sent.
                view.onModifySuccess(inputKey, value);
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Resubmits the same pair after ErrorHandler handles the message.
                submitKeyValue(inputKey, value);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
