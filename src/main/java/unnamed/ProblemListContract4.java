package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * 求职问题列表
 */
public interface ProblemListContract4 {
    interface ProblemListView extends BaseView {
        void showProblemList(ApiResult<ProblemListModel> result);

        void showProblemListError(String error);
    }

    interface ProblemListPresenter extends BasePresenter2 {
        void loadProblemList(int pageNum);

        void cancelRequests();
    }
}
