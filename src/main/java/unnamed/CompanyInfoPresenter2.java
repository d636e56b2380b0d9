package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.business.companyinfo.CompanyLevelModel;
import in.mc.recruit.sign.business.companyinfo.GenCodeModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter for the company info form. Each request registers its disposable so that start() can
 * clear it, and each retry runs prepareRetry and then repeats the same call with the same
 * arguments.
 */
public class CompanyInfoPresenter2 extends BaseRxPresenter implements CompanyInfoContract.Presenter {
    public CompanyInfoContract.View view;

    @Override
    public void start() {
        super.clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (CompanyInfoContract.View) view;
    }

    @Override
    public void detachView() {
        this.view = null;


    }

    @Override
    public void loadCompanyLevels() {
        ApiManager.getInstance().getCompanyLevels().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSucceeded(ApiResult result) {
                ApiResult companyLevelApiResult = ApiManager.getInstance().parseData(CompanyLevelModel.class,
                        result);
                // A null result or an empty list shows nothing: neither the levels nor an error
                // reach the view.
                if (companyLevelApiResult != null && companyLevelApiResult.getData() != null && companyLevelApiResult.getData().size() > 0) {
                    view.showCompanyLevels(companyLevelApiResult.getData());
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().prepareRetry(msg);
                loadCompanyLevels();
            }

            @Override
            public void onFailed(String error) {
                view.showCompanyLevelsError(error);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void loadCodeValue(String code) {
        ApiManager.getInstance().getCodeValue(code).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSucceeded(ApiResult result) {
                // Expects data to hold at least one element, and the first element must be a
                // String. Otherwise get or the cast throws.
                view.showCodeValue((String) result.getData().get(0));
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().prepareRetry(msg);
                // Retries with the same code captured by this call.
                loadCodeValue(code);
            }

            @Override
            public void onFailed(String error) {
                view.showCodeValueError(error);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void submitForm(HashMap<String, Object> map) {
        ApiManager.getInstance().submitCompanyInfo(map).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSucceeded(ApiResult result) {
                view.onSubmitSuccess();
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().prepareRetry(msg);
                // A retry resends the same map object, so any changes made to it since the first
                // attempt are also sent.
                submitForm(map);
            }

            @Override
            public void onFailed(String error) {
                view.showSubmitError(error);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void loadGenCodes() {
        ApiManager.getInstance().getGenCodes().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSucceeded(ApiResult result) {
                // Only the value of each GenCodeModel is passed to the view, in the order
                // received.
                ArrayList<String> genCodes = new ArrayList<>();
                ApiResult genCodeApiResult = ApiManager.getInstance().parseData(GenCodeModel.class,
                        result);
                // An empty or missing list shows nothing, the same as loadCompanyLevels.
                if (genCodeApiResult != null && genCodeApiResult.getData() != null && genCodeApiResult.getData().size() > 0) {
                    for (int x = 0; x < genCodeApiResult.getData().size(); x++) {
                        genCodes.add(((GenCodeModel) genCodeApiResult.getData().get(x)).getValue());
                    }
                    view.showGenCodes(genCodes);
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().prepareRetry(msg);
                loadGenCodes();
            }

            @Override
            public void onFailed(String error) {
                view.showGenCodesError(error);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
