package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.setmeal.NewMcServiceListModel;

import io.reactivex.disposables.Disposable;

/**
 * 读取可购买的套餐和购买播报
 */
public class SetMealPresenter extends BasePresenter implements SetMealContract.Presenter {
    private SetMealContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (SetMealContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void loadSetMealList() {
        ApiManager.getInstance().getSetMealList().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<NewMcServiceListModel> parsed = ApiManager.getInstance().parseResult(NewMcServiceListModel.class, result);
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    view.showSetMealList(parsed.getData().get(0));
                } else {
                    view.showSetMealError("暂无套餐");
                }
            }

            @Override
            public void onError(String msg) {
                view.showSetMealError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadSetMealList();
            }
        });
    }
}
