package unnamed;

import in.mc.recruit.main.business.setmeal.NewMcServiceListModel;

/**
 * 套餐列表（企业端“套餐”页）
 */
public interface SetMealContract {
    interface View extends BaseView {
        void showSetMealList(NewMcServiceListModel model);

        void showSetMealError(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadSetMealList();
    }
}
