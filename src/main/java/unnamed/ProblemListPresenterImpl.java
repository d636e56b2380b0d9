package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import io.reactivex.disposables.Disposable;

/**
 * 我的提问
 */
public class ProblemListPresenterImpl extends BasePresenter implements ProblemListContract2.ProblemListPresenter {
    private ProblemListContract2.ProblemListView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ProblemListContract2.ProblemListView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadProblems(final int page) {
        ApiManager.getInstance().getMyProblems(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onProblemsLoaded(ApiManager.getInstance().parseResult(ProblemListModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadProblems(page);
            }
        });
    }
}
