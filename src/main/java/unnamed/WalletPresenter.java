/*
 * Presenter for the wallet screen: it loads the balance and the default bank card and submits
 * withdrawals through ApiManager, passing results to the attached view. Each request registers its
 * Disposable so destroy can clear them. Each also handles onRetry by storing the new token and
 * issuing the same request again. Callbacks call view directly, so call destroy before detachView
 * nulls it.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.WallatBalanceBean;
import in.mc.recruit.main.customer.wallet.withdraw.DefaultBankModel;

public class WalletPresenter extends BasePresenter implements WithDrawContract.Presenter {
    public WithDrawContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (WithDrawContract.View) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        // Clears the disposables added in each onSubscribe.
        clearDisposables();
    }

    @Override
    public void loadBalance() {

        ApiManager.getInstance()
                .getWalletBalance()
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onError(String message) {
                        // Balance errors go to showErrorMessage, withdrawal errors to showMessage,
                        // and bank errors to showLoadFailed, which drops the message.
                        view.showErrorMessage(message);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onRetry(String retry) {
                        UserManager.getInstance().setToken(retry);
                        // Each retry starts a fresh request and subscription; nothing here limits
                        // how many times this repeats.
                        loadBalance();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(ApiResult baseResult) {
                        ApiResult result = ApiManager.getInstance().parseResult(
                                WallatBalanceBean.class, baseResult);
                        // Only the first entry is shown, so a list of two balances shows the
                        // first; a null parse, null data or an empty list leaves the view
                        // unchanged.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            WallatBalanceBean balance = (WallatBalanceBean) result.getData().get(0);
                            view.showBalance(balance);
                        }
                    }
                });

    }

    /**
     * money is sent as the string given, with no checking here.
     */
    @Override
    public void withdraw(String money, int bankId) {
        ApiManager.getInstance()
                .withdraw(money, bankId)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onRetry(String retry) {
                        UserManager.getInstance().setToken(retry);
                        // Retries with the same money and bankId captured from the first call.
                        withdraw(money, bankId);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(ApiResult baseResult) {
                        // The success response's content is not read; any success counts as a
                        // completed withdrawal.
                        view.onWithdrawSuccess();
                    }
                });

    }

    @Override
    public void loadDefaultBank() {

        ApiManager.getInstance()
                .getDefaultBank()
                .safeSubscribe(new ApiObserver() {
                @Override
                public void onError(String message) {
                    view.showLoadFailed();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onRetry(String retry) {
                    UserManager.getInstance().setToken(retry);
                    loadDefaultBank();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSuccess(ApiResult baseResult) {
                    ApiResult result = ApiManager.getInstance().parseResult(DefaultBankModel.class, baseResult);
                    // The whole parsed result goes to the view, not an element of its data; a null
                    // parse shows nothing and no failure.
                    if (result != null) {

                        view.showDefaultBank(result);
                    }

                }
            });

    }

}
