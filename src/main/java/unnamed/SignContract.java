package unnamed;

import in.mc.recruit.main.customer.dynamic.DailySignModel;
import in.mc.recruit.main.customer.dynamic.MontnCastModel;
import in.mc.recruit.main.customer.dynamic.NewHeadhunterModel;

import java.util.List;

/**
 * 小猎头首页与钱包：统计数字、每日签到、签到分享图、动态播报
 */
public interface SignContract {
    interface View extends BaseView {
        void showHeadhunterInfo(NewHeadhunterModel model);

        /**
         * 签到成功
         */
        void showSignSuccess(DailySignModel model, String msg);

        /**
         * 今天的签到结果（已签到时查看）
         */
        void showSignResult(DailySignModel model);

        /**
         * 签到分享图；type 1 微信 2 朋友圈 3 QQ
         */
        void shareImage(String url, int type);

        void showBanner(List<MontnCastModel> list);

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadSignState();

        void signIn();

        void queryDailySign();

        void shareSignResult(int type);

        /**
         * 最近的收益播报，size 条
         */
        void loadSignRecords(int size, int page);
    }
}
