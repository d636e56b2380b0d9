/*
 * Declares the contract for listing a company's questions: the presenter loads them by company id,
 * and the view receives either the ApiResult or an error message.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * 企业的所有提问
 */
public interface ProblemListContract3{
    interface ProblemListView extends BaseView {
        void showProblemList(ApiResult<ProblemListModel> apiResult);

        /**
         * 加载失败
         */
        void showProblemListError(String msg);

        void initPresenter();

        void detachPresenter();

        void unsubscribePresenter();
    }

    /**
     * loadCompanyProblems is the only request declared here; its outcome returns through
     * showProblemList or showProblemListError.
     */
    interface ProblemListPresenter extends BasePresenter2 {
        /**
         * 读取企业的提问
         */
        void loadCompanyProblems(int companyId);
    }
}
