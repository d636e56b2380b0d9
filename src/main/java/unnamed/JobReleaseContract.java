package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * 发布职位 / 编辑职位（同一个表单）
 */
public interface JobReleaseContract {
    interface JobReleaseView extends BaseView {
        /**
         * 经验要求选项
         */
        void onExperienceListLoaded(List<String> experienceList);

        /**
         * 学历要求选项
         */
        void onRecordListLoaded(List<String> recordList);

        /**
         * 发布（或编辑）成功，jobId 为该职位的 id
         */
        void onReleaseSuccess(String jobId);

        void showReleaseError(String error);

        /**
         * 选项读取失败
         */
        void showErrorMessage(String error);

        void attachPresenters();

        void cancelPresenters();

        void stopPresenters();

        // 以下回调没有 Presenter 调用，默认不做任何事
        default void showMessageAndFinish(String message) {
        }

        default void onLoadStart() {
        }

        default void onLoadFinish() {
        }

        default void onLoadError(String message) {
        }

        default void onEmptyData() {
        }

        default void onMessage(String description) {
        }

        default void onComplete() {
        }

        default void showTip(String msg) {
        }

        default void showMessage(String msg) {
        }

        default void showInfo(String message) {
        }

        default void showErrorAndFinish(String errorMessage) {
        }
    }

    interface JobPresenter extends BasePresenter2 {
        void cancelRequests();

        void loadExperienceList();

        void loadRecordList(int type);

        /**
         * params 中有 "jobid" 时为编辑该职位，否则发布新职位
         */
        void releaseJob(HashMap<String, Object> params);
    }
}
