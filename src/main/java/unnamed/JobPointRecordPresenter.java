package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

import io.reactivex.disposables.Disposable;

/**
 * 职位点明细
 */
public class JobPointRecordPresenter extends BasePresenter implements JobPointRecordContract.Presenter {
    private JobPointRecordContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        this.view = (JobPointRecordContract.View2) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void loadRecords(final int type, final int size, final int page) {
        ApiManager.getInstance().getAccountTrans(type, size, page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showRecordList(ApiManager.getInstance().parseResult(TransDetailModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showListError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadRecords(type, size, page);
            }
        });
    }
}
