package unnamed;

import com.dj.basemodule.base.ApiResult;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * 提交求职意向（学历、经验、期望职位、期望城市、期望薪资）。
 */
public class InfoPresenterImpl extends BasePresenter implements InfoContract.InfoPresenter {
    private InfoContract.InfoView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (InfoContract.InfoView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void submitInfo(final HashMap<String, Object> params) {
        ApiManager.getInstance().saveSecondStep(params).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onRegisterSuccess();
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                submitInfo(params);
            }
        });
    }
}
