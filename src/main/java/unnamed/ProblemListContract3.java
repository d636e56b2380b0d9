package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * ProblemListPresenter extends BaseView, and ProblemListView extends BasePresenter2.
 */
public interface ProblemListContract3{
    interface ProblemListPresenter extends BaseView {
        void loadProblemList(String keyword);
        void showProblemList(ApiResult<ProblemListModel> apiResult);
    }

    interface ProblemListView extends BasePresenter2 {
        void showProblemCount(int count);
    }
}
