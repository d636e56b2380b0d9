package unnamed;

import in.mc.recruit.splash.UserInfoModel;

/**
 * 用 token 获取当前用户信息（FunsPresenter）。
 */
public interface UserInfoContract2 {
    interface FunsView extends BaseView {
        void onUserInfoLoaded(UserInfoModel model);

        void onUserInfoFailed(String msg);
    }

    interface UserPresenter extends BasePresenter2 {
        void getUserInfo(String token);
    }
}
