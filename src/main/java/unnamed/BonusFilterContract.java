package unnamed;

import in.mc.recruit.main.customer.index.filter.BonusFilterModel;

/**
 * 面试会筛选条件
 */
public interface BonusFilterContract {
    interface View2 extends BaseView {
        void onFilterDataSuccess(BonusFilterModel filterModel, int type);

        void onFilterDataFailed(String s);
    }

    interface Presenter extends BasePresenter2 {
        void getFilterData(int type);

        void unsubscribe();
    }
}
