package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import java.util.ArrayList;

import in.mc.recruit.main.customer.index.BannerModel;

/**
 * 按位置类型加载轮播图/活动图，结果连同 type 一起交给界面。
 */
public class BannerPresenterImpl extends BasePresenter implements BannerContract.BannerPresenter {
    private BannerContract.BannerView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (BannerContract.BannerView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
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
                    view.showBanners(banners.getData(), type);
                } else {
                    view.showBanners(new ArrayList<BannerModel>(), type);
                }
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadBanners(type);
            }
        });
    }
}
