package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;

/**
 * 职位分享信息（标题、链接、logo、地址、福利），用于分享网页链接。
 */
public class DetailPresenterImpl extends BasePresenter implements ApplyContract.ApplyPresenterContract {
    private ApplyContract.ApplyView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ApplyContract.ApplyView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void getJobShareInfo(final int type, final int jobId, final String eventJobId) {
        ApiManager.getInstance().getJobShareInfo(type, jobId, eventJobId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<JobShareBean> share = ApiManager.getInstance().parseResult(JobShareBean.class, result);
                if (share != null && share.getData() != null && share.getData().size() > 0) {
                    view.shareWebPage(share.getData().get(0));
                } else {
                    view.onRequestFailed("分享信息获取失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.onRequestFailed(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                getJobShareInfo(type, jobId, eventJobId);
            }
        });
    }
}
