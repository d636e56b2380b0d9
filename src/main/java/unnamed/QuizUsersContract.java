/*
 * Declares the view and presenter pair for asking a question. The presenter loads users who can be
 * invited, either by question or by company and job, and publishes a question with optional
 * invitees. The view receives the loaded users, the new question's id or error texts, along with
 * load start and finish hooks and hooks for binding, detaching and destroying presenters.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.answerdetail.QuizUsersModel;

/**
 * 提问：可邀请的用户、发布问题
 */
public interface QuizUsersContract {

    interface QuizUsersView extends BaseView {
        /**
         * 发布问题失败
         */
        void showAddProblemError(String subtitle);

        /**
         * 发布成功，返回问题 id
         */
        void onProblemAdded(String problemId);

        /**
         * 读取可邀请用户失败
         */
        void showInviteUsersError(String text);

        void showAnswer(String text);

        /**
         * As in AnswerDetailContract, one callback delivers users loaded by question and the other
         * delivers users loaded by company and job.
         */
        void onQuizUsersLoaded(ApiResult<QuizUsersModel> result);

        void onQuizUsersPageLoaded(ApiResult<QuizUsersModel> result);

        void onLoadStart();

        void onLoadFinished();

        void bindPresenters();

        void detachPresenters();

        void destroyPresenters();
    }

    /**
     * Invitees are sent to addProblem as one comma-separated string, the same form as inviteUsers
     * in AnswerDetailContract.
     */
    interface QuizUsersPresenter extends BasePresenter2 {
        /**
         * 按问题读取可邀请的用户
         */
        void loadInviteUsers(int problemId);

        /**
         * 按企业和职位读取可邀请的用户
         */
        void loadCompanyInviteUsers(int companyId, int jobId);

        /**
         * 发布问题：type 1 普通 2 针对职位；uids 逗号分隔的被邀请人；anonymousType 1 实名 2 匿名
         */
        void addProblem(int type, String nickname, int jobId, String uids, String content, int anonymousType);
    }
}
