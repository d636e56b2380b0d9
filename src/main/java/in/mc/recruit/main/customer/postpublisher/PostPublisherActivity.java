/*
 * Shows a company's details page for the job identified by the launch intent, with a header of
 * company info, welfare tags and photos above the list of the company's jobs. initView binds
 * views, builds the header and adapters in initViews, then reads jobId, attaches the presenter and
 * asks it to load the data. onDataLoaded hands the result to bindData, which refills the shared
 * lists in place and notifies the adapters. Signing up for a job goes through
 * presenter.deliverJob, with onDeliverySuccess or showError ending the loading dialog, and a
 * deliverySuccess EventBus message reloads the whole page. The header view shifts every job
 * position in the list by one.
 */
package in.mc.recruit.main.customer.postpublisher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.collection.GrowingIO;

import in.mc.recruit.R;
import in.mc.recruit.photo.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.RequestOptions;
import unnamed.EventMessage;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.PublisherPresenter;
import unnamed.StringUtils;
import unnamed.PostPublisherContract;
import unnamed.ActivityNavigator;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import unnamed.StatusBarUtils;
import unnamed.NetworkUtils;

/**
 * 企业详情
 */
public class PostPublisherActivity extends BaseActivity implements PostPublisherContract.View2 {

	/**
	 * Created in initPresenter; detached and stopped in onDestroy.
	 */
	private PostPublisherContract.Presenter presenter;

	/**
	 * Sent to the presenter on every load and to the report screen; stays 0 if the intent carries
	 * no usable id.
	 */
	private int jobId;

	private ImageView  companyLogo;
	private ImageView  freezeIcon;
	private TextView   companyName;
	private TextView   verifyStatus;
	private TextView   simpleName;
	private TextView   industry; //行业
	private TextView   comSize; //公司规模
	private TextView   jobNum; //岗位数
	private TextView   addressText; //地址
	private RecyclerView      welfareTagRv; //福利标签
	private WelfareAdapter    welfareAdapter; //福利标签适配器
	private LinearLayout      welfaresLayout;
	private ExpandableTextView companyResume;//公司简介

	private RelativeLayout addressLayout;

	private RecyclerView      postPhotoRv; //公司照片
	private PersonalPhotoAdapter photoAdapter; //照片适配器
	/**
	 * The same list instance backs the photo adapter and is passed to the photo viewer, so it is
	 * changed in place rather than replaced.
	 */
	private ArrayList<String> photoUrls = new ArrayList<>();

	/**
	 * Null until the first successful load; the address click checks for this.
	 */
	private PublisherModel publisherModel;

	private int page = 1;
	/**
	 * Adapter position of the job whose sign-up is pending, kept until the asynchronous result
	 * arrives in onDeliverySuccess.
	 */
	private int currentPosition;
	private String appId;

	private GrowingIO analytics = GrowingIO.getInstance();

	@BindView(R.id.jobRecyclerView)
	public RecyclerView      jobRecyclerView;
	private JobAdapter       jobAdapter;
	/**
	 * jobs and welfares are the adapters' backing lists; bindData clears and refills them in place
	 * and then notifies.
	 */
	private List<PublisherModel.NmcJobsItem> jobs      = new ArrayList<>();
	private List<PublisherModel.NmcCompanyItem.SysNmcWelfare> welfares = new ArrayList<>();

	private void initViews() {
		/** 设置状态栏背景 */
		StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);

		/** 设置状态栏字体颜色 */
		StatusBarUtils.setLightMode(this, true);

		setActionBarBackgroundColor(R.color.white);
		// Inflated without a parent and later made the job adapter's header, so every header field
		// is looked up from this view rather than from the activity layout.
		View view = LayoutInflater.from(this).inflate(R.layout.headview_postpublishe_layout, null);
		//举报
		setFunctionButton(R.mipmap.icon_jubao_jobdetail, "", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityNavigator.openReport(PostPublisherActivity.this, 2, 2, 0, jobId, 0, 0, 0, 0);
			}
		});

		welfaresLayout = view.findViewById(R.id.welfaresLayout);
		companyLogo = view.findViewById(R.id.companyLogo);
		freezeIcon = view.findViewById(R.id.ivCompanyFreeze);
		companyName = view.findViewById(R.id.mName);
		verifyStatus = view.findViewById(R.id.verifystatus);
		industry = view.findViewById(R.id.industry);
		simpleName = view.findViewById(R.id.simpleName);
		addressText = view.findViewById(R.id.addressStr);
		jobNum = view.findViewById(R.id.jobNum);
		addressLayout = view.findViewById(R.id.addressLayout);
		addressLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigation needs both the street address and the city; before the first load, or
				// with either value missing, a toast is shown instead.
				if (publisherModel == null || StringUtils.isEmpty(publisherModel.getCompanyinfo().getAddr()) || StringUtils.isEmpty(
					publisherModel.getCompanyinfo().getCitystr()
					)) {
					ToastUtils.getInstance().show("信息地址不全无法导航");
					return;
				}
				ActivityNavigator.openMyMapFragment(
					PostPublisherActivity.this,
					publisherModel.getCompanyinfo().getAddr(),
					publisherModel.getCompanyinfo().getCitystr()
				);
			}
		});

		comSize = view.findViewById(R.id.comSize);
		companyResume = view.findViewById(R.id.companyResume);
		postPhotoRv = view.findViewById(R.id.postPhoto);

		//福利标签
		welfareTagRv = view.findViewById(R.id.WelfareTagRv);

		postPhotoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		final int space = DensityUtil.dp2px(this, 12);

		// Gives each photo a 12dp left gap, including the first one.
		postPhotoRv.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.left = space;
			}
		});
		photoAdapter = new PersonalPhotoAdapter(R.layout.item_userresume_image_layout2, photoUrls, this);
		postPhotoRv.setAdapter(photoAdapter);
		photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Opens the viewer with the whole URL list and the tapped index; this adapter has
				// no header, so the index needs no adjustment.
				Intent intent = new Intent(PostPublisherActivity.this, PhotoActivity.class);
				intent.putStringArrayListExtra("data", photoUrls);
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});

		//初始化福利标签
		welfareAdapter = new WelfareAdapter(R.layout.item_jobdetail_welfare, welfares, this);
		// Five welfare tags per row, each offset 12dp from the top and left.
		welfareTagRv.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
		final int space2 = DensityUtil.dp2px(this, 12);
		welfareTagRv.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state
			) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.top = space2;
				outRect.left = space2;
			}
		});
		welfareTagRv.setAdapter(welfareAdapter);

		//初始化招聘列表
		jobAdapter = new JobAdapter(R.layout.item_newindextab_layout, jobs, this, appId);
		// The header takes adapter position 0, which is why the listeners below subtract one
		// before indexing jobs.
		jobAdapter.addHeaderView(view);
		jobRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		jobRecyclerView.setAdapter(jobAdapter);
		jobAdapter.setListener(new JobAdapter.OnJobActionListener() {
			@Override
			public void onJobClick(int position) {
				//查看详情
				ActivityNavigator.openCustomerJobDetail(PostPublisherActivity.this, jobs.get(position - 1).getJobid());
				// Tapping the first job gives position 1 and reads jobs.get(0); setting view to 2
				// greys the row once notifyItemChanged rebinds it at the same adapter position.
				jobs.get(position - 1).setView(2);
				jobAdapter.notifyItemChanged(position);
			}

			@Override
			public void onDeliverClick(int position) {
				// The dialog stays up until onDeliverySuccess or showError dismisses it.
				showLoadingDialog();
				currentPosition = position;
				presenter.deliverJob(jobs.get(position - 1).getJobid());

			}
		});
		// A retry reruns the same load as the first one, showing the loading state again.
		setRetryListener(this::onRetry);
	}

	private void onRetry(int which) {
		showLoadingStateNoOffset(1, "", 0);
		presenter.loadPublisher(jobId);
	}

	private void bindData(PublisherModel publisherModel) {
		this.publisherModel = publisherModel;
		jobs.clear();
		if (publisherModel.getJoblist() != null) {
			jobs.addAll(publisherModel.getJoblist());
		}
		jobAdapter.notifyDataSetChanged();
		// The count shown is the size of the loaded job list, 0 when the list is null.
		jobNum.setText(String.valueOf(jobs.size()));
		//公司名称
		if (!StringUtils.isEmpty(publisherModel.getCompanyinfo().getName())) {
			// Text fields here are only overwritten when the new value is non-empty, so a reload
			// with a blank field keeps the previous text.
			companyName.setText(publisherModel.getCompanyinfo().getName());
		}
		//机构简称
		if (!StringUtils.isEmpty(publisherModel.getCompanyinfo().getFullname())) {
			simpleName.setText(publisherModel.getCompanyinfo().getFullname());
		}
		//是否冻结
		if (publisherModel.getCompanyinfo().getCompanystatus() == 2) {
			// A company status of 2 shows the freeze icon; any other value hides it.
			freezeIcon.setVisibility(View.VISIBLE);
		} else {
			freezeIcon.setVisibility(View.GONE);
		}
		// 行业
		if (!StringUtils.isEmpty(publisherModel.getCompanyinfo().getIndustry1str())) {
			industry.setText(publisherModel.getCompanyinfo().getIndustry1str());
		}
		//公司规模
		if (!StringUtils.isEmpty(publisherModel.getCompanyinfo().getComsize())) {
			comSize.setText(publisherModel.getCompanyinfo().getComsize());
		}
		//认证状态
		if (!StringUtils.isEmpty(publisherModel.getCompanyinfo().getVerifystatusstr())) {
			verifyStatus.setText(publisherModel.getCompanyinfo().getVerifystatusstr());
		}
		//企业logo
		if (!StringUtils.isEmpty(publisherModel.getCompanyinfo().getLogo())) {
			ImageLoader.loadCompanyImage(
				getApplicationContext(),
				publisherModel.getCompanyinfo().getLogo(),
				companyLogo
			);
		} else {
			(Glide.with(getApplicationContext())
			        .load(R.mipmap.icon_normal_companyimage)
			        .apply(RequestOptions.centerCropTransform()))
			        .into(companyLogo);
		}

		welfares.clear();

		if (publisherModel.getCompanyinfo().getWelfares() != null && publisherModel.getCompanyinfo()
		                                                                          .getWelfares()
		                                                                          .size() > 0) {
			// The welfare section is hidden when the list is null or empty.
			welfaresLayout.setVisibility(View.VISIBLE);
			welfares.addAll(publisherModel.getCompanyinfo().getWelfares());
			welfareAdapter.notifyDataSetChanged();
		} else {
			welfaresLayout.setVisibility(View.GONE);
		}
		//公司位置
		if (!StringUtils.isEmpty(publisherModel.getCompanyinfo().getAddrcomplete())) {
			addressText.setText(publisherModel.getCompanyinfo().getAddrcomplete());
		}
		//公司简介
		if (!StringUtils.isEmpty(publisherModel.getCompanyinfo().getShortintro())) {
			companyResume.setText(publisherModel.getCompanyinfo().getShortintro());
		} else {
			companyResume.setText("暂无公司简介");
		}
		//公司照片
		photoUrls.clear();
		if (publisherModel.getCompanyinfo().getImgurls() != null) {
			photoUrls.addAll(publisherModel.getCompanyinfo().getImgurls());
		}
		// The adapter is notified even when no URLs arrive, so an emptied list is redrawn.
		photoAdapter.notifyDataSetChanged();
	}

	//公司福利标签适配器
	public class WelfareAdapter extends BaseQuickAdapter<PublisherModel.NmcCompanyItem.SysNmcWelfare, BaseViewHolder> {

		/**
		 * Used when loading each welfare icon.
		 */
		private Context context;

		public WelfareAdapter(int layoutResId, @Nullable List<PublisherModel.NmcCompanyItem.SysNmcWelfare> data,
		                      Context context
		) {
			super(layoutResId, data);
			this.context = context;
		}

		@Override
		public void convert(BaseViewHolder helper, PublisherModel.NmcCompanyItem.SysNmcWelfare item) {

			//福利
			TextView welfareName = helper.getView(R.id.welfareName);
			// Name and icon are set only when the item provides them.
			if (!StringUtils.isEmpty(item.getName())) {
				welfareName.setText(item.getName());
			}
			//福利图片
			if (!StringUtils.isEmpty(item.getWelfareurl())) {
				ImageView welfareIv = helper.getView(R.id.welfaresIv);
				ImageLoader.loadWhiteImage(context, item.getWelfareurl(), welfareIv);
			}
		}
	}

	@Override
	public String getActivityTitle() {
		return "企业详情";
	}

	@Override
	public void initData(Context context) {

	}

	public void initPresenter() {
		// The presenter is created once, but the view is attached on every call.
		if (presenter == null) {
			presenter = new PublisherPresenter();
		}
		presenter.attachView(this);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_post_publisher);
		//绑定
		ButterKnife.bind(this);
		// Registered here and unregistered in onDestroy, so deliverySuccess events reach onEvent
		// only while the page exists.
		EventBus.getDefault()
		   .register(this);

		// appId must be read before initViews, which passes it to the job adapter's constructor;
		// ButterKnife.bind must also come first, since initViews uses jobRecyclerView.
		appId = getResources().getString(R.string.APPID);
		initViews();
		jobId = getIntent().getIntExtra("jobId", 0);

		// Falls back to a string extra when the int extra is absent or 0; if that is missing or
		// not numeric, the exception is printed, jobId stays 0, and the load below still runs.
		if (jobId == 0) {
			try {
				jobId = Integer.valueOf(getIntent().getExtras()
				                                   .getString("jobId"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The presenter must exist before loadPublisher is called just below.
		initPresenter();

		showLoadingStateNoOffset(1, "", 0);
		presenter.loadPublisher(jobId);
	}

	@Override
	public void onNetworkState(String state) {
		//检测网络
		if (!NetworkUtils.isConnected(this)) {
			showLoadingStateNoOffset(3, "", 0);
		} else {
			showLoadingStateNoOffset(4, "", 0);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches and stops the presenter, then unregisters from EventBus to match the
		// registration in initView.
		unbindPresenter();
		stopPresenter();
		EventBus.getDefault()
		   .unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessage message) {
		// Runs on the main thread; a deliverySuccess message triggers a full reload of the company
		// and its jobs.
		if ("deliverySuccess".equals(message.getMessage())) {
			//投递成功后重新加载数据
			showLoadingStateNoOffset(1, "", 0);
			presenter.loadPublisher(jobId);
		}
	}

	@Override
	public void onDataLoaded(PublisherModel model) {
		// Removes the loading layout before the views are filled.
		removeLoadingPreLayout();
		bindData(model);
	}

	@Override
	public void onErrorReload() {

	}

	@Override
	public void onPageRefresh() {

	}

	@Override
	public void onDeliverySuccess() {
		dismissLoadingDialog();
		// Records an analytics event for the successful sign-up.
		analytics.track("click_app_c_kuaijietoudi");
		ToastUtils.getInstance().show("职位投递成功！");
		// currentPosition is 0 until a sign-up starts, and 0 is the header, so nothing is updated
		// when no job row is pending. Otherwise status 2 shows the row as signed up and view 2
		// greys it, and the row is redrawn at its adapter position.
		if (currentPosition - 1 >= 0) {
			jobs.get(currentPosition - 1).setStatus(2);
			jobs.get(currentPosition - 1).setView(2);
			jobAdapter.notifyItemChanged(currentPosition);
		}
	}

	public void unbindPresenter() {
		presenter.detachView();
	}

	public void stopPresenter() {
		presenter.stop();
	}

	@Override
	public void showError(String error) {
		dismissLoadingDialog();
		// Any presenter error ends the loading dialog and shows the message as a toast.
		ToastUtils.getInstance().show(error);
	}
}
