/*
 * Pairs two nested interfaces for a wallet screen: WalletView, which extends BasePresenter2,
 * declares the requests, and WalletPresenter, which extends BaseView, declares the callbacks that
 * display their results or errors.
 */
package unnamed;

import in.mc.recruit.main.customer.wallet.GoldActivityModel;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

import java.util.List;

public interface WalletContract2{
    interface WalletView extends BasePresenter2 {
        void cancelRequests();
        void loadGoldActivities();
        void loadWalletBalance();
        /**
         * Its completion is reported through onRedPointCancelled.
         */
        void cancelRedPoint();
    }
    interface WalletPresenter extends BaseView {
        void showMessage(String response);
        void showBalance(WallatBalanceBean wb);
        void showRequestError(String message);
        void onRedPointCancelled();
        void showActivities(List<GoldActivityModel> models);
        void showErrorMessage(String error);
    }
}
