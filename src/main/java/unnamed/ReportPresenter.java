package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.personalinfomation.UploadSuccessModel;

/**
 * 举报：上传图片、提交举报。
 */
public class ReportPresenter extends BasePresenter implements ReportContract.Presenter {
    private ReportContract.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ReportContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void submitReport(final int type, final int jobId, final int companyId, final int resumeId,
                             final String reason, final String content, final int problemId,
                             final String images, final int uid, final int answerId) {
        ApiManager.getInstance().submitReport(type, jobId, companyId, resumeId, reason, content, problemId,
                images, uid, answerId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onReportSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onReportFailure(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                submitReport(type, jobId, companyId, resumeId, reason, content, problemId, images, uid, answerId);
            }
        });
    }

    @Override
    public void uploadImage(final String path) {
        ApiManager.getInstance().uploadFile(path).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<UploadSuccessModel> upload = ApiManager.getInstance().parseResult(UploadSuccessModel.class, result);
                if (upload != null && upload.getData() != null && upload.getData().size() > 0) {
                    view.onImageAdded(upload.getData().get(0).getFileurl());
                } else {
                    view.onUploadFailure("图片上传失败");
                }
            }

            @Override
            public void onError(String msg) {
                view.onUploadFailure(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                uploadImage(path);
            }
        });
    }
}
