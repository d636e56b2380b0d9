package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.SalaryCardsModel;

/**
 * view is public and becomes null after detachView. The callbacks below use it without a null
 * check.
 */
public class SalaryCardsPresenter extends BasePresenter implements SalaryCardsContract.Presenter {
    public SalaryCardsContract.View view;

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void attachView(BaseView mvpView) {
        // Throws ClassCastException unless the view is a SalaryCardsContract.View.
        this.view = (SalaryCardsContract.View) mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadSalaryCards(int industryId) {
        ApiManager.getInstance().getSalaryCards(industryId)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        // Needs the view still attached when the error arrives.
                        view.showSalaryError(msg);
                    }

                    @Override
                    public void onAuthError(String authMsg) {
                        ErrorHandler.getInstance().showError(authMsg);
                        // Re-requests the same industryId after every auth error, with no cap
                        // here.
                        loadSalaryCards(industryId);
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(SalaryCardsModel.class, result);
                        // The whole parsed result goes to the view even when its data list is
                        // empty or null. Only a null parse result is dropped.
                        if (apiResult != null) {
                            view.showSalaryCards(apiResult);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This uses the same SalaryCardsModel parse as loadSalaryCards, but the view receives only one
     * card.
     */
    @Override
    public void loadSalaryCard(int industryId) {
        ApiManager.getInstance().getSalaryCard(industryId)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showCardError(msg);
                    }

                    @Override
                    public void onAuthError(String authMsg) {
                        ErrorHandler.getInstance().showError(authMsg);
                        loadSalaryCard(industryId);
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(SalaryCardsModel.class, result);
                        // Only the first element is shown. A null or empty list calls no view
                        // method at all, so the view gets neither a card nor an error.
                        if (apiResult != null && apiResult.getData() != null && apiResult.getData().size() > 0) {
                            view.showSalaryCard((SalaryCardsModel) apiResult.getData().get(0));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
