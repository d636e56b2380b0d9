package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads one resume for the employer, downloads it (one resume point) and collects it.
 */
public class ResumeDetailPresenter extends BasePresenter implements ResumeDetailContract.Presenter {
    public ResumeDetailContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (ResumeDetailContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadResume(final int companyCvId, final int dailyRecommendationId, final int jobViewId, final int resumeId) {
        ApiManager.getInstance().getResumeDetailToB(companyCvId, dailyRecommendationId, jobViewId, resumeId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<CompanyCvResumeModel> parsed = ApiManager.getInstance().parseResult(CompanyCvResumeModel.class, result);
                if (parsed != null && parsed.getData() != null && parsed.getData().size() > 0) {
                    view.showResume(parsed.getData().get(0));
                } else {
                    view.showResumeError("简历获取失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.showResumeError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadResume(companyCvId, dailyRecommendationId, jobViewId, resumeId);
            }
        });
    }

    @Override
    public void downloadResume(final int companyCvId) {
        ApiManager.getInstance().downloadResume(companyCvId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onDownloadSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onDownloadFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                downloadResume(companyCvId);
            }
        });
    }

    @Override
    public void collectResume(final int uid) {
        ApiManager.getInstance().collectResume(uid).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                // extra holds the new state: 1 collected, 0 not
                view.onCollectChanged(Integer.parseInt(result.getExtra()));
            }

            @Override
            public void onError(String msg) {
                view.onCollectFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                collectResume(uid);
            }
        });
    }
}
