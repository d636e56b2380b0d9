package unnamed;

import com.dj.basemodule.base.ApiResult;

/**
 * Submits one key and value and reports the same pair back to the CityView.
 */
public class KeyValuePresenter extends BasePresenter implements CityContract.CityPresenter {

    public CityContract.CityView view;


    @Override
    public void init() {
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

            // Here value is the String callback argument, which hides the submitted value.
            @Override
            public void onNext(String value) {
                view.showError(value);
            }

            @Override
            public void onSubscribe(bl0 d) {
                addDisposable(d);
            }

            @Override
            public void onResult(ApiResult apiResult) {
                // The response content is not read. Any result reports the original inputKey and
                // value.
                view.onKeyValueSubmitted(inputKey, value);
            }

            @Override
            public void onError(String msg) {
                ErrorHandler.getInstance().handleError(msg);
                submitKeyValue(inputKey, value);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
