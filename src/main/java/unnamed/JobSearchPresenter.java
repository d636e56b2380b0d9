package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.ListDeliverySuccessModel;
import in.mc.recruit.main.customer.jobsearch.JobSearchResult;

/**
 * This implements JobSearchResultContract.Presenter, so its searchJobs takes nine filters.
 */
public class JobSearchPresenter extends BasePresenter
        implements JobSearchResultContract.Presenter {
    private JobSearchResultContract.View view;

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void attachView(BaseView mvpView) {
        // Throws ClassCastException unless the view is a JobSearchResultContract.View.
        this.view = (JobSearchResultContract.View) mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void searchJobs(int page, int limit, String keywords, String cityId, String salaryId,
                           String educationId, String typeIds, String nmcIndustryId, String nmcServiceId) {
        // page, limit and the filters are passed through unchanged; nothing here checks them for
        // null or range.
        ApiManager.getInstance().searchJobs(page, limit, keywords, cityId, salaryId, educationId,
                typeIds, nmcIndustryId, nmcServiceId)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showSearchError(msg);
                    }

                    @Override
                    public void onAuthError(String authMsg) {
                        ErrorHandler.getInstance().showError(authMsg);
                        // Every auth error resends all nine arguments exactly as first given, with
                        // no cap on repeats.
                        searchJobs(page, limit, keywords, cityId, salaryId, educationId, typeIds,
                                nmcIndustryId, nmcServiceId);
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(JobSearchResult.class, result);
                        // Any non-null parse result is shown, including one with an empty list, so
                        // the view must handle zero results.
                        if (apiResult != null) {
                            view.showSearchResult(apiResult);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deliverResume(int jobId, JobSearchResult.NmcJobsItem entity) {
        ApiManager.getInstance().deliverResume(jobId)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        // Delivery failures go to showMessage, not to a delivery-specific error
                        // method.
                        view.showMessage(msg);
                    }

                    @Override
                    public void onAuthError(String authMsg) {
                        ErrorHandler.getInstance().showError(authMsg);
                        // Retries with the same jobId and the same entity.
                        deliverResume(jobId, entity);
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(ListDeliverySuccessModel.class, result);
                        // Only the first success record is used. An empty or null list ends with
                        // no success callback and no message.
                        if (apiResult != null && apiResult.getData() != null && apiResult.getData().size() > 0) {
                            view.showDeliverySuccess(
                                    (ListDeliverySuccessModel) apiResult.getData().get(0), entity
                            );
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
