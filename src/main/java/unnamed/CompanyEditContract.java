package unnamed;

import in.mc.recruit.main.business.companyinfo.CompanyInfoModel;

/**
 * 公司信息：读取、修改一项、上传图片。
 * 只有部分页面处理的回调默认不做任何事。
 */
public interface CompanyEditContract {
    interface View2 extends BaseView {
        void showCompanyInfo(CompanyInfoModel info);

        void onFieldUpdated(String key, Object value);

        default void onLoadFailed(String msg) {
        }

        default void showSaveError(String msg) {
        }

        default void onImageUploaded(String url) {
        }

        default void showUploadFailure(String msg) {
        }

        default void onLoadStart() {
        }

        default void onLoadSuccess(String message) {
        }

        default void onLoadError(String message) {
        }

        default void onNetworkError() {
        }

        default void onRequestFinished() {
        }

        default void onRequestError(String message) {
        }

        default void onDataError(String message) {
        }

        default void onDataEmpty() {
        }

        default void onTagsLoaded() {
        }

        default void onImageDeleted(String path) {
        }

        default void onWarning(String msg) {
        }

        default void onSuccess() {
        }
    }

    interface Presenter extends BasePresenter2 {
        void loadCompanyInfo();

        void updateField(String key, Object value);

        /**
         * 上传图片，地址由 View2.onImageUploaded 返回
         */
        void uploadImage(String filePath);

        void onDestroy();
    }
}
