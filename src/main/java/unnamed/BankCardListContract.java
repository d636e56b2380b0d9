package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.bankcardlist.BankCardListModel;

/**
 * Contract between the bank card list view and its presenter, which loads and deletes cards.
 */
public interface BankCardListContract {


    interface View2 extends BaseView {
        void showErrorMessage(String msg);

        void showMessage(String msg);

        void showBankCards(ApiResult<BankCardListModel> result);

        void showProgress();


    }

    interface Presenter extends BasePresenter2 {
        void loadBankCardList();

        void deleteBankCard(int cardId);
    }
}
