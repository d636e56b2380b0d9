package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.myinvitation.shareapp.ShareAppBean;

import io.reactivex.disposables.Disposable;

/**
 * 取分享内容，交给页面调起分享。
 */
public class WebH5Presenter extends BasePresenter implements WebH5Contract.Presenter {
    private WebH5Contract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (WebH5Contract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void getShareActivity(final int type, final int way) {
        ApiManager.getInstance().getShareActivity(type, way).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<ShareAppBean> share = ApiManager.getInstance().parseResult(ShareAppBean.class, result);
                if (share.getData() == null || share.getData().isEmpty()) {
                    view.showToast("暂无分享内容");
                    return;
                }
                view.shareArticle(share.getData().get(0), way);
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                getShareActivity(type, way);
            }
        });
    }

    @Override
    public void getShareLottery(final int type, final int way) {
        ApiManager.getInstance().getShareLottery(type, way).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<ShareAppBean> share = ApiManager.getInstance().parseResult(ShareAppBean.class, result);
                if (share.getData() == null || share.getData().isEmpty()) {
                    view.showToast("暂无分享内容");
                    return;
                }
                view.shareLottery(share.getData().get(0), way);
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                getShareLottery(type, way);
            }
        });
    }
}
