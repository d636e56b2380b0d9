/*
 * Shows an interview event and the applicant's sign-up for it, in a mode chosen by the "signtype"
 * intent extra. In mode 0 the presenter's loadList is called, showDetail keeps the returned
 * detail, and the user picks a store and a job from dialogs. As soon as both are picked the
 * sign-up is submitted, and the screen closes on success. Any other mode calls checkSignUp
 * instead, and showHasSignUp draws the existing sign-up: job and company info, tags and a column
 * of progress rows.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import com.bumptech.glide.request.RequestOptions;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.index.meetdetail.NewMeetDetailActivity;
import in.mc.recruit.main.customer.index.meetdetail.TagAdapter;

import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;
import unnamed.SignUpContract;
import unnamed.SignUpPresenter;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 报名页面
 */
public class SignUpActivity extends BaseActivity implements SignUpContract.View2 {



	public static final int TAB_PRIMARY = 0;
	public static final int TAB_SECONDARY = 1;

	public static final int MODE_PRIMARY = 0;
	public static final int MODE_SECONDARY = 1;

	/**
	 * Set in showHasSignUp and read by the copy and call handlers and by the info-area click,
	 * which returns early while it is null.
	 */
	private HasSignUpBean signUpBean;
	/**
	 * Taken from the first element of the detail result; it supplies the store and job lists for
	 * the picker dialog.
	 */
	private SignUpBean detailBean;
	private SignUpContract.Presenter presenter;

	/**
	 * Read from the "signtype" extra with a default of 0; only 0 enables picking and submitting.
	 */
	private int signType = 0;

	/**
	 * 0 makes the dialog list stores and 1 makes it list jobs. The two layout click handlers set
	 * it just before calling showChoiceDialog, and the dialog's item callback reads it again.
	 */
	private int choiceType = 0;

	private TagAdapter tagAdapter;
	/**
	 * Both must be non-null before a sign-up is submitted. Each is set either from the dialog or
	 * from onActivityResult.
	 */
	private BiddingBean selectedBidding;
	private PostBean selectedPost;

	@BindView(R.id.needLayout)
	public LinearLayout mNeedLayout = null;
	@BindView(R.id.btnToEditInfo)
	public Button btnToEditInfo = null;
	@BindView(R.id.iv_company_logo)
	public ImageView ivCompanyLogo = null;
	@BindView(R.id.tv_meet_company_name)
	public TextView tvCompanyName = null;
	@BindView(R.id.tv_need_post)
	public TextView tvNeedPost = null;
	@BindView(R.id.tv_meet_time)
	public TextView tvMeetTime = null;
	@BindView(R.id.tvBidding)
	public TextView tvBidding = null;
	@BindView(R.id.tvChoicePost)
	public TextView tvChoicePost = null;

	@BindView(R.id.ivArrowRight)
	public ImageView ivArrowRight = null;

	@BindView(R.id.ivArrowRight2)
	public ImageView ivArrowRight2 = null;

	@BindView(R.id.companyLogo)
	public ImageView companyLogo;
	@BindView(R.id.companyName)
	public TextView companyName;
	@BindView(R.id.salaryType)
	public TextView salaryType;
	@BindView(R.id.workName)
	public TextView workName;
	@BindView(R.id.mobile)
	public TextView mobile;
	@BindView(R.id.comSize)
	public TextView comSize;
	@BindView(R.id.faceTime)
	public TextView faceTime;
	@BindView(R.id.faceAddr)
	public TextView faceAddr;
	@BindView(R.id.copyLayout)
	public LinearLayout copyLayout;
	@BindView(R.id.callLayout)
	public LinearLayout callLayout;
	@BindView(R.id.addressTag)
	public TextView addressTag;
	@BindView(R.id.timeTag)
	public TextView timeTag;

	@BindView(R.id.tagLayout)
	public RecyclerView tagLayout;

	@BindView(R.id.infoLayout)
	public LinearLayout infoLayout;
	@BindView(R.id.layoutStore)
	public RelativeLayout layoutStore;
	@BindView(R.id.layoutPost)
	public RelativeLayout layoutPost;
	@BindView(R.id.layout1)
	public RelativeLayout layout1;
	@Override
	public String getActivityTitle() {
		return "应聘详情";
	}

	/**
	 * Trims the number and starts the given intent action with a tel: URI. A null or blank number
	 * shows a long toast and starts nothing.
	 */
	private void dialPhone(String phoneIntent, String phone) {
		if(null != phone && phone.trim().length() > 0){
			Intent intent = new Intent(phoneIntent, Uri.parse("tel:" + phone.trim()));
			startActivity(intent);
		}else{
			Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Dials only when CALL_PHONE is already granted. When Android says a rationale should be
	 * shown, the user is sent to this app's settings page. Otherwise the permission is requested
	 * with request code 123, and this call itself does not dial.
	 */
	private void callWithPermission(String phoneIntent, String phone){
		// 判断是否有访问电话的权限
		int permResult = ContextCompat.checkSelfPermission(this,
				Manifest.permission.CALL_PHONE);
		if (permResult != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.CALL_PHONE)) {

				Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
				// 帮跳转到该应用的设置界面
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", getPackageName(),	null);
				intent.setData(uri);
				startActivity(intent);
			} else {
				// 请求访问电话权限
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE }, 123);
			}
		} else {
			dialPhone(phoneIntent, phone);
		}
	}

	/**
	 * Does nothing while signUpBean is null. Title and company are cleared when empty, but salary,
	 * description, place, time and phone keep their previous text when empty.
	 */
	private void showSignUpInfo() {
		if(signUpBean != null){

			Glide.with(getApplicationContext()).asBitmap().load(signUpBean.getLogo())
					.apply(RequestOptions.errorOf(R.color.colorLightGray)).into(companyLogo);

			// 岗位名
			if(!TextUtils.isEmpty(signUpBean.getTitle())){
				workName.setText(signUpBean.getTitle());
			}else{
				workName.setText("");
			}

			//公司名
			if(!TextUtils.isEmpty(signUpBean.getCompanyname())){
				companyName.setText(signUpBean.getCompanyname());
			}else{
				companyName.setText("");
			}

			// 薪资
			if(!StringUtils.isEmpty(signUpBean.getSalarystr())){
				salaryType.setText(signUpBean.getSalarystr());
			}

			//描述
			if(!StringUtils.isEmpty(signUpBean.getContent())){
				comSize.setText(signUpBean.getContent());
			}

			// 面试地点
			if(!StringUtils.isEmpty(signUpBean.getLocation())){
				faceAddr.setText(signUpBean.getLocation());
			}

			// 面试时间
			if(!StringUtils.isEmpty(signUpBean.getMeetingTime())){
				faceTime.setText(signUpBean.getMeetingTime());
			}

			// 电话
			if(!StringUtils.isEmpty(signUpBean.getMobile())){
				mobile.setText(signUpBean.getMobile());
			}



			// 标签
			if(!StringUtils.isEmpty(signUpBean.getTags())){
				tagList.clear();
				if(signUpBean.getTags().contains(",")){
					String[] tagArr = signUpBean.getTags().split(",");
					for(int i=0;i<tagArr.length;i++){
						tagList.add(tagArr[i]);
					}
				}else{
					tagList.add(signUpBean.getTags());
				}
				tagAdapter.notifyDataSetChanged();
			}else{
				tagLayout.setVisibility(View.GONE);
			}

			// Passing null means no extra entry is placed before the logs.
			showProgressLogs(null);
		}
	}

	/**
	 * Rebuilds the progress rows from scratch: the container is emptied first, so repeated calls
	 * do not stack rows. A non-null entity goes in front of the logs. It reads signUpBean, so that
	 * field must already be set.
	 */
	private void showProgressLogs(HasSignUpBean.YSStatushist entity) {
		mNeedLayout.removeAllViews();

		if(signUpBean.getLogs()!=null&&signUpBean.getLogs().size()>0) {
			LinkedList<HasSignUpBean.YSStatushist> signUpLinkedList = new LinkedList<>();
			signUpLinkedList.addAll(signUpBean.getLogs());
			if(entity!=null){
				signUpLinkedList.addFirst(entity);
			}
			for (int i = 0; i < signUpLinkedList.size(); i++) {
				View myView = View.inflate(this, R.layout.item_sign_up_progress, null);
				TextView tvDataTime = myView.findViewById(R.id.tvDataTime);
				TextView tHourTime = myView.findViewById(R.id.tHourTime);
				TextView tvShowPeople = myView.findViewById(R.id.tvShowPeople);
				TextView tvProgressState = myView.findViewById(R.id.tvProgressState);
				HasSignUpBean.YSStatushist statushist = signUpLinkedList.get(i);
				String statustime = statushist.getStatustime();
				// 日期部分截到"日"为止，其余为时间部分
				if(!TextUtils.isEmpty(statustime)){
					int indexMonth = 0;
					if (statustime.contains("日")){
						indexMonth = statustime.indexOf("日");
					}else {
						indexMonth = 0;
					}
					tvDataTime.setText(statustime.substring(0,indexMonth+1));
					if (statustime.contains("（")&&statustime.contains("）")){
						int i1 = statustime.indexOf("）");
						String substring = statustime.substring(i1 + 1, statustime.length());
						tHourTime.setText(substring);
					}else {
						String substring = statustime.substring(indexMonth + 1, statustime.length());
						tHourTime.setText(substring);
					}
				}else{
					tvDataTime.setText("");
					tHourTime.setText("");
				}
				tvShowPeople.setText(statushist.getBlurwho());
				tvProgressState.setText(statushist.getStatusstr());
				//当用户为取消状态时，字体颜色改变
				if ("用户已取消".equals(statushist.getStatusstr())||"面试会取消".equals(statushist.getStatusstr())){
					tvProgressState.setTextColor(getResources().getColor(R.color.mainRedColor));
				}
				mNeedLayout.addView(myView);
			}
		}
	}

	/**
	 * Each job name is followed by a space, so jobs A and B give "A B ". With no jobs the job line
	 * is blank.
	 */
	private void showDetailInfo() {
		if(detailBean != null){

			// logo
			Glide.with(getApplicationContext()).asBitmap().load(detailBean.getImg())
					.apply(RequestOptions.errorOf(R.color.colorLightGray)).into(ivCompanyLogo);

			//公司名
			tvCompanyName.setText(detailBean.getComName());

			StringBuilder postNames = new StringBuilder();
			if(detailBean.getJobs() != null && detailBean.getJobs().size()>0){
				for(int i=0;i<detailBean.getJobs().size();i++){
					postNames.append(detailBean.getJobs().get(i).getName()+" ");
				}
			}

			String postName = postNames.toString();
			if(!TextUtils.isEmpty(postName)){
				tvNeedPost.setText(postName);
			}else{
				tvNeedPost.setText("");
			}

			tvMeetTime.setText("面试时间："+detailBean.getMeetingTime());
		}
	}
	/**
	 * Called after each selection, and only acts in mode 0. It waits silently until both store and
	 * job are chosen, then submits with both ids turned into strings.
	 */
	private void requestSignUpWhenReady() {
		if(signType == 0){
			if(selectedBidding == null){
				return;
			}
			if(selectedPost==null){
				return;
			}
			String robJobId = ""+selectedPost.getJobid();
			String robComId = ""+selectedBidding.getComId();
			presenter.submitSignUp(signUpId,robComId,robJobId);
		}
	}



	/**
	 * Offline and connected failures show different loading states, and only the connected case
	 * also toasts msg. showLoadFailure does the same.
	 */
	@Override
	public void showError(String msg) {
		if (!NetworkUtils.isConnected(this)) {
			showLoadingStateNoOffset(3, "", 0);
		} else {
			showLoadingStateNoOffset(4, "", 0);
			ToastUtils.getInstance().show(msg);
		}
	}

	/**
	 * Creates the presenter only once but attaches this view on every call.
	 */
	public void initPresenter() {
		if(presenter == null){
			presenter = new SignUpPresenter();
		}
		presenter.attachView(this);
	}

	@Override
	public void checkSignUpStatus() {
		presenter.checkSignUp(signUpId);
	}

	@Override
	public void showToast(String msg) {
		ToastUtils.getInstance().show(msg);
	}

	public void releasePresenter() {
		presenter.onDestroy();
	}

	@Override
	public void showSignUpSuccess(String id) {
		ToastUtils.getInstance().show("报名成功");
		finish();
	}

	public void detachPresenter() {
		presenter.detachView();
	}

	/**
	 * Only the first item of the result list is used. A null or empty result goes to showError
	 * with a fixed message.
	 */
	@Override
	public void showDetail(ApiResult<SignUpBean> result) {
		removeLoadingPreLayout();
		if(result != null && result.getData() != null && result.getData().size()>0){
			detailBean = result.getData().get(0);

			showDetailInfo();
		}else{
			showError("获取面试会数据出错，请稍后重试");
		}
	}

	@Override
	public void showHasSignUp(HasSignUpBean bean) {
		// The bean is stored before drawing because showSignUpInfo and the click handlers read the
		// field, not the argument.
		removeLoadingPreLayout();
		signUpBean = bean;
		showSignUpInfo();
	}

	private String signUpId = "";
	@Override
	public void showLoading() {
	}

	@Override
	public void onLoadFailed(String msg) {
	}


	@Override
	public void initData(Context mContext) {
		setRetryListener(new RetryListener() {
			@Override
			public void onRetry(int errorType) {
				// Retry repeats the initial request, chosen by signType.
				if(signType == 0){
					presenter.loadList(signUpId);
				}else{
					presenter.checkSignUp(signUpId);
				}
			}
		});
		initPresenter();
		// Uses the same request choice as the retry listener above: mode 0 loads the event detail,
		// and any other mode checks the existing sign-up for signUpId.
		if(signType == 0){
			presenter.loadList(signUpId);
		}else{
			presenter.checkSignUp(signUpId);
		}
	}

	/**
	 * Runs the same checks as requestSignUpWhenReady but toasts each missing choice. initView
	 * hides this button.
	 */
	@OnClick(R.id.btnToEditInfo)
	public void onBtnClick(){
		if(signType == 0){
			if(selectedBidding == null){
				ToastUtils.getInstance().show("请选择要面试的门店");
				return;
			}

			if(selectedPost==null){
				ToastUtils.getInstance().show("请选择要面试的岗位");
				return;
			}

			String robJobId = ""+selectedPost.getJobid();
			String robComId = ""+selectedBidding.getComId();
			presenter.submitSignUp(signUpId,robComId,robJobId);

		}
	}

	@Override
	public void showLoadFailure(String msg) {
		if (!NetworkUtils.isConnected(this)) {
			showLoadingStateNoOffset(3, "", 0);
		} else {
			showLoadingStateNoOffset(4, "", 0);
			ToastUtils.getInstance().show(msg);
		}
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.getInstance().show(msg);
	}

	@Override
	public void hideLoading() {
	}

	public List<String> tagList = new ArrayList<>();
	@Override
	public void initView(Bundle savedInstanceState) {
		// ButterKnife binding must follow setContentView so the annotated fields resolve against
		// this layout. A missing "id" extra makes signUpId null, replacing its "" default.
		setContentView(R.layout.activity_sign_up);
		ButterKnife.bind(this);
		signUpId = getIntent().getStringExtra("id");
		signType = getIntent().getIntExtra("signtype",0);
		btnToEditInfo.setVisibility(View.GONE);
		showLoadingStateNoOffset(1,"",0);

		// Opens the meeting detail for this sign-up's event job id. Taps before the sign-up data
		// has arrived are ignored.
		infoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(signUpBean == null){
					return;
				}
				Intent intent = new Intent(SignUpActivity.this, NewMeetDetailActivity.class);
				intent.putExtra("jobId", Long.valueOf(signUpBean.getEventjobid()));
				startActivity(intent);
			}
		});

		// The grid holds six tags per row. Every item except adapter position 0 gets a 4dp left
		// gap, so the first tag sits flush.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this,6, RecyclerView.VERTICAL,false);
		tagLayout.setLayoutManager(gridLayoutManager);
		tagLayout.addItemDecoration(new RecyclerView.ItemDecoration() {

			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				if (parent.getChildAdapterPosition(view) != 0) {
					//这里是对第一个以后的视图设置偏移量
					outRect.left = DensityUtil.dp2px(parent.getContext(), 4.0);
				}
			}

		});
		// The adapter keeps tagList itself, which showSignUpInfo later refills in place.
		tagAdapter = new TagAdapter(R.layout.item_tag_detail_layout,tagList);
		tagLayout.setAdapter(tagAdapter);
	}

	@OnClick({R.id.layoutStore})
	public void onChoiceMenDianClick(){
		// isActivityClickAllowed gates repeated taps, and the picker opens only in mode 0.
		if(!isActivityClickAllowed())return;
		if(signType == 0){
			choiceType = 0;
			showChoiceDialog();
		}
	}

	private void showChoiceDialog() {
		// choiceType 0 选门店，1 选职位；选中后同 onActivityResult 一样记下，两项都选好时提交报名
		if(detailBean == null){
			return;
		}
		// No dialog opens while the detail is missing or when the chosen list is null or empty.
		List<String> names = new ArrayList<>();
		if(choiceType == 0 && detailBean.getCompanies() != null){
			for(BiddingBean bidding : detailBean.getCompanies()){
				names.add(bidding.getName());
			}
		}else if(choiceType == 1 && detailBean.getJobs() != null){
			for(PostBean post : detailBean.getJobs()){
				names.add(post.getName());
			}
		}
		if(names.isEmpty()){
			return;
		}
		new AlertDialog.Builder(this)
				.setTitle(choiceType == 0 ? "选择门店" : "选择职位")
				.setItems(names.toArray(new String[0]), (dialog, which) -> {
					if(choiceType == 0){
						selectedBidding = detailBean.getCompanies().get(which);
						tvBidding.setText(selectedBidding.getName());
					}else{
						selectedPost = detailBean.getJobs().get(which);
						tvChoicePost.setText(selectedPost.getName());
					}
					requestSignUpWhenReady();
				})
				.show();
	}

	@OnClick(R.id.layoutPost)
	public void onChoicePostClick(){
		if(!isActivityClickAllowed())return;
		if(signType == 0){
			choiceType = 1;
			showChoiceDialog();
		}
	}






	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Gives the same result as the dialog: request code 0 carries a store under "biddingbean"
		// and 1 carries a job under "postbean". A null extra clears the selection without changing
		// the label.
		if(requestCode == 0&&data!=null){
			BiddingBean bean = (BiddingBean) data.getSerializableExtra("biddingbean");
			this.selectedBidding = bean;
			if(this.selectedBidding!=null){
				tvBidding.setText(bean.getName());
				requestSignUpWhenReady();
			}
		}
		if(requestCode == 1&&data!=null){
			PostBean postBean = (PostBean) data.getSerializableExtra("postbean");
			this.selectedPost = postBean;
			if(this.selectedPost!=null){
				tvChoicePost.setText(selectedPost.getName());
				requestSignUpWhenReady();
			}
		}
	}

	@OnClick({R.id.copyLayout,R.id.callLayout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.copyLayout:
				ClipboardManager copy = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
				// Copies the interview place as plain text; the toast is shown before the clip is
				// set.
				ClipData mClipData = ClipData.newPlainText("Label",signUpBean.getLocation());
				ToastUtils.getInstance().show("地址已复制");
				copy.setPrimaryClip(mClipData);
				break;
			case R.id.callLayout:
				// An empty phone does nothing. Otherwise a confirm dialog leads to the
				// permission-checked ACTION_CALL.
				if(!StringUtils.isEmpty(signUpBean.getMobile())){
					DialogUtils.showJobDetailPhoneDialog(this, signUpBean.getMobile(),"", new DialogCallback() {
						@Override
						public void onConfirm(String arg) {
							callWithPermission(Intent.ACTION_CALL, signUpBean.getMobile());
						}

						@Override
						public void onCancel() {

						}
					});
				}
				break;

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter's onDestroy runs first, then the view is detached.
		releasePresenter();
		detachPresenter();
	}
}
