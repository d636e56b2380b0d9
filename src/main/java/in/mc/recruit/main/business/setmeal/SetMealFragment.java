package in.mc.recruit.main.business.setmeal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.dj.basemodule.app.ConfigType;
import com.dj.basemodule.base.BaseFragment;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AlipayResult;
import unnamed.AppContext;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.PayPresenterImpl;
import unnamed.SetMealContract;
import unnamed.SetMealPresenter;
import unnamed.SetmealPayContract;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 企业端“套餐”页：购买播报、套餐选项、套餐权益，底部购买（支付宝 / 微信）。
 */
public class SetMealFragment extends BaseFragment implements SetMealContract.View, SetmealPayContract.SetmealPayView {
    @BindView(R.id.mySetMeal)
    public TextView mySetMeal;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.originalprice)
    public TextView originalprice;
    @BindView(R.id.lineView)
    public TextView lineView;
    @BindView(R.id.bottomLayout)
    public LinearLayout bottomLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.period)
    public TextView period;
    @BindView(R.id.radioGroup)
    public LinearLayout radioGroup;
    @BindView(R.id.banner)
    public ImageView banner;
    @BindView(R.id.verticalBanner)
    public VerticalBannerView verticalBanner;

    private Unbinder unbinder;
    private SetMealContract.Presenter setMealPresenter;
    private SetmealPayContract.Presenter payPresenter;
    private NewSetMealAdapter adapter;
    private List<NewMcServiceListModel.NmcMcServiceItem.CbdSetmealProfit> profits = new ArrayList<>();
    private List<NewMcServiceListModel.NmcMcServiceItem> setMeals = new ArrayList<>();
    private NewMcServiceListModel.NmcMcServiceItem checkedSetMeal;
    private boolean loaded;

    private Dialog loadingDialog;
    private Dialog payDialog;
    private IWXAPI wxApi;
    private String appId;
    private int payType = 0;//1 支付宝,2微信
    private Long orderId;
    private AliPayResultModel aliPayResult;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 103) {
                @SuppressWarnings("unchecked")
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    if (payPresenter == null) {
                        payPresenter = new PayPresenterImpl();
                        payPresenter.attachView(SetMealFragment.this);
                    }
                    payPresenter.reportPaySuccess(orderId, 1);
                } else {
                    ToastUtils.getInstance().show("支付失败");
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_meal, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        attachPresenters();

        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        payDialog = new Dialog(getActivity(), R.style.BottomDialog);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                payType = 0;
            }
        });
        appId = getResources().getString(R.string.APPID);
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        adapter = new NewSetMealAdapter(R.layout.item_setmeal_profit_layout, profits, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        setMealPresenter.loadSetMealList();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 上次没有取到套餐时，回到本页再取一次
        if (isVisibleToUser && !loaded && setMealPresenter != null) {
            setMealPresenter.loadSetMealList();
        }
    }

    @Override
    public void attachPresenters() {
        if (setMealPresenter == null) {
            setMealPresenter = new SetMealPresenter();
        }
        setMealPresenter.attachView(this);
        if (payPresenter == null) {
            payPresenter = new PayPresenterImpl();
        }
        payPresenter.attachView(this);
    }

    @Override
    public void stopPresenters() {
        setMealPresenter.detachView();
        payPresenter.detachView();
    }

    @Override
    public void releasePresenters() {
        setMealPresenter = null;
        payPresenter = null;
    }

    @Override
    public void showSetMealList(NewMcServiceListModel model) {
        loaded = true;
        if (model.getBroadcasts() != null && model.getBroadcasts().size() > 0) {
            verticalBanner.setVisibility(View.VISIBLE);
            verticalBanner.setAdapter(new BroadcastAdapter(model.getBroadcasts()));
            verticalBanner.start();
        } else {
            verticalBanner.setVisibility(View.GONE);
        }
        setMeals.clear();
        if (model.getSetmeals() != null) {
            setMeals.addAll(model.getSetmeals());
        }
        radioGroup.removeAllViews();
        int checked = 0;
        for (int i = 0; i < setMeals.size(); i++) {
            final int position = i;
            NewMcServiceListModel.NmcMcServiceItem item = setMeals.get(i);
            if (item.getCheckState() == 1) {
                checked = i;
            }
            View card = LayoutInflater.from(getActivity()).inflate(R.layout.item_setmeal_layout, radioGroup, false);
            ((TextView) card.findViewById(R.id.mName)).setText(item.getName());
            ((TextView) card.findViewById(R.id.resumepoint)).setText(item.getResumepoint());
            ((TextView) card.findViewById(R.id.price)).setText(item.getPrice());
            ((TextView) card.findViewById(R.id.originalprice)).setText(item.getOriginalprice());
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkSetMeal(position);
                }
            });
            radioGroup.addView(card);
        }
        if (setMeals.size() > 0) {
            checkSetMeal(checked);
        }
    }

    /**
     * 选中一个套餐：选项状态、底部价格和权益列表随之改变
     */
    private void checkSetMeal(int position) {
        for (int i = 0; i < setMeals.size(); i++) {
            setMeals.get(i).setCheckState(i == position ? 1 : 0);
            View card = radioGroup.getChildAt(i);
            ImageView state = card.findViewById(R.id.state);
            View bg = card.findViewById(R.id.setmealBg);
            if (i == position) {
                state.setImageResource(R.mipmap.icon_setmeal_check);
                bg.setBackgroundResource(R.drawable.setmeal_shape_check);
            } else {
                state.setImageResource(R.mipmap.icon_setmeal_not_check);
                bg.setBackgroundResource(R.drawable.setmeal_shape_not_check);
            }
        }
        checkedSetMeal = setMeals.get(position);
        price.setText(checkedSetMeal.getPrice());
        period.setText("元/" + checkedSetMeal.getUnit());
        originalprice.setText("原价" + checkedSetMeal.getOriginalprice() + "元");
        originalprice.post(new Runnable() {
            @Override
            public void run() {
                if (lineView != null) {
                    lineView.setWidth(originalprice.getWidth());
                }
            }
        });
        profits.clear();
        if (checkedSetMeal.getProfits() != null) {
            profits.addAll(checkedSetMeal.getProfits());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSetMealError(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    @OnClick({R.id.mySetMeal, R.id.bottomLayout, R.id.banner})
    public void onClick(View view) {
        if (!isFragmentClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mySetMeal:
                ActivityNavigator.openMySetMealDetail(getActivity());
                break;
            case R.id.bottomLayout:
                if (checkedSetMeal != null && !StringUtils.isEmpty(checkedSetMeal.getCode())) {
                    loadingDialog.show();
                    payPresenter.buySetmeal(checkedSetMeal.getCode());
                } else {
                    ToastUtils.getInstance().show("请选择套餐");
                }
                break;
            case R.id.banner:
                Intent intent = new Intent(getActivity(), WebH5Activity.class);
                intent.putExtra("title", "套餐说明");
                intent.putExtra("url", AppContext.getConfigurations().get(ConfigType.API_HOSTS.name()) + "/webapp/#/goldrecruit");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showPayDialog(String productName, String money) {
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay_bottom_layout, null);
        ((TextView) dialogLayout.findViewById(R.id.productName)).setText(productName);
        ((TextView) dialogLayout.findViewById(R.id.mMoney)).setText("¥" + money + "元");
        final ImageView wechatPayIcon = dialogLayout.findViewById(R.id.wechatPay);
        final ImageView aliPayIcon = dialogLayout.findViewById(R.id.aliPay);
        Button payButton = dialogLayout.findViewById(R.id.pay);
        dialogLayout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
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
                switch (payType) {
                    case 1://支付宝支付
                        loadingDialog.show();
                        payPresenter.createAliPayOrder(orderId);
                        break;
                    case 2://微信支付
                        loadingDialog.show();
                        payPresenter.createWeChatPayOrder(orderId, appId);
                        break;
                    default:
                        ToastUtils.getInstance().show("请选择支付方式");
                        break;
                }
            }
        });
        payDialog.setContentView(dialogLayout);
        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        payDialog.show();
    }

    @Override
    public void showSetmealBuyResult(McserviceBuysetmealModel model) {
        loadingDialog.dismiss();
        if (!StringUtils.isEmpty(model.getServicename()) && !StringUtils.isEmpty(model.getOtotal()) && model.getOrderid() > 0) {
            orderId = model.getOrderid();
            showPayDialog(model.getServicename(), model.getOtotal());
        }
    }

    @Override
    public void onAliPayOrderCreated(AliPayResultModel aliPayResultModel) {
        loadingDialog.dismiss();
        payDialog.dismiss();
        aliPayResult = aliPayResultModel;
        String encodedSign = aliPayResult.getEncryptStr();
        try {
            encodedSign = URLEncoder.encode(encodedSign == null ? "" : encodedSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String payInfo = buildOrderInfo(aliPayResult.getSubject(), aliPayResult.getBody(), aliPayResult.getOtotal())
                + "&sign=\"" + encodedSign + "\"&sign_type=\"RSA\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 103;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        }).start();
    }

    private String buildOrderInfo(String title, String content, String money) {
        String orderInfo = "partner=\"YOUR_ALIPAY_PARTNER_ID\"";
        orderInfo += "&seller_id=\"payments@merchant.example\"";
        orderInfo += "&out_trade_no=\"" + aliPayResult.getOrderno() + "\"";
        orderInfo += "&subject=\"" + title + "\"";
        orderInfo += "&body=\"" + content + "\"";
        orderInfo += "&total_fee=\"" + money + "\"";
        orderInfo += "&notify_url=\"" + aliPayResult.getCallbackurl() + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        return orderInfo;
    }

    @Override
    public void showWeChatPayResult(WeChatPayResultModel model) {
        loadingDialog.dismiss();
        payDialog.dismiss();
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = model.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.sign = model.getSign();
        // 没有安装微信时调不起支付
        if (!wxApi.sendReq(req)) {
            ToastUtils.getInstance().show("请先安装微信");
        }
    }

    /**
     * 服务器确认订单已支付
     */
    @Override
    public void showPayStatus(Long orderId, int status) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show("支付成功");
        this.orderId = null;
        // 套餐点数已到账，刷新“我的”页的点数
        EventBus.getDefault().post(new EventMessage("get_b_accountinfo"));
    }

    @Override
    public void showPayError(String response) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(response);
    }

    @Override
    public void showPayMessage(String message) {
        loadingDialog.dismiss();
        payDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showPayLoading(String message) {
        loadingDialog.dismiss();
        payDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showPayResult(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // 只处理本页发起的订单
        if ("weChatPaySuccess".equals(eventMessage.getMessage()) && orderId != null) {
            payPresenter.reportPaySuccess(orderId, 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        verticalBanner.stop();
        EventBus.getDefault().unregister(this);
        stopPresenters();
        releasePresenters();
        unbinder.unbind();
    }

    /**
     * 购买播报，一次一条
     */
    private static class BroadcastAdapter extends BaseBannerAdapter<String> {
        BroadcastAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(VerticalBannerView parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setmeal_broadcast_layout, parent, false);
        }

        @Override
        public void setItem(View view, String data) {
            ((TextView) view.findViewById(R.id.content)).setText(data);
        }
    }
}
