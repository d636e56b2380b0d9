package unnamed;

import in.mc.recruit.sign.UserDidModel;

/**
 * 获取用户统计标识（userkey、usertype），交给 GrowingIO。
 */
public interface AuthContract {
    interface UserInfoView extends BaseView {
        void onUserDidLoaded(UserDidModel model);
    }

    interface Presenter extends BasePresenter2 {
        void loadUserDid();
    }
}
