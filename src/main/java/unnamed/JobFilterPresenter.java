package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.filter.JobFilterModel;

/**
 * 职位列表和搜索的"更多"筛选条件。
 */
public class JobFilterPresenter extends BasePresenter implements JobFilterContract.Presenter {
    private JobFilterContract.JobFilterView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (JobFilterContract.JobFilterView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadFilter() {
        ApiManager.getInstance().getJobFilter().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<JobFilterModel> filter = ApiManager.getInstance().parseResult(JobFilterModel.class, result);
                if (filter != null && filter.getData() != null && filter.getData().size() > 0) {
                    view.onFilterLoaded(filter.getData().get(0));
                } else {
                    view.showMessage("筛选条件加载失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadFilter();
            }
        });
    }
}
