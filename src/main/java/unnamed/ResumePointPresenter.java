package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

import io.reactivex.disposables.Disposable;

/**
 * 简历点 / 职位点明细
 */
public class ResumePointPresenter extends BasePresenter implements ResumePointContract.Presenter {
    private ResumePointContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ResumePointContract.View) view;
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
    public void loadTransDetails(final int type, final int size, final int page) {
        ApiManager.getInstance().getAccountTrans(type, size, page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showTransDetails(ApiManager.getInstance().parseResult(TransDetailModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showTransDetailsError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadTransDetails(type, size, page);
            }
        });
    }
}
