package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.update.UpdateResponse;

/**
 * 检查新版本。
 */
public interface HomeContract {
    interface HomeView extends BaseView {
        void onCheckUpdateSuccess(ApiResult<UpdateResponse> result);

        void onCheckUpdateFailed(String msg);
    }

    interface HomePresenter extends BasePresenter2 {
        void checkUpdate();
    }
}
