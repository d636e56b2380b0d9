package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.business.companyinfo.welfare.WelfareModel;

import io.reactivex.disposables.Disposable;

/**
 * 全部福利标签。
 */
public class WelfarePresenter extends BasePresenter implements WelfareContract.Presenter {
    private WelfareContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (WelfareContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void loadWelfares() {
        ApiManager.getInstance().getWelfareAll().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showWelfareList(ApiManager.getInstance().parseResult(WelfareModel.class, result).getData());
            }

            @Override
            public void onError(String msg) {
                view.showWelfareError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadWelfares();
            }
        });
    }
}
