/*
 * Presenter that loads recommended resumes for an attached view through ApiManager. Each request
 * registers its subscription with the inherited disposable set, so cancelRequests can dispose it.
 * Results and errors go to the view set by attachView.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.recommend.ResumeBean;

public class RecommendResumePresenter extends BasePresenter implements RecommendResumeContract.Presenter {
    public RecommendResumeContract.View view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void loadRecommendResumes(final int page) {
        // Errors go to the view. A retry first passes the message to ErrorHandler and then repeats
        // the request for the same page, with nothing limiting how many retries happen.
        ApiManager.getInstance().getRecommendResumes(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String str) {
                RecommendResumePresenter.this.view.showLoadFailed(str);
            }

            @Override
            public void onSubscribe(Disposable handle) {
                RecommendResumePresenter.this.addDisposable(handle);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                // Only a null parse result is filtered out. An empty result still reaches the
                // view.
                ApiResult parsed = ApiManager.getInstance().parseResult(ResumeBean.class, apiResult);
                if (parsed != null) {
                    RecommendResumePresenter.this.view.showRecommendResumes(parsed);
                }
            }

            @Override
            public void onRetry(String str) {
                ErrorHandler.getInstance().handle(str);
                RecommendResumePresenter.this.loadRecommendResumes(page);
            }
        });
    }

    @Override
    public void preloadData() {
        // Requests page 1 with every callback empty except subscription tracking, so nothing is
        // shown and any error or retry is ignored. The only lasting effect is whatever the request
        // itself triggers.
        ApiManager.getInstance().getRecommendResumes(1).safeSubscribe(new ApiObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String str) {
            }

            @Override
            public void onSubscribe(Disposable handle) {
                RecommendResumePresenter.this.addDisposable(handle);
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
        // The view must implement RecommendResumeContract.View, or the cast throws.
        view = (RecommendResumeContract.View) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
