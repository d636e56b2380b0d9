package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.deliveryrecord.HasSignUpBean;
import in.mc.recruit.main.customer.deliveryrecord.SignUpBean;

/**
 * 面试会报名
 */
public interface SignUpContract {
    interface View2 extends BaseView {
        void showDetail(ApiResult<SignUpBean> result);

        void showError(String msg);

        void showSignUpSuccess(String id);

        void showToast(String msg);

        void showHasSignUp(HasSignUpBean bean);

        void showLoadFailure(String msg);

        void showMessage(String msg);

        default void showFeedbackSuccess() {
        }

        default void onLoadFailed(String msg) {
        }

        default void checkSignUpStatus() {
        }
    }

    interface Presenter extends BasePresenter2 {
        void loadList(String id);

        /**
         * 报名：面试会 id、门店（公司）id、岗位 id
         */
        void submitArticle(String id, String companyId, String jobId);

        void submitSignUp(String id, String companyId, String jobId);

        void checkSignUp(String id);

        void submitFeedback(String reason, String feedback);

        void onDestroy();
    }
}
