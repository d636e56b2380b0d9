package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * 我关注的问题
 */
public interface QuestionContract {
    interface QuestionView extends BaseView {
        void showQuestions(ApiResult<ProblemListModel> result);

        void showError(String message);

        void initPresenter();

        void detachPresenter();

        void cancelPresenter();
    }

    interface QuestionPresenter extends BasePresenter2 {
        void loadQuestions(int page);
    }
}
