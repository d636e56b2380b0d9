package unnamed;

public interface PageContract {
    interface PagePresenter extends BasePresenter2 {
        /**
         * The view receives position and state back through onProblemFollowed.
         */
        void followProblem(int position, int problemId, int state);
    }

    interface PageView extends BaseView {
        void onProblemFollowed(int position, int state);

        void showMessage(String message);
    }
}
