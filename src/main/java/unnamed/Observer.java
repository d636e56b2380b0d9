package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives subscription, completion and error notifications.
 */
public interface Observer {

    /**
     * 订阅时调用
     *
     * @param d 可以用它来取消订阅
     */
    void onSubscribe(Disposable d);

    /**
     * 完成事情时
     */
    void onComplete();

    /**
     * 出错时调用
     * @param e 抛出异常
     */
    void onError(Throwable e);
}
