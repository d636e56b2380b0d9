package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.immessage.ResumeIdModel;

import io.reactivex.disposables.Disposable;

/**
 * 按用户 id 读取简历 id
 */
public class UserPresenter extends BasePresenter implements UserContract.Presenter {
    private UserContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (UserContract.View) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void requestUserInfo(final int uid) {
        ApiManager.getInstance().getUserResumeId(uid).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<ResumeIdModel> resume = ApiManager.getInstance().parseResult(ResumeIdModel.class, result);
                if (resume != null && resume.getData() != null && resume.getData().size() > 0) {
                    view.onResumeIdLoaded(resume.getData().get(0));
                } else {
                    view.onResumeIdFailed("对方还没有简历");
                }
            }

            @Override
            public void onError(String msg) {
                view.onResumeIdFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                requestUserInfo(uid);
            }
        });
    }
}
