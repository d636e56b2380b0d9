package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.customer.GenCodeModel;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * 面试会报名：学历列表与提交报名
 */
public class SignUpPresenterImpl extends BasePresenter implements SignUpContract2.Presenter {
    private SignUpContract2.View view;

    @Override
    public void attachView(BaseView view) {
        this.view = (SignUpContract2.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void loadDegrees(final int type) {
        ApiManager.getInstance().getCodeList(type).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<GenCodeModel> codes = ApiManager.getInstance().parseResult(GenCodeModel.class, result);
                ArrayList<String> names = new ArrayList<>();
                if (codes.getData() != null) {
                    for (GenCodeModel item : codes.getData()) {
                        names.add(item.getName());
                    }
                }
                if (names.size() > 0) {
                    view.onDegreesLoaded(names);
                } else {
                    view.onEmpty();
                }
            }

            @Override
            public void onError(String msg) {
                view.onDegreesError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                view.onRetry();
                loadDegrees(type);
            }
        });
    }

    @Override
    public void submitSignUp(final String projectEvent, final String projectEventBr, final String projectEventJob) {
        ApiManager.getInstance().enrollMeet(projectEvent, projectEventBr, projectEventJob).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onSignUpSuccess(String.valueOf(result.getData().get(0)));
            }

            @Override
            public void onError(String msg) {
                view.onSignUpError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                view.onRetry();
                submitSignUp(projectEvent, projectEventBr, projectEventJob);
            }
        });
    }
}
