package unnamed;

/**
 * 标记简历状态（2 待沟通 3 待面试 4 不合适）。
 */
public interface CvStatusContract {

    interface View extends BaseView {
        void onCvStatusUpdated(String statusStr);

        void onCvStatusUpdateFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void updateCvStatus(int companyCvId, int status, String statusStr);
    }
}
