package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.SignModel;

import io.reactivex.disposables.Disposable;

/**
 * 登录：成功后保存 token（UserManager，同时写入偏好设置 "token"，闪屏页由此判断已登录）。
 */
public class SignInPresenter extends BasePresenter implements SignInContract.Presenter {
    private SignInContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (SignInContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void signIn(final String phone, final String code) {
        ApiManager.getInstance().login(phone, code).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                view.onSignInStartHook();
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<SignModel> signResult = ApiManager.getInstance().parseResult(SignModel.class, result);
                if (signResult.getData() == null || signResult.getData().isEmpty()) {
                    view.onSignInFailed("登录失败，请重试");
                    return;
                }
                SignModel model = signResult.getData().get(0);
                UserManager.getInstance().setToken(model.getToken());
                view.onSignInSuccess(model);
            }

            @Override
            public void onError(String msg) {
                view.onSignInFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                signIn(phone, code);
            }
        });
    }
}
