package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.collectresume.ResumeListModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the resumes the company collected, page by page.
 */
public class ResumeListPresenter extends BasePresenter implements ResumeListContract.Presenter {
    public ResumeListContract.ResumeListView view;

    @Override
    public void attachView(BaseView baseView) {
        view = (ResumeListContract.ResumeListView) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadCollectedResumes(final int page) {
        ApiManager.getInstance().getCollectedResumes(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<ResumeListModel> parsed = ApiManager.getInstance().parseResult(ResumeListModel.class, result);
                view.showResumeList(parsed);
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadCollectedResumes(page);
            }
        });
    }
}
