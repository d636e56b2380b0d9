/*
 * Loads invitation records and friend lists for the attached view. Each load subscribes to an
 * ApiManager request and registers its disposable, so cancelRequests and detachView cancel pending
 * calls. Successful responses are parsed into the bean type and passed to the view. A retry
 * callback hands the message to ErrorHandler and issues the same request again. The callbacks call
 * the view directly, so attachView has to come before any load.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.myinvitation.FriendListBean;
import in.mc.recruit.main.customer.myinvitation.InvitationRecordBean;

/**
 * 邀请记录
 */

public class InvitationRecordPresenter extends BasePresenter implements MyInvitationContract.MyInvitationPresenter {
    private MyInvitationContract.MyInvitationView view;
    private int page;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (MyInvitationContract.MyInvitationView) view;
    }

    @Override
    public void detachView() {
        clearDisposables();
        this.view = null;
    }

    @Override
    public void loadInvitationRecords(int pager) {
        // The page is stored so onRetry reloads it; a newer load replaces it, so a retry then
        // reloads the newer page.
        this.page = pager;
        ApiManager.getInstance().getInvitationRecords(page)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String msg) {
                        view.onLoadFailed(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so clearing disposables in cancelRequests() also cancels this request.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiResult data) {
                        ApiResult result = ApiManager.getInstance()
                                .parseResult(InvitationRecordBean.class, data);
                        // A null parse result counts as failure and shows a fixed retry message.
                        if (result != null) {
                            view.onInvitationRecordsLoaded(result);
                        } else {
                            view.onLoadFailed("获取数据失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onRetry(String message) {
                        ErrorHandler.getInstance()
                                .handle(message);
                        loadInvitationRecords(page);
                    }
                });
    }

    @Override
    public void loadFriendList(final int pager, final int size) {
        ApiManager.getInstance()
                .getFriendList(pager, size)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onComplete() {
                        // Only the friend list reports completion; the records request does
                        // nothing on completion.
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(String msg) {
                        view.onRequestFailed(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiResult data) {
                        ApiResult result = ApiManager.getInstance()
                                .parseResult(FriendListBean.class, data);
                        // The parsed result goes to the view even when it is null, unlike the
                        // records load.
                        view.onFriendListLoaded(result);
                    }

                    @Override
                    public void onRetry(String message) {
                        ErrorHandler.getInstance()
                                .handle(message);
                        // Retries with the page and size captured from this call.
                        loadFriendList(pager, size);
                    }
                });
    }
}
