package unnamed;

import in.mc.recruit.main.customer.workhistory.WorkExperienceModel;

/**
 * 修改、删除一段工作经历
 */
public interface WorkExperienceContract {
    interface View extends BaseView {
        void showWorkExperience(WorkExperienceModel model);

        void onLoadFailed(String errorStr);

        /**
         * flag: "1" 保存，"2" 删除
         */
        void onSaveSuccess(String flag);

        void onError(String errorInfo);

        default void onShowEmpty() {
        }

        default void onShowContent() {
        }
    }

    interface Presenter extends BasePresenter2 {
        void loadWorkExperience(String id);

        /**
         * id、公司、职位、工作内容、开始时间、结束时间、flag（"1" 保存，"2" 删除）
         */
        void saveWorkExperience(String id, String companyName, String jobName, String content,
                                String startTime, String endTime, String flag);

        void cancelRequests();
    }
}
