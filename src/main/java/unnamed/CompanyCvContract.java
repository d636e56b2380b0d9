package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.resume.CompanyCvModel;

/**
 * 收到的简历列表：加载列表，发起沟通前检查与创建聊天记录。
 */
public interface CompanyCvContract {

    interface View extends BaseView {
        void onCvListSuccess(ApiResult<CompanyCvModel> result);

        void onCvListFailed(String msg);

        // chatStatus 0：已沟通过，直接打开聊天
        void onChatStatusChecked(int cuid, int chatStatus, String nickName);

        void onChatStatusFailed(String msg);

        void onChatCreated(int cuid, String nickName);

        void onChatCreateFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        // type 0 全部 1 投递 2 下载；status 0 全部 1 待查看 2 待沟通 3 待面试 4 不合适
        void loadCvList(int type, int status, int view, int jobId, int page);

        void checkChatStatus(int cuid, String nickName);

        void createChat(int type, int cuid, int jobId, String nickName);
    }
}
