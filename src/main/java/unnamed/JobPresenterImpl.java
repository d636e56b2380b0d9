package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.customer.GenCodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 发布 / 编辑职位，以及表单中的经验、学历选项
 */
public class JobPresenterImpl extends BasePresenter implements JobReleaseContract.JobPresenter {
    private JobReleaseContract.JobReleaseView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (JobReleaseContract.JobReleaseView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void loadExperienceList() {
        ApiManager.getInstance().getCodeValue("expryear").safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                List<String> list = new ArrayList<>();
                if (result.getData() != null) {
                    for (Object item : result.getData()) {
                        list.add(String.valueOf(item));
                    }
                }
                view.onExperienceListLoaded(list);
            }

            @Override
            public void onError(String msg) {
                view.showErrorMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadExperienceList();
            }
        });
    }

    @Override
    public void loadRecordList(final int type) {
        ApiManager.getInstance().getCodeList(type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<GenCodeModel> codes = ApiManager.getInstance().parseResult(GenCodeModel.class, result);
                List<String> list = new ArrayList<>();
                if (codes.getData() != null) {
                    for (GenCodeModel code : codes.getData()) {
                        list.add(code.getName());
                    }
                }
                view.onRecordListLoaded(list);
            }

            @Override
            public void onError(String msg) {
                view.showErrorMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadRecordList(type);
            }
        });
    }

    @Override
    public void releaseJob(final HashMap<String, Object> params) {
        final boolean edit = params.containsKey("jobid");
        (edit ? ApiManager.getInstance().editJob(params) : ApiManager.getInstance().addJob(params)).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                // 新职位的 id 在 extra 中
                view.onReleaseSuccess(edit ? String.valueOf(params.get("jobid")) : result.getExtra());
            }

            @Override
            public void onError(String msg) {
                view.showReleaseError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                releaseJob(params);
            }
        });
    }
}
