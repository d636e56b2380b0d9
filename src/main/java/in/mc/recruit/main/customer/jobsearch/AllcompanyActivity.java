/*
 * Shows a paged, pull-to-refresh list of companies that match a keyword and area code taken from
 * the launching Intent. The activity attaches itself as the view of a company-list presenter and
 * asks it for page 1 once the views are set up. The presenter answers through onCompanyListLoaded
 * or onLoadFailed, and each answer is read against the current pageNo. Page 1 replaces the shared
 * companies list and later pages append to it, and the adapter draws that same list. Tapping a row
 * opens the post publisher screen for that company's branch id.
 */
package in.mc.recruit.main.customer.jobsearch;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.CompanyListContract;
import unnamed.CompanyListPresenterImpl;
import com.bumptech.glide.Glide;
import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class AllcompanyActivity extends BaseActivity implements CompanyListContract.CompanyListView{


    @BindView(R.id.allCompanyRv)
    public RecyclerView allCompanyRv;

    @BindView(R.id.keyWord)
    public TextView keyWord;

    private CompanyListContract.CompanyListPresenter presenter;

    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    private CompanyAdapter adapter;

    /**
     * The adapter is built on this exact list instance, so rows change only by mutating it and
     * calling notifyDataSetChanged; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<SearchComsResult> companies = new ArrayList<>();

    /**
     * One-based number of the page last requested; callbacks use it to decide whether to replace
     * or append, and whether an empty result means an empty screen.
     */
    private int pageNo ;

    /**
     * Falls back to 0 when the Intent carries no "areaCode" extra.
     */
    private int areaCode;

    /**
     * Null when the Intent has no "keyWord" extra, in which case the label in setupViews shows the
     * quoted text null.
     */
    private String searchKeyword;


    @Override
    public String getActivityTitle() {
        return "全部企业";
    }

    @Override
    public void onAttach(Context context) {

    }

    @Override
    public void onDetach() {
        // The presenter only exists after initView has run initPresenter.
        presenter.detachView();
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_company);
        // Views must be bound before setupViews reads allCompanyRv, keyWord and refreshView, and
        // the presenter must exist before setupViews calls searchCompanies.
        ButterKnife.bind(this);
        initPresenter();
        setupViews();
    }

    private void setupViews()
    {
        areaCode = getIntent().getIntExtra("areaCode",0);
        searchKeyword = getIntent().getStringExtra("keyWord");
        keyWord.setText("\""+searchKeyword+"\"");
        pageNo = 1;
        // 1: loading state
        showLoadingStateNoOffset(1,"",0);
        presenter.searchCompanies(pageNo, areaCode, searchKeyword);
        allCompanyRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL,false));
        adapter = new CompanyAdapter(R.layout.item_search_allcompany_layout,companies);
        allCompanyRv.setAdapter(adapter);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onCompanyListLoaded clear the old rows before it adds
                // the fresh ones.
                pageNo = 1;
                presenter.searchCompanies(pageNo, areaCode, searchKeyword);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request; onLoadFailed lowers it again so a
                // failed page is asked for again on the next pull-up.
                pageNo++;
                presenter.searchCompanies(pageNo, areaCode, searchKeyword);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes companies directly because the adapter renders that same
                // list.
                ActivityNavigator.openPostPublisher(AllcompanyActivity.this, companies.get(position).getBranchid());

            }
        });
    }

    @Override
    public void initPresenter() {
        // An existing presenter is kept and only re-attached to this view.
        if (presenter == null) {
            presenter = new CompanyListPresenterImpl();
        }
        presenter.attachView(this);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLoadDone() {
        presenter.detachView();

    }

    @Override
    public void onCompanyListLoaded(ApiResult<SearchComsResult> busResult) {
        removeLoadingPreLayout();
        // The same callback answers the first load, a refresh and a load-more, so both gestures
        // are finished; the argument is a delay in milliseconds before the indicator closes.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        // Non-empty results are kept: page 1 with 10 items leaves 10 rows, and a following page 2
        // with 10 items gives 20.
        if (busResult.getData() != null && busResult.getData().size()>0 ){
            if (pageNo == 1)
                companies.clear();
            for (int i = 0; i < busResult.getData().size(); i++) {
                companies.add(busResult.getData().get(i));
            }
            adapter.notifyDataSetChanged();
        }else {
            // 2: empty data state
            if (pageNo == 1)
                showLoadingStateNoOffset(2,"",0);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        ToastUtils.getInstance().show(message);
        // On failure both indicators close at once, with no delay.
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
        // Example: if loading page 3 fails, pageNo drops to 2, so the next pull-up asks for page 3
        // again; page 1 is never lowered to 0.
        if (pageNo > 1)
            pageNo--;
        // 3: no network state, 4: error state
        if (!NetworkUtils.isConnected(this))
        {
            showLoadingStateNoOffset(3,"",0);
        }
        else
        {
            showLoadingStateNoOffset(4,"",0);
        }
    }

    /**
     * Inner adapter that fills one row layout per SearchComsResult from the activity's companies
     * list.
     */
    public class CompanyAdapter extends BaseQuickAdapter<SearchComsResult, BaseViewHolder> {

        public CompanyAdapter(int layoutResId, @Nullable List<SearchComsResult> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, SearchComsResult item) {
            // An empty field clears the view's text, so a recycled row shows nothing for it.
            if (!StringUtils.isEmpty(item.getCompanyname()))
            {
                // Names longer than 12 characters are cut to 12 and get "..." added, so a
                // 15-character name shows 12 characters plus "..."; a name of exactly 12
                // characters shows in full.
                if (item.getCompanyname().length() > 12)
                {
                    helper.setText(R.id.companyname,item.getCompanyname().substring(0,12)+"...");
                }
                else
                {
                    helper.setText(R.id.companyname,item.getCompanyname());
                }
            }
            else
            {
                helper.setText(R.id.companyname,"");
            }
            if (!StringUtils.isEmpty(item.getCompanyareaname()))
            {
                helper.setText(R.id.companyareaname,item.getCompanyareaname());
            }
            else
            {
                helper.setText(R.id.companyareaname,"");
            }
            if (!StringUtils.isEmpty(item.getContent()))
            {
                helper.setText(R.id.content,item.getContent());
            }
            else
            {
                helper.setText(R.id.content,"");
            }
            // The count is turned into a String because an int passed to setText would be treated
            // as a string resource id.
            helper.setText(R.id.totaljobs,String.valueOf(item.getTotaljobs()));
            if (!StringUtils.isEmpty(item.getCompanylogo()))
            {
                // The application context ties the image load to the app rather than to this
                // activity; rows with no logo get the default company icon instead.
                ImageLoader.loadCompanyImage(mContext.getApplicationContext(), item.getCompanylogo(), (HasRoundImageView) helper.getView(R.id.headImage));
            }
            else
            {
                Glide.with(mContext.getApplicationContext())
                        .load(R.mipmap.icon_normal_companyimage).into((HasRoundImageView) helper.getView(R.id.headImage));
            }

        }
    }
}
