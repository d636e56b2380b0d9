package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.recommend.ResumeBean;

/**
 * Loads recommended resumes into the attached view.
 */
public class RecommendResumePresenter extends BasePresenter implements RecommendResumeContract.Presenter {
    public RecommendResumeContract.View view;

    @Override
    public void init() {
        prepare();
    }

    @Override
    public void loadRecommend(final int page) {
        ApiManager.getInstance().getRecommendResumes(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(String str) {
                RecommendResumePresenter.this.view.showRecommendError(str);
            }

            @Override
            public void onStart(RequestHandle handle) {
                RecommendResumePresenter.this.addRequest(handle);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ApiResult parsed = ApiManager.getInstance().parseResult(ResumeBean.class, apiResult);
                // A null parse result updates nothing, and no error is shown.
                if (parsed != null) {
                    RecommendResumePresenter.this.view.showRecommendResult(parsed);
                }
            }

            @Override
            public void onRetry(String str) {
                ErrorHandler.getInstance().handle(str);
                RecommendResumePresenter.this.loadRecommend(page);
            }
        });
    }

    @Override
    public void preloadData() {
        ApiManager.getInstance().prefetch().safeSubscribe(new ApiObserver() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onStart(RequestHandle handle) {
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
            }

            @Override
            public void onRetry(String str) {
            }
        });
    }

    @Override
    public void attachView(BaseView baseView) {
        view = (RecommendResumeContract.View) baseView;
    }

    @Override
    public void detachView() {
        // After this the view is null until attachView runs again.
        view = null;
    }
}
