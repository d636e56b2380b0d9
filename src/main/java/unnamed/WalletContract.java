package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.TransactionDetailBean;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

/**
 * 我的钱包：余额与交易明细
 */
public interface WalletContract {
    interface WalletView extends BaseView {
        void showBalance(WallatBalanceBean balanceBean);

        void showTransactions(ApiResult<TransactionDetailBean> result);

        void showNetworkState(String msg);

        void showToast(String msg);

        void onLoadComplete();

        void hideProgress();
    }

    interface Presenter extends BasePresenter2 {
        void loadBalance();

        void loadTransactions(int page);
    }
}
