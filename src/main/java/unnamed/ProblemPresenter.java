package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswersToAnswerItem;

import io.reactivex.disposables.Disposable;

/**
 * 回答问题、回复回答
 */
public class ProblemPresenter extends BasePresenter implements ProblemContract.WriteAnswerPresenter {
    private ProblemContract.WriteAnswerView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ProblemContract.WriteAnswerView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void replyAnswer(final int position, final int problemId, final int parentId, final String name, final String content, final int type) {
        ApiManager.getInstance().addAnswer(problemId, parentId, name, content, type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<AnswersToAnswerItem> reply = ApiManager.getInstance().parseResult(AnswersToAnswerItem.class, result);
                if (reply != null && reply.getData() != null && reply.getData().size() > 0) {
                    view.onPublishSuccess(position, reply.getData().get(0));
                } else {
                    view.showReplyError("发布失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.showReplyError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                replyAnswer(position, problemId, parentId, name, content, type);
            }
        });
    }
}
