package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.joblook.MyJobResumeModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the seekers who viewed a job and marks a view record as read.
 */
public class JobResumePresenter extends BasePresenter implements MyJobResumeContract.Presenter {
    public MyJobResumeContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (MyJobResumeContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void fetchMyJobResume(final int jobId, final int page) {
        ApiManager.getInstance().getJobViewResumes(jobId, page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<MyJobResumeModel> parsed = ApiManager.getInstance().parseResult(MyJobResumeModel.class, result);
                view.onResumesLoaded(parsed);
            }

            @Override
            public void onError(String msg) {
                view.onNetworkError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                fetchMyJobResume(jobId, page);
            }
        });
    }

    @Override
    public void markViewed(final int jobViewId, final int position) {
        ApiManager.getInstance().signJobView(jobViewId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onItemUpdated(position);
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                markViewed(jobViewId, position);
            }
        });
    }
}
