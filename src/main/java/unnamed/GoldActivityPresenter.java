/*
 * Presenter for a wallet screen. It loads gold activities and the wallet balance, and clears a tab
 * red point, each through ApiManager with an ApiObserver callback. The field view, typed
 * WalletContract2.WalletPresenter, is set in attachView and cleared in detachView, and every
 * callback writes to it. Each subscription is registered through addDisposable so it can be
 * disposed later. On onRetry, each request passes the message to ErrorHandler and then issues
 * itself again.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.GoldActivityModel;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

import java.util.List;

public class GoldActivityPresenter extends BasePresenter implements WalletContract2.WalletView {

    public WalletContract2.WalletPresenter view;

    @Override
    public void attachView(BaseView baseView) {
        // The cast is unchecked: attaching a view that is not a WalletContract2.WalletPresenter
        // throws ClassCastException.
        this.view = (WalletContract2.WalletPresenter) baseView;
    }

    @Override
    public void detachView() {
        // Subscriptions are disposed before the view reference is dropped, so pending callbacks
        // are cut off before view becomes null.
        clearDisposables();
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        // This only disposes the running requests; the view stays attached.
        clearDisposables();
    }

    @Override
    public void loadGoldActivities() {
        ApiManager.getInstance()
                .getGoldActivity()
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String msg) {
                        view.showRequestError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // parseResult turns the raw result into a typed list of GoldActivityModel;
                        // a null parse result is ignored without notifying the view.
                        ApiResult<GoldActivityModel> apiResult =
                                ApiManager.getInstance().parseResult(GoldActivityModel.class, result);

                        if(apiResult != null) {
                            List<GoldActivityModel> list = apiResult.getData();

                            // A null or empty list returns early, so the view is not called and
                            // keeps whatever it already showed.
                            if(list == null || list.size() <= 0) {
                                return;
                            }

                            view.showActivities(list);
                        }
                    }

                    @Override
                    public void onRetry(String msg) {
                        ErrorHandler.getInstance().handle(msg);
                        // A retry re-runs the whole request with a fresh subscription; this code
                        // sets no cap on the number of retries.
                        loadGoldActivities();
                    }
                });
    }

    @Override
    public void loadWalletBalance() {
        ApiManager.getInstance()
            .getWalletBalance()
                .subscribe(new ApiObserver() {
                    @Override
                    public void onComplete() {
                        // Loading is hidden only in onComplete; the error path reports through
                        // showMessage instead.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ApiResult<WallatBalanceBean> apiResult =
                                ApiManager.getInstance().parseResult(WallatBalanceBean.class, result);

                        if(apiResult != null) {
                            List<WallatBalanceBean> list = apiResult.getData();

                            if(list == null || list.size() <= 0) {
                                return;
                            }

                            // Only the first element of the returned list is shown as the balance;
                            // any further elements are ignored.
                            view.showBalance(apiResult.getData().get(0));
                        }
                    }

                    @Override
                    public void onRetry(String msg) {
                        ErrorHandler.getInstance().handle(msg);
                        loadWalletBalance();
                    }
                });
    }

    @Override
    public void cancelRedPoint() {
        ApiManager.getInstance()
            .cancelCTabRedPoint()
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String msg) {
                        view.showErrorMessage(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // The body is not parsed here; any successful result is reported to the
                        // view as the red point being cancelled.
                        view.onRedPointCancelled();
                    }

                    @Override
                    public void onRetry(String msg) {
                        ErrorHandler.getInstance().handle(msg);
                        cancelRedPoint();
                    }
                });
    }

}
