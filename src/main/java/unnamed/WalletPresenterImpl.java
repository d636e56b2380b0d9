package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.TransactionDetailBean;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

import io.reactivex.disposables.Disposable;

/**
 * 我的钱包：余额与交易明细
 */
public class WalletPresenterImpl extends BasePresenter implements WalletContract.Presenter {
    private WalletContract.WalletView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (WalletContract.WalletView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadBalance() {
        ApiManager.getInstance().getWalletBalance().subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<WallatBalanceBean> balance = ApiManager.getInstance().parseResult(WallatBalanceBean.class, result);
                if (balance.getData() != null && balance.getData().size() > 0) {
                    view.showBalance(balance.getData().get(0));
                } else {
                    view.showToast("获取余额失败，请稍后重试");
                }
            }

            @Override
            public void onError(String msg) {
                view.showNetworkState(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadBalance();
            }

            @Override
            public void onComplete() {
                view.hideProgress();
            }
        });
    }

    @Override
    public void loadTransactions(final int page) {
        ApiManager.getInstance().getCashTransactions(page).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showTransactions(ApiManager.getInstance().parseResult(TransactionDetailBean.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showNetworkState(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadTransactions(page);
            }

            @Override
            public void onComplete() {
                view.onLoadComplete();
            }
        });
    }
}
