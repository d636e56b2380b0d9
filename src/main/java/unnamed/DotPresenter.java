package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.usercenter.DotModel;

import io.reactivex.disposables.Disposable;

/**
 * 个人中心未读提示
 */
public class DotPresenter extends BasePresenter implements DotContract.Presenter {
    private DotContract.DotView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (DotContract.DotView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadDots() {
        ApiManager.getInstance().getSeekerDots().subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<DotModel> dots = ApiManager.getInstance().parseResult(DotModel.class, result);
                if (dots.getData() != null && dots.getData().size() > 0) {
                    view.showDots(dots.getData().get(0));
                } else {
                    view.clearDots();
                }
            }

            @Override
            public void onError(String msg) {
                view.clearDots();
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadDots();
            }
        });
    }
}
