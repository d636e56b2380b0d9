package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.answerdetail.QuizUsersModel;

public interface QuizUsersContract {

    interface QuizUsersPresenter extends BaseView {
        void showSubtitle(String subtitle);
        void showHint(String hint);
        void showName(String text);
        void showAnswer(String text);
        void onQuizUsersLoaded(ApiResult<QuizUsersModel> result);
        void onQuizUsersPageLoaded(ApiResult<QuizUsersModel> result);
    }

    interface QuizUsersView extends BasePresenter2 {
        void setPageIndex(int pageIndex);
        void setStatus(int what, int status);
        void showDetailInfo(int answer, String message, int count, String type, String title, int status);
    }
}
