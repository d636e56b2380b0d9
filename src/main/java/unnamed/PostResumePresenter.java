package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.addjob.postresume.ResumeTemplateModel;

import io.reactivex.disposables.Disposable;

/**
 * 按职位类别读取职位描述模板
 */
public class PostResumePresenter extends BasePresenter implements ResumeContract.Presenter {
    private ResumeContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        this.view = (ResumeContract.View2) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void destroy() {
        clearDisposables();
    }

    @Override
    public void loadTemplate(final int funcId) {
        ApiManager.getInstance().getFuncResponsibility(funcId).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<ResumeTemplateModel> templates = ApiManager.getInstance().parseResult(ResumeTemplateModel.class, result);
                String template = "";
                if (templates.getData() != null && templates.getData().size() > 0) {
                    template = templates.getData().get(0).getResponsibility();
                }
                view.showTemplate(template);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadTemplate(funcId);
            }
        });
    }
}
