package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.DynamicBean;

/**
 * 系统消息（动态）：求职者端 DynamicView/DynamicPresenter，企业端 View2/Presenter
 */
public interface DynamicContract {
    interface DynamicView extends BaseView {
        void onDataLoaded(ApiResult<DynamicBean> result);

        void onError(String message);

        /**
         * 列表加载失败
         */
        void onNetworkState(String message);

        /**
         * 全部标记已读后刷新
         */
        void onRefreshData();

        void setLoading(boolean show);

        void initViews();

        void initData();

        void initPresenters();

        void cancelPresenters();

        void stopPresenters();
    }

    interface DynamicPresenter extends BasePresenter2 {
        void getDynamicList(int page);

        void markRead(long id);

        void markAllRead(int type);
    }

    interface View2 extends BaseView {
        void onDynamicsLoaded(ApiResult<DynamicBean> apiResult);

        void showError(String msg);

        void showNetworkState(String s);

        void markItemViewed(int index);

        void reloadData();

        void onLoadingShow();

        void onLoadingHide();

        void attachPresenter();

        void releasePresenter();

        void clearPresenter();
    }

    interface Presenter extends BasePresenter2 {
        void loadDynamicPage(int page);

        void markRead(long id, int position);

        void markAllRead(int type);
    }
}
