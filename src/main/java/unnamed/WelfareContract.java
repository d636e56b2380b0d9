/*
 * Pairs a view that shows a welfare list or an error message with a presenter whose loadWelfares
 * call supplies it.
 */
package unnamed;

import in.mc.recruit.sign.business.companyinfo.welfare.WelfareModel;

import java.util.List;

public interface WelfareContract {
    interface View extends BaseView {
        void showWelfareList(List<WelfareModel> welfareList);
        void showWelfareError(String message);
    }

    interface Presenter extends BasePresenter2 {
        void loadWelfares();
    }
}
