package unnamed;

import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;

/**
 * 企业查看的简历详情
 */
public interface ResumeCvContract {
    interface View extends BaseView {
        void onResumeLoaded(CompanyCvResumeModel model);

        void onResumeLoadFailed(String error);
    }

    interface Presenter extends BasePresenter2 {
        void getResumeDetail(int resumeId);

        void destroy();
    }
}
