package unnamed;

import in.mc.recruit.main.customer.dynamic.HeadhunterModel;
import in.mc.recruit.main.customer.index.BannerModel;

import java.util.List;

/**
 * 金牌小猎头：权益与价格、猎头故事
 */
public interface HeadhunterContract {
    interface View extends BaseView {
        default void onHeadhunterLoaded(HeadhunterModel model) {
        }

        default void onBannerLoaded(List<BannerModel> banners, int type) {
        }

        void onLoadFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadHeadhunterInfo();

        void loadBanners(int type);
    }
}
