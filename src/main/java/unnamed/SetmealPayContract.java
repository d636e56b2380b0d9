package unnamed;

import in.mc.recruit.main.business.setmeal.AliPayResultModel;
import in.mc.recruit.main.business.setmeal.McserviceBuysetmealModel;
import in.mc.recruit.main.business.setmeal.WeChatPayResultModel;

/**
 * 购买服务：下单、支付宝/微信支付、支付结果
 */
public interface SetmealPayContract {
    interface SetmealPayView extends BaseView {
        /**
         * 下单成功
         */
        void showSetmealBuyResult(McserviceBuysetmealModel model);

        /**
         * 下单失败
         */
        void showPayError(String msg);

        void onAliPayOrderCreated(AliPayResultModel model);

        void showWeChatPayResult(WeChatPayResultModel model);

        /**
         * 创建支付失败
         */
        void showPayMessage(String msg);

        void showPayStatus(Long orderId, int status);

        /**
         * 支付结果确认失败
         */
        void showPayResult(String msg);

        void showPayLoading(String msg);

        void attachPresenters();

        void stopPresenters();

        void releasePresenters();
    }

    interface Presenter extends BasePresenter2 {
        void buySetmeal(String code);

        void createAliPayOrder(Long orderId);

        void createWeChatPayOrder(Long orderId, String appId);

        /**
         * type 1 支付宝 2 微信
         */
        void reportPaySuccess(Long orderId, int type);
    }
}
