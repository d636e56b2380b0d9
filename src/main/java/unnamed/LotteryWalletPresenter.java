package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.LotteryActivityModel;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

/**
 * @Describe : 福袋
 */

public class LotteryWalletPresenter extends BasePresenter implements LotteryContract.Presenter {

    /**
     * Set by attachView and cleared by detachView; every callback below reads it directly.
     */
    public LotteryContract.View2 view;

    @Override
    public void onStart() {
        // Disposes every subscription added through onSubscribed, so earlier requests no longer
        // report to the view.
        disposeAll();
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements LotteryContract.View2.
        this.view = (LotteryContract.View2) view;
    }

    @Override
    public void loadWalletBalance() {
        // Only this load reports onFinish to the view; the other loads leave it empty.
        ApiManager.getInstance().getWalletBalance().subscribe(new ApiObserver() {

            @Override
            public void onFailure(String errorMsg) {
                view.onWalletBalanceError(errorMsg);
            }

            @Override
            public void onFinish() {
                view.onWalletBalanceFinished();
            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<WallatBalanceBean> balanceBeanApiResult = ApiManager.getInstance().parseResult(WallatBalanceBean.class, mApiResult);
                // Only the first entry is shown; a null or empty list leaves the view untouched
                // and calls no error method.
                if (balanceBeanApiResult != null && balanceBeanApiResult.getData() != null && balanceBeanApiResult.getData().size() > 0) {
                    WallatBalanceBean balanceBean = balanceBeanApiResult.getData().get(0);
                    view.showWalletBalance(balanceBean);
                }
            }

            @Override
            public void onTokenRefresh(String msg) {
                // The token is refreshed first, then the same request is sent again with a new
                // observer; nothing here caps the repeats.
                ErrorHandler.getInstance().refreshToken(msg);
                loadWalletBalance();
            }

            @Override
            public void onSubscribed(bl0 mDisposable) {
                // Registering the disposable lets onStart cancel this request.
                addDisposable(mDisposable);
            }
        });
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadLotteryActivity(int page, int size) {
        ApiManager.getInstance().getLotteryActivity(page, size).safeSubscribe(new ApiObserver() {

            @Override
            public void onFailure(String errorMsg) {
                view.onLotteryActivityError(errorMsg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<LotteryActivityModel> result = ApiManager.getInstance().parseResult(LotteryActivityModel.class, mApiResult);
                // Unlike the list and detail loads, the whole data list is passed on, even when
                // empty.
                if (result != null && result.getData() != null) {
                    view.showLotteryActivity(result.getData());
                }
            }

            @Override
            public void onTokenRefresh(String msg) {
                ErrorHandler.getInstance().refreshToken(msg);
                // Retries with the same page and size after the refresh.
                loadLotteryActivity(page, size);
            }

            @Override
            public void onSubscribed(bl0 mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }

    @Override
    public void loadLotteryList(int page, int size) {
        ApiManager.getInstance().getLotteryList(page, size).safeSubscribe(new ApiObserver() {
            @Override
            public void onFailure(String errorMsg) {
                view.onLotteryListError(errorMsg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<LotteryActivityModel> result = ApiManager.getInstance().parseResult(LotteryActivityModel.class, mApiResult);
                if (result != null && result.getData() != null) {
                    // Only the first entry reaches the view; an empty list is silently ignored.
                    if (result.getData().size() > 0) {
                        view.showLotteryList(result.getData().get(0));
                    }
                }
            }

            @Override
            public void onTokenRefresh(String msg) {
                ErrorHandler.getInstance().refreshToken(msg);
                loadLotteryList(page, size);
            }

            @Override
            public void onSubscribed(bl0 mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }

    @Override
    public void loadLotteryDetail(int id) {
        ApiManager.getInstance().getLotteryDetail(id).safeSubscribe(new ApiObserver() {

            @Override
            public void onFailure(String errorMsg) {
                view.onLotteryDetailError(errorMsg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ApiResult mApiResult) {
                ApiResult<LotteryActivityModel> result = ApiManager.getInstance().parseResult(LotteryActivityModel.class, mApiResult);
                if (result != null && result.getData() != null) {

                    if (result.getData().size() > 0) {
                        // Only the first entry reaches the view; an empty list is silently
                        // ignored.
                        view.showLotteryDetail(result.getData().get(0));
                    }
                }
            }

            @Override
            public void onTokenRefresh(String msg) {
                ErrorHandler.getInstance().refreshToken(msg);
                loadLotteryDetail(id);
            }

            @Override
            public void onSubscribed(bl0 mDisposable) {
                addDisposable(mDisposable);
            }
        });
    }
}
