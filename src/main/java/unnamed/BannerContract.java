package unnamed;

import java.util.List;

import in.mc.recruit.main.customer.index.BannerModel;

/**
 * 轮播图/活动图
 */
public interface BannerContract {

    interface BannerView extends BaseView {
        void initPresenter();

        /**
         * type: 请求时的位置类型（1 首页轮播 2 首页活动图 4 首页三张小图 ...）
         */
        void showBanners(List<BannerModel> banners, int type);

        void showMessage(String msg);
    }

    interface BannerPresenter extends BasePresenter2 {
        void loadBanners(int type);
    }
}
