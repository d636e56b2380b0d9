package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

/**
 * func : 求职问题Presenter实现
 */
public class ProblemListPresenter extends BasePresenter implements ProblemListContract2.ProblemListPresenter {

    public ProblemListContract2.ProblemListView view;

    @Override
    public void attachView(BaseView baseView) {
        this.view = (ProblemListContract2.ProblemListView) baseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void start() {
        requestFirstPage();
    }

    @Override
    public void loadProblems(int pageIndex) {
          ApiManager.getInstance()
            .getProblemList(pageIndex)
                .safeSubscribe(new ApiSubscriber() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onStart(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onResult(ApiResult result) {
                ApiResult<ProblemListModel> apiResult =
                        ApiManager.getInstance().parseResult(ProblemListModel.class, result);

                if(apiResult != null) {
                    view.showProblems(apiResult);
                } else {
                    view.showMessage("失败");
                }
            }

            @Override
            public void onRetry(String msg) {
                ErrorHandler.getInstance().handleError(msg);
                loadProblems(pageIndex);
            }
        });
    }

}
