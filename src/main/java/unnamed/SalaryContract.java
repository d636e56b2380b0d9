package unnamed;

import in.mc.recruit.sign.customer.jobintension.SalaryModel;

import java.util.ArrayList;

/**
 * 薪资选项
 */
public interface SalaryContract {
    interface SalaryView extends BaseView {
        void showSalaries(ArrayList<SalaryModel> salaries);

        void showSalaryError(String msg);
    }

    interface SalaryPresenter extends BasePresenter2 {
        void loadSalaries(int level);

        void cancelRequests();
    }
}
