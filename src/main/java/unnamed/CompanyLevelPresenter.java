package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.business.companyinfo.CompanyLevelModel;
import in.mc.recruit.sign.business.companyinfo.GenCodeModel;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * 读取公司规模、行业选项
 */
public class CompanyLevelPresenter extends BasePresenter implements CompanyLevelContract.Presenter {
    private CompanyLevelContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        this.view = (CompanyLevelContract.View2) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void onDestroy() {
        clearDisposables();
    }

    @Override
    public void loadComSizes() {
        ApiManager.getInstance().getGenCodes().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<GenCodeModel> codes = ApiManager.getInstance().parseResult(GenCodeModel.class, result);
                ArrayList<String> values = new ArrayList<>();
                if (codes.getData() != null) {
                    for (GenCodeModel code : codes.getData()) {
                        values.add(code.getValue());
                    }
                }
                view.showComSizes(values);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadComSizes();
            }
        });
    }

    @Override
    public void loadIndustries() {
        ApiManager.getInstance().getCompanyLevels().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<CompanyLevelModel> levels = ApiManager.getInstance().parseResult(CompanyLevelModel.class, result);
                view.showIndustryLevels(levels.getData() == null ? new ArrayList<CompanyLevelModel>() : levels.getData());
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadIndustries();
            }
        });
    }
}
