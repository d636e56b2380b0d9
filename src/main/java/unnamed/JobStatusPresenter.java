package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.customer.GenCodeModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 求职状态列表
 */
public class JobStatusPresenter extends BasePresenter implements JobStatusContract.Presenter {
    private JobStatusContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (JobStatusContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadJobStatus() {
        ApiManager.getInstance().getHuntingStatus().subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<GenCodeModel> status = ApiManager.getInstance().parseResult(GenCodeModel.class, result);
                List<String> names = new ArrayList<>();
                if (status.getData() != null) {
                    for (GenCodeModel item : status.getData()) {
                        names.add(item.getName());
                    }
                }
                view.showJobStatusList(names);
            }

            @Override
            public void onError(String msg) {
                view.showFailMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadJobStatus();
            }
        });
    }
}
