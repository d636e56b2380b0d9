package unnamed;

import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswersToAnswerItem;

/**
 * 回答问题、回复回答
 */
public interface ProblemContract {

    interface WriteAnswerView extends BaseView {
        /**
         * 发布成功，返回新的回复
         */
        void onPublishSuccess(int position, AnswersToAnswerItem item);

        void showReplyError(String msg);
    }

    interface WriteAnswerPresenter extends BasePresenter2 {
        /**
         * parentId 0 为回答问题，否则为回复该回答/评论；type 1 求职者 2 企业
         */
        void replyAnswer(int position, int problemId, int parentId, String name, String content, int type);
    }
}
