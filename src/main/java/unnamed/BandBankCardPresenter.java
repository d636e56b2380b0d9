package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 绑定银行卡
 */
public class BandBankCardPresenter extends BasePresenter implements BandBankCardContract.Presenter {
    private BandBankCardContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (BandBankCardContract.View) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void bindBankCard(final String name, final String cardNo, final String idCard) {
        ApiManager.getInstance().addBankCard(name, cardNo, idCard).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onBandSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onBandFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                bindBankCard(name, cardNo, idCard);
            }
        });
    }
}
