package unnamed;

import android.content.Context;

import in.mc.recruit.main.customer.workhistory.WorkExperienceModel;

import java.util.List;

/**
 * 工作经历列表
 */
public interface WorkHistoryListContract {
    interface View extends BaseView {
        void onWorkExperiencesLoaded(List<WorkExperienceModel> workExperiences);

        void onLoadError(String message);

        void onLoadStart();

        void onLoadComplete();

        void onNetworkError(Context mContext);
    }

    interface Presenter extends BasePresenter2 {
        void loadWorkExperiences();
    }
}
