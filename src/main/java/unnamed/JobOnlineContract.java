/*
 * Declares the contract between a job-online screen and its presenter. View2 receives resume data,
 * status changes, per-position job results, counts, and message, tip, loading and error texts.
 * Presenter exposes actions addressed by list position, such as applying, cancelling, changing
 * state, collecting, deleting, marking read and filtering.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.recommend.MyJobOnLineModel;
import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;

public interface JobOnlineContract {
    interface View2 extends BaseView {
        void showCvResume(CompanyCvResumeModel result);

        void showResume(CompanyCvResumeModel data);

        void showStatus(int readState, int type, String message);

        void showResult(int position, ApiResult<MyJobOnLineModel> result, String data);

        void showMessage(String message);

        void showJob(int position, String data, MyJobOnLineModel job);

        void showTip(String data);

        void showNotice(String data);

        void showFailure(String message);

        void showLoading(String data);

        void showToast(String msg);

        void showError(String data);

        void showCount(int current, int total);

        void showResumeDetail(CompanyCvResumeModel data);
    }



    /**
     * Every method returns void, so results reach the screen only through View2 callbacks.
     */
    interface Presenter extends BasePresenter2 {
        void cancelApply(int position, String resumeID);

        void changeStatus(int position, int state);

        void submitApply(int position, int id, String resumeID, int isApply, MyJobOnLineModel item);

        void toggleCollect(int position);

        void deleteJob(int position);

        void markRead(int pos, String resumeId);

        void loadJobDetail(int position);

        void applyFilter(int position, int state, int jobID);
    }
}
