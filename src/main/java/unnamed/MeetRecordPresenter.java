package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.deliveryrecord.MeetRecordBean;

import io.reactivex.disposables.Disposable;

/**
 * 应聘记录：赏金职位
 */
public class MeetRecordPresenter extends BasePresenter implements MeetRecordContract.Presenter {
    private MeetRecordContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (MeetRecordContract.View) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadMeetRecord(final int page) {
        ApiManager.getInstance().getBonusInterviews(page).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<MeetRecordBean> records = ApiManager.getInstance().parseResult(MeetRecordBean.class, result);
                if (records != null) {
                    view.onDataLoaded(records);
                } else {
                    view.onEmpty();
                }
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }

            @Override
            public void onComplete() {
                view.onRequestEnd();
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadMeetRecord(page);
            }
        });
    }
}
