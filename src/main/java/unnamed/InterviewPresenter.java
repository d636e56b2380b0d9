package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the collected-resume rows.
 */
public class InterviewPresenter extends BasePresenter implements InterviewContract.Presenter {
    public InterviewContract.InterviewView view;

    @Override
    public void attachView(BaseView baseView) {
        view = (InterviewContract.InterviewView) baseView;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void removeResume(final int cuid, final int position) {
        // 收藏接口是开关：已收藏的再调一次即取消收藏
        ApiManager.getInstance().collectResume(cuid).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onItemRefreshed(position);
            }

            @Override
            public void onError(String msg) {
                view.onSendFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                removeResume(cuid, position);
            }
        });
    }
}
