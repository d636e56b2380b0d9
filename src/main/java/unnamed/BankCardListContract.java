package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.bankcardlist.BankCardListModel;

/**
 * Contract between the bank card list view and its presenter, which loads the cards and sets the
 * default one.
 */
public interface BankCardListContract {


    interface View2 extends BaseView {
        void showErrorMessage(String msg);

        void showMessage(String msg);

        void showBankCards(ApiResult<BankCardListModel> result);

        void showProgress();

        void onNoNetwork();

        void onLoginExpired();

        void initPresenter();

        void destroyPresenter();

        void detachView();
    }

    interface Presenter extends BasePresenter2 {
        void loadBankCardList();

        /**
         * 设为默认银行卡
         */
        void setDefaultBank(int cardId);
    }
}
