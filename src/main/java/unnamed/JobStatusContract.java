package unnamed;

import java.util.List;

/**
 * 求职状态列表
 */
public interface JobStatusContract {
    interface View extends BaseView {
        void showJobStatusList(List<String> jobStatusList);

        void showFailMessage(String message);
    }

    interface Presenter extends BasePresenter2 {
        void loadJobStatus();
    }
}
