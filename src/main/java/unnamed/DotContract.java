package unnamed;

import in.mc.recruit.main.customer.usercenter.DotModel;

/**
 * 个人中心各入口的未读提示
 */
public interface DotContract {
    interface DotView extends BaseView {
        void showDots(DotModel dotModel);

        void clearDots();
    }

    interface Presenter extends BasePresenter2 {
        void loadDots();
    }
}
