package unnamed;

/**
 * 所有 View 的基础接口。加载提示默认不做任何事，需要的 View 自行覆盖。
 */
public interface BaseView {
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
