package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.message.UserDynamicOneModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the employer's latest system message.
 */
public class ImPresenter extends BasePresenter implements ImContract.Presenter {
    public ImContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (ImContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadLatestDynamic() {
        ApiManager.getInstance().getLatestDynamicToB().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UserDynamicOneModel> parsed = ApiManager.getInstance().parseResult(UserDynamicOneModel.class, result);
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    view.showDynamic(parsed.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadLatestDynamic();
            }
        });
    }
}
