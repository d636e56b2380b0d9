package unnamed;

import in.mc.recruit.main.customer.immessage.ResumeIdModel;

/**
 * 按用户 id 读取其简历 id（企业端查看求职者简历）
 */
public interface UserContract {
    interface View extends BaseView {
        void onResumeIdLoaded(ResumeIdModel model);

        default void onResumeIdFailed(String msg) {
        }
    }

    interface Presenter extends BasePresenter2 {
        void requestUserInfo(int uid);
    }
}
