package unnamed;

/**
 * 启动时检查更新（服务端在 extra 中带回新的 token）
 */
public interface UpdateContract {
    interface UpdateView extends BaseView {
    }

    interface Presenter extends BasePresenter2 {
        void checkUpdate();

        void cancelRequests();
    }
}
