package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * Marks a received resume (2 待沟通, 3 待面试, 4 不合适).
 */
public class CvStatusPresenter extends BasePresenter implements CvStatusContract.Presenter {
    public CvStatusContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (CvStatusContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void updateCvStatus(final int companyCvId, final int status, final String statusStr) {
        ApiManager.getInstance().signCvStatus(companyCvId, status, statusStr).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                // extra holds the new status text
                view.onCvStatusUpdated(result.getExtra());
            }

            @Override
            public void onError(String msg) {
                view.onCvStatusUpdateFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                updateCvStatus(companyCvId, status, statusStr);
            }
        });
    }
}
