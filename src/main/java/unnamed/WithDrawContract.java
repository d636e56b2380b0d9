package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.WallatBalanceBean;
import in.mc.recruit.main.customer.wallet.withdraw.DefaultBankModel;

/**
 * 提现：余额、默认银行卡、提现
 */
public interface WithDrawContract {
    interface View extends BaseView {
        void showBalance(WallatBalanceBean balance);

        void showErrorMessage(String error);

        void showDefaultBank(ApiResult<DefaultBankModel> result);

        void showLoadFailed();

        void onWithdrawSuccess();

        void showMessage(String msg);

        default void onNoNetwork() {
        }

        default void onLoginExpired() {
        }
    }

    interface Presenter extends BasePresenter2 {
        void loadBalance();

        void loadDefaultBank();

        void withdraw(String money, int bankId);

        void destroy();
    }
}
