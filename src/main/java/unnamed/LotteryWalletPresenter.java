/*
 * Presenter for a wallet and lottery screen. Each load method starts an ApiManager request, parses
 * the ApiResult into a typed list and hands the first item, or the whole list, to the attached
 * View2. Every subscription is registered through addDisposable, so cancelRequests or detachView
 * can dispose it. attachView must run before any load, because every callback reads view. On
 * retry, each request is sent again with the same arguments once ErrorHandler has handled the
 * message.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.LotteryActivityModel;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

/**
 * @Describe : 福袋
 */

public class LotteryWalletPresenter extends BasePresenter implements LotteryContract.Presenter {

    /**
     * Set by attachView and nulled by detachView, and read by callbacks when they fire rather than
     * when the request starts.
     */
    public LotteryContract.View2 view;

    @Override
    public void cancelRequests() {
        // Disposes every subscription added through onSubscribe, so earlier requests no longer
        // report to the view.
        clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for a view that does not implement
        // LotteryContract.View2.
        this.view = (LotteryContract.View2) view;
    }

    @Override
    public void loadWalletBalance() {
        // Only this load reports onComplete to the view; the other loads leave it empty.
        ApiManager.getInstance().getWalletBalance().subscribe(new ApiObserver() {

            @Override
            public void onError(String errorMsg) {
                view.onBalanceFailed(errorMsg);
            }

            @Override
            public void onComplete() {
                view.onLoadComplete();
            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<WallatBalanceBean> balanceBeanApiResult = ApiManager.getInstance().parseResult(WallatBalanceBean.class, mApiResult);
                // Only the first element is used, and a null or empty data list means
                // onBalanceLoaded is never called for this response.
                if (balanceBeanApiResult != null && balanceBeanApiResult.getData() != null && balanceBeanApiResult.getData().size() > 0) {
                    WallatBalanceBean balanceBean = balanceBeanApiResult.getData().get(0);
                    view.onBalanceLoaded(balanceBean);
                }
            }

            // Re-issues the same request with a new observer and subscription each time, and this
            // class sets no limit on how many retries happen.
            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                loadWalletBalance();
            }

            @Override
            public void onSubscribe(Disposable mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }

    @Override
    public void detachView() {
        clearDisposables();
        this.view = null;
    }

    @Override
    public void loadLotteryActivity(int page, int size) {
        // Uses safeSubscribe where loadWalletBalance uses subscribe; in RxJava, safeSubscribe
        // wraps the observer so it follows the Observable contract even if its callbacks throw.
        ApiManager.getInstance().getLotteryActivity(page, size).safeSubscribe(new ApiObserver() {

            @Override
            public void onError(String errorMsg) {
                view.onActivityListFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<LotteryActivityModel> result = ApiManager.getInstance().parseResult(LotteryActivityModel.class, mApiResult);
                if (result != null && result.getData() != null) {
                    // The whole list goes to the view, even when it is empty, while the other
                    // loads pass only the first item.
                    view.onActivityListLoaded(result.getData());
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // page and size are captured from the original call, so the retry asks for the
                // same page.
                loadLotteryActivity(page, size);
            }

            @Override
            public void onSubscribe(Disposable mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }

    @Override
    public void loadLotteryActivityById(int id, int page) {
        ApiManager.getInstance().getLotteryActivityById(id, page).safeSubscribe(new ApiObserver() {
            @Override
            public void onError(String errorMsg) {
                view.onRequestFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<LotteryActivityModel> result = ApiManager.getInstance().parseResult(LotteryActivityModel.class, mApiResult);
                if (result != null && result.getData() != null) {
                    if (result.getData().size() > 0) {
                        // Only the first activity in the response updates the view, and an empty
                        // list produces no view call.
                        view.onActivityUpdated(result.getData().get(0));
                    }
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                loadLotteryActivityById(id, page);
            }

            @Override
            public void onSubscribe(Disposable mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }

    @Override
    public void joinLottery(int id) {
        // Errors go to onJoinFailed, which is separate from the onRequestFailed used by
        // loadLotteryActivityById.
        ApiManager.getInstance().participateLottery(id).safeSubscribe(new ApiObserver() {

            @Override
            public void onError(String errorMsg) {
                view.onJoinFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<LotteryActivityModel> result = ApiManager.getInstance().parseResult(LotteryActivityModel.class, mApiResult);
                if (result != null && result.getData() != null) {

                    if (result.getData().size() > 0) {
                        view.onJoinSuccess(result.getData().get(0));
                    }
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                joinLottery(id);
            }

            @Override
            public void onSubscribe(Disposable mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }
}
