package unnamed;

import in.mc.recruit.main.business.anthentication.VerifyInfoModel;

/**
 * 企业认证：上传营业执照、提交审核、查看审核状态
 */
public interface EnterpriseVerifyContract {
    interface VerifyView extends BaseView {
        void onVerifyInfoLoaded(VerifyInfoModel verifyInfo);

        /**
         * 读取认证信息失败
         */
        void onError(String error);

        /**
         * 营业执照已上传，接着提交审核
         */
        void submitImage(String imageSrc);

        void onVerifySubmitted();

        /**
         * 上传或提交失败
         */
        void showMessage(String msg);

        void initPresenter();

        void detachView();

        void cancelRequests();

        default void onRequestFailed(String errorMessage) {
        }
    }

    interface Presenter extends BasePresenter2 {
        void loadVerifyInfo();

        void uploadImage(String path);

        void submitVerify(String imageUrl);

        void cancelRequests();
    }
}
