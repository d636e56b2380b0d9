/*
 * Declares the calls between job search screens and their presenter. The presenter runs searches,
 * hot-word and keyword lookups, and resume delivery. It reports back through View, or through
 * View2 for screens that also show keyword suggestions and hot words.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.ListDeliverySuccessModel;
import in.mc.recruit.main.customer.jobsearch.JobSearchResult;
import in.mc.recruit.main.customer.jobsearch.KeyWordsModel;
import in.mc.recruit.sign.customer.GenCodeModel;

public interface JobSearchContract {
    /**
     * Search and delivery results; every job list screen implements these.
     */
    interface View extends BaseView {
        void showSearchResult(ApiResult<JobSearchResult> result);

        void showSearchError(String msg);

        void showDeliverySuccess(ListDeliverySuccessModel model,
                                 JobSearchResult.NmcJobsItem entity);

        void showMessage(String msg);
    }

    /**
     * Repeats View's four callbacks with identical signatures, so an implementing screen writes
     * each one once; only the keyword and hot-word callbacks are new.
     */
    interface View2 extends View {
        void showKeywords(ApiResult<KeyWordsModel> keywords);

        void showHotWordsError(String msg);

        void showSearchError(String msg);

        void showSearchResult(ApiResult<JobSearchResult> result);

        void showDeliverySuccess(ListDeliverySuccessModel model,
                                 JobSearchResult.NmcJobsItem entity);

        void showHotWords(ApiResult<GenCodeModel> result);

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void cancelRequests();

        /**
         * page, area code, city codes, min and max salary, experience, degree, welfare and job
         * type codes.
         */
        void searchJobs(int page, int limit, String keywords, String cityId, String salaryId,
                        String educationId, String typeIds, String nmcIndustryId, String nmcServiceId);

        /**
         * Ten-argument overload that passes one more trailing string, tags, after the same leading
         * parameters.
         */
        void searchJobs(int page, int limit, String keywords, String cityId,
                        String salaryId, String educationId, String typeIds, String nmcIndustryId,
                        String nmcServiceId, String tags);

        void loadHotWords();

        void loadKeywords(String keywords);

        /**
         * Only jobId is sent; entity comes back unchanged with the delivery result.
         */
        void deliverResume(int jobId, JobSearchResult.NmcJobsItem entity);
    }
}
