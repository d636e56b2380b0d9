package unnamed;

import in.mc.recruit.main.customer.index.filter.JobFilterModel;

/**
 * 职位筛选条件（职位类型、经验、学历、福利）
 */
public interface JobFilterContract {

    interface JobFilterView extends BaseView {
        void initPresenters();

        void releasePresenters();

        void cancelPresenters();


        void onFilterLoaded(JobFilterModel jobFilterModel);

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadFilter();
    }
}
