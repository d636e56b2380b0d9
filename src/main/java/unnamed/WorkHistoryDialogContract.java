package unnamed;

import android.content.Context;

/**
 * 完善简历弹窗：添加一条工作经历
 */
public interface WorkHistoryDialogContract {
    interface View extends BaseView {
        void onSaveSuccess();

        void onFailure(String errOrMsg);

        void onLoadStart();

        void onLoadComplete();

        void onNetworkError(Context mContext);
    }

    interface Presenter extends BasePresenter2 {
        void saveWorkExperience(String companyName, String jobName, String content, String startTime, String endTime);
    }
}
