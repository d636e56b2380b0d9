package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.seeme.SeeMeBean;

import io.reactivex.disposables.Disposable;

/**
 * 谁看过我
 */
public class SeeMePresenterImpl extends BasePresenter implements SeeMeContract.SeeMePresenter {
    private SeeMeContract.SeeMeView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (SeeMeContract.SeeMeView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadSeeMeList(final int page) {
        ApiManager.getInstance().getCompanyViewUsers(page).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onDataLoaded(ApiManager.getInstance().parseResult(SeeMeBean.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadSeeMeList(page);
            }
        });
    }
}
