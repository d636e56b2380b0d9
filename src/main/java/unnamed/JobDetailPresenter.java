package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.JobDetail.DeliverySuccessModel;
import in.mc.recruit.main.customer.JobDetail.JobDetailModel;

/**
 * 职位详情：加载详情、收藏、报名、发起聊天。
 */
public class JobDetailPresenter extends BasePresenter implements JobDetailContract.JobDetailPresenterContract {
    private JobDetailContract.JobDetailView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (JobDetailContract.JobDetailView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadJobDetail(final int jobId, final String location) {
        ApiManager.getInstance().getCustomerJobDetail(jobId, location).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<JobDetailModel> detail = ApiManager.getInstance().parseResult(JobDetailModel.class, result);
                if (detail != null && detail.getData() != null && detail.getData().size() > 0) {
                    view.onJobDetailLoaded(detail.getData().get(0));
                } else {
                    view.onTipError("职位不存在");
                }
            }

            @Override
            public void onError(String msg) {
                view.onTipError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadJobDetail(jobId, location);
            }
        });
    }

    @Override
    public void collectJob(final int jobId, final int type) {
        ApiManager.getInstance().collectJob(jobId, type).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onCollectResult(type);
            }

            @Override
            public void onError(String msg) {
                view.onActionFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                collectJob(jobId, type);
            }
        });
    }

    @Override
    public void deliverJob(final int jobId) {
        ApiManager.getInstance().deliverResume(jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<DeliverySuccessModel> delivery = ApiManager.getInstance().parseResult(DeliverySuccessModel.class, result);
                // 没有推荐数据时也算报名成功，弹窗显示空列表
                if (delivery != null && delivery.getData() != null && delivery.getData().size() > 0) {
                    view.onDeliverySuccess(delivery.getData().get(0));
                } else {
                    view.onDeliverySuccess(new DeliverySuccessModel());
                }
            }

            @Override
            public void onError(String msg) {
                view.onSubmitFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                deliverJob(jobId);
            }
        });
    }

    @Override
    public void requestChat(final int type, final int buid, final int jobId) {
        ApiManager.getInstance().addChatRecord(type, buid, jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onChatCreated();
            }

            @Override
            public void onError(String msg) {
                view.onChatFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                requestChat(type, buid, jobId);
            }
        });
    }
}
