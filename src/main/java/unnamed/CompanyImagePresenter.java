package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.companyimage.CompanyImageModle;
import in.mc.recruit.main.customer.personalinfomation.UploadSuccessModel;

import io.reactivex.disposables.Disposable;

/**
 * 公司图片：读取、上传后保存、删除
 */
public class CompanyImagePresenter extends BasePresenter implements CompanyImageContract.Presenter {
    private CompanyImageContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        this.view = (CompanyImageContract.View2) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void cancelRequest() {
        clearDisposables();
    }

    @Override
    public void loadImages() {
        ApiManager.getInstance().getCompanyImages().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onImagesLoaded(ApiManager.getInstance().parseResult(CompanyImageModle.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadImages();
            }
        });
    }

    @Override
    public void uploadImage(final String path) {
        ApiManager.getInstance().uploadFile(path).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UploadSuccessModel> files = ApiManager.getInstance().parseResult(UploadSuccessModel.class, result);
                if (files.getData() != null && files.getData().size() > 0) {
                    view.onImageUploaded(files.getData().get(0).getFileurl());
                } else {
                    view.onUploadError("上传失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.onUploadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                uploadImage(path);
            }
        });
    }

    @Override
    public void addImage(final String url) {
        ApiManager.getInstance().addCompanyImage(url).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onImageSaved();
            }

            @Override
            public void onError(String msg) {
                view.onSaveError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                addImage(url);
            }
        });
    }

    @Override
    public void deleteImages(final String ids) {
        ApiManager.getInstance().deleteCompanyImages(ids).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onDeleteSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onDeleteError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                deleteImages(ids);
            }
        });
    }
}
