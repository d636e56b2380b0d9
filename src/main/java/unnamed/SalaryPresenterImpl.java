/*
 * Presenter that fetches the salary options for a level through ApiManager and hands them to the
 * attached view. Each subscription is tracked, so cancelRequests disposes any request still in
 * flight.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.customer.jobintension.SalaryModel;

import java.util.ArrayList;

public class SalaryPresenterImpl extends BasePresenter
        implements SalaryContract.SalaryPresenter {

    public SalaryContract.SalaryView view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast throws ClassCastException for any view that is not a SalaryView.
        this.view = (SalaryContract.SalaryView) baseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadSalaries(int level) {
        ApiManager.getInstance().getSalaries(level).safeSubscribe(new ApiObserver() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String message) {
                view.showSalaryError(message);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered so that clearDisposables in cancelRequests can stop this request.
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                // The raw result is reparsed as SalaryModel before its items are cast below.
                apiResult = ApiManager.getInstance().parseResult(SalaryModel.class, apiResult);
                ArrayList<SalaryModel> list = new ArrayList<>();
                // When the result or its data is null or empty, the view gets neither a list nor
                // an error.
                if (apiResult != null && apiResult.getData() != null &&
                        apiResult.getData().size() > 0) {
                    for (int i = 0; i < apiResult.getData().size(); i++) {
                        list.add((SalaryModel) apiResult.getData().get(i));
                    }
                    view.showSalaries(list);
                }
            }

            // Retry signals are ignored, so the request is not sent again.
            @Override
            public void onRetry(String error) {

            }
        });
    }

}
