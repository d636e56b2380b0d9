package unnamed;

/**
 * 修改回答
 */
public interface EditAnswerContract {
    interface EditAnswerView extends BaseView {
        void onEditSuccess();

        void showError(String errorMsg);

        default void onLoadingShow() {
        }

        default void onLoadingHide() {
        }
    }

    interface EditAnswerPresenter extends BasePresenter2 {
        void submitAnswer(int answerId, String username, String content);

        void cancelRequests();
    }
}
