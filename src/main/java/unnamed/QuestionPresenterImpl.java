package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import io.reactivex.disposables.Disposable;

/**
 * 我关注的问题
 */
public class QuestionPresenterImpl extends BasePresenter implements QuestionContract.QuestionPresenter {
    private QuestionContract.QuestionView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (QuestionContract.QuestionView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadQuestions(final int page) {
        ApiManager.getInstance().getCollectedProblems(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showQuestions(ApiManager.getInstance().parseResult(ProblemListModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadQuestions(page);
            }
        });
    }
}
