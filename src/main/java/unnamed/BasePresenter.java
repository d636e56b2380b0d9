package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类：保存请求的 Disposable，detachView 时一并取消。
 */
public abstract class BasePresenter implements BasePresenter2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void detachView() {
        clearDisposables();
    }
}
