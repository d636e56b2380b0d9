/*
 * Sends the lottery and wallet requests of the red-envelope screen through ApiManager and forwards
 * each outcome to a RedEnvelopesContract.View2. Every request method follows one shape: subscribe
 * an ApiObserver, register its Disposable, parse the reply into a model on success, and send
 * errors to a matching failure method on the view. On a retry, the error goes to ErrorHandler and
 * the same method is called again with the same arguments. attachView must run before any request.
 * detachView only drops the view reference; cancelRequests is what clears subscriptions.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.LotteryActivityModel;
import in.mc.recruit.main.customer.wallet.RecordListModel;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

public class LotteryPresenter extends BasePresenter implements RedEnvelopesContract.Presenter {

    /**
     * Set only by attachView and detachView in this class. Callbacks read it when they run, not
     * when the request was made.
     */
    public RedEnvelopesContract.View2 view;


    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException when the given view is not a
        // RedEnvelopesContract.View2.
        this.view = (RedEnvelopesContract.View2) view;
    }

    @Override
    public void detachView() {
        this.view = null;

    }

    @Override
    public void reportShareSuccess(final int id) {
        ApiManager.getInstance()
                .postLottery(id)
                .safeSubscribe(new ApiObserver() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errMsg) {
                        view.onShareReportFailed(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        // The reply body is not inspected; any successful reply is reported as
                        // success.
                        view.onShareReportSuccess();
                    }

                    @Override
                    public void onRetry(String errMsg) {
                        ErrorHandler.getInstance().handle(errMsg);
                        reportShareSuccess(id);
                    }
                });
    }

    @Override
    public void loadShareImage(final int id) {
        ApiManager.getInstance()
                .getLotteryResult(id)
                .safeSubscribe(new ApiObserver() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errMsg) {
                        view.onShareImageFailed(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        // The raw reply data is used without parseResult, and its first element is
                        // cast to String, so a first element of any other type throws
                        // ClassCastException here. Empty or null data calls neither
                        // onShareImageLoaded nor onShareImageFailed.
                        if (apiResult.getData() != null && apiResult.getData().size() > 0) {
                            view.onShareImageLoaded((String) apiResult.getData().get(0));
                        }
                    }

                    @Override
                    public void onRetry(String errMsg) {
                        ErrorHandler.getInstance().handle(errMsg);
                        loadShareImage(id);
                    }
                });
    }

    @Override
    public void loadLotteryActivity(final int id, final int page) {
        ApiManager.getInstance()
                .getLotteryActivityById(id, page)
                .safeSubscribe(new ApiObserver() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errMsg) {
                        view.onLotteryListFailed(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        // A non-null result with non-null data is shown even when the list is
                        // empty, unlike joinLottery, which needs at least one element.
                        ApiResult result = ApiManager.getInstance().parseResult(LotteryActivityModel.class, apiResult);
                        if (result != null && result.getData() != null) {
                            view.onLotteryListLoaded(result.getData());
                        }
                    }

                    @Override
                    public void onRetry(String errMsg) {
                        ErrorHandler.getInstance().handle(errMsg);
                        loadLotteryActivity(id, page);
                    }
                });
    }

    @Override
    public void joinLottery(final int id) {
        ApiManager.getInstance()
                .participateLottery(id)
                .safeSubscribe(new ApiObserver() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errMsg) {
                        view.onSignupFailed(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ApiResult result = ApiManager.getInstance().parseResult(LotteryActivityModel.class, apiResult);
                        // Needs at least one parsed element, and only the first is passed on; a
                        // reply with three models hands the view just the first.
                        if (result != null && result.getData() != null && result.getData().size()>0) {
                            view.onSignupSuccess((LotteryActivityModel) result.getData().get(0));
                        }
                    }

                    @Override
                    public void onRetry(String errMsg) {
                        ErrorHandler.getInstance().handle(errMsg);
                        joinLottery(id);
                    }
                });
    }

    @Override
    public void loadRecords(final int pageNum, final int pageSize) {
        ApiManager.getInstance()
                .getRecordList(pageNum,pageSize)
                .safeSubscribe(new ApiObserver() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errMsg) {
                        view.onRecordListFailed(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ApiResult result = ApiManager.getInstance().parseResult(RecordListModel.class, apiResult);
                        // The whole parsed ApiResult is handed over, not its data list. It is
                        // handed over even when that data is null or empty; only a null parse
                        // result is dropped.
                        if (result != null ) {
                            view.onRecordListLoaded(result);
                        }
                    }

                    @Override
                    public void onRetry(String errMsg) {
                        ErrorHandler.getInstance().handle(errMsg);
                        loadRecords(pageNum,pageSize);
                    }
                });
    }

    @Override
    public void loadWalletBalance() {
        // This is the only request here that uses subscribe rather than safeSubscribe, and the
        // only one that forwards onComplete to the view.
        ApiManager.getInstance()
                .getWalletBalance()
                .subscribe(new ApiObserver() {

                    @Override
                    public void onComplete() {
                        // The view gets this completion signal as well as the loaded or failed
                        // call.
                        view.onWalletBalanceFinish();
                    }

                    @Override
                    public void onError(String errMsg) {
                        view.onWalletBalanceFailed(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ApiResult result = ApiManager.getInstance().parseResult(WallatBalanceBean.class, apiResult);
                        // Needs at least one parsed element, and only the first WallatBalanceBean
                        // is passed to the view.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                                view.onWalletBalanceLoaded((WallatBalanceBean) result.getData().get(0));
                        }
                    }

                    @Override
                    public void onRetry(String errMsg) {
                        ErrorHandler.getInstance().handle(errMsg);
                        // The retry calls loadWalletBalance again, so the resent request also uses
                        // subscribe and forwards onComplete.
                        loadWalletBalance();
                    }
                });
    }
}
