package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.collectresume.ResumeListModel;

/**
 * 收藏的简历。
 */
public interface ResumeListContract {

    interface ResumeListView extends BaseView {
        void showResumeList(ApiResult<ResumeListModel> result);

        // 加载失败
        void showToast(String msg);

        void showError(String msg);

        void showEmpty(String msg);

        void showFailure(String msg);

        void showLoading();

        void hideLoading();

        void attachPresenters();

        void detachViews();

        void releasePresenters();
    }

    interface Presenter extends BasePresenter2 {
        void loadCollectedResumes(int page);
    }
}
