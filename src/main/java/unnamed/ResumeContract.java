package unnamed;

/**
 * 职位描述模板（PostResume）和企业“开放简历”开关（设置页）
 */
public interface ResumeContract {
    interface View2 extends BaseView {
        /**
         * 该职位类别的职位描述模板，没有模板时为空
         */
        void showTemplate(String template);

        void showError(String errorMsg);

        void attachPresenter();

        void detachPresenter();

        void destroyPresenter();

        default void showEmpty() {
        }

        default void hideEmpty() {
        }
    }

    interface Presenter extends BasePresenter2 {
        void loadTemplate(int funcId);

        void destroy();
    }

    interface ResumeView extends BaseView {
        void onResumeOpenChanged();

        void onResumeOpenFailed(String msg);

        void initPresenter();

        void detachView();

        void cancelRequests();

        default void onNetworkChanged(boolean connected) {
        }

        default void showEmpty() {
        }
    }

    interface ResumePresenter extends BasePresenter2 {
        /**
         * 1 开放 2 不开放
         */
        void setResumeOpen(int open);

        void cancelRequests();
    }
}
