package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.hottalk.HotTalkModel;

import io.reactivex.disposables.Disposable;

/**
 * 热门讨论列表
 */
public class HotTalkPresenter extends BasePresenter implements HotTalkContract.Presenter {
    private HotTalkContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (HotTalkContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void getHotTalkList(final int page) {
        ApiManager.getInstance().getHotTalkList(page).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onHotTalkLoaded(ApiManager.getInstance().parseResult(HotTalkModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onHotTalkFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                getHotTalkList(page);
            }
        });
    }
}
