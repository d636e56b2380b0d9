package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.UserDidModel;

import io.reactivex.disposables.Disposable;

/**
 * 获取用户统计标识。失败时不打扰用户。
 */
public class AuthPresenter extends BasePresenter implements AuthContract.Presenter {
    private AuthContract.UserInfoView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (AuthContract.UserInfoView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void loadUserDid() {
        ApiManager.getInstance().getUserDid().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UserDidModel> didResult = ApiManager.getInstance().parseResult(UserDidModel.class, result);
                if (didResult.getData() != null && !didResult.getData().isEmpty()) {
                    view.onUserDidLoaded(didResult.getData().get(0));
                }
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadUserDid();
            }
        });
    }
}
