package unnamed;

/**
 * 上传头像：先上传图片，再保存为用户头像。回调与 SearchContract 的上传回调同名。
 */
public interface AvatarContract {
    interface View extends BaseView {
        /**
         * 上传并保存成功，参数为头像地址
         */
        void onFileUploaded(String url);

        /**
         * 上传失败的提示
         */
        void showUploadError(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void uploadAvatar(String path);
    }
}
