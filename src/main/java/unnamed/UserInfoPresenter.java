package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.personalresume.ResumeUserDetailModel;

import io.reactivex.disposables.Disposable;

/**
 * 个人简历详情
 */
public class UserInfoPresenter extends BasePresenter implements UserInfoContract3.Presenter {
    private UserInfoContract3.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (UserInfoContract3.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadResumeDetail() {
        ApiManager.getInstance().getResumeDetail().subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<ResumeUserDetailModel> detail = ApiManager.getInstance().parseResult(ResumeUserDetailModel.class, result);
                if (detail.getData() != null && detail.getData().size() > 0) {
                    view.onResumeLoaded(detail.getData().get(0));
                } else {
                    view.onEmpty();
                }
            }

            @Override
            public void onError(String msg) {
                view.onNetworkFailure(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadResumeDetail();
            }

            @Override
            public void onComplete() {
                view.onLoadingHide();
            }
        });
    }
}
