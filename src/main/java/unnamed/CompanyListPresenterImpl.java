package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.jobsearch.SearchComsResult;

/**
 * 按关键词分页搜索企业。
 */
public class CompanyListPresenterImpl extends BasePresenter implements CompanyListContract.CompanyListPresenter {
    private CompanyListContract.CompanyListView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (CompanyListContract.CompanyListView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void searchCompanies(final int page, final int areaCode, final String keyword) {
        ApiManager.getInstance().searchCompanies(page, areaCode, keyword).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onCompanyListLoaded(ApiManager.getInstance().parseResult(SearchComsResult.class, result));
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                searchCompanies(page, areaCode, keyword);
            }
        });
    }
}
