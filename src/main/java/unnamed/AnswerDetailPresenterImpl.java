package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.QuizUsersModel;

import io.reactivex.disposables.Disposable;

/**
 * 问题详情
 */
public class AnswerDetailPresenterImpl extends BasePresenter implements AnswerDetailContract.AnswerDetailPresenter {
    private AnswerDetailContract.AnswerDetailView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (AnswerDetailContract.AnswerDetailView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadAnswerDetail(final int problemId) {
        ApiManager.getInstance().getProblemDetail(problemId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<AnswerDetailModel> detail = ApiManager.getInstance().parseResult(AnswerDetailModel.class, result);
                if (detail != null && detail.getData() != null && detail.getData().size() > 0) {
                    view.showDetail(detail.getData().get(0));
                } else {
                    view.showDetailError("问题不存在");
                }
            }

            @Override
            public void onError(String msg) {
                view.showDetailError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadAnswerDetail(problemId);
            }
        });
    }

    /**
     * state 1 点赞 0 取消点赞
     */
    @Override
    public void likeAnswer(final int position, final int state, final int answerId) {
        ApiManager.getInstance().likeAnswer(answerId, state).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onLikeChanged(state, position);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                likeAnswer(position, state, answerId);
            }
        });
    }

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
                view.showName(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadCompanyInviteUsers(companyId, jobId);
            }
        });
    }

    @Override
    public void inviteUsers(final String uids, final int problemId) {
        ApiManager.getInstance().inviteUsers(uids, problemId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onUsersInvited();
            }

            @Override
            public void onError(String msg) {
                view.showInviteError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                inviteUsers(uids, problemId);
            }
        });
    }
}
