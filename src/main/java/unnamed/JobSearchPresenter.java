/*
 * Turns each search, keyword, hot-word and delivery call into an ApiManager request and routes the
 * outcome to the attached view. Every request follows one pattern: addDisposable registers the
 * subscription so cancelRequests can clear it, and errors go to an error or message callback.
 * onRetry hands its string to ErrorHandler and re-issues the identical call, and success parses
 * the raw ApiResult into a model class before calling the view. attachView sets the view field and
 * detachView nulls it, while callbacks read it when a response arrives, so pending requests should
 * be cancelled before detaching.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.ListDeliverySuccessModel;
import in.mc.recruit.main.customer.jobsearch.JobSearchResult;
import in.mc.recruit.main.customer.jobsearch.KeyWordsModel;
import in.mc.recruit.sign.customer.GenCodeModel;

/**
 * This implements JobSearchContract.Presenter: searchJobs with nine filters, or with a keyword and bonus codes.
 */
public class JobSearchPresenter extends BasePresenter
        implements JobSearchContract.Presenter {
    /**
     * Holds the attached screen; hot-word and keyword results cast it to View2.
     */
    private JobSearchContract.View view;

    @Override
    public void cancelRequests() {
        // Clears the subscriptions that every request method here collected through addDisposable.
        clearDisposables();
    }

    @Override
    public void attachView(BaseView mvpView) {
        // Throws ClassCastException unless the view is a JobSearchContract.View.
        this.view = (JobSearchContract.View) mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void searchJobs(int page, int limit, String keywords, String cityId, String salaryId,
                           String educationId, String typeIds, String nmcIndustryId, String nmcServiceId) {
        ApiManager.getInstance().searchJobs(page, limit, keywords, cityId, salaryId, educationId,
                typeIds, nmcIndustryId, nmcServiceId)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        // Search failures use showSearchError, while delivery and keyword failures
                        // use showMessage.
                        view.showSearchError(msg);
                    }

                    @Override
                    public void onRetry(String authMsg) {
                        ErrorHandler.getInstance().handle(authMsg);
                        // The call re-runs the whole request with the captured arguments, and each
                        // retry registers a fresh subscription.
                        searchJobs(page, limit, keywords, cityId, salaryId, educationId, typeIds,
                                nmcIndustryId, nmcServiceId);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // parseResult types the raw result as JobSearchResult; a null return
                        // leaves the view untouched.
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(JobSearchResult.class, result);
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
        // The observer keeps entity in its closure and passes it back to the view on success.
        ApiManager.getInstance().deliverResume(jobId)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onRetry(String authMsg) {
                        ErrorHandler.getInstance().handle(authMsg);
                        deliverResume(jobId, entity);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ApiResult apiResult = ApiManager.getInstance()
                                .parseResult(ListDeliverySuccessModel.class, result);
                        // Only the first data element counts: for data [m1, m2],
                        // showDeliverySuccess receives m1 and entity. A null or empty list shows
                        // nothing and calls no error callback either.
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

    /**
     * This overload sends areaCode, cityCodes, the salary bounds, experience, degree, welfare,
     * keyword and bonus codes in that order, and its observer has no onComplete override.
     */
    @Override
    public void searchJobs(int page, int areaCode, String cityCodes, String salaryMin, String salaryMax,
                           String expCodes, String degreeCodes, String welfareCodes, String keyword,
                           String bonusCodes) {
        ApiManager.getInstance().searchJobs(page, areaCode, cityCodes, salaryMin, salaryMax, expCodes,
                degreeCodes, welfareCodes, keyword, bonusCodes)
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
                    public void onRetry(String token) {
                        ErrorHandler.getInstance().handle(token);
                        searchJobs(page, areaCode, cityCodes, salaryMin, salaryMax, expCodes, degreeCodes,
                                welfareCodes, keyword, bonusCodes);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // Unlike the nine-argument overload, this passes the parsed result to the
                        // view without a null check.
                        view.showSearchResult(ApiManager.getInstance().parseResult(JobSearchResult.class, result));
                    }
                });
    }

    /**
     * 热门搜索词，只有搜索页（View2）请求。
     */
    @Override
    public void loadHotWords() {
        // Both the error and success paths cast view to View2, so calling this while a plain View
        // is attached throws ClassCastException when the response arrives.
        ApiManager.getInstance().getHotWords()
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        ((JobSearchContract.View2) view).showHotWordsError(msg);
                    }

                    @Override
                    public void onRetry(String token) {
                        ErrorHandler.getInstance().handle(token);
                        loadHotWords();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ((JobSearchContract.View2) view).showHotWords(
                                ApiManager.getInstance().parseResult(GenCodeModel.class, result));
                    }
                });
    }

    /**
     * 输入时的联想词，只有搜索页（View2）请求。
     */
    @Override
    public void loadKeywords(String keywords) {
        // Errors go through plain View.showMessage, but success still needs the View2 cast;
        // results come back parsed as KeyWordsModel.
        ApiManager.getInstance().getKeywords(keywords)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onRetry(String token) {
                        ErrorHandler.getInstance().handle(token);
                        // Retries with the keywords captured for this call, independent of any
                        // later loadKeywords call.
                        loadKeywords(keywords);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ((JobSearchContract.View2) view).showKeywords(
                                ApiManager.getInstance().parseResult(KeyWordsModel.class, result));
                    }
                });
    }
}
