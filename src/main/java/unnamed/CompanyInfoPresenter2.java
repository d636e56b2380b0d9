/*
 * Drives the company info form by sending five API requests through ApiManager and passing parsed
 * results to the attached view. attachView must run before any request, since the success and
 * error callbacks call view directly. detachView clears the tracked disposables first and then
 * drops the view. Most results are parsed with parseResult into model lists, and the view receives
 * either the first element or values mapped from the list.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.business.companyinfo.CompanyLevelModel;
import in.mc.recruit.sign.business.companyinfo.GenCodeModel;
import in.mc.recruit.main.customer.personalinfomation.UploadSuccessModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter for the company info form. Each request registers its disposable so that
 * cancelRequests() can clear it, and each retry saves the new token and then repeats the same
 * call with the same arguments.
 */
public class CompanyInfoPresenter2 extends BasePresenter implements CompanyInfoContract.Presenter {
    /**
     * Set only by the cast in attachView, so passing a BaseView that does not implement
     * CompanyInfoContract.View throws ClassCastException there.
     */
    public CompanyInfoContract.View view;

    @Override
    public void cancelRequests() {
        super.clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (CompanyInfoContract.View) view;
    }

    @Override
    public void detachView() {
        // Clears the tracked requests before the view reference is dropped, so requests started
        // earlier are handled before the view becomes null.
        super.clearDisposables();
        this.view = null;


    }

    @Override
    public void loadCompanyLevels() {
        ApiManager.getInstance().getCompanyLevels().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult result) {
                ApiResult companyLevelApiResult = ApiManager.getInstance().parseResult(CompanyLevelModel.class,
                        result);
                // The view is notified only when parsing yields a non-empty list; a null result,
                // null data or an empty list reaches the view with no call at all.
                if (companyLevelApiResult != null && companyLevelApiResult.getData() != null && companyLevelApiResult.getData().size() > 0) {
                    view.onCompanyLevelsLoaded(companyLevelApiResult.getData());
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Sends the same request again once ErrorHandler has handled the message; nothing
                // here limits how many times this can repeat.
                loadCompanyLevels();
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadCodeValue(String code) {
        ApiManager.getInstance().getCodeValue(code).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult result) {
                // Requires the data list to hold at least one element, and that first element must
                // be a String.
                view.showCodeValue((String) result.getData().get(0));
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                loadCodeValue(code);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void submitForm(HashMap<String, Object> map) {
        // The caller's map is sent as given, and onRetry resubmits that same map instance, so any
        // change made to it in between is also sent.
        ApiManager.getInstance().submitCompanyInfo(map).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult result) {
                view.onSubmitSuccess();
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                submitForm(map);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadGenCodes() {
        ApiManager.getInstance().getGenCodes().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult result) {
                // Keeps only the value of each GenCodeModel, in the order the server returned
                // them; for example, three models produce a three-item list of strings.
                ArrayList<String> genCodes = new ArrayList<>();
                ApiResult genCodeApiResult = ApiManager.getInstance().parseResult(GenCodeModel.class,
                        result);
                if (genCodeApiResult != null && genCodeApiResult.getData() != null && genCodeApiResult.getData().size() > 0) {
                    for (int x = 0; x < genCodeApiResult.getData().size(); x++) {
                        genCodes.add(((GenCodeModel) genCodeApiResult.getData().get(x)).getValue());
                    }
                    // Called only when at least one code came back, so an empty response leaves
                    // the view's welfare list unchanged.
                    view.onWelfareLoaded(genCodes);
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                loadGenCodes();
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void uploadPhoto(String filePath) {
        ApiManager.getInstance().uploadFile(filePath).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult result) {
                // Parses the response as UploadSuccessModel and forwards the file URL of its first
                // element to the view as the uploaded logo.
                view.onLogoUploaded(((UploadSuccessModel) ApiManager.getInstance().parseResult(UploadSuccessModel.class, result).getData().get(0)).getFileurl());
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                uploadPhoto(filePath);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }
}
