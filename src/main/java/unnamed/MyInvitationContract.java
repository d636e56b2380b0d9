package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.myinvitation.FriendListBean;
import in.mc.recruit.main.customer.myinvitation.InvitationRecordBean;

/**
 * 我的邀请
 */
public interface MyInvitationContract {
    interface MyInvitationView extends BaseView {
        void onInvitationRecordsLoaded(ApiResult<InvitationRecordBean> data);

        void onLoadFailed(String message);

        void onFriendListLoaded(ApiResult<FriendListBean> data);

        void onRequestFailed(String message);

        void onRequestFinished();
    }

    interface MyInvitationPresenter extends BasePresenter2 {
        void cancelRequests();

        void loadInvitationRecords(int page);

        void loadFriendList(int page, int size);
    }
}
