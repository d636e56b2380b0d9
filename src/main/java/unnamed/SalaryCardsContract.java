package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.SalaryCardsModel;

/**
 * 薪资卡：列表和领取
 */
public interface SalaryCardsContract {
    interface CardsView extends BaseView {
        void onLoadCardsSuccess(ApiResult<SalaryCardsModel> data);

        void onLoadCardsFailed(String msg);

        void onReceiveCardSuccess(SalaryCardsModel model);

        void onReceiveCardFailed(String msg);
    }

    interface CardsPresenter extends BasePresenter2 {
        void loadSalaryCards(int page);

        void receiveSalaryCard(int id);

        void cancelRequests();
    }
}
