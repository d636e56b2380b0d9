package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.answerdetail.QuizUsersModel;

import io.reactivex.disposables.Disposable;

/**
 * 提问：可邀请的用户、发布问题
 */
public class QuizUsersPresenterImpl extends BasePresenter implements QuizUsersContract.QuizUsersPresenter {
    private QuizUsersContract.QuizUsersView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (QuizUsersContract.QuizUsersView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    /**
     * problemId 0：还没有问题，按当前用户推荐
     */
    @Override
    public void loadInviteUsers(final int problemId) {
        ApiManager.getInstance().getQuizUsers(problemId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onQuizUsersLoaded(ApiManager.getInstance().parseResult(QuizUsersModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showInviteUsersError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadInviteUsers(problemId);
            }
        });
    }

    @Override
    public void loadCompanyInviteUsers(final int companyId, final int jobId) {
        ApiManager.getInstance().getQuizUsersToJob(companyId, jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onQuizUsersPageLoaded(ApiManager.getInstance().parseResult(QuizUsersModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showInviteUsersError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadCompanyInviteUsers(companyId, jobId);
            }
        });
    }

    @Override
    public void addProblem(final int type, final String nickname, final int jobId, final String uids, final String content, final int anonymousType) {
        ApiManager.getInstance().addProblem(type, nickname, jobId, uids, content, anonymousType).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                // 返回新问题的 id
                if (result.getData() != null && result.getData().size() > 0) {
                    Object id = result.getData().get(0);
                    view.onProblemAdded(String.valueOf(id instanceof Number ? ((Number) id).intValue() : id));
                } else {
                    view.showAddProblemError("提问失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.showAddProblemError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                addProblem(type, nickname, jobId, uids, content, anonymousType);
            }
        });
    }
}
