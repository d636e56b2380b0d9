/*
 * Fetches share data for a page, then either passes the first ShareAppBean to the view for sharing
 * or shows a failure toast. The page is saved in mPage so a token retry asks for the same page
 * again. attachView must be called first, because the success and error callbacks call mView.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.myinvitation.shareapp.ShareAppBean;

public class ShareAppPresenter extends BasePresenter implements ShareAppContract.Presenter {

    private ShareAppContract.View mView;
    private int mPage;

    @Override
    public void cancelRequests() {
        super.clearDisposables();
    }

    @Override
    public void loadShareApp(int mPage) {
        this.mPage = mPage;
        ApiManager.getInstance().getShareApp(mPage).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so that cancelRequests() can clear it.
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult result) {
                ApiResult shareAppApiResult = ApiManager.getInstance().parseResult(ShareAppBean.class, result);
                // Only the first bean is used; a null result, null data or an empty list falls
                // through to the fixed failure message.
                if (shareAppApiResult != null && shareAppApiResult.getData() != null && shareAppApiResult.getData().size() > 0) {
                    mView.shareWebLink((ShareAppBean) shareAppApiResult.getData().get(0));
                } else {
                    // Shows a fixed failure message that asks the user to try again later.
                    mView.showToastMessage("获取数据失败，请稍后重试");
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // Runs after the token is saved and reloads the stored page.
                loadShareApp(ShareAppPresenter.this.mPage);
            }

            @Override
            public void onError(String error) {
                // Error text from the observer goes to the same toast channel that the
                // empty-result case uses.
                mView.showToastMessage(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        this.mView = (ShareAppContract.View) view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
