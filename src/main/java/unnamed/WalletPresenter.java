package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.WallatBalanceBean;
import in.mc.recruit.main.customer.wallet.withdraw.DefaultBankModel;

public class WalletPresenter extends BasePresenter implements WalletContract.Presenter {
    public WalletContract.View view;

    @Override
    public void attachView(BaseView view) {
        // The view must implement WalletContract.View; any other BaseView fails here with a
        // ClassCastException.
        this.view = (WalletContract.View) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void start() {
        // Clears the subscriptions collected through addDisposable.
        clearDisposables();
    }

    @Override
    public void loadBalance() {

        Api.getDefault()
                .getWalletBalance()
                .safeSubscribe(new ApiCallBack() {
                    @Override
                    public void onError(String message) {
                        view.onBalanceFailed(message);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onRetry(String retry) {
                        // A retry carries a new token, which is stored before the request is
                        // reissued. Each retry signal starts one more request.
                        SessionManager.getInstance().setToken(retry);
                        loadBalance();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(ApiResult baseResult) {
                        // The raw result is converted to balance beans and only the first entry is
                        // used. A null or empty list reaches the view with no callback at all.
                        ApiResult result = Api.getDefault().setConfig(
                                WallatBalanceBean.class, baseResult);
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            WallatBalanceBean balance = (WallatBalanceBean) result.getData().get(0);
                            view.onBalanceLoaded(balance);
                        }
                    }
                });

    }

    @Override
    public void withdraw(String money, int bankId) {
        Api.getDefault()
                .withdraw(money, bankId)
                .safeSubscribe(new ApiCallBack() {
                    @Override
                    public void onError(String message) {
                        view.onWithdrawFailed(message);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onRetry(String retry) {
                        SessionManager.getInstance().setToken(retry);
                        // Reissued with the same amount and card id once the token is stored.
                        withdraw(money, bankId);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(ApiResult baseResult) {
                        view.onWithdrawSuccess();
                    }
                });

    }

    @Override
    public void loadBankCard() {

        Api.getDefault()
                .getDefaultBank()
                .safeSubscribe(new ApiCallBack() {
                @Override
                public void onError(String message) {
                    // Unlike the other failures, the message is not passed on.
                    view.onDefaultBankFailed();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onRetry(String retry) {
                    SessionManager.getInstance().setToken(retry);
                    loadBankCard();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSuccess(ApiResult baseResult) {
                    // Unlike loadBalance, the whole converted result goes to the view, even when
                    // its data is empty.
                    ApiResult result = Api.getDefault().setConfig(DefaultBankModel.class, baseResult);
                    if (result != null) {

                        view.onDefaultBankLoaded(result);
                    }

                }
            });

    }

}
