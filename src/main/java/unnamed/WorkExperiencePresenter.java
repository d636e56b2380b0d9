package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.workhistory.WorkExperienceModel;

public class WorkExperiencePresenter extends BasePresenter implements WorkExperienceContract.Presenter {
    public WorkExperienceContract.View2 view;

    @Override
    public void onStart() {
        // Disposes every tracked subscription before new requests are made.
        disposeAll();
    }

    @Override
    public void saveWorkExperience(String company_name, String start_time, String end_time, String position, String job_desc, String minister, String user_id) {
        // On success the response body is ignored; the view only gets back the user_id passed in.
        ApiManager.getInstance().saveWorkExperience(company_name, start_time, end_time, position, job_desc, minister, user_id).safeSubscribe(new ApiObserver() {
            @Override
            public void onFailure(String errorMsg) {
                view.onSaveWorkExperienceError(errorMsg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                view.onSaveWorkExperienceSuccess(user_id);
            }

            @Override
            public void onTokenRefresh(String msg) {
                ErrorHandler.getInstance().refreshToken(msg);
                // After the token refresh all seven arguments are resent unchanged, so the save
                // runs again.
                saveWorkExperience(company_name, start_time, end_time, position, job_desc, minister, user_id);
            }

            @Override
            public void onSubscribed(bl0 mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements WorkExperienceContract.View2.
        this.view = (WorkExperienceContract.View2) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadWorkExperience(String user_id) {
        ApiManager.getInstance().getWorkExperience(user_id).safeSubscribe(new ApiObserver() {

            @Override
            public void onFailure(String errorMsg) {
                view.onLoadWorkExperienceError(errorMsg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<WorkExperienceModel> apiResult = ApiManager.getInstance().parseResult(WorkExperienceModel.class, mApiResult);
                // Only the first entry is shown; a null or empty list leaves the view untouched
                // and calls no error method.
                if (apiResult != null && apiResult.getData() != null && apiResult.getData().size() > 0) {
                    view.showWorkExperience(apiResult.getData().get(0));
                }
            }

            @Override
            public void onTokenRefresh(String msg) {
                ErrorHandler.getInstance().refreshToken(msg);
                loadWorkExperience(user_id);
            }

            @Override
            public void onSubscribed(bl0 mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }
}
