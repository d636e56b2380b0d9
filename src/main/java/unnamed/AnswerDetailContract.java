/*
 * Declares the view and presenter pair for a question-detail screen. The presenter loads a
 * question's detail, likes or unlikes an answer, fetches users who can be invited (either by
 * question or by company and job) and sends invitations. The view receives outcomes through the
 * success and error callbacks whose comments match those requests.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.QuizUsersModel;

/**
 * 问题详情：详情、点赞、邀请回答
 */
public interface AnswerDetailContract {

    interface AnswerDetailView extends BaseView {
        /**
         * 详情加载成功
         */
        void showDetail(AnswerDetailModel data);

        /**
         * 详情加载失败
         */
        void showDetailError(String msg);

        /**
         * 点赞/取消点赞成功，state 1 点赞 0 取消
         */
        void onLikeChanged(int state, int position);

        /**
         * 点赞失败
         */
        void showName(String msg);

        /**
         * 可邀请的用户（按问题）
         */
        void onQuizUsersLoaded(ApiResult<QuizUsersModel> result);

        /**
         * 可邀请的用户（按企业和职位）
         */
        void onQuizUsersPageLoaded(ApiResult<QuizUsersModel> result);

        /**
         * 读取可邀请用户失败
         */
        void showInviteUsersError(String msg);

        /**
         * 邀请成功
         */
        void onUsersInvited();

        /**
         * 邀请失败
         */
        void showInviteError(String msg);

        void showError(String error);
    }

    interface AnswerDetailPresenter extends BasePresenter2 {
        void loadAnswerDetail(int problemId);

        /**
         * The list position travels with the answer id, and onLikeChanged hands a position back,
         * so the view can update one row; state follows the 1 = like, 0 = cancel rule noted on
         * onLikeChanged.
         */
        void likeAnswer(int position, int state, int answerId);

        void loadInviteUsers(int problemId);

        /**
         * According to the view comments, results of this request go to onQuizUsersPageLoaded, and
         * results of loadInviteUsers go to onQuizUsersLoaded.
         */
        void loadCompanyInviteUsers(int companyId, int jobId);

        /**
         * uids: 逗号分隔的用户 id
         */
        void inviteUsers(String uids, int problemId);
    }
}
