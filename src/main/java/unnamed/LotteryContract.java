package unnamed;

import in.mc.recruit.main.customer.wallet.LotteryActivityModel;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

import java.util.List;

/**
 * 福袋活动：列表、参与、单个活动刷新、金币余额。
 * 只有部分页面处理的回调默认不做任何事。
 */
public interface LotteryContract {
    interface View2 extends BaseView {
        void onActivityListLoaded(List<LotteryActivityModel> modelList);

        void onJoinSuccess(LotteryActivityModel model);

        void onJoinFailed(String msg);

        void onActivityUpdated(LotteryActivityModel model);

        default void onActivityListFailed(String message) {
        }

        default void onRequestFailed(String msg) {
        }

        default void onBalanceLoaded(WallatBalanceBean balanceBean) {
        }

        default void onBalanceFailed(String msg) {
        }

        default void onLoadStart() {
        }

        default void onLoadComplete() {
        }
    }

    interface Presenter extends BasePresenter2 {
        void cancelRequests();

        void loadWalletBalance();

        /**
         * type: 1 全部活动，2 钱包页；page 从 1 开始
         */
        void loadLotteryActivity(int type, int page);

        /**
         * 重新读取一个活动
         */
        void loadLotteryActivityById(int id, int page);

        /**
         * 参与活动（消耗金币）
         */
        void joinLottery(int id);
    }
}
