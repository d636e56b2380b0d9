package unnamed;

import com.dj.basemodule.base.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口请求的观察者：按返回的 code 分发结果。
 * code == CODE_SUCCESS       -> onSuccess(result)
 * code == CODE_TOKEN_REFRESH -> onRetry(新 token，在 msg 中)：调用方保存 token 后重新请求
 * 其他 code                  -> onError(msg)
 * 网络异常或解析失败          -> onError("网络异常，请稍后重试")
 * 每次请求最后都会调用 onComplete()（出错时也会）。
 */
public abstract class ApiObserver implements Observer<ApiResult<Object>> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_REFRESH = 401;
    public static final String NETWORK_ERROR = "网络异常，请稍后重试";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(ApiResult<Object> result) {
        if (result.getCode() == CODE_SUCCESS) {
            onSuccess(result);
        } else if (result.getCode() == CODE_TOKEN_REFRESH) {
            onRetry(result.getMsg());
        } else {
            onError(result.getMsg());
        }
    }

    @Override
    public final void onError(Throwable e) {
        onError(NETWORK_ERROR);
        onComplete();
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(ApiResult<Object> result);

    public void onError(String msg) {
    }

    public void onRetry(String token) {
    }
}
