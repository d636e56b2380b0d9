/*
 * Loads one page of reward records through ApiManager, passes the parsed result to the attached
 * view, and hides the loading indicator when the request completes. The requested page is saved in
 * mPage, so a retry asks for that same page again. attachView must come before loadRewardRecords,
 * because the success, completion and error callbacks all call mView.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;
import com.google.gson.Gson;

import in.mc.recruit.main.customer.dynamic.RewardRecordBean;

public class RewardRecordPresenter extends BasePresenter implements RewardContract.RewardPresenter {

    private RewardContract.RewardView mView;
    /**
     * The last requested page; the observer's onRetry reads it back through
     * RewardRecordPresenter.this.
     */
    private int mPage;

    @Override
    public void cancelRequests() {
        super.clearDisposables();
    }

    @Override
    public void loadRewardRecords(int mPage) {
        this.mPage = mPage;
        ApiManager.getInstance().getRewardRecords(this.mPage).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so that cancelRequests(), which clears the disposables, also drops requests still
                // in flight.
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult result) {
                Gson gson = new Gson();
                gson.toJson(result);
                ApiResult rewardRecordBeanApiResult = ApiManager.getInstance().parseResult(RewardRecordBean.class, result);
                // The parsed result is passed on without any null or empty check, so the view must
                // handle a null result and an empty page.
                mView.showRewardRecords(rewardRecordBeanApiResult);
            }

            @Override
            public void onComplete() {
                // Hides the loading indicator only on normal completion; the error path shows the
                // error and has no call to hide the indicator here.
                mView.onLoadingHide();
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Runs after the token is saved and reloads the stored page, not page zero.
                loadRewardRecords(RewardRecordPresenter.this.mPage);
            }

            @Override
            public void onError(String error) {
                mView.showLoadError(error);
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        this.mView = (RewardContract.RewardView) view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
