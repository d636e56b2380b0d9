package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.JobDetail.DeliverySuccessModel;
import in.mc.recruit.main.customer.immessage.ProblemModel;
import in.mc.recruit.main.customer.immessage.UserInfoBModel;
import in.mc.recruit.main.customer.immessage.UserStatusModel;

import io.reactivex.disposables.Disposable;

/**
 * 聊天页：对方信息、账号状态、待回答的问题、投递简历
 */
public class CompanyPresenter extends BasePresenter implements CompanyContract.Presenter {
    private CompanyContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (CompanyContract.View) view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调界面
        super.detachView();
        this.view = null;
    }

    @Override
    public void requestCompanyHeader(final int uid) {
        ApiManager.getInstance().getUserInfoB(uid).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UserInfoBModel> info = ApiManager.getInstance().parseResult(UserInfoBModel.class, result);
                if (info != null && info.getData() != null && info.getData().size() > 0) {
                    view.showUserInfo(info.getData().get(0));
                } else {
                    view.hideCompanyHeader("");
                }
            }

            @Override
            public void onError(String msg) {
                view.hideCompanyHeader(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                requestCompanyHeader(uid);
            }
        });
    }

    @Override
    public void requestCompanyStatus(final int uid, final int jumpType) {
        ApiManager.getInstance().checkUserStatus(uid, jumpType).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UserStatusModel> status = ApiManager.getInstance().parseResult(UserStatusModel.class, result);
                if (status != null && status.getData() != null && status.getData().size() > 0) {
                    view.onUserStatus(status.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showToastMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                requestCompanyStatus(uid, jumpType);
            }
        });
    }

    @Override
    public void requestUnansweredProblem(final int uid) {
        ApiManager.getInstance().getUserAnswerFrame(uid).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<ProblemModel> problems = ApiManager.getInstance().parseResult(ProblemModel.class, result);
                if (problems != null && problems.getData() != null && problems.getData().size() > 0) {
                    view.onProblemSelected("1", problems.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                view.showErrorMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                requestUnansweredProblem(uid);
            }
        });
    }

    @Override
    public void deliverResume(final int jobId) {
        ApiManager.getInstance().deliverResume(jobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<DeliverySuccessModel> delivery = ApiManager.getInstance().parseResult(DeliverySuccessModel.class, result);
                view.onDeliverySuccess(delivery != null && delivery.getData() != null && delivery.getData().size() > 0
                        ? delivery.getData().get(0) : null);
            }

            @Override
            public void onError(String msg) {
                view.showErrorMessage(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                deliverResume(jobId);
            }
        });
    }
}
