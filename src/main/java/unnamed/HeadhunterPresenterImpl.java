package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.HeadhunterModel;
import in.mc.recruit.main.customer.index.BannerModel;

import io.reactivex.disposables.Disposable;

/**
 * 金牌小猎头：权益与价格、猎头故事
 */
public class HeadhunterPresenterImpl extends BasePresenter implements HeadhunterContract.Presenter {
    private HeadhunterContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (HeadhunterContract.View) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadHeadhunterInfo() {
        ApiManager.getInstance().getHeadhunterProfit().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<HeadhunterModel> info = ApiManager.getInstance().parseResult(HeadhunterModel.class, result);
                if (info != null && info.getData() != null && info.getData().size() > 0) {
                    view.onHeadhunterLoaded(info.getData().get(0));
                } else {
                    view.onLoadFailed("暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadHeadhunterInfo();
            }
        });
    }

    @Override
    public void loadBanners(final int type) {
        ApiManager.getInstance().getBanners(type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<BannerModel> banners = ApiManager.getInstance().parseResult(BannerModel.class, result);
                if (banners != null && banners.getData() != null) {
                    view.onBannerLoaded(banners.getData(), type);
                }
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadBanners(type);
            }
        });
    }
}
