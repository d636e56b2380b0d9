package unnamed;

import java.util.HashMap;

/**
 * 创建简历第二步：提交求职意向。
 */
public interface InfoContract {
    interface InfoView extends BaseView {
        void onRegisterSuccess();

        void showError(String error);
    }

    interface InfoPresenter extends BasePresenter2 {
        void submitInfo(HashMap<String, Object> params);
    }
}
