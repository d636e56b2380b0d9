package unnamed;

import java.util.ArrayList;

/**
 * 面试会报名：学历列表与报名
 */
public interface SignUpContract2 {
    interface View extends BaseView {
        void onDegreesLoaded(ArrayList<String> degrees);

        void onDegreesError(String error);

        void onSignUpSuccess(String data);

        void onSignUpError(String error);

        void onEmpty();

        void onRetry();
    }

    interface Presenter extends BasePresenter2 {
        void loadDegrees(int type);

        void submitSignUp(String projectEvent, String projectEventBr, String projectEventJob);
    }
}
