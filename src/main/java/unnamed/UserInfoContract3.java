package unnamed;

import in.mc.recruit.main.customer.personalresume.ResumeUserDetailModel;

/**
 * 个人简历详情
 */
public interface UserInfoContract3 {
    interface View extends BaseView {
        void onResumeLoaded(ResumeUserDetailModel resumeDetail);

        void onNetworkFailure(String msg);

        void onEmpty();

        void onLoadingHide();
    }

    interface Presenter extends BasePresenter2 {
        void loadResumeDetail();
    }
}
