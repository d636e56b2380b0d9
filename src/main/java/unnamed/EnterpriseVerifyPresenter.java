package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.anthentication.VerifyInfoModel;
import in.mc.recruit.main.customer.personalinfomation.UploadSuccessModel;

import io.reactivex.disposables.Disposable;

/**
 * 企业认证：读取认证信息、上传营业执照、提交审核
 */
public class EnterpriseVerifyPresenter extends BasePresenter implements EnterpriseVerifyContract.Presenter {
    private EnterpriseVerifyContract.VerifyView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (EnterpriseVerifyContract.VerifyView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void loadVerifyInfo() {
        ApiManager.getInstance().getVerifyInfo().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<VerifyInfoModel> info = ApiManager.getInstance().parseResult(VerifyInfoModel.class, result);
                view.onVerifyInfoLoaded(info.getData() != null && info.getData().size() > 0 ? info.getData().get(0) : new VerifyInfoModel());
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadVerifyInfo();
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
                    view.submitImage(files.getData().get(0).getFileurl());
                } else {
                    view.showMessage("上传失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                uploadImage(path);
            }
        });
    }

    @Override
    public void submitVerify(final String imageUrl) {
        ApiManager.getInstance().applyVerify(imageUrl).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onVerifySubmitted();
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                submitVerify(imageUrl);
            }
        });
    }
}
