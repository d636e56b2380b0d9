package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * 关注/取消关注问题
 */
public class JobSharePresenter extends BasePresenter implements PageContract.PagePresenter {
    private PageContract.PageView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (PageContract.PageView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    /**
     * state 1 关注 0 取消关注；结果按列表位置回传
     */
    @Override
    public void followProblem(final int position, final int problemId, final int state) {
        ApiManager.getInstance().collectProblem(problemId, state).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onProblemFollowed(position, state);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                followProblem(position, problemId, state);
            }
        });
    }
}
