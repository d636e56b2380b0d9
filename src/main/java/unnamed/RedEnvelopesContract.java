package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.LotteryActivityModel;
import in.mc.recruit.main.customer.wallet.RecordListModel;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

import java.util.List;

/**
 * 福袋详情：活动、中奖记录、参与、余额、分享
 */
public interface RedEnvelopesContract {
    interface View2 extends BaseView {
        void onLotteryListLoaded(List<LotteryActivityModel> list);

        void onLotteryListFailed(String msg);

        void onRecordListLoaded(ApiResult<RecordListModel> apiResult);

        void onRecordListFailed(String msg);

        void onSignupSuccess(LotteryActivityModel model);

        void onSignupFailed(String msg);

        void onWalletBalanceLoaded(WallatBalanceBean bean);

        void onWalletBalanceFailed(String msg);

        default void onWalletBalanceFinish() {
        }

        void onShareImageLoaded(String url);

        void onShareImageFailed(String msg);

        void onShareReportSuccess();

        void onShareReportFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void cancelRequests();

        /**
         * 读取一个活动（id）
         */
        void loadLotteryActivity(int id, int page);

        /**
         * 参与活动
         */
        void joinLottery(int id);

        void loadRecords(int id, int page);

        void loadWalletBalance();

        void loadShareImage(int id);

        void reportShareSuccess(int id);
    }
}
