package unnamed;

import in.mc.recruit.main.customer.myinvitation.shareapp.ShareAppBean;

/**
 * 分享 App（邀请好友）链接
 */
public interface ShareAppContract {
    interface View extends BaseView {
        void shareWebLink(ShareAppBean bean);

        void showToastMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadShareApp(int page);

        void cancelRequests();
    }
}
