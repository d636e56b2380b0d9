/*
 * Each of the three requests goes through ApiManager and an ApiObserver whose results and errors
 * are passed to the attached view. onRetry hands the message to ErrorHandler and then issues the
 * same request again with the same arguments. Every subscription registers its handle with the
 * base presenter. The callbacks read view directly, so a view must be attached while a request can
 * still deliver.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.personalinfomation.UploadSuccessModel;
import in.mc.recruit.sign.customer.GenCodeModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs the code-list, save-info and upload requests. Each request's handle is registered so that
 * cancelRequests can clear them.
 */
public class ProfilePresenter
    extends BasePresenter
    implements SearchContract.SearchView
{
    /**
     * Set by attachView and reset to null by detachView.
     */
    public SearchContract.SearchPresenter view;

    public ProfilePresenter()
    {
    }

    /**
     * The three add helpers are identical: each hands the handle to addDisposable, and
     * cancelRequests clears everything collected that way.
     */
    public static void addCountHandle(ProfilePresenter presenter, Disposable handle)
    {
        presenter.addDisposable(handle);
    }

    public static void addErrorHandle(ProfilePresenter presenter, Disposable handle)
    {
        presenter.addDisposable(handle);
    }

    public static void addDataHandle(ProfilePresenter presenter, Disposable handle)
    {
        presenter.addDisposable(handle);
    }

    @Override
    public void attachView(BaseView baseview)
    {
        // The cast throws ClassCastException if the attached view is not a
        // SearchContract.SearchPresenter.
        view = (SearchContract.SearchPresenter)baseview;
    }

    @Override
    public void detachView()
    {
        view = null;
    }

    @Override
    public void cancelRequests()
    {
        // Clears the handles from every request made so far, including those added by retries.
        clearDisposables();
    }

    @Override
    public void loadCodeList(final int count)
    {
        ApiManager.getInstance().getCodeList(count).safeSubscribe(new ApiObserver() {

            @Override
            public void onRetry(String s)
            {
                ErrorHandler.getInstance().handle(s);
                // A retry subscribes again and registers a new handle; the shown code puts no
                // limit on how many times this repeats.
                loadCodeList(count);
            }

            @Override
            public void onError(String s)
            {
                // The server message is passed to the view unchanged.
                view.showCodeListError(s);
            }


            @Override
            public void onComplete()
            {
            }

            @Override
            public void onSubscribe(Disposable handle)
            {
                addCountHandle(ProfilePresenter.this, handle);
            }

            @Override
            public void onSuccess(ApiResult apiresult)
            {
                // Collects the name of every parsed GenCodeModel, in order. An empty or unparsable
                // result means showCodeList is not called.
                ArrayList<String> names = new ArrayList<>();
                // parseResult turns the raw data into GenCodeModel items; a null result skips the
                // view call.
                apiresult = ApiManager.getInstance().parseResult(GenCodeModel.class, apiresult);
                if (apiresult != null && apiresult.getData() != null && apiresult.getData().size() > 0)
                {
                    for (int i = 0; i < apiresult.getData().size(); i++)
                    {
                        // For example, data holding models named "A" and "B" gives names ["A",
                        // "B"] in the same order.
                        names.add(((GenCodeModel)apiresult.getData().get(i)).getName());
                    }

                    view.showCodeList(names);
                }
            }

        });
    }

    @Override
    public void saveInfo(final HashMap<String, Object> data)
    {
        ApiManager.getInstance().saveInfo(data).safeSubscribe(new ApiObserver() {

            @Override
            public void onRetry(String s)
            {
                ErrorHandler.getInstance().handle(s);
                // The same map is sent again on retry, so any changes the caller makes to it later
                // are included.
                saveInfo(data);
            }

            @Override
            public void onError(String s)
            {
                // Save failures have their own view method, separate from code-list and upload
                // errors.
                view.showSaveInfoError(s);
            }


            @Override
            public void onComplete()
            {
            }

            @Override
            public void onSubscribe(Disposable handle)
            {
                addDataHandle(ProfilePresenter.this, handle);
            }

            @Override
            public void onSuccess(ApiResult apiresult)
            {
                // The result's content is not used. Any success leads straight to onInfoSaved.
                apiresult.toString();
                view.onInfoSaved();
            }

        });
    }

    @Override
    public void uploadFile(final String fileName)
    {
        ApiManager.getInstance().uploadFile(fileName).safeSubscribe(new ApiObserver() {

            @Override
            public void onRetry(String s)
            {
                ErrorHandler.getInstance().handle(s);
                uploadFile(fileName);
            }

            @Override
            public void onError(String s)
            {
                view.showUploadError(s);
            }


            @Override
            public void onComplete()
            {
            }

            @Override
            public void onSubscribe(Disposable handle)
            {
                // The upload handle goes through addErrorHandle, which does the same as the other
                // helpers.
                addErrorHandle(ProfilePresenter.this, handle);
            }

            @Override
            public void onSuccess(ApiResult apiresult)
            {
                apiresult = ApiManager.getInstance().parseResult(UploadSuccessModel.class, apiresult);
                // A null, empty or unparsable result leaves the view without any callback.
                if (apiresult != null && apiresult.getData() != null && apiresult.getData().size() > 0)
                {
                    // Only the first item's file URL is used; for example, with two items the
                    // second is ignored.
                    view.onFileUploaded(((UploadSuccessModel)apiresult.getData().get(0)).getFileurl());
                    return;
                }
            }

        });
    }
}
