package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.NewIndexMeetBean;

/**
 * 首页赏金职位（面试会）列表，分页加载。
 */
public class NewIndexMeetPresenter extends BasePresenter implements NewIndexMeetContract.MeetPresenter {
    private NewIndexMeetContract.MeetView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (NewIndexMeetContract.MeetView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void getMeetList(final int page, final String city, final String func, final String date,
                            final String bonus, final long startTime) {
        ApiManager.getInstance().getMeetList(page, city, func, date, bonus, startTime).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onMeetListSuccess(ApiManager.getInstance().parseResult(NewIndexMeetBean.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onMeetListFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                getMeetList(page, city, func, date, bonus, startTime);
            }
        });
    }
}
