package in.mc.recruit.main.business.renzheng;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.mc.recruit.R;
import in.mc.recruit.main.business.anthentication.VerifyInfoModel;
import in.mc.recruit.main.business.setmeal.AliPayResultModel;
import in.mc.recruit.main.business.setmeal.McserviceBuysetmealModel;
import in.mc.recruit.main.business.setmeal.WeChatPayResultModel;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlipayResult;
import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EnterpriseVerifyContract;
import unnamed.EnterpriseVerifyPresenter;
import unnamed.EventMessage;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.PayPresenterImpl;
import unnamed.SetmealPayContract;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 企业认证（付费版）：上传营业执照，支付认证费用后提交审核，查看审核状态。
 * 审核状态取自 AppCache.userInfo.verifystatus：9 审核中，3 认证失败，其他为待提交。
 */
public class CompanyAuthenActivity extends BaseActivity implements EnterpriseVerifyContract.VerifyView, SetmealPayContract.SetmealPayView {
    /**
     * 认证服务的编码（服务器上的认证服务）
     */
    private static final String AUTHEN_SERVICE_CODE = "COMPANY_AUTHEN";

    @BindView(R.id.commitLayout)
    public LinearLayout commitLayout;
    @BindView(R.id.addLayout)
    public LinearLayout addLayout;
    @BindView(R.id.zhiZhaoLayout)
    public RelativeLayout zhiZhaoLayout;
    @BindView(R.id.imageZhiZhao)
    public HasRoundImageView imageZhiZhao;
    @BindView(R.id.shenHeStatus)
    public ImageView shenHeStatus;
    @BindView(R.id.pay)
    public Button pay;
    @BindView(R.id.auditing)
    public LinearLayout auditing;
    @BindView(R.id.authenFailed)
    public LinearLayout authenFailed;
    @BindView(R.id.reCommit)
    public Button reCommit;

    private EnterpriseVerifyContract.Presenter verifyPresenter;
    private SetmealPayContract.Presenter payPresenter;
    private Dialog payDialog;
    private IWXAPI wxApi;
    private String appId;
    private int payType = 0;//1 支付宝,2微信
    private Long orderId;
    private AliPayResultModel aliPayResult;
    /**
     * 裁剪后的营业执照图片
     */
    private String photoPath;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 103) {
                @SuppressWarnings("unchecked")
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    showLoadingDialog();
                    payPresenter.reportPaySuccess(orderId, 1);
                } else {
                    ToastUtils.getInstance().show("支付失败");
                }
            }
        }
    };

    @Override
    public String getActivityTitle() {
        return "企业认证";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_authen);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPresenter();
        attachPresenters();
        payDialog = new Dialog(this, R.style.BottomDialog);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                payType = 0;
            }
        });
        appId = getResources().getString(R.string.APPID);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initData(Context context) {
        refreshStatus();
        // 已提交过的认证：读取营业执照图片
        if (AppCache.userInfo != null && (AppCache.userInfo.getVerifystatus() == 9 || AppCache.userInfo.getVerifystatus() == 3)) {
            verifyPresenter.loadVerifyInfo();
        }
    }

    /**
     * 按审核状态显示对应的面板
     */
    private void refreshStatus() {
        int status = AppCache.userInfo == null ? 0 : AppCache.userInfo.getVerifystatus();
        commitLayout.setVisibility(status == 9 || status == 3 ? View.GONE : View.VISIBLE);
        auditing.setVisibility(status == 9 ? View.VISIBLE : View.GONE);
        authenFailed.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        if (StringUtils.isEmpty(photoPath)) {
            addLayout.setVisibility(View.VISIBLE);
            zhiZhaoLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.addLayout, R.id.zhiZhaoLayout, R.id.pay, R.id.reCommit})
    public void onClick(View view) {
        if (!isActivityClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.addLayout:
            case R.id.zhiZhaoLayout:
                requestImagePermissions();
                break;
            case R.id.pay:
                if (StringUtils.isEmpty(photoPath)) {
                    ToastUtils.getInstance().show("请先上传营业执照");
                } else {
                    // 先支付认证费用，支付成功后再提交审核
                    showLoadingDialog();
                    payPresenter.buySetmeal(AUTHEN_SERVICE_CODE);
                }
                break;
            case R.id.reCommit:
                photoPath = null;
                authenFailed.setVisibility(View.GONE);
                auditing.setVisibility(View.GONE);
                commitLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.VISIBLE);
                zhiZhaoLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void requestImagePermissions() {
        requestPermissionsWithDialogAndCallback(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // 确定为拍照，取消为从相册选择
                DialogUtils.showSelectPicDialog2(CompanyAuthenActivity.this, new DialogCallback() {
                    @Override
                    public void onConfirm(String value) {
                        ImageFileUtils.takePhoto(CompanyAuthenActivity.this);
                    }

                    @Override
                    public void onCancel() {
                        ImageFileUtils.pickPhoto(CompanyAuthenActivity.this);
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传图片需要此权限");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == 4) {// 取消裁剪，丢弃空的裁剪文件路径
                photoPath = null;
                addLayout.setVisibility(View.VISIBLE);
                zhiZhaoLayout.setVisibility(View.GONE);
            }
            return;
        }
        switch (requestCode) {
            case 1:// 拍照返回
                File file;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    file = new File(ImageFileUtils.getCameraFilePath());
                } else {
                    file = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                }
                photoPath = ImageFileUtils.createCropPath(this);
                if (TextUtils.isEmpty(photoPath)) {
                    return;
                }
                ImageFileUtils.cropImage(this, Uri.fromFile(file), Uri.fromFile(new File(photoPath)));
                break;
            case 2:// 相册选择返回
                photoPath = ImageFileUtils.createCropPath(this);
                if (TextUtils.isEmpty(photoPath)) {
                    return;
                }
                ImageFileUtils.cropImage(this, data.getData(), Uri.fromFile(new File(photoPath)));
                break;
            case 4:// 裁剪返回，显示营业执照
                addLayout.setVisibility(View.GONE);
                zhiZhaoLayout.setVisibility(View.VISIBLE);
                shenHeStatus.setVisibility(View.GONE);
                ImageLoader.loadWhiteImage(getApplicationContext(), photoPath, imageZhiZhao);
                break;
            default:
                break;
        }
    }

    private void showPayDialog(String productName, String money) {
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_pay_bottom_layout, null);
        ((TextView) dialogLayout.findViewById(R.id.productName)).setText(productName);
        ((TextView) dialogLayout.findViewById(R.id.mMoney)).setText("¥" + money + "元");
        final ImageView wechatPayIcon = dialogLayout.findViewById(R.id.wechatPay);
        final ImageView aliPayIcon = dialogLayout.findViewById(R.id.aliPay);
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
        dialogLayout.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (payType) {
                    case 1://支付宝支付
                        showLoadingDialog();
                        payPresenter.createAliPayOrder(orderId);
                        break;
                    case 2://微信支付
                        showLoadingDialog();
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

    // region 支付
    @Override
    public void showSetmealBuyResult(McserviceBuysetmealModel model) {
        dismissLoadingDialog();
        if (!StringUtils.isEmpty(model.getServicename()) && !StringUtils.isEmpty(model.getOtotal()) && model.getOrderid() > 0) {
            orderId = model.getOrderid();
            showPayDialog(model.getServicename(), model.getOtotal());
        }
    }

    @Override
    public void onAliPayOrderCreated(AliPayResultModel aliPayResultModel) {
        dismissLoadingDialog();
        payDialog.dismiss();
        aliPayResult = aliPayResultModel;
        String encodedSign = aliPayResult.getEncryptStr();
        try {
            encodedSign = URLEncoder.encode(encodedSign == null ? "" : encodedSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String payInfo = buildOrderInfo() + "&sign=\"" + encodedSign + "\"&sign_type=\"RSA\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CompanyAuthenActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 103;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        }).start();
    }

    private String buildOrderInfo() {
        String orderInfo = "partner=\"YOUR_ALIPAY_PARTNER_ID\"";
        orderInfo += "&seller_id=\"payments@merchant.example\"";
        orderInfo += "&out_trade_no=\"" + aliPayResult.getOrderno() + "\"";
        orderInfo += "&subject=\"" + aliPayResult.getSubject() + "\"";
        orderInfo += "&body=\"" + aliPayResult.getBody() + "\"";
        orderInfo += "&total_fee=\"" + aliPayResult.getOtotal() + "\"";
        orderInfo += "&notify_url=\"" + aliPayResult.getCallbackurl() + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        return orderInfo;
    }

    @Override
    public void showWeChatPayResult(WeChatPayResultModel model) {
        dismissLoadingDialog();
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
     * 服务器确认认证费用已支付：上传营业执照并提交审核
     */
    @Override
    public void showPayStatus(Long orderId, int status) {
        this.orderId = null;
        showLoadingDialog();
        verifyPresenter.uploadImage(photoPath);
    }

    @Override
    public void showPayError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showPayMessage(String msg) {
        dismissLoadingDialog();
        payDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showPayLoading(String msg) {
        dismissLoadingDialog();
        payDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showPayResult(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // 只处理本页发起的订单
        if ("weChatPaySuccess".equals(eventMessage.getMessage()) && orderId != null) {
            showLoadingDialog();
            payPresenter.reportPaySuccess(orderId, 2);
        } else if ("logoutSuccess".equals(eventMessage.getMessage())) {
            finish();
        }
    }
    // endregion

    // region 认证
    @Override
    public void onVerifyInfoLoaded(VerifyInfoModel verifyInfo) {
        dismissLoadingDialog();
        if (!StringUtils.isEmpty(verifyInfo.getVerrifyimgurl()) && AppCache.userInfo.getVerifystatus() == 9) {
            addLayout.setVisibility(View.GONE);
            zhiZhaoLayout.setVisibility(View.VISIBLE);
            zhiZhaoLayout.setEnabled(false);
            shenHeStatus.setVisibility(View.VISIBLE);
            shenHeStatus.setImageResource(R.mipmap.icon_shenhezhong_bg);
            ImageLoader.loadWhiteImage(getApplicationContext(), verifyInfo.getVerrifyimgurl(), imageZhiZhao);
        }
    }

    @Override
    public void onError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void submitImage(String imageSrc) {
        verifyPresenter.submitVerify(imageSrc);
    }

    @Override
    public void onVerifySubmitted() {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("提交成功，我们将在1-3个工作日处理您的申请");
        AppCache.userInfo.setVerifystatusstr("审核中");
        AppCache.userInfo.setVerifystatus(9);
        refreshStatus();
    }

    @Override
    public void showMessage(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }
    // endregion

    @Override
    public void initPresenter() {
        if (verifyPresenter == null) {
            verifyPresenter = new EnterpriseVerifyPresenter();
        }
        verifyPresenter.attachView(this);
    }

    @Override
    public void attachPresenters() {
        if (payPresenter == null) {
            payPresenter = new PayPresenterImpl();
        }
        payPresenter.attachView(this);
    }

    @Override
    public void detachView() {
        verifyPresenter.detachView();
    }

    @Override
    public void cancelRequests() {
        verifyPresenter.cancelRequests();
    }

    @Override
    public void stopPresenters() {
        payPresenter.detachView();
    }

    @Override
    public void releasePresenters() {
        payPresenter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        detachView();
        cancelRequests();
        stopPresenters();
        releasePresenters();
    }
}
