package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 切换当前身份：1 企业（招聘者），2 个人（求职者）。成功后把切换到的身份交给 showCount。
 */
public class SignChoicePresenter extends BasePresenter implements ViewContracts.IntResultView {
    private ViewContracts.CountMessageView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ViewContracts.CountMessageView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void changeType(final int type) {
        ApiManager.getInstance().changeType(type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showCount(type);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                changeType(type);
            }
        });
    }
}
