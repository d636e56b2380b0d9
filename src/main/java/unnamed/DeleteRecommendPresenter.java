package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * Marks a daily recommendation as not interesting.
 */
public class DeleteRecommendPresenter extends BasePresenter implements DeleteRecommendContract.Presenter {
    public DeleteRecommendContract.View view;

    @Override
    public void attachView(BaseView baseView) {
        view = (DeleteRecommendContract.View) baseView;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled, so no callback reaches a detached view.
        super.detachView();
        view = null;
    }

    @Override
    public void deleteRecommend(final int dailyRecommendationId, final int position) {
        ApiManager.getInstance().signDailyRecommendation(dailyRecommendationId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onDeleteSuccess(position);
            }

            @Override
            public void onError(String msg) {
                view.onDeleteFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                deleteRecommend(dailyRecommendationId, position);
            }
        });
    }
}
