package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.setmeal.AliPayResultModel;
import in.mc.recruit.main.business.setmeal.McserviceBuysetmealModel;
import in.mc.recruit.main.business.setmeal.WeChatPayResultModel;

import io.reactivex.disposables.Disposable;

/**
 * 购买服务与支付。支付结果以服务端为准，客户端的回报不会把订单记为已付
 */
public class PayPresenterImpl extends BasePresenter implements SetmealPayContract.Presenter {
    private SetmealPayContract.SetmealPayView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (SetmealPayContract.SetmealPayView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void buySetmeal(final String code) {
        ApiManager.getInstance().buySetmeal(code).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<McserviceBuysetmealModel> order = ApiManager.getInstance().parseResult(McserviceBuysetmealModel.class, result);
                if (order != null && order.getData() != null && order.getData().size() > 0) {
                    view.showSetmealBuyResult(order.getData().get(0));
                } else {
                    view.showPayError("下单失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.showPayError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                buySetmeal(code);
            }
        });
    }

    @Override
    public void createAliPayOrder(final Long orderId) {
        ApiManager.getInstance().executeAlipay(orderId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<AliPayResultModel> pay = ApiManager.getInstance().parseResult(AliPayResultModel.class, result);
                if (pay != null && pay.getData() != null && pay.getData().size() > 0) {
                    view.onAliPayOrderCreated(pay.getData().get(0));
                } else {
                    view.showPayMessage("支付创建失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.showPayMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                createAliPayOrder(orderId);
            }
        });
    }

    @Override
    public void createWeChatPayOrder(final Long orderId, final String appId) {
        ApiManager.getInstance().executeWeChatPayBonus(orderId, appId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<WeChatPayResultModel> pay = ApiManager.getInstance().parseResult(WeChatPayResultModel.class, result);
                if (pay != null && pay.getData() != null && pay.getData().size() > 0) {
                    view.showWeChatPayResult(pay.getData().get(0));
                } else {
                    view.showPayLoading("支付创建失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.showPayLoading(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                createWeChatPayOrder(orderId, appId);
            }
        });
    }

    @Override
    public void reportPaySuccess(final Long orderId, final int type) {
        ApiManager.getInstance().changeOrderStatus(orderId, type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showPayStatus(orderId, type);
            }

            @Override
            public void onError(String msg) {
                view.showPayResult(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                reportPaySuccess(orderId, type);
            }
        });
    }
}
