package unnamed;

import in.mc.recruit.sign.business.companyinfo.CompanyLevelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司规模和所属行业的选项（编辑公司信息）
 */
public interface CompanyLevelContract {
    interface View2 extends BaseView {
        void showComSizes(ArrayList<String> values);

        void showIndustryLevels(List<CompanyLevelModel> industryLevels);

        void showError(String errorMsg);

        void attachPresenters();

        void cancelPresenters();

        void stopPresenters();

        // 以下回调没有 Presenter 调用，默认不做任何事
        default void showMessage(String message) {
        }

        default void onComplete() {
        }
    }

    interface Presenter extends BasePresenter2 {
        void loadComSizes();

        void loadIndustries();

        void onDestroy();
    }
}
