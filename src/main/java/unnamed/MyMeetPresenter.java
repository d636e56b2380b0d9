package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.mymeet.InterViewModel;

import io.reactivex.disposables.Disposable;

/**
 * 我的面试列表
 */
public class MyMeetPresenter extends BasePresenter implements MyMeetContract.MyMeetPresenterApi {
    private MyMeetContract.MyMeetView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (MyMeetContract.MyMeetView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadMeetList(final int page) {
        ApiManager.getInstance().getMyInterviews(page).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showMeetList(ApiManager.getInstance().parseResult(InterViewModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onRequestError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadMeetList(page);
            }
        });
    }
}
