/*
 * Connects the company edit view to three ApiManager requests: load the company info, update one
 * field, and upload an image. Each request subscribes an ApiObserver with safeSubscribe. Its
 * onSubscribe stores the disposable so onDestroy can cancel every pending call. Results and errors
 * go to whichever view attachView last stored. On retry, ErrorHandler handles the parameter first,
 * then the same method runs again with its original arguments, which starts a new subscription.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.companyinfo.CompanyInfoModel;
import in.mc.recruit.main.customer.personalinfomation.UploadSuccessModel;

public class CompanyInfoPresenter extends BasePresenter implements CompanyEditContract.Presenter {
    /**
     * Set by attachView and cleared by detachView; every callback below calls methods on it.
     */
    public CompanyEditContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException if the view passed in does not implement
        // CompanyEditContract.View2.
        this.view = (CompanyEditContract.View2) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadCompanyInfo() {
        ApiManager.getInstance().getCompanyInfo().safeSubscribe(new ApiObserver() {

            @Override
            public void onSuccess(ApiResult apiResult) {
                // parseResult turns the raw result into a list of CompanyInfoModel; only the first
                // element is shown, and a null or empty list produces no view call at all.
                apiResult = ApiManager.getInstance().parseResult(CompanyInfoModel.class, apiResult);
                if (apiResult != null && apiResult.getData() != null && apiResult.getData().size() > 0) {
                    view.showCompanyInfo((CompanyInfoModel) apiResult.getData().get(0));
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }

            @Override
            public void onRetry(String param) {
                // The retry is a full new request; its disposable is added again through
                // onSubscribe.
                ErrorHandler.getInstance().handle(param);
                loadCompanyInfo();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that clearDisposables in onDestroy can cancel this request.
                addDisposable(d);
            }
        });
    }

    @Override
    public void updateField(final String key, final Object value) {
        // key and value are final so the anonymous observer can capture them for the success
        // callback and the retry.
        ApiManager.getInstance().updateCompanyInfo(key, value).safeSubscribe(new ApiObserver() {

            @Override
            public void onSuccess(ApiResult apiResult) {
                // The view gets back the key and value that were sent, not anything read from the
                // response.
                view.onFieldUpdated(key, value);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                view.showSaveError(msg);
            }

            @Override
            public void onRetry(String param) {
                ErrorHandler.getInstance().handle(param);
                updateField(key, value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void uploadImage(final String filePath) {
        ApiManager.getInstance().uploadFile(filePath).safeSubscribe(new ApiObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // Parsed into a separate variable; success needs at least one UploadSuccessModel,
                // whose file URL goes to the view.
                ApiResult parsed = ApiManager.getInstance().parseResult(UploadSuccessModel.class, apiResult);
                if (parsed != null && parsed.getData() != null && parsed.getData().size() > 0) {
                    view.onImageUploaded(((UploadSuccessModel) parsed.getData().get(0)).getFileurl());
                } else {
                    // A response with no data is reported through the same failure method as a
                    // network error, with a fixed message.
                    view.showUploadFailure("上传失败");
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                view.showUploadFailure(msg);
            }

            @Override
            public void onRetry(String param) {
                ErrorHandler.getInstance().handle(param);
                uploadImage(filePath);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels every request whose disposable was added through onSubscribe.
        clearDisposables();
    }
}
