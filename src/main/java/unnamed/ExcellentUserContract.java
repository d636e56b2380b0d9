/*
 * Pairs a presenter that loads pages of users and follows or unfollows them with a view that shows
 * users, errors, follow state by position and toasts, and manages its presenter.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.excellentanswer.ExcellentUserModel;

public interface ExcellentUserContract {
    interface ExcellentUserPresenter extends BasePresenter2 {
        void loadUsers(int page);

        void followUser(int id,String action);
    }

    interface ExcellentUserView extends BaseView {
        void showUsers(ApiResult<ExcellentUserModel> data);

        void showError(String error);

        void updateFollowState(int pos,String state);

        void showToast(String errorMsg);

        void initPresenter();

        void detachPresenter();

        void unsubscribePresenter();
    }
}
