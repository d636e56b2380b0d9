/*
 * Loads pages of a question list from one of two sources, fixed at construction. Results are
 * parsed into ProblemListModel and handed to the attached view. A failed parse and a request error
 * both reach showErrorMessage. detachView only drops the view reference; subscriptions are
 * disposed in onDestroy.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * func : 回答列表Presenter实现：优秀回答，或我参与回答的问题
 */
public class ProblemListPresenter extends BasePresenter implements ProblemListContract.Presenter {

    /** 优秀回答 */
    public static final int QUALITY_ANSWERS = 1;
    /** 我参与回答的问题 */
    public static final int USER_ANSWERS = 2;

    public ProblemListContract.View2 view;
    /**
     * Any value other than QUALITY_ANSWERS selects the user-answers source, not only USER_ANSWERS.
     * For example, both 2 and 0 lead to getUserAnswers.
     */
    private final int type;

    public ProblemListPresenter(int type) {
        this.type = type;
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (ProblemListContract.View2) baseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {
        clearDisposables();
    }

    @Override
    public void loadPage(int pageIndex) {
        // The source is chosen per call from type: 1 calls getQualityAnswers(pageIndex), and every
        // other value calls getUserAnswers(pageIndex).
        ApiManager api = ApiManager.getInstance();
        (type == QUALITY_ANSWERS ? api.getQualityAnswers(pageIndex) : api.getUserAnswers(pageIndex))
                .safeSubscribe(new ApiObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String msg) {
                view.showErrorMessage(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered so that clearDisposables in onDestroy can dispose this request.
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ApiResult result) {
                ApiResult<ProblemListModel> apiResult =
                        ApiManager.getInstance().parseResult(ProblemListModel.class, result);

                if(apiResult != null) {
                    // The whole ApiResult is passed along, not only its data, so the view decides
                    // how to handle empty pages and paging.
                    view.showProblemList(apiResult);
                } else {
                    // A null parse result is reported with the fixed text "失败".
                    view.showErrorMessage("失败");
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                // A retry reloads the same page index that was given to this call.
                loadPage(pageIndex);
            }
        });
    }

}
