package unnamed;

/**
 * 自动投递：开启（type 1，带条件）或关闭（type 2）
 */
public interface AutoDeliveryContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String msg);

        void onAutoDeliverySuccess(String wantJobName, String salaryType, int minSalary, int maxSalary, String cityCodes, int autoDeliveryType);
    }

    interface Presenter extends BasePresenter2 {
        void saveAutoDelivery(String wantJobName, String salaryType, int minSalary, int maxSalary, String cityCodes, int autoDeliveryType);

        void cancelRequests();
    }
}
