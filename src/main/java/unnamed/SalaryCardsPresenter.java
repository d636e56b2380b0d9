/*
 * Loads pages of salary cards and requests a single card by id through ApiManager, reporting each
 * outcome to the attached CardsView. Each request registers its subscription for cancelRequests
 * and sends errors to the view's failure callback. On onRetry it hands the message to ErrorHandler
 * and repeats itself with the same argument. attachView sets the public view field and detachView
 * nulls it, so cancel requests before detaching.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.SalaryCardsModel;

public class SalaryCardsPresenter extends BasePresenter implements SalaryCardsContract.CardsPresenter {
    public SalaryCardsContract.CardsView view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView mvpView) {
        // Throws ClassCastException unless the view is a SalaryCardsContract.CardsView.
        this.view = (SalaryCardsContract.CardsView) mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadSalaryCards(int page) {
        ApiManager.getInstance().getSalaryCards(page)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        view.onLoadCardsFailed(msg);
                    }

                    @Override
                    public void onRetry(String authMsg) {
                        ErrorHandler.getInstance().handle(authMsg);
                        // Re-requests the same page after every auth error, with no cap
                        // here.
                        loadSalaryCards(page);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // The whole parsed result, typed as SalaryCardsModel, goes to the view; a
                        // null result shows nothing and reports no failure.
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(SalaryCardsModel.class, result);
                        if (apiResult != null) {
                            view.onLoadCardsSuccess(apiResult);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void receiveSalaryCard(int id) {
        // Uses the same SalaryCardsModel parsing as the page load, but passes on only the first
        // element of the data list.
        ApiManager.getInstance().getSalaryCard(id)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        view.onReceiveCardFailed(msg);
                    }

                    @Override
                    public void onRetry(String authMsg) {
                        ErrorHandler.getInstance().handle(authMsg);
                        // Repeats with the same id after each onRetry.
                        receiveSalaryCard(id);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(SalaryCardsModel.class, result);
                        // Null or empty data ends the call silently: neither onReceiveCardSuccess
                        // nor onReceiveCardFailed runs.
                        if (apiResult != null && apiResult.getData() != null && apiResult.getData().size() > 0) {
                            view.onReceiveCardSuccess((SalaryCardsModel) apiResult.getData().get(0));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
