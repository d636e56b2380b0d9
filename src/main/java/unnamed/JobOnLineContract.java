/*
 * Pairs a presenter that checks chat status, loads online jobs and creates chats with the view
 * that shows the results. Each view callback carries the cuid and nickName again along with the
 * result, so the view can tell which contact a response belongs to.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.recommend.MyJobOnLineModel;

public interface JobOnLineContract {
    interface Presenter extends BasePresenter2 {

        void checkChatStatus(int cuid, String nickName);

        void loadOnlineJobs(int cuid, String nickName);

        void createChat(int type, int cuid, String nickName, int jobId, MyJobOnLineModel job);
    }

    interface View2 extends BaseView {

        void showMessage(String message);

        void showOnlineJobs(int cuid, ApiResult<MyJobOnLineModel> result, String nickName);

        void showEmpty(String s);

        void showError(String message);

        void onChatCreated(int cuid, String nickName, MyJobOnLineModel job);

        void onChatStatusChecked(int cuid, int status, String nickName);
    }
}
