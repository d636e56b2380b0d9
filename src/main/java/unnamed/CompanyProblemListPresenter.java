package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import io.reactivex.disposables.Disposable;

/**
 * 企业的所有提问
 */
public class CompanyProblemListPresenter extends BasePresenter implements ProblemListContract3.ProblemListPresenter {
    private ProblemListContract3.ProblemListView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ProblemListContract3.ProblemListView) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadCompanyProblems(final int companyId) {
        ApiManager.getInstance().getCompanyProblems(companyId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.showProblemList(ApiManager.getInstance().parseResult(ProblemListModel.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showProblemListError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadCompanyProblems(companyId);
            }
        });
    }
}
