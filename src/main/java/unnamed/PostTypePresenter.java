package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.posttype.PostTypeBean;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * 职位类别：按上级类别取下一级（0 取一级类别）
 */
public class PostTypePresenter extends BasePresenter implements PostTypeContract.Presenter {
    private PostTypeContract.View2 view;

    @Override
    public void attachView(BaseView view) {
        this.view = (PostTypeContract.View2) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void selectPostType(final int parentId) {
        ApiManager.getInstance().getPostTypes(parentId).subscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<PostTypeBean> types = ApiManager.getInstance().parseResult(PostTypeBean.class, result);
                ArrayList<PostTypeBean> list = new ArrayList<>();
                if (types.getData() != null) {
                    list.addAll(types.getData());
                }
                view.showPostTypes(parentId, list);
            }

            @Override
            public void onError(String msg) {
                view.showTypeError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                selectPostType(parentId);
            }
        });
    }
}
