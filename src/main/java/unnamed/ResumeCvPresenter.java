/*
 * Presenter that fetches one company CV resume by ID through ApiManager and hands the first parsed
 * record to the attached view. Subscriptions are tracked in the inherited disposable set and
 * cleared by destroy. Errors go to the view. A retry first passes the message to ErrorHandler and
 * then re-requests the same resume ID.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;

public class ResumeCvPresenter extends BasePresenter implements ResumeCvContract.Presenter {
    public ResumeCvContract.View view;

    @Override
    public void destroy() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView baseView) {
        // The view must implement ResumeCvContract.View, or the cast throws.
        view = (ResumeCvContract.View) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getResumeDetail(final int resumeid) {
        ApiManager.getInstance().getCompanyCvResume(resumeid).safeSubscribe(new ApiObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String str) {
                ResumeCvPresenter.this.view.onResumeLoadFailed(str);
            }

            @Override
            public void onSubscribe(Disposable handle) {
                // Tracked so destroy can dispose a request that is still pending.
                ResumeCvPresenter.this.addDisposable(handle);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ApiResult parsed = ApiManager.getInstance().parseResult(CompanyCvResumeModel.class, apiResult);
                // A null result, null data or an empty list all end here silently: neither
                // onResumeLoaded nor onResumeLoadFailed is called. Only element 0 is used when the
                // list holds several records.
                if (parsed != null && parsed.getData() != null && parsed.getData().size() > 0) {
                    ResumeCvPresenter.this.view.onResumeLoaded((CompanyCvResumeModel) parsed.getData().get(0));
                }
            }

            @Override
            public void onRetry(String str) {
                ErrorHandler.getInstance().handle(str);
                ResumeCvPresenter.this.getResumeDetail(resumeid);
            }
        });
    }
}
