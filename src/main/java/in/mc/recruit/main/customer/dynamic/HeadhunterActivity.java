/*
 * Shows a headhunter service offer and takes payment for it through Alipay or WeChat. At start-up
 * it attaches two presenters and loads the screen content. onHeadhunterLoaded fills the list and,
 * from the first service entry, the price bar and serviceCode. Tapping the bottom bar buys the
 * service by that code. showSetmealBuyResult then stores orderId and opens a bottom dialog, where
 * the chosen payType decides whether an Alipay or WeChat order is created. Alipay returns through
 * payHandler from a worker thread, WeChat success arrives as an EventBus message, and each success
 * path reports orderId and closes the screen.
 */
package in.mc.recruit.main.customer.dynamic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dj.basemodule.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.mc.recruit.R;
import in.mc.recruit.main.business.setmeal.AliPayResultModel;
import in.mc.recruit.main.business.setmeal.McserviceBuysetmealModel;
import in.mc.recruit.main.business.setmeal.WeChatPayResultModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlipayResult;
import unnamed.AppCache;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.HeadhunterContract;
import unnamed.HeadhunterPresenterImpl;
import unnamed.NetworkUtils;
import unnamed.PayPresenterImpl;
import unnamed.SetmealPayContract;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HeadhunterActivity extends BaseActivity implements HeadhunterContract.View, SetmealPayContract.SetmealPayView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.dynamicRecyclerView)
    public RecyclerView dynamicRecyclerView;
    private HeadhunterAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is what refreshes the rows; the item decoration also reads its size to
     * find the last row.
     */
    private List<HeadhunterModel.HeadhunterItem> items = new ArrayList<>();
    private HeadhunterContract.Presenter headhunterPresenter;
    /**
     * Null until onHeadhunterLoaded finds at least one service entry; onClick refuses to start a
     * purchase while it is empty.
     */
    private String serviceCode;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.originalprice)
    public TextView originalprice;
    @BindView(R.id.lineView)
    public TextView lineView;
    /**
     * Set in onAliPayOrderCreated before buildOrderInfo reads it; calling buildOrderInfo earlier
     * would dereference null.
     */
    private AliPayResultModel aliPayResult;

    @BindView(R.id.bottomLayout)
    public LinearLayout bottomLayout;
    private SetmealPayContract.Presenter payPresenter;
    private IWXAPI wxApi;
    private String appId;
    private Dialog payDialog;
    /**
     * Reset to 0 whenever the pay dialog is canceled or dismissed, so every time the dialog opens
     * no method counts as chosen until an icon is tapped.
     */
    private int payType = 0;//1 支付宝,2微信

    /**
     * Filled by showSetmealBuyResult and read later by both success paths when they report the
     * payment, so it must be set before any pay order is created.
     */
    private Long orderId;

    private String orderInfo;
    private String encodedSign;

    /**
     * Joins key="value" pairs with '&' in a fixed order and inserts the arguments as they are,
     * without escaping. For example, title "A", content "B" and money "9.9" produce
     * ...&subject="A"&body="B"&total_fee="9.9"&... The order number and notify URL come from
     * aliPayResult, which must already be set.
     */
    private String buildOrderInfo(String title, String content, String money) {
        String orderInfo = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";

        orderInfo += "&seller_id=" + "\"" + "payments@merchant.example" + "\"";

        orderInfo += "&out_trade_no=" + "\"" + aliPayResult.getOrderno() + "\"";

        orderInfo += "&subject=" + "\"" + title + "\"";

        orderInfo += "&body=" + "\"" + content + "\"";

        orderInfo += "&total_fee=" + "\"" + money + "\"";

        orderInfo += "&notify_url=" + "\"" + aliPayResult.getCallbackurl() + "\"";

        orderInfo += "&service=\"mobile.securitypay.pay\"";

        orderInfo += "&payment_type=\"1\"";

        orderInfo += "&_input_charset=\"utf-8\"";

        orderInfo += "&it_b_pay=\"30m\"";

        orderInfo += "&show_url=\"m.alipay.com\"";
        return orderInfo;
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 103: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Updates the cached user info (headhunter value 2) so that other screens
                        // reading AppCache see the new state without a reload.
                        AppCache.userInfo.setHeadhunter(2);
                        EventBus.getDefault().post(new EventMessage("weChatPaySuccess"));
                        // The second argument 1 matches the Alipay code in payType; onEvent
                        // reports with 2 for WeChat.
                        payPresenter.reportPaySuccess(orderId, 1);
                        finish();
                        Toast.makeText(HeadhunterActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(HeadhunterActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound before initView, because it configures dynamicRecyclerView and the
        // adapter.
        setContentView(R.layout.activity_headhunter);
        ButterKnife.bind(this);
        // Registration is needed for onEvent to receive the WeChat success message and is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public String getActivityTitle() {
        return "金牌小猎头";
    }

    @Override
    public void initData(Context context) {

    }

    private void initView() {
        attachPresenters();
        // This loading state stays up until onHeadhunterLoaded removes it or onLoadFailed swaps it
        // for an error state.
        showLoadingStateNoOffset(1, "", 0);
        // One dialog instance is kept for the activity's life; showPayDialog replaces its content
        // view on every opening, and the listeners set below stay attached to it.
        payDialog = new Dialog(this, R.style.BottomDialog);
        // Sent to the server in createWeChatPayOrder when the WeChat option is paid.
        appId = getResources().getString(R.string.APPID);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HeadhunterAdapter(R.layout.item_headhunter_profitactivity, items, this);
        dynamicRecyclerView.setAdapter(adapter);

        // Adds 100 dp of bottom space under the last row only. The check uses items.size() - 1, so
        // with an empty list no row gets the extra space.
        dynamicRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == items.size() - 1) {
                    outRect.bottom = DensityUtil.dp2px(parent.getContext(), 100.0);
                }
            }
        });

        headhunterPresenter.loadHeadhunterInfo();

        // A retry shows the loading state again and repeats the same load request.
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int status) {
                showLoadingStateNoOffset(1, "", 0);
                headhunterPresenter.loadHeadhunterInfo();
            }
        });

        // Both listeners clear payType; a cancel also leads to a dismiss, so either way the choice
        // is dropped.
        payDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                payType = 0;
            }
        });

        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                payType = 0;
            }
        });
    }

    /**
     * Each call inflates a fresh layout, so the check icons start unselected. The orderId
     * parameter, not the field, is captured by the pay button listener. The window is pinned to
     * the bottom at full screen width.
     */
    private void showPayDialog(String productName, String money, Long orderId) {
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_pay_bottom_layout, null);
        TextView productNameView = dialogLayout.findViewById(R.id.productName);
        TextView moneyView = dialogLayout.findViewById(R.id.mMoney);
        productNameView.setText(productName);
        moneyView.setText("¥" + money + "元");
        ImageView wechatPayIcon = dialogLayout.findViewById(R.id.wechatPay);
        ImageView aliPayIcon = dialogLayout.findViewById(R.id.aliPay);
        Button payButton = dialogLayout.findViewById(R.id.pay);
        View cancelPay = dialogLayout.findViewById(R.id.cancel);
        cancelPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        wechatPayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPayIcon.setImageResource(R.mipmap.icon_setmeal_check);
                aliPayIcon.setImageResource(R.mipmap.icon_setmeal_not_check);
                payType = 2;
            }
        });
        aliPayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliPayIcon.setImageResource(R.mipmap.icon_setmeal_check);
                wechatPayIcon.setImageResource(R.mipmap.icon_setmeal_not_check);
                payType = 1;
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means no icon has been tapped since the dialog opened, so no order request is
                // sent.
                switch (payType) {
                    case 0:
                        ToastUtils.getInstance().show("请选择支付方式");
                        break;
                    case 1://支付宝支付
                        showLoadingDialog();
                        payPresenter.createAliPayOrder(orderId);
                        break;
                    case 2://微信支付
                        showLoadingDialog();
                        payPresenter.createWeChatPayOrder(orderId, appId);
                        break;
                    default:
                        break;
                }
            }
        });
        payDialog.setContentView(dialogLayout);
        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);	//此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;	//设置x坐标
        lp.y = 0;	//设置y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // A spec of 0 is MeasureSpec.UNSPECIFIED, so the measured height is the layout's natural
        // content height, which then sizes the dialog window.
        dialogLayout.measure(0, 0);
        lp.height = dialogLayout.getMeasuredHeight();
        lp.alpha = 9f; //设置本身透明度
        dialogWindow.setAttributes(lp);
        payDialog.show();//显示对话框
    }

    /**
     * Presenters are created only on the first call; later calls reuse them and just attach this
     * view again.
     */
    @Override
    public void attachPresenters() {
        if (headhunterPresenter == null) {
            headhunterPresenter = new HeadhunterPresenterImpl();
        }
        headhunterPresenter.attachView(this);

        if (payPresenter == null) {
            payPresenter = new PayPresenterImpl();
        }
        payPresenter.attachView(this);
    }

    /**
     * Only the progress indicator is hidden; the pay dialog stays open, so the user can try again.
     */
    @Override
    public void showPayError(String response) {
        dismissLoadingDialog();
    }

    /**
     * Closes the dialog and builds the full order string as orderInfo + &sign="<URL-encoded
     * sign>"&sign_type="RSA". payV2 blocks until the Alipay flow ends, so it runs on a new thread,
     * and the result map is posted back to payHandler.
     */
    @Override
    public void onAliPayOrderCreated(AliPayResultModel aliPayResultModel) {
        dismissLoadingDialog();
        payDialog.dismiss();
        this.aliPayResult = aliPayResultModel;
        orderInfo = buildOrderInfo(aliPayResult.getSubject(), aliPayResult.getBody(), aliPayResult.getOtotal());
        encodedSign = aliPayResult.getEncryptStr();
        try {
            // If encoding throws, encodedSign keeps the raw server value and the order string is
            // still sent.
            encodedSign = URLEncoder.encode(encodedSign,
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + encodedSign + "\"&" + getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(HeadhunterActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                // This must match the only case payHandler handles; any other value is ignored
                // there.
                msg.what = 103;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    @Override
    public void showPayMessage(String message) {
        dismissLoadingDialog();
        payDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    /**
     * The pay dialog opens only when the service name and total are non-empty and the order id is
     * positive; otherwise only the progress indicator is hidden and nothing more is shown.
     */
    @Override
    public void showSetmealBuyResult(McserviceBuysetmealModel mcserviceBuysetmealModel) {
        dismissLoadingDialog();
        if (!StringUtils.isEmpty(mcserviceBuysetmealModel.getServicename()) && !StringUtils.isEmpty(mcserviceBuysetmealModel.getOtotal()) && mcserviceBuysetmealModel.getOrderid() > 0) {
            this.orderId = mcserviceBuysetmealModel.getOrderid();
            showPayDialog(mcserviceBuysetmealModel.getServicename(), mcserviceBuysetmealModel.getOtotal(), mcserviceBuysetmealModel.getOrderid());

        }
    }

    @Override
    public void showPayStatus(Long orderId, int status) {
        dismissLoadingDialog();

    }

    @Override
    public void stopPresenters() {
        headhunterPresenter.detachView();
        payPresenter.detachView();
    }

    @Override
    public void showPayLoading(String message) {
        dismissLoadingDialog();
        payDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Copies the non-empty server fields into a PayReq and leaves empty ones unset. packageValue
     * is the fixed value WeChat app payment expects. sendReq only hands the request to WeChat;
     * success comes back later through onEvent, not here.
     */
    @Override
    public void showWeChatPayResult(WeChatPayResultModel weChatPayResultModel) {
        dismissLoadingDialog();
        payDialog.dismiss();
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        if (!StringUtils.isEmpty(weChatPayResultModel.getPrepayid()))
            req.prepayId = weChatPayResultModel.getPrepayid();
        req.packageValue = "Sign=WXPay";
        if (!StringUtils.isEmpty(weChatPayResultModel.getNoncestr()))
            req.nonceStr = weChatPayResultModel.getNoncestr();
        if (!StringUtils.isEmpty(weChatPayResultModel.getTimestamp()))
            req.timeStamp = weChatPayResultModel.getTimestamp();
        if (!StringUtils.isEmpty(weChatPayResultModel.getSign()))
            req.sign = weChatPayResultModel.getSign();
        wxApi.sendReq(req);
    }

    @Override
    public void releasePresenters() {
        headhunterPresenter.detachView();
        payPresenter.detachView();
    }

    @Override
    public void showPayResult(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }


    /**
     * Bound to the bottom bar by the view binding; needs serviceCode from a successful load.
     */
    @OnClick(R.id.bottomLayout)
    public void onClick() {
        if (!StringUtils.isEmpty(serviceCode)) {
            showLoadingDialog();
            payPresenter.buySetmeal(serviceCode);
        } else {
            ToastUtils.getInstance().show("未获取到订单信息");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPresenters();
        releasePresenters();
        // Unregistering here stops EventBus from delivering messages to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. On the success message it reports orderId with pay type 2 and
     * closes the screen; orderId is whatever showSetmealBuyResult last stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if ("weChatPaySuccess".equals(eventMessage.getMessage())) {
            payPresenter.reportPaySuccess(orderId, 2);
            finish();
        }
    }

    public void onLoadStart() {
    }

    public void onLoadFinish() {

    }

    @Override
    public void onLoadFailed(String desc) {
        // With no connection state 3 is shown; otherwise state 4 is shown and the server's
        // description appears as a toast.
        if (!NetworkUtils.isConnected(this))
            showLoadingStateNoOffset(3, "", 0);
        else {
            showLoadingStateNoOffset(4, "", 0);
            ToastUtils.getInstance().show(desc);
        }

    }

    /**
     * Rows are appended, not replaced. Only the first service entry drives serviceCode and the two
     * price labels.
     */
    @Override
    public void onHeadhunterLoaded(HeadhunterModel headhunterModel) {
        removeLoadingPreLayout();
        title.setText(headhunterModel.getToptitle());
        if (headhunterModel.getHeadhunterlist() != null && headhunterModel.getHeadhunterlist().size() > 0) {
            items.addAll(headhunterModel.getHeadhunterlist());
            adapter.notifyDataSetChanged();
        }
        if (headhunterModel.getMcservicelist() != null && headhunterModel.getMcservicelist().size() > 0) {
            serviceCode = headhunterModel.getMcservicelist().get(0).getCode();
            price.setText("特惠价：" + headhunterModel.getMcservicelist().get(0).getPrice() + "元/年");
            originalprice.setText(headhunterModel.getMcservicelist().get(0).getOriginalprice() + "元/年");
            // Posted so it runs after originalprice has been laid out with its new text; reading
            // the width right away could give 0 or a stale value, and lineView, which draws the
            // strike line, is matched to that width.
            originalprice.post(new Runnable() {
                @Override
                public void run() {
                    lineView.setWidth(originalprice.getWidth());
                }
            });
        }
    }
}
