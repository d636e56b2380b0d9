/*
 * Loads one page of job-hunting problems for the attached view: the request's disposable is
 * registered, the response is parsed into ProblemListModel and shown, and a null parse result is
 * shown as an error. A retry reports the message and reloads the same page. cancelRequests cancels
 * pending requests, while detachView only drops the view.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * 求职问题列表
 */
public class JobHuntingProblemPresenter extends BasePresenter implements ProblemListContract4.ProblemListPresenter {

    /**
     * Set by attachView and cleared by detachView; every callback reads it.
     */
    public ProblemListContract4.ProblemListView view;

    @Override
    public void loadProblemList(int pageNum) {
        ApiManager.getInstance().getProblemList(pageNum)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String msg) {
                        view.showProblemListError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so clearing disposables in cancelRequests() cancels the request.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiResult data) {
                        ApiResult result = ApiManager.getInstance().parseResult(ProblemListModel.class, data);
                        if (result != null) {
                            view.showProblemList(result);
                        } else {
                            view.showProblemListError("失败");
                        }
                    }

                    @Override
                    public void onRetry(String message) {
                        ErrorHandler.getInstance().handle(message);
                        // Retries with the same page number.
                        loadProblemList(pageNum);
                    }
                });
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (ProblemListContract4.ProblemListView)
                view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
