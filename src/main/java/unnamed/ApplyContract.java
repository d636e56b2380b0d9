package unnamed;

import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;

/**
 * 职位/赏金职位分享（网页链接）
 */
public interface ApplyContract {

    interface ApplyView extends BaseView {
        void shareWebPage(JobShareBean jobShareBean);

        void onRequestFailed(String msg);
    }

    interface ApplyPresenterContract extends BasePresenter2 {
        /**
         * type: 1 普通职位（jobId） 2 赏金职位（eventJobId）
         */
        void getJobShareInfo(int type, int jobId, String eventJobId);
    }
}
