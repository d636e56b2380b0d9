package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * func : 求职问题Presenter实现
 */
public class ProblemListPresenter extends BasePresenter implements ProblemListContract.Presenter {

    public ProblemListContract.View2 view;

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
          ApiManager.getInstance()
            .getProblemList(pageIndex)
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
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ApiResult result) {
                ApiResult<ProblemListModel> apiResult =
                        ApiManager.getInstance().parseResult(ProblemListModel.class, result);

                if(apiResult != null) {
                    view.showProblemList(apiResult);
                } else {
                    view.showErrorMessage("失败");
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handle(msg);
                loadPage(pageIndex);
            }
        });
    }

}
