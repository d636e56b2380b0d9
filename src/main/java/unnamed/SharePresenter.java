/*
 * Two share requests run through ApiManager and an ApiObserver, and both send errors to the same
 * onShareFailed. requestShareInfo uses the first raw data element as a String image value, while
 * requestShareXcx first parses the data into ShareXcxModel. onRetry on either request reports to
 * ErrorHandler and reissues the call with the same arguments.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.ShareXcxModel;

/**
 * Presenter for the share screen. Each request registers its handle with the base presenter, and
 * cancelRequests drops all of them.
 */
public class SharePresenter
    extends BasePresenter
    implements ShareContract2.SharePresenter
{
    /**
     * Set by attachView and reset to null by detachView; the request callbacks dereference it
     * without a check.
     */
    public ShareContract2.ShareView view;

    public SharePresenter()
    {
    }

    /**
     * Both helpers only call addDisposable; they differ in name only.
     */
    public static void addShareXcxHandle(SharePresenter presenter, Disposable handle)
    {
        presenter.addDisposable(handle);
    }

    public static void addShareInfoHandle(SharePresenter presenter, Disposable handle)
    {
        presenter.addDisposable(handle);
    }

    @Override
    public void attachView(BaseView baseview)
    {
        // The cast throws ClassCastException if the view does not implement
        // ShareContract2.ShareView.
        view = (ShareContract2.ShareView)baseview;
    }

    @Override
    public void detachView()
    {
        view = null;
    }

    @Override
    public void cancelRequests()
    {
        clearDisposables();
    }


    @Override
    public void requestShareInfo(final int type, final String name, final int id, final String width, final int flag)
    {
        ApiManager.getInstance().getShareInfo(type, name, id, width, flag).safeSubscribe(new ApiObserver() {

            @Override
            public void onRetry(String s)
            {
                ErrorHandler.getInstance().handle(s);
                // All five arguments are captured as finals, so the retry repeats the request
                // exactly; the shown code places no limit on retries.
                requestShareInfo(type, name, id, width, flag);
            }

            @Override
            public void onError(String s)
            {
                // Both requests report failure here, so the call itself does not show which
                // request failed.
                view.onShareFailed(s);
            }


            @Override
            public void onComplete()
            {
            }

            @Override
            public void onSubscribe(Disposable handle)
            {
                // The handle is stored so that clearDisposables in cancelRequests can drop this request.
                addShareInfoHandle(SharePresenter.this, handle);
            }

            @Override
            public void onSuccess(ApiResult apiresult)
            {
                // No parseResult step runs here: the first raw data element is cast to String, and
                // an empty list sends nothing to the view.
                if (apiresult.getData() != null && apiresult.getData().size() > 0)
                {
                    view.shareImageToCircle((String)apiresult.getData().get(0));
                }
            }

        });
    }

    @Override
    public void requestShareXcx(final int type, final long id, final int position)
    {
        ApiManager.getInstance().getShareXcx(type, id, position).safeSubscribe(new ApiObserver() {

            @Override
            public void onRetry(String s)
            {
                ErrorHandler.getInstance().handle(s);
                // Retries re-register a fresh handle through onSubscribe, so cancelRequests still
                // reaches them.
                requestShareXcx(type, id, position);
            }

            @Override
            public void onError(String s)
            {
                view.onShareFailed(s);
            }


            @Override
            public void onComplete()
            {
            }

            @Override
            public void onSubscribe(Disposable handle)
            {
                addShareXcxHandle(SharePresenter.this, handle);
            }

            @Override
            public void onSuccess(ApiResult apiresult)
            {
                // The data is parsed into ShareXcxModel items; only the first reaches the view,
                // and an empty or null result is dropped.
                apiresult = ApiManager.getInstance().parseResult(ShareXcxModel.class, apiresult);
                if (apiresult != null && apiresult.getData() != null && apiresult.getData().size() > 0)
                {
                    view.shareMiniProgram((ShareXcxModel)apiresult.getData().get(0));
                }
            }

        });
    }
}
