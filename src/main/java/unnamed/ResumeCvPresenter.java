package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;

/**
 * Loads one company CV resume into the attached view.
 */
public class ResumeCvPresenter extends BasePresenter implements CompanyCvResumeContract.Presenter {
    public CompanyCvResumeContract.View view;

    @Override
    public void init() {
        prepare();
    }

    @Override
    public void attachView(BaseView baseView) {
        // The view must implement CompanyCvResumeContract.View, or the cast throws.
        view = (CompanyCvResumeContract.View) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadResumeCv(final int resumeid) {
        ApiManager.getInstance().getCompanyCvResume(resumeid).safeSubscribe(new ApiObserver() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(String str) {
                ResumeCvPresenter.this.view.showResumeError(str);
            }

            @Override
            public void onStart(RequestHandle handle) {
                ResumeCvPresenter.this.addRequest(handle);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ApiResult parsed = ApiManager.getInstance().parseResult(CompanyCvResumeModel.class, apiResult);
                // Only the first element is shown; a null or empty list leaves the view unchanged.
                if (parsed != null && parsed.getData() != null && parsed.getData().size() > 0) {
                    ResumeCvPresenter.this.view.showResume((CompanyCvResumeModel) parsed.getData().get(0));
                }
            }

            @Override
            public void onRetry(String str) {
                ErrorHandler.getInstance().handle(str);
                // Retries request the same resume id again.
                ResumeCvPresenter.this.loadResumeCv(resumeid);
            }
        });
    }
}
