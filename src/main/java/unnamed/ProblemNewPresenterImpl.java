package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.ProblemNewListModel;

/**
 * 首页社区播报（最新问题）；updatePopup 在邀请好友弹窗关闭后告诉服务端弹窗已弹过。
 */
public class ProblemNewPresenterImpl extends BasePresenter implements ProblemNewContract.ProblemNewPresenter {
    private ProblemNewContract.ProblemNewView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ProblemNewContract.ProblemNewView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadProblems() {
        ApiManager.getInstance().getNewProblems().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showProblemList(ApiManager.getInstance().parseResult(ProblemNewListModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadProblems();
            }
        });
    }

    @Override
    public void updatePopup() {
        ApiManager.getInstance().updatePopup().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                updatePopup();
            }
        });
    }
}
