package unnamed;

/**
 * 收藏简历的列表项操作。
 */
public interface InterviewContract {

    interface InterviewView extends BaseView {
        void onItemRefreshed(int position);

        void onSendFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        // 不合适：取消收藏，成功后移除第 position 行
        void removeResume(int cuid, int position);
    }
}
