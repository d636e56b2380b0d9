package unnamed;

/**
 * 推荐简历“不感兴趣”。
 */
public interface DeleteRecommendContract {

    interface View extends BaseView {
        void onDeleteSuccess(int position);

        void onDeleteFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void deleteRecommend(int dailyRecommendationId, int position);
    }
}
