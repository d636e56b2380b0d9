package unnamed;

/**
 * 修改一项用户信息（key, value）
 */
public interface CityContract {
    interface CityView extends BaseView {
        void onModifySuccess(String key, Object value);

        void onModifyFailed(String msg);
    }

    interface CityPresenter extends BasePresenter2 {
        void submitKeyValue(String key, Object value);

        void init();
    }
}
