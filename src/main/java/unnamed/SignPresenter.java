package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.DailySignModel;
import in.mc.recruit.main.customer.dynamic.MontnCastModel;
import in.mc.recruit.main.customer.dynamic.NewHeadhunterModel;

import io.reactivex.disposables.Disposable;

/**
 * 每日签到与小猎头统计
 */
public class SignPresenter extends BasePresenter implements SignContract.Presenter {
    private SignContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (SignContract.View) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadSignState() {
        ApiManager.getInstance().getHeadhunterPageInit().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<NewHeadhunterModel> info = ApiManager.getInstance().parseResult(NewHeadhunterModel.class, result);
                if (info != null && info.getData() != null && info.getData().size() > 0) {
                    view.showHeadhunterInfo(info.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadSignState();
            }
        });
    }

    @Override
    public void signIn() {
        ApiManager.getInstance().dailySign().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<DailySignModel> sign = ApiManager.getInstance().parseResult(DailySignModel.class, result);
                if (sign != null && sign.getData() != null && sign.getData().size() > 0) {
                    view.showSignSuccess(sign.getData().get(0), result.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                signIn();
            }
        });
    }

    @Override
    public void queryDailySign() {
        ApiManager.getInstance().getDailySignResult().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<DailySignModel> sign = ApiManager.getInstance().parseResult(DailySignModel.class, result);
                if (sign != null && sign.getData() != null && sign.getData().size() > 0) {
                    view.showSignResult(sign.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                queryDailySign();
            }
        });
    }

    /**
     * type 1 微信 2 朋友圈 3 QQ
     */
    @Override
    public void shareSignResult(final int type) {
        ApiManager.getInstance().shareDailySign(type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                // 返回分享图地址
                if (result.getData() != null && result.getData().size() > 0) {
                    view.shareImage(String.valueOf(result.getData().get(0)), type);
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                shareSignResult(type);
            }
        });
    }

    @Override
    public void loadSignRecords(final int size, final int page) {
        ApiManager.getInstance().getDynamics(page, size).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<MontnCastModel> records = ApiManager.getInstance().parseResult(MontnCastModel.class, result);
                if (records != null && records.getData() != null) {
                    view.showBanner(records.getData());
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadSignRecords(size, page);
            }
        });
    }
}
