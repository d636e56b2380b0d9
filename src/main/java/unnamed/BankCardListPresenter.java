package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.bankcardlist.BankCardListModel;

import io.reactivex.disposables.Disposable;

/**
 * 银行卡列表、设置默认卡
 */
public class BankCardListPresenter extends BasePresenter implements BankCardListContract.Presenter {
    private BankCardListContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        this.view = (BankCardListContract.View2) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadBankCardList() {
        ApiManager.getInstance().getBankCards().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showBankCards(ApiManager.getInstance().parseResult(BankCardListModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showErrorMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadBankCardList();
            }
        });
    }

    /**
     * 设为默认银行卡
     */
    @Override
    public void setDefaultBank(final int cardId) {
        ApiManager.getInstance().setDefaultBank(cardId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showProgress();
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                setDefaultBank(cardId);
            }
        });
    }
}
