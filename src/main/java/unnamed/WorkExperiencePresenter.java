/*
 * Presenter that saves and loads one work-experience record through ApiManager and reports results
 * to the attached WorkExperienceContract.View. Each request registers its disposable so that
 * cancelRequests can dispose it. After ErrorHandler handles a retry message, onRetry sends the
 * same arguments again. attachView must come before any request, since callbacks read view.
 * detachView only nulls the field, and disposing requests is left to cancelRequests.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.workhistory.WorkExperienceModel;

public class WorkExperiencePresenter extends BasePresenter implements WorkExperienceContract.Presenter {
    /**
     * Read by callbacks when they fire, and null after detachView.
     */
    public WorkExperienceContract.View view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void saveWorkExperience(String id, String companyName, String jobName, String content, String startTime, String endTime, String flag) {
        // On success the response body is ignored; the view only gets back the flag passed in.
        ApiManager.getInstance().saveWorkExperience(id, companyName, jobName, content, startTime, endTime, flag).safeSubscribe(new ApiObserver() {
            @Override
            public void onError(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                view.onSaveSuccess(flag);
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Retries with identical arguments, including flag, so a later onSaveSuccess still
                // receives the caller's flag.
                saveWorkExperience(id, companyName, jobName, content, startTime, endTime, flag);
            }

            @Override
            public void onSubscribe(Disposable mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements WorkExperienceContract.View.
        this.view = (WorkExperienceContract.View) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadWorkExperience(String id) {
        ApiManager.getInstance().getWorkExperience(id).safeSubscribe(new ApiObserver() {

            @Override
            public void onError(String errorMsg) {
                view.onLoadFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<WorkExperienceModel> apiResult = ApiManager.getInstance().parseResult(WorkExperienceModel.class, mApiResult);
                // Only the first record is shown, and a null or empty list leaves the view
                // untouched.
                if (apiResult != null && apiResult.getData() != null && apiResult.getData().size() > 0) {
                    view.showWorkExperience(apiResult.getData().get(0));
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Repeats the load for the same id, and this class sets no retry limit.
                loadWorkExperience(id);
            }

            @Override
            public void onSubscribe(Disposable mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }
}
