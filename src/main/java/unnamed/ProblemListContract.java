/*
 * Pairs a presenter that loads pages by number and is torn down with onDestroy with a view that
 * receives results, errors and load or refresh completion.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * @description 问题列表
 */
public interface ProblemListContract {

    interface View2 extends BaseView {

        void showProblemList(ApiResult<ProblemListModel> results);

        void showErrorMessage(String message);

        void onLoadFinished();

        void onRefreshFinished();
    }

    interface Presenter extends BasePresenter2 {

        void loadPage(int page);

        void onDestroy();
    }
}
