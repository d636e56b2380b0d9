package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.headdetail.ImUserInfoModel;

import io.reactivex.disposables.Disposable;

/**
 * 用户头像与资料
 */
public class HeadImagePresenter extends BasePresenter implements HeadImageContract.Presenter {
    private HeadImageContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (HeadImageContract.View) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void requestUserInfo(final int uid) {
        ApiManager.getInstance().getImUserInfo(uid).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<ImUserInfoModel> info = ApiManager.getInstance().parseResult(ImUserInfoModel.class, result);
                if (info != null && info.getData() != null && info.getData().size() > 0) {
                    view.showUserInfo(info.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                requestUserInfo(uid);
            }
        });
    }

    @Override
    public void recordCheck(final int uid) {
        ApiManager.getInstance().addChatRecord(1, uid, 0).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onRecordChecked();
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                recordCheck(uid);
            }
        });
    }
}
