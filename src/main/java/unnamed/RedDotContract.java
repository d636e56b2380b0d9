package unnamed;

import in.mc.recruit.main.business.reddot.RedDotModel;

/**
 * 企业端底部标签红点。
 */
public interface RedDotContract {

    interface View extends BaseView {
        void showRedDot(RedDotModel model);

        void showRedDotError(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadRedDot();

        // type: 1 简历, 2 职位
        void cancelRedDot(int type);
    }
}
