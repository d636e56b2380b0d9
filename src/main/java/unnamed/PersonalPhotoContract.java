package unnamed;

/**
 * 个人照片：上传、删除
 */
public interface PersonalPhotoContract {
    interface PhotoView extends BaseView {
        void onUploadPhotoSuccess(String imgid, String imgUrl);

        void onUploadPhotoFail(String msg);

        void onDeletePhotoSuccess();

        void onDeletePhotoFail(String msg);

        void hideLoading();
    }

    interface Presenter extends BasePresenter2 {
        void uploadPhoto(String path);

        void deletePhoto(long ofid);
    }
}
