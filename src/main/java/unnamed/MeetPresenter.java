/*
 * Issues two requests through ApiManager: a meet detail fetched by id and a page of dynamics
 * fetched by page and size. Both parse the raw ApiResult with parseResult and register their
 * subscription through addDisposable, so cancelRequests can dispose it. Both deliver to the view
 * set by attachView, which must be attached before responses arrive. On a retry signal each hands
 * the message to ErrorHandler and repeats itself with the same arguments.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;
import com.google.gson.Gson;

import in.mc.recruit.main.customer.dynamic.MontnCastModel;
import in.mc.recruit.main.customer.index.meetdetail.NewMeetDetailBean;

public class MeetPresenter extends BasePresenter implements MeetContract.MeetDetailPresenter {
    public MeetContract.MeetDetailView view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }
    @Override
    public void loadMeetDetail(final long id) {
        ApiManager.getInstance().getMeetDetail(id).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> results) {
                new Gson();
                ApiResult<NewMeetDetailBean> model = ApiManager.getInstance().parseResult(NewMeetDetailBean.class, results);
                // Only the first element is shown: a list of three details delivers index 0, while
                // a null result or an empty list gives no callback.
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    view.onMeetDetailLoaded(model.getData().get(0));
                }
            }

            @Override
            public void onError(String message) {
                view.onLoadFailed(message);
            }

            @Override
            public void onRetry(String message) {
                ErrorHandler.getInstance().handle(message);
                loadMeetDetail(id);
            }


            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        // The cast fails with ClassCastException for views that are not a MeetDetailView.
        this.view = (MeetContract.MeetDetailView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadDynamics(final int pager, final int size) {
        ApiManager.getInstance().getDynamics(pager, size).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> results) {
                ApiResult<MontnCastModel> model = ApiManager.getInstance().parseResult(MontnCastModel.class, results);

                // Unlike the detail path, the whole list goes to showBanners, but only when it has
                // at least one entry.
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    view.showBanners(model.getData());
                }
            }

            @Override
            public void onError(String message) {
                view.onLoadFailed(message);
            }

            @Override
            public void onRetry(String message) {
                ErrorHandler.getInstance().handle(message);
                loadDynamics(pager, size);
            }


            @Override
            public void onComplete() {

            }
        });
    }
}
