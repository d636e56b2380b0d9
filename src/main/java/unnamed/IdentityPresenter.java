/*
 * Loads the list of IdentityData entries and submits identity information through ApiManager,
 * reporting outcomes to an IdentityContract.View2. attachView must run before either request,
 * since the result and error callbacks call view. Each subscription's Disposable is registered
 * with addDisposable, and cancelRequests and detachView both pass it to clearDisposables. On a
 * retry, the error goes to ErrorHandler and the same request is sent again with the same
 * arguments.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.business.personinfo.IdentityData;

import java.util.ArrayList;
import java.util.HashMap;

public class IdentityPresenter extends BasePresenter implements IdentityContract.Presenter {

    public IdentityContract.View2 view;

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException when the given view is not an IdentityContract.View2.
        this.view = (IdentityContract.View2) view;
    }

    @Override
    public void detachView() {
        // Subscriptions are cleared first and the view reference is dropped after.
        clearDisposables();
        this.view = null;

    }

    @Override
    public void loadIdentityData() {
        ApiManager.getInstance()
                .getIdentityList()
                .safeSubscribe(new ApiObserver() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errMsg) {
                        view.showFailure(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        apiResult.toString();
                        // Each element of the parsed data is cast to IdentityData and copied into
                        // this typed list.
                        ArrayList<IdentityData> list = new ArrayList<>();
                        ApiResult result = ApiManager.getInstance().parseResult(IdentityData.class, apiResult);
                        // The view is told only when the parsed data has at least one element. A
                        // reply with zero identities, or one that parses to null, calls neither
                        // showIdentityList nor showFailure.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            for (int i =0;i<result.getData().size();i++){
                                IdentityData info = (IdentityData) result.getData().get(i);
                                list.add(info);
                            }
                            view.showIdentityList(list);
                        }
                    }

                    @Override
                    public void onRetry(String errMsg) {
                        ErrorHandler.getInstance().handle(errMsg);
                        // Sends a fresh request with a new observer, whose Disposable is added
                        // alongside the earlier ones.
                        loadIdentityData();
                    }
                });
    }

    @Override
    public void submitIdentityInfo(final HashMap<String, Object> params) {
        ApiManager.getInstance()
                .postIdentityInfo(params)
                .safeSubscribe(new ApiObserver() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errMsg) {
                        view.showToast(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        // The reply body is not read here; any successful reply counts as success.
                        view.showSuccess();
                    }

                    @Override
                    public void onRetry(String errMsg) {
                        ErrorHandler.getInstance().handle(errMsg);
                        submitIdentityInfo(params);
                    }
                });
    }
}
