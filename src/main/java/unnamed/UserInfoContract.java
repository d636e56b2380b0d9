/*
 * Contract in which the presenter loads user info and the view shows it or an error string.
 */
package unnamed;

import in.mc.recruit.main.customer.usercenter.Nmcmyinfo;

public interface UserInfoContract {
    interface View2 extends BaseView {
        void showUserInfo(Nmcmyinfo data);

        void showLoadError(String error);
    }

    interface Presenter extends BasePresenter2 {
        void loadUserInfo();
    }

}
