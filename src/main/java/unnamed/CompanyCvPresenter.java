package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.resume.CompanyCvModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the received resumes and opens chats with their senders.
 */
public class CompanyCvPresenter extends BasePresenter implements CompanyCvContract.Presenter {
    public CompanyCvContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (CompanyCvContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void loadCvList(final int type, final int status, final int cvView, final int jobId, final int page) {
        ApiManager.getInstance().getCompanyCvList(type, status, cvView, jobId, page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<CompanyCvModel> parsed = ApiManager.getInstance().parseResult(CompanyCvModel.class, result);
                view.onCvListSuccess(parsed);
            }

            @Override
            public void onError(String msg) {
                view.onCvListFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadCvList(type, status, cvView, jobId, page);
            }
        });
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
                view.onChatStatusFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                checkChatStatus(cuid, nickName);
            }
        });
    }

    @Override
    public void createChat(final int type, final int cuid, final int jobId, final String nickName) {
        ApiManager.getInstance().addChatRecord(type, cuid, jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onChatCreated(cuid, nickName);
            }

            @Override
            public void onError(String msg) {
                view.onChatCreateFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                createChat(type, cuid, jobId, nickName);
            }
        });
    }
}
