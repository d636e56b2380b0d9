package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.recommend.MyJobOnLineModel;

import io.reactivex.disposables.Disposable;

/**
 * Before a first chat: checks the chat record, lists the online jobs to pick one, and records the chat with that job.
 */
public class JobOnLinePresenter extends BasePresenter implements JobOnLineContract.Presenter {
    public JobOnLineContract.View2 view;

    @Override
    public void attachView(BaseView baseView) {
        view = (JobOnLineContract.View2) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void checkChatStatus(final int cuid, final String nickName) {
        ApiManager.getInstance().checkB2cChat(cuid).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                // extra holds the chat status: 0 already chatted, 1 not yet
                view.onChatStatusChecked(cuid, Integer.parseInt(result.getExtra()), nickName);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                checkChatStatus(cuid, nickName);
            }
        });
    }

    @Override
    public void loadOnlineJobs(final int cuid, final String nickName) {
        ApiManager.getInstance().getMyOnlineJobs().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<MyJobOnLineModel> parsed = ApiManager.getInstance().parseResult(MyJobOnLineModel.class, result);
                view.showOnlineJobs(cuid, parsed, nickName);
            }

            @Override
            public void onError(String msg) {
                view.showEmpty(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadOnlineJobs(cuid, nickName);
            }
        });
    }

    @Override
    public void createChat(final int type, final int cuid, final String nickName, final int jobId, final MyJobOnLineModel job) {
        ApiManager.getInstance().addChatRecord(type, cuid, jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onChatCreated(cuid, nickName, job);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                createChat(type, cuid, nickName, jobId, job);
            }
        });
    }
}
