package unnamed;

/**
 * 添加工作经历
 */
public interface WorkHistoryContract {
    interface View extends BaseView {
        void onSaveSuccess();

        void onSaveFailed(String errorString);

        void onLoading();

        void onComplete();
    }

    interface Presenter extends BasePresenter2 {
        void saveWorkHistory(String companyName, String jobName, String content, String startTime, String endTime);
    }
}
