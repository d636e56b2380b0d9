package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.usercenter.Nmcmyinfo;

import io.reactivex.disposables.Disposable;

/**
 * 个人中心的金币与余额
 */
public class InfoPresenter extends BasePresenter implements UserInfoContract.Presenter {
    private UserInfoContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        this.view = (UserInfoContract.View2) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadUserInfo() {
        ApiManager.getInstance().getMyAccountInfo().subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<Nmcmyinfo> info = ApiManager.getInstance().parseResult(Nmcmyinfo.class, result);
                if (info.getData() != null && info.getData().size() > 0) {
                    view.showUserInfo(info.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showLoadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadUserInfo();
            }
        });
    }
}
