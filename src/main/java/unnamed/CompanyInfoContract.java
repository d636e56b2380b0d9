package unnamed;

import in.mc.recruit.sign.business.companyinfo.CompanyLevelModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首次填写公司信息：行业、规模、logo、提交
 */
public interface CompanyInfoContract {
    interface View extends BaseView {
        void onCompanyLevelsLoaded(List<CompanyLevelModel> levels);

        /**
         * 公司规模选项
         */
        void onWelfareLoaded(ArrayList<String> values);

        void onLogoUploaded(String url);

        void onSubmitSuccess();

        void showError(String error);

        /**
         * 没有页面请求单个编码的值
         */
        default void showCodeValue(String value) {
        }
    }

    interface Presenter extends BasePresenter2 {
        void cancelRequests();

        void loadCompanyLevels();

        void loadCodeValue(String code);

        void loadGenCodes();

        void uploadPhoto(String filePath);

        void submitForm(HashMap<String, Object> map);
    }
}
