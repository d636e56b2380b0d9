package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.me.BAccountInfoModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the company account: resume points, job points and package days.
 */
public class AccountInfoPresenter extends BasePresenter implements AccountInfoContract.Presenter {
    public AccountInfoContract.View2 view;

    @Override
    public void attachView(BaseView baseView) {
        view = (AccountInfoContract.View2) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadAccountInfo() {
        ApiManager.getInstance().getCompanyAccountInfo().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<BAccountInfoModel> parsed = ApiManager.getInstance().parseResult(BAccountInfoModel.class, result);
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    view.showAccountInfo(parsed.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadAccountInfo();
            }
        });
    }
}
