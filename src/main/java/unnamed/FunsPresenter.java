package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.splash.UserInfoModel;

import io.reactivex.disposables.Disposable;

/**
 * 获取当前用户信息。
 */
public class FunsPresenter extends BasePresenter implements UserInfoContract2.UserPresenter {
    private UserInfoContract2.FunsView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (UserInfoContract2.FunsView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void getUserInfo(final String token) {
        ApiManager.getInstance().getUserInfo(token).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UserInfoModel> infoResult = ApiManager.getInstance().parseResult(UserInfoModel.class, result);
                if (infoResult.getData() == null || infoResult.getData().isEmpty()) {
                    view.onUserInfoFailed("获取用户信息失败");
                    return;
                }
                view.onUserInfoLoaded(infoResult.getData().get(0));
            }

            @Override
            public void onError(String msg) {
                view.onUserInfoFailed(msg);
            }

            @Override
            public void onRetry(String newToken) {
                ErrorHandler.getInstance().handle(newToken);
                getUserInfo(newToken);
            }
        });
    }
}
