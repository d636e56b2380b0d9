package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * 我的提问
 */
public interface ProblemListContract2 {
    interface ProblemListView extends BaseView {
        void onProblemsLoaded(ApiResult<ProblemListModel> apiResult);

        void onLoadError(String msg);

        void initPresenter();

        void cancelPresenter();

        void detachPresenter();
    }

    interface ProblemListPresenter extends BasePresenter2 {
        void loadProblems(int page);
    }
}
