package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.personalinfomation.UploadSuccessModel;

import io.reactivex.disposables.Disposable;

/**
 * 上传头像：上传图片后把地址保存为用户的 avatar
 */
public class AvatarPresenterImpl extends BasePresenter implements AvatarContract.Presenter {
    private AvatarContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (AvatarContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void uploadAvatar(final String path) {
        ApiManager.getInstance().uploadFile(path).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UploadSuccessModel> upload = ApiManager.getInstance().parseResult(UploadSuccessModel.class, result);
                if (upload.getData() != null && upload.getData().size() > 0) {
                    saveAvatar(upload.getData().get(0).getFileurl());
                } else {
                    view.showUploadError("上传失败，请稍后重试");
                }
            }

            @Override
            public void onError(String msg) {
                view.showUploadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                uploadAvatar(path);
            }
        });
    }

    private void saveAvatar(final String url) {
        ApiManager.getInstance().submitKeyValue("avatar", url).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onFileUploaded(url);
            }

            @Override
            public void onError(String msg) {
                view.showUploadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                saveAvatar(url);
            }
        });
    }
}
