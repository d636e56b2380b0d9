/*
 * Shows a company's profile screen and keeps it in step with edits. initView binds the views,
 * registers on EventBus, builds a five-column welfare grid and a horizontal photo strip, attaches
 * a presenter, shows a loading state and asks the presenter to load. The presenter answers through
 * showCompanyInfo, which drops the loading layer and copies the model into the views and into the
 * two lists behind the adapters. photoUrls is read by the photo adapter, the edit-screen launch
 * and the photo viewer. A "modifyCompanyInfoSuccess" event triggers a fresh load, and onDestroy
 * tears down the presenter and unregisters from EventBus.
 */
package in.mc.recruit.main.business.companyinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.postpublisher.PersonalPhotoAdapter;
import in.mc.recruit.photo.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.CompanyEditContract;
import unnamed.CompanyInfoPresenter;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;

public class CompanyInfoActivity extends BaseActivity implements CompanyEditContract.View2 {
    @BindView(R.id.logo)
    public HasRoundImageView logo;
    @BindView(R.id.simpleName)
    public TextView simpleName;
    @BindView(R.id.verifystatus)
    public TextView verifystatus;
    @BindView(R.id.fullName)
    public TextView fullName;
    @BindView(R.id.companyType)
    public TextView companyType;
    @BindView(R.id.PostPublisher)
    public RelativeLayout PostPublisher;
    @BindView(R.id.addressStr)
    public TextView addressStr;
    @BindView(R.id.welfaresRv)
    public RecyclerView welfaresRv;
    @BindView(R.id.companyResume)
    public ExpandableTextView companyResume;
    @BindView(R.id.emptyWelfares)
    public TextView emptyWelfares;
    @BindView(R.id.PhotoRv)
    public RecyclerView PhotoRv;
    /**
     * Built in initViews over the welfares list, so it must exist before bindCompanyInfo runs.
     */
    private JobDetailWelfareAdapter welfareAdapter;
    /**
     * Created lazily by attachPresenter; every later call goes through this one instance.
     */
    private CompanyEditContract.Presenter presenter;
    private PersonalPhotoAdapter photoAdapter;

    /**
     * Both lists are refilled in place with clear and addAll, never reassigned. Each refill is
     * followed by notifyDataSetChanged on the adapter that was built with that list.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    private List<CompanyInfoModel.SysNmcWelfare> welfares = new ArrayList<>();

    private void initViews() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        getDivider().setVisibility(View.GONE);
        // Function button slot 0 opens the edit screen with the current photo URLs.
        setFunctionButton(0, "编辑", (view) -> {
            onEditClick(view);
        });
        welfareAdapter = new JobDetailWelfareAdapter(R.layout.item_jobdetail_welfare, welfares, this);
        // Five columns laid out vertically, so for example 7 welfares fill one row of 5 and a
        // second row of 2.
        welfaresRv.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        welfaresRv.setAdapter(welfareAdapter);

        PhotoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        PhotoRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 12dp gap to the left of every photo, including the first, and none on the
                // right.
                outRect.left = DensityUtil.dp2px(CompanyInfoActivity.this, 12.0);
            }
        });
        photoAdapter = new PersonalPhotoAdapter(R.layout.item_userresume_image_layout2, photoUrls, this);
        PhotoRv.setAdapter(photoAdapter);
        // Tapping photo i opens the full-screen viewer at that index.
        photoAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onPhotoClick(baseQuickAdapter, view, i);
        });
    }

    private void onEditClick(View view) {
        // Passes whatever photoUrls holds now, which is empty until the first load has bound.
        ActivityNavigator.openEditCompanyInfo(this, photoUrls);
    }

    private void onPhotoClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this, PhotoActivity.class);
        // The viewer receives the whole URL list under "data" and the tapped index under
        // "position".
        intent.putStringArrayListExtra("data", photoUrls);
        intent.putExtra("position", i);
        startActivity(intent);
    }

    /**
     * Each field is set independently. A null or empty name or full name leaves the previous text
     * in place rather than clearing it.
     */
    private void bindCompanyInfo(CompanyInfoModel companyInfoModel) {
        if (!StringUtils.isEmpty(companyInfoModel.getLogo())) {
            ImageLoader.loadWhiteImage(getApplicationContext(), companyInfoModel.getLogo(), logo);
        } else {
            (Glide.with(getApplicationContext()).load(R.mipmap.icon_normal_companyimage).apply(RequestOptions.centerCropTransform())).into(logo);
        }
        if (!StringUtils.isEmpty(companyInfoModel.getName())) {
            // The short name is capped at 15 characters. A 20-character name shows its first 15
            // followed by "...", while a name of exactly 15 is shown whole.
            if (companyInfoModel.getName().length() > 15) {
                simpleName.setText(companyInfoModel.getName().substring(0, 15) + "...");
            } else {
                simpleName.setText(companyInfoModel.getName());
            }
        }
        if (!StringUtils.isEmpty(companyInfoModel.getFullname())) {
            // Same rule with an 18-character cap, so a 25-character full name shows 18 characters
            // plus "...".
            if (companyInfoModel.getFullname().length() > 18) {
                fullName.setText(companyInfoModel.getFullname().substring(0, 18) + "...");
            } else {
                fullName.setText(companyInfoModel.getFullname());
            }
        }
        companyType.setText(companyInfoModel.getIndustry1str() + " | " + companyInfoModel.getComsize());
        // Only status 1 gets the green style. Every other value, including 0, gets the red style,
        // and the label text comes from the model either way.
        if (companyInfoModel.getVerifystatus() == 1) {
            verifystatus.setBackgroundResource(R.drawable.jon_requirement_shape4);
            verifystatus.setTextColor(ContextCompat.getColor(this, R.color.mainGreenColor));

        } else {
            verifystatus.setBackgroundResource(R.drawable.jon_requirement_shape3);
            verifystatus.setTextColor(ContextCompat.getColor(this, R.color.mainRedColor2));
        }
        verifystatus.setText(companyInfoModel.getVerifystatusstr());
        addressStr.setText(companyInfoModel.getAddrcomplete());

        // A null or empty welfare list hides the grid and shows the placeholder instead. The
        // backing list is not cleared in that branch, so it keeps its old items while hidden.
        if (companyInfoModel.getWelfares() != null && companyInfoModel.getWelfares().size() > 0) {
            welfares.clear();
            welfares.addAll(companyInfoModel.getWelfares());
            welfareAdapter.notifyDataSetChanged();
            welfaresRv.setVisibility(View.VISIBLE);
            emptyWelfares.setVisibility(View.GONE);
        } else {
            welfaresRv.setVisibility(View.GONE);
            emptyWelfares.setVisibility(View.VISIBLE);
        }

        // Cleared before the null check so that a null imgurls leaves an empty strip instead of
        // stale photos.
        photoUrls.clear();
        if (companyInfoModel.getImgurls() != null) {
            photoUrls.addAll(companyInfoModel.getImgurls());
        }
        photoAdapter.notifyDataSetChanged();

        // An empty intro is replaced by a prompt pointing to the edit button.
        if (!StringUtils.isEmpty(companyInfoModel.getShortintro())) {
            companyResume.setText(companyInfoModel.getShortintro());
        } else {
            companyResume.setText("公司简介还未填写，请点击右上角编辑");
        }
    }


    /**
     * Safe to call repeatedly; only the first call creates the presenter, and each call
     * re-attaches this view.
     */
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new CompanyInfoPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void showCompanyInfo(CompanyInfoModel companyInfoModel) {
        removeLoadingPreLayout();
        bindCompanyInfo(companyInfoModel);
    }

    public void destroyPresenter() {
        presenter.onDestroy();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        attachPresenter();
        showLoadingStateNoOffset(1, "", 0);
        presenter.loadCompanyInfo();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and unregisters, so no further events reach this activity.
        super.onDestroy();
        destroyPresenter();
        detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so reloading and the view updates it leads to run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Any other message text is ignored.
        if ("modifyCompanyInfoSuccess".equals(eventMessage.getMessage())) {
            presenter.loadCompanyInfo();
        }
    }


    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadSuccess(String message) {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onLoadFailed(String message) {
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "公司详情";
    }

    @Override
    public void onFieldUpdated(String tag, Object data) {

    }

    /**
     * Grid adapter that draws each welfare as an icon with its name below, loading images through
     * the Context given at construction.
     */
    public class JobDetailWelfareAdapter extends BaseQuickAdapter<CompanyInfoModel.SysNmcWelfare, BaseViewHolder> {
        private Context context;

        public JobDetailWelfareAdapter(int layoutResId, @Nullable List<CompanyInfoModel.SysNmcWelfare> data, Context context) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder helper, CompanyInfoModel.SysNmcWelfare item) {
            TextView welfareName = helper.getView(R.id.welfareName);
            // A null or empty name or URL clears that view.
            if (!StringUtils.isEmpty(item.getName())) {
                welfareName.setText(item.getName());
            } else {
                welfareName.setText("");
            }
            if (!StringUtils.isEmpty(item.getWelfareurl())) {
                ImageLoader.loadWhiteImage(context, item.getWelfareurl(), (ImageView) helper.getView(R.id.welfaresIv));
            } else {
                ((ImageView) helper.getView(R.id.welfaresIv)).setImageDrawable(null);
            }
        }
    }
}
