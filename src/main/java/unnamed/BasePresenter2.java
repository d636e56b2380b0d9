package unnamed;

/**
 * 所有 Presenter 的基础接口。
 */
public interface BasePresenter2 {
    void attachView(BaseView view);

    void detachView();
}
