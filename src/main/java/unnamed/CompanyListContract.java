package unnamed;

import android.content.Context;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.jobsearch.SearchComsResult;

/**
 * 按关键词搜索企业
 */
public interface CompanyListContract {

    interface CompanyListView extends BaseView {
        void initPresenter();

        void onAttach(Context context);

        void onDetach();

        void onShowProgress();

        void onHideProgress();

        void onLoadDone();

        void onCompanyListLoaded(ApiResult<SearchComsResult> result);

        void onLoadFailed(String msg);
    }

    interface CompanyListPresenter extends BasePresenter2 {
        void searchCompanies(int page, int areaCode, String keyword);
    }
}
