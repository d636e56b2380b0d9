package unnamed;

import in.mc.recruit.main.customer.dynamic.MontnCastModel;
import in.mc.recruit.main.customer.index.meetdetail.NewMeetDetailBean;

import java.util.List;

/**
 * 面试会详情和动态播报
 */
public interface MeetContract {
    interface MeetDetailView extends BaseView {
        void onMeetDetailLoaded(NewMeetDetailBean meetDetail);

        void showBanners(List<MontnCastModel> infos);

        void onLoadFailed(String message);
    }

    interface MeetDetailPresenter extends BasePresenter2 {
        void loadMeetDetail(long id);

        void loadDynamics(int page, int size);

        void cancelRequests();
    }
}
