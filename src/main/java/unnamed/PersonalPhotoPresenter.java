package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.personalinfomation.UploadSuccessModel;
import in.mc.recruit.main.customer.personalphoto.PhotoFileModel;

import io.reactivex.disposables.Disposable;

/**
 * 个人照片：上传后保存到照片墙，或删除一张
 */
public class PersonalPhotoPresenter extends BasePresenter implements PersonalPhotoContract.Presenter {
    private PersonalPhotoContract.PhotoView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (PersonalPhotoContract.PhotoView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void uploadPhoto(final String path) {
        ApiManager.getInstance().uploadFile(path).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UploadSuccessModel> upload = ApiManager.getInstance().parseResult(UploadSuccessModel.class, result);
                if (upload.getData() != null && upload.getData().size() > 0) {
                    savePhoto(upload.getData().get(0).getFileurl());
                } else {
                    view.onUploadPhotoFail("上传失败，请稍后重试");
                }
            }

            @Override
            public void onError(String msg) {
                view.onUploadPhotoFail(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                uploadPhoto(path);
            }
        });
    }

    @Override
    public void deletePhoto(final long ofid) {
        ApiManager.getInstance().deletePhoto(ofid).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onDeletePhotoSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onDeletePhotoFail(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                deletePhoto(ofid);
            }
        });
    }

    private void savePhoto(final String fileUrl) {
        ApiManager.getInstance().saveUserPhoto(fileUrl).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<PhotoFileModel> photo = ApiManager.getInstance().parseResult(PhotoFileModel.class, result);
                if (photo.getData() != null && photo.getData().size() > 0) {
                    view.onUploadPhotoSuccess(photo.getData().get(0).getOfid(), photo.getData().get(0).getFileurl());
                } else {
                    view.onUploadPhotoFail("上传失败，请稍后重试");
                }
            }

            @Override
            public void onError(String msg) {
                view.onUploadPhotoFail(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                savePhoto(fileUrl);
            }
        });
    }
}
