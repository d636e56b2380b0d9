package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.workhistory.WorkExperienceModel;

import io.reactivex.disposables.Disposable;

/**
 * 工作经历列表
 */
public class WorkHistoryListPresenter extends BasePresenter implements WorkHistoryListContract.Presenter {
    private WorkHistoryListContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (WorkHistoryListContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadWorkExperiences() {
        view.onLoadStart();
        ApiManager.getInstance().getWorkExperiences().subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onWorkExperiencesLoaded(ApiManager.getInstance().parseResult(WorkExperienceModel.class, result).getData());
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadWorkExperiences();
            }

            @Override
            public void onComplete() {
                view.onLoadComplete();
            }
        });
    }
}
