/*
 * Handles five sign-up requests: loading a list by type code, submitting an article, submitting a
 * sign-up, checking whether an id is already signed up, and posting feedback. Each method copies
 * its arguments into fields, subscribes to an ApiManager call and registers the subscription
 * through addDisposable, so onDestroy can dispose it. Results go to the view set by attachView. On
 * a retry signal each request passes the message to ErrorHandler and calls itself again with the
 * stored fields, and every onComplete hides the loading indicator.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;
import com.google.gson.Gson;

import in.mc.recruit.main.customer.deliveryrecord.HasSignUpBean;
import in.mc.recruit.main.customer.deliveryrecord.SignUpBean;

public class SignUpPresenter extends BasePresenter implements SignUpContract.Presenter {
    /**
     * Set by attachView and cleared by detachView; every callback below reads it when its response
     * arrives.
     */
    private SignUpContract.View2 view;
    /**
     * These argument copies are reused by the retry paths, and a newer call overwrites them: if
     * checkSignUp("a") is followed by checkSignUp("b"), a later retry of either request queries
     * "b".
     */
    private String typeCode;
    private String title;
    private String content;
    private String remark;
    private String name;
    private String phone;
    private String signCode;
    private String bookId;
    private String reason;
    private String feedback;
    @Override
    public void onDestroy() {
        clearDisposables();
    }

    @Override
    public void loadList(String code) {
        // Stored so that onRetry can repeat the request with the same code.
        typeCode = code;
        ApiManager.getInstance().getList(code).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> results) {
                ApiResult<SignUpBean> model = ApiManager.getInstance().parseResult(SignUpBean.class, results);
                
                // Unlike checkSignUp, this path makes no null check, so the view receives whatever
                // parseResult returns, null included.
                view.showDetail(model);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onRetry(String message) {
                ErrorHandler.getInstance().handle(message);
                loadList(typeCode);
            }

            @Override
            public void onComplete() {
                // The loading indicator is hidden only from onComplete, not from onError or
                // onRetry.
                view.hideLoading();
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException when the view is not a SignUpContract.View2.
        this.view = (SignUpContract.View2) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void submitArticle(String title, String content, String url) {
        this.title = title;
        this.content = content;
        // The url parameter is stored in remark and sent as the third request argument.
        this.remark = url;
        ApiManager.getInstance().enrollMeet(this.title, this.content, this.remark).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> results) {
                // The article submission reports success through the same showSignUpSuccess
                // callback as submitSignUp.
                view.showSignUpSuccess(results.getExtra());
            }

            @Override
            public void onError(String message) {
                // Of the five requests, only this error path also hides the loading indicator.
                view.showToast(message);
                view.hideLoading();
            }

            @Override
            public void onRetry(String message) {
                ErrorHandler.getInstance().handle(message);
                // The bare remark is the same field as SignUpPresenter.this.remark, so all three
                // retry values come from the fields.
                submitArticle(SignUpPresenter.this.title, SignUpPresenter.this.content, remark);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void submitSignUp(String name, String phone, String signCode) {
        this.name = name;
        this.phone = phone;
        this.signCode = signCode;
        ApiManager.getInstance().enrollMeet(this.name, this.phone, this.signCode).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> results) {
                // Success passes the result's extra value to the view; the parsed data list is not
                // read.
                view.showSignUpSuccess(results.getExtra());
            }

            @Override
            public void onError(String message) {
                view.showToast(message);
            }

            @Override
            public void onRetry(String message) {
                ErrorHandler.getInstance().handle(message);
                submitSignUp(SignUpPresenter.this.name, SignUpPresenter.this.phone, SignUpPresenter.this.signCode);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * 检测是否报名过
     */
    @Override
    public void checkSignUp(String id) {
        this.bookId = id;
        ApiManager.getInstance().getSignUpStatus(this.bookId).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> results) {
                String string = new Gson().toJson(results);
                ApiResult<HasSignUpBean> model = ApiManager.getInstance().parseResult(HasSignUpBean.class, results);
                // Only the first entry counts: two entries deliver index 0, while a null result or
                // an empty list reports a fixed failure message through showLoadFailure instead.
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    HasSignUpBean bean = model.getData().get(0);
                    view.showHasSignUp(bean);
                } else {
                    view.showLoadFailure("获取数据失败，请稍后重试");
                }
            }

            @Override
            public void onError(String message) {
                view.showLoadFailure(message);
            }

            @Override
            public void onRetry(String message) {
                ErrorHandler.getInstance().handle(message);
                checkSignUp(bookId);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });

    }

    @Override
    public void submitFeedback(String reason, String feedback) {
        this.reason = reason;
        this.feedback = feedback;
        ApiManager.getInstance().postFeedback(this.reason, this.feedback).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> results) {
                // Success carries no data to the view, and the response body is ignored.
                view.showFeedbackSuccess();
            }

            @Override
            public void onError(String message) {
                // Errors use showMessage here, whereas the other requests use showError, showToast
                // or showLoadFailure.
                view.showMessage(message);
            }

            @Override
            public void onRetry(String message) {
                ErrorHandler.getInstance().handle(message);
                submitFeedback(SignUpPresenter.this.reason, SignUpPresenter.this.feedback);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
