/*
 * Presenter for two calls through ApiManager: sending an invitation for a job and user, and
 * loading the initial job list. Both register their subscriptions in the inherited disposable set,
 * which cancelRequests clears. Both send errors to the attached view. On retry, both pass the
 * message to ErrorHandler and then issue the same request again.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.userresumedetail.InitJobModel;

public class ResumeInitPresenter extends BasePresenter implements ResumeInitContract.Presenter {
    public ResumeInitContract.View view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void invite(final int jobId, final int uid) {
        ApiManager.getInstance().addInvitation(jobId, uid).safeSubscribe(new ApiObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String str) {
                ResumeInitPresenter.this.view.onInviteFailed(str);
            }

            @Override
            public void onSubscribe(Disposable handle) {
                // Tracked so cancelRequests can dispose an invitation request that is still
                // pending.
                ResumeInitPresenter.this.addDisposable(handle);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                // The raw extra field of the response reaches the view with no parsing or null
                // check, unlike the list loader below.
                ResumeInitPresenter.this.view.onInviteSuccess(apiResult.getExtra());
            }

            @Override
            public void onRetry(String str) {
                ErrorHandler.getInstance().handle(str);
                // Retries repeat the same job and user after handing the message to
                // ErrorHandler.
                ResumeInitPresenter.this.invite(jobId, uid);
            }
        });
    }

    @Override
    public void attachView(BaseView baseView) {
        // The view must implement ResumeInitContract.View, or the cast throws.
        view = (ResumeInitContract.View) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadInitJob() {
        ApiManager.getInstance().getInitJob().safeSubscribe(new ApiObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String str) {
                ResumeInitPresenter.this.view.showError(str);
            }

            @Override
            public void onSubscribe(Disposable handle) {
                // Tracked in the same disposable set as invitations, so one cancelRequests call
                // stops both kinds of request.
                ResumeInitPresenter.this.addDisposable(handle);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ApiResult parsed = ApiManager.getInstance().parseResult(InitJobModel.class, apiResult);
                // Any non-null data list reaches the view, including an empty one.
                if (parsed != null && parsed.getData() != null) {
                    ResumeInitPresenter.this.view.showJobList(parsed.getData());
                }
            }

            @Override
            public void onRetry(String str) {
                ErrorHandler.getInstance().handle(str);
                // The retry calls loadInitJob again with no limit on the number of attempts.
                ResumeInitPresenter.this.loadInitJob();
            }
        });
    }
}
