/*
 * Pairs a view that shows account info or an error message with a presenter that loads the account
 * info.
 */
package unnamed;

import in.mc.recruit.main.business.me.BAccountInfoModel;

public interface AccountInfoContract {

    interface View2 extends BaseView {

        void showError(String msg);
        void showAccountInfo(BAccountInfoModel accountInfoModel);
    }

    interface Presenter extends BasePresenter2 {

        void loadAccountInfo();
    }


}
