/*
 * Presenter that submits an answer with its content and label through ApiManager, reports success
 * or error to the attached view, and re-sends the request on a retry signal.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

public class SubmitAnswerPresenterImpl extends BasePresenter
        implements EditAnswerContract.EditAnswerPresenter {

    public EditAnswerContract.EditAnswerView view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast throws ClassCastException for any view that is not an EditAnswerView.
        this.view = (EditAnswerContract.EditAnswerView) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The parameters are final so the anonymous observer can capture them for the retry.
     */
    @Override
    public void submitAnswer(final int questionId, final String commentContent,
                             final String newLabel) {
        ApiManager.getInstance().submitAnswer(questionId, commentContent, newLabel)
                .safeSubscribe(new ApiObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each subscription, including those from retries, is added, so
                        // cancelRequests stops them all.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        // The response body is not read; any success simply ends the edit.
                        view.onEditSuccess();
                    }

                    @Override
                    public void onRetry(String error) {
                        // hand the value over, then send the same request again
                        ErrorHandler.getInstance().handle(error);
                        // Builds a fresh request with the same three arguments, and this code sets
                        // no limit on how many times that repeats.
                        submitAnswer(questionId, commentContent, newLabel);
                    }
                });
    }

}
