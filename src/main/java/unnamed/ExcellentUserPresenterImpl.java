package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.excellentanswer.ExcellentUserModel;

import io.reactivex.disposables.Disposable;

/**
 * 优秀答主
 */
public class ExcellentUserPresenterImpl extends BasePresenter implements ExcellentUserContract.ExcellentUserPresenter {
    private ExcellentUserContract.ExcellentUserView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ExcellentUserContract.ExcellentUserView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadUsers(final int page) {
        ApiManager.getInstance().getExcellentUsers(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showUsers(ApiManager.getInstance().parseResult(ExcellentUserModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadUsers(page);
            }
        });
    }

    /**
     * 向答主提问前的检查，通过后进入提问页
     */
    @Override
    public void followUser(final int uid, final String username) {
        ApiManager.getInstance().questionFrontJudge(uid).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.updateFollowState(uid, username);
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                followUser(uid, username);
            }
        });
    }
}
