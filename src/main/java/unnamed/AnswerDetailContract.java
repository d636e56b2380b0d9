package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.QuizUsersModel;

public interface AnswerDetailContract {

    interface AnswerDetailPresenter extends BaseView {
        void showTip(String msg);
        void showError(String error);
        void showEmpty();
        void showName(String text);
        void showTitle(String text);
        void showAnswer(String text);
        void showDetail(AnswerDetailModel data);
        void setProgress(int show, int progress);
        void onQuizUsersLoaded(ApiResult<QuizUsersModel> result);
        void onQuizUsersPageLoaded(ApiResult<QuizUsersModel> result);
    }

    interface AnswerDetailView extends BasePresenter2 {
        void showMessage(String message, int what);
        void setPageIndex(int pageIndex);
        void setTotalCount(int totalPages);
        void setStatus(int what, int status);
        void showQuizPage(int what, int status, int page);
    }
}
