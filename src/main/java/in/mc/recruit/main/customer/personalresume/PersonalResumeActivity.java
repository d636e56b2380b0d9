/*
 * Shows the user's resume and lets each part of it be edited. initView binds the views, attaches
 * four presenters, shows a loading state and requests the resume detail. The result arrives in
 * onResumeLoaded, and fillData spreads it over the text views and the lists behind the adapters.
 * Clicks either open other screens with the current selections as extras, or open salary and
 * job-status pickers whose choices are fetched on the first click and then kept. Picker choices
 * and the open-resume button are saved through the key-value presenter; a successful save, like
 * either of the two EventBus messages handled in onEvent, triggers a fresh resume load so the
 * screen repopulates. The adapter lists are fields that are cleared and refilled in place, so
 * adapters built once in initViews only need notifyDataSetChanged after each reload.
 */
package in.mc.recruit.main.customer.personalresume;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CitySelectLocationListActivity;
import in.mc.recruit.main.customer.personalphoto.PersonalPhotoActivity;
import in.mc.recruit.main.customer.personalresume.personphoto.PersonalPhotoAdapter;
import in.mc.recruit.main.customer.personalresume.personresume.EditPersonalResumeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.main.customer.posttype.WorkExprActivity;
import in.mc.recruit.photo.PhotoActivity;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;
import in.mc.recruit.sign.customer.jobintension.SalaryModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CityContract;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.ImageLoader;
import unnamed.JobStatusContract;
import unnamed.JobStatusPresenter;
import unnamed.KeyValuePresenter;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.SalaryContract;
import unnamed.SalaryPresenterImpl;
import unnamed.ItemSpacingDecoration;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserInfoContract3;
import unnamed.UserInfoPresenter;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.DensityUtil;
import unnamed.NetworkUtils;

/**
 * The presenters created in attachPresenter report back through the callbacks of the four
 * implemented view contracts. Those callbacks are the loaded resume, the salary options, the job
 * statuses, and save success or failure.
 */
public class PersonalResumeActivity extends BaseActivity implements UserInfoContract3.View, SalaryContract.SalaryView, CityContract.CityView, JobStatusContract.View {

    /**
     * ButterKnife assigns these views in initView, so they are null until ButterKnife.bind has run
     * and must not be touched before that.
     */
    @BindView(R.id.PersonalInformation)
    public RelativeLayout PersonalInformation;
    @BindView(R.id.mUserFace)
    public CircleImageView mUserFace;
    @BindView(R.id.mName)
    public TextView mName;
    @BindView(R.id.sex)
    public TextView sex;
    @BindView(R.id.age)
    public TextView age;
    @BindView(R.id.schooling)
    public TextView schooling;
    @BindView(R.id.workYear)
    public TextView workYear;
    @BindView(R.id.telePhone)
    public TextView telePhone;
    @BindView(R.id.city)
    public TextView city;
    @BindView(R.id.workState)
    public TextView workState;
    @BindView(R.id.workStateLayout)
    public RelativeLayout workStateLayout;
    @BindView(R.id.mHopeSalary)
    public TextView mHopeSalary;
    @BindView(R.id.mHopeSalaryLayout)
    public RelativeLayout mHopeSalaryLayout;
    @BindView(R.id.mHopeCity)
    public TextView mHopeCity;
    @BindView(R.id.mHopeCityLayout)
    public RelativeLayout mHopeCityLayout;
    @BindView(R.id.jobRecyclerView)
    public RecyclerView jobRecyclerView;
    @BindView(R.id.hopeWork)
    public RelativeLayout hopeWork;
    @BindView(R.id.workExperienceRv)
    public RecyclerView workExperienceRv;
    @BindView(R.id.workExperience)
    public RelativeLayout workExperience;
    @BindView(R.id.photoRv)
    public RecyclerView photoRv;
    @BindView(R.id.userPhotoLayout)
    public RelativeLayout userPhotoLayout;
    @BindView(R.id.personalResumeLayout)
    public LinearLayout personalResumeLayout;
    @BindView(R.id.personalResume)
    public TextView personalResume;
    @BindView(R.id.workHistoryRv)
    public RecyclerView workHistoryRv;
    @BindView(R.id.workDetailLayout)
    public RelativeLayout workDetailLayout;
    @BindView(R.id.addWorkDetailLayout)
    public LinearLayout addWorkDetailLayout;
    @BindView(R.id.openResume)
    public TextView openResume;
    @BindView(R.id.tvTag)
    public TextView tvTag;
    @BindView(R.id.tvTag1)
    public TextView tvTag1;
    @BindView(R.id.tvTag2)
    public TextView tvTag2;
    @BindView(R.id.openResumeLayout)
    public LinearLayout openResumeLayout;

    /**
     * Each presenter is created once in attachPresenter and reused if attachPresenter runs again.
     */
    private UserInfoContract3.Presenter infoPresenter;
    private SalaryContract.SalaryPresenter salaryPresenter;
    /**
     * Built as a KeyValuePresenter. Here it is used for submitKeyValue saves and cancelRequests,
     * and its results come back in onModifySuccess or onModifyFailed.
     */
    private CityContract.CityPresenter settingPresenter;

    /**
     * Static accessor that the anonymous photo click listener uses to reach the private field. It
     * returns the field's own list, not a copy.
     */
    public static ArrayList getPhotoUrlList(PersonalResumeActivity personalResumeActivity) {
        return personalResumeActivity.photoUrlList;
    }

    public static final int REQUEST_CODE = 5;
    /**
     * Receives the list returned under request code 1 in onActivityResult before it is copied into
     * hopeJobTypes.
     */
    private ArrayList<PostTypeBean> choicePostList;
    /**
     * Receives the cities returned under request code 50 in onActivityResult before they are
     * copied into cityItems.
     */
    private ArrayList<HotCityModel.NameValueItem> cityInfoList;
    private String appId;

    /**
     * Stays null until the first fillData and is replaced on every reload. The userPhotoLayout and
     * workDetailLayout click branches check it for null before use.
     */
    private ResumeUserDetailModel resumeDetail;
    /**
     * Shared with workHistoryAdapter, which reads this same list. fillData therefore clears and
     * refills it rather than assigning a new list.
     */
    private List<ResumeUserDetailModel.JobExperienceItem> workExperienceItems = new ArrayList<>();
    private WorkHistoryAdapter workHistoryAdapter;

    private PersonalPhotoAdapter photoAdapter;
    /**
     * Backs photoAdapter directly. fillData rebuilds it together with photoUrlList so both stay
     * the same length and order.
     */
    private List<ResumeUserDetailModel.FileInfo> photoFiles = new ArrayList<>();
    /**
     * Holds each photo's file URL at the same index as its entry in photoFiles. This lets the
     * tapped adapter position select the matching URL in PhotoActivity.
     */
    private ArrayList<String> photoUrlList = new ArrayList<>();

    /**
     * Display names shown by hopeJobAdapter; fillData refills them from wantfunsarr.
     */
    private List<String> hopeJobNames = new ArrayList<>();
    /**
     * Display names shown by workExperienceAdapter; fillData refills them from workexprsarr.
     */
    private List<String> workExprNames = new ArrayList<>();

    /**
     * Name and id pairs for the wanted jobs, sent as the preselected list when the selection
     * screen opens. Request code 1 results replace them.
     */
    private ArrayList<PostTypeBean> hopeJobTypes = new ArrayList<>();
    /**
     * Name and id pairs for the work experience types, sent as the preselection to
     * WorkExprActivity.
     */
    private ArrayList<PostTypeBean> workExprTypes = new ArrayList<>();

    private PersonalResumeActivity.JobNameAdapter hopeJobAdapter;
    private PersonalResumeActivity.JobNameAdapter workExperienceAdapter;

    /**
     * First picker column. showSalaries appends one salary type name per entry of the loaded data.
     */
    private ArrayList<String> salaryTypes = new ArrayList<>();

    /**
     * Second-column names for salary types 0, 1 and 2 in that order, collected by showSalaries.
     */
    private ArrayList<String> salaryLevelOne = new ArrayList<>();
    private ArrayList<String> salaryLevelTwo = new ArrayList<>();
    private ArrayList<String> salaryLevelThree = new ArrayList<>();

    public static ArrayList getSalaryTypes(PersonalResumeActivity personalResumeActivity) {
        return personalResumeActivity.salaryTypes;
    }

    public static ArrayList getSalaryLevels(PersonalResumeActivity personalResumeActivity) {
        return personalResumeActivity.salaryLevels;
    }

    /**
     * Second column per type: index i holds the level names of salary type i.
     */
    private ArrayList<ArrayList<String>> salaryLevels = new ArrayList<>();

    public static ArrayList getSalaryTree(PersonalResumeActivity personalResumeActivity) {
        return personalResumeActivity.salaryTree;
    }

    /**
     * Third column, indexed by type and then by second-column position. Whether it is empty
     * decides if a salary click loads data or just shows the picker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> salaryTree = new ArrayList<>();

    public static CityContract.CityPresenter getSettingPresenter(PersonalResumeActivity personalResumeActivity) {
        return personalResumeActivity.settingPresenter;
    }

    /**
     * Built in initViews without data. showSalaries supplies its three columns before it is first
     * shown.
     */
    private OptionsPickerView salaryPicker;
    /**
     * Wanted cities as name and id pairs. They are rebuilt by fillData and replaced by request
     * code 50 results, then passed to the city selection screen.
     */
    private ArrayList<HotCityModel.NameValueItem> cityItems = new ArrayList<>();

    private StringBuffer textBuffer = new StringBuffer();

    /**
     * Stores the value and returns it, so the anonymous picker listener can set the private field.
     */
    public static String setWantSalary(PersonalResumeActivity personalResumeActivity, String want_salary) {
        personalResumeActivity.wantSalary = want_salary;
        return personalResumeActivity.wantSalary;
    }

    public static String setWantSalaryText(PersonalResumeActivity personalResumeActivity, String want_salary_text) {
        personalResumeActivity.wantSalaryText = want_salary_text;
        return personalResumeActivity.wantSalaryText;

    }

    /**
     * Salary type picked in the salary picker, the first column's text.
     */
    private String wantSalary = "";
    /**
     * Picked range as "low-high", or "0-0" when either bound is the "面议" entry.
     */
    private String wantSalaryText = "";

    /**
     * Static accessor letting the job status picker listener read the loaded status strings by
     * index.
     */
    public static List getJobStatusList(PersonalResumeActivity personalResumeActivity) {
        return personalResumeActivity.jobStatusList;
    }

    private OptionsPickerView jobStatusPicker;
    private JobStatusContract.Presenter statusPresenter;
    /**
     * Empty until showJobStatusList appends the loaded statuses. While it is empty, a click on the
     * status row loads them instead of showing the picker.
     */
    private List<String> jobStatusList = new ArrayList<>();

    /**
     * Must run before any presenter call. initView calls it right after ButterKnife.bind and
     * before the resume request. Each presenter is created only when missing, and every one is
     * attached to this view.
     */
    public void attachPresenter() {
        if (infoPresenter == null) {
            infoPresenter = new UserInfoPresenter();
        }
        infoPresenter.attachView(this);

        if (salaryPresenter == null) {
            salaryPresenter = new SalaryPresenterImpl();
        }
        salaryPresenter.attachView(this);

        if (settingPresenter == null) {
            settingPresenter = new KeyValuePresenter();
        }
        settingPresenter.attachView(this);

        if (statusPresenter == null) {
            statusPresenter = new JobStatusPresenter();
        }
        statusPresenter.attachView(this);
    }

    /**
     * Called from onDestroy ahead of destroyPresenter.
     */
    public void detachPresenter() {
        infoPresenter.detachView();
        salaryPresenter.detachView();
        settingPresenter.detachView();
        statusPresenter.detachView();
    }

    /**
     * Cancels outstanding requests on the salary and key-value presenters, and detaches the resume
     * and status presenters.
     */
    public void destroyPresenter() {
        infoPresenter.detachView();
        salaryPresenter.cancelRequests();
        settingPresenter.cancelRequests();
        statusPresenter.detachView();
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "个人简历";
    }

    /**
     * Order matters here. The layout must be set before ButterKnife.bind, presenters must be
     * attached before loadResumeDetail, and initViews must build the adapters and pickers that
     * fillData later uses before the resume is requested.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_resume);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        getDivider().setVisibility(View.VISIBLE);
        // Paired with the unregister in onDestroy. onEvent is delivered on the main thread.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);
        attachPresenter();
        // onResumeLoaded removes this initial loading layout, while onNetworkFailure swaps it for
        // one of two other states.
        showLoadingStateNoOffset(1, "", 0);
        initViews();
        infoPresenter.loadResumeDetail();
    }

    private void initViews() {
        // Chooses the privacy note text by the APPID string resource. Any value other than the
        // three listed leaves the layout's own text.
        appId = getResources().getString(R.string.APPID);
        if (appId.equals("3001")) {
            tvTag.setText("用户信息神圣不可侵犯，同城将严守你的隐私");
        } else if (appId.equals("100001")) {
            tvTag.setText("用户信息神圣不可侵犯，美差将严守你的隐私");
        } else if (appId.equals("10001")) {
            tvTag.setText("用户信息神圣不可侵犯，有赏将严守你的隐私");
        }
        // Hides the open-resume prompt when the cached user has isopenresume equal to 1 and shows
        // it otherwise. With no cached user the layout's default visibility stays.
        UserInfoModel userInfoModel = AppCache.userInfo;
        if (userInfoModel != null) {
            if (userInfoModel.getIsopenresume() == 1) {
                openResumeLayout.setVisibility(View.GONE);
            } else {
                openResumeLayout.setVisibility(View.VISIBLE);
            }
        }

        // Job names appear four per row in vertical grids.
        jobRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        workExperienceRv.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        photoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Gives every cell 12dp of space on its left and top, converted to pixels for the screen
        // density.
        jobRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
                outRect.top = DensityUtil.dp2px(parent.getContext(), 12.0);
            }
        });

        workExperienceRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
                outRect.top = DensityUtil.dp2px(parent.getContext(), 12.0);
            }
        });
        // The adapter reads photoFiles itself, so fillData refreshes it by refilling that list and
        // notifying.
        photoAdapter = new PersonalPhotoAdapter(R.layout.item_companyimage_layout, photoFiles, PersonalResumeActivity.this);
        photoRv.addItemDecoration(new ItemSpacingDecoration());
        photoRv.setAdapter(photoAdapter);
        // A tap opens PhotoActivity with the full URL list and the tapped position, so the viewer
        // can start at that photo.
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent photoIntent = new Intent(PersonalResumeActivity.this, PhotoActivity.class);
                photoIntent.putStringArrayListExtra("data", PersonalResumeActivity.getPhotoUrlList(PersonalResumeActivity.this));
                photoIntent.putExtra("position", position);
                startActivity(photoIntent);
            }
        });

        // Both grids use the same adapter class, each bound to its own name list.
        hopeJobAdapter = new JobNameAdapter(R.layout.item_hopejob_layout, hopeJobNames);
        workExperienceAdapter = new JobNameAdapter(R.layout.item_hopejob_layout, workExprNames);

        jobRecyclerView.setAdapter(hopeJobAdapter);
        workExperienceRv.setAdapter(workExperienceAdapter);

        // The selected indices address the same three lists given to setPicker in showSalaries.
        // For example, picks X, 3000 and 5000 are saved as "X-3000-5000". If the second or third
        // pick is "面议", the value becomes "X-0-0".
        salaryPicker = new OptionsPickerBuilder(PersonalResumeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s1 = (String) PersonalResumeActivity.getSalaryTypes(PersonalResumeActivity.this).get(options1);
                String s2 = (String) ((ArrayList) PersonalResumeActivity.getSalaryLevels(PersonalResumeActivity.this).get(options1)).get(option2);
                String s3 = (String) ((ArrayList) ((ArrayList) PersonalResumeActivity.getSalaryTree(PersonalResumeActivity.this).get(options1)).get(option2)).get(options3);
                // Closed again by onModifySuccess or onModifyFailed once the save returns.
                showLoadingDialog();
                if (s2.equals("面议") || s3.equals("面议")) {
                    PersonalResumeActivity.getSettingPresenter(PersonalResumeActivity.this).submitKeyValue("wantsalary", s1 + "-0-0");
                    setWantSalary(PersonalResumeActivity.this, s1);
                    setWantSalaryText(PersonalResumeActivity.this, "0-0");
                } else {
                    setWantSalary(PersonalResumeActivity.this, s1);
                    setWantSalaryText(PersonalResumeActivity.this, s2 + "-" + s3);
                    PersonalResumeActivity.getSettingPresenter(PersonalResumeActivity.this).submitKeyValue("wantsalary", s1 + "-" + s2 + "-" + s3);

                }
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("薪资范围（单位：元）").setSubCalSize(15).setTitleSize(15).
                setTitleColor(Color.parseColor("#ff464646")).setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2)).setCancelColor(
                Color.parseColor("#ffc3c3c3")).setContentTextSize(20).setOutSideCancelable(true).
                build();

        // Work experience entries are listed vertically through workHistoryAdapter, which shares
        // workExperienceItems.
        workHistoryRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        workHistoryAdapter = new WorkHistoryAdapter(R.layout.item_workhistory_layout, workExperienceItems, this);
        workHistoryRv.setAdapter(workHistoryAdapter);
        // A single-column picker. The chosen status string is saved under "jobwantedstatus", and
        // the success callback reloads the resume so the row shows the new status.
        jobStatusPicker = new OptionsPickerBuilder(PersonalResumeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showLoadingDialog();
                PersonalResumeActivity.getSettingPresenter(PersonalResumeActivity.this).submitKeyValue("jobwantedstatus", PersonalResumeActivity.getJobStatusList(PersonalResumeActivity.this).get(options1));
            }
        }).setSubmitText("保存").setCancelText("取消").setTitleText("求职状态").setSubCalSize(15).setTitleSize(15).
                setTitleColor(Color.parseColor("#ff464646")).
                setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2)).
                setCancelColor(Color.parseColor("#ffc3c3c3")).
                setContentTextSize(20).setOutSideCancelable(true).
                build();
    }

    @Override
    public void onResumeLoaded(ResumeUserDetailModel resumeDetail) {
        dismissLoadingDialog();
        removeLoadingPreLayout();
        fillData(resumeDetail);
    }

    /**
     * Most text fields are only set when their value is non-empty, so an empty value keeps the
     * text from an earlier load or the layout default. List-backed sections are cleared and
     * rebuilt every time.
     */
    private void fillData(ResumeUserDetailModel resumeDetail) {
        this.resumeDetail = resumeDetail;
        if (!StringUtils.isEmpty(resumeDetail.getNickname())) {
            mName.setText(resumeDetail.getNickname());
        }
        if (!StringUtils.isEmpty(resumeDetail.getSex())) {
            sex.setText(resumeDetail.getSex());
        }
        // Age is shown only when positive. For example, 25 becomes "25岁".
        if (resumeDetail.getAge() > 0) {
            age.setText(String.valueOf(resumeDetail.getAge()) + "岁");
        }
        if (!StringUtils.isEmpty(resumeDetail.getDegree())) {
            // A degree longer than two characters is cut to its first two characters plus "...". A
            // four-character degree therefore shows two characters and the dots.
            if (resumeDetail.getDegree().length() > 2) {
                schooling.setText(String.valueOf(resumeDetail.getDegree().substring(0, 2) + "..."));
            } else {
                schooling.setText(resumeDetail.getDegree());
            }
        }
        if (!StringUtils.isEmpty(resumeDetail.getExpryear())) {
            // The value "11" is shown as more than ten years. Any other value is inserted as is,
            // so "3" becomes "工作3年".
            if (resumeDetail.getExpryear().equals("11")) {
                workYear.setText("工作10年以上");
            } else {
                workYear.setText("工作" + resumeDetail.getExpryear() + "年");
            }
        }
        if (!StringUtils.isEmpty(resumeDetail.getMobile())) {
            telePhone.setText(resumeDetail.getMobile());
        }
        if (!StringUtils.isEmpty(resumeDetail.getCitystr())) {
            city.setText(resumeDetail.getCitystr());
        }
        if (!StringUtils.isEmpty(resumeDetail.getWantsalarystr())) {
            mHopeSalary.setText(resumeDetail.getWantsalarystr());
        }
        if (!StringUtils.isEmpty(resumeDetail.getWantcitysarr())) {
            mHopeCity.setText(resumeDetail.getWantcitysarr());
        }
        // An empty or null evaluation shows a prompt and leaves evaluationText unchanged.
        // Otherwise the text is kept for the edit screen opened by personalResumeLayout.
        if (resumeDetail.getEvaluation() == null || resumeDetail.getEvaluation().equals("")) {
            personalResume.setText("丰富的自我介绍有利于获得HR的好感，不要羞涩哦～");
        } else {
            evaluationText = resumeDetail.getEvaluation();
            personalResume.setText(resumeDetail.getEvaluation());
        }

        // Both name lists are replaced in place before their adapters are notified.
        hopeJobNames.clear();
        hopeJobNames.addAll(resumeDetail.getWantfunsarr());

        workExprNames.clear();
        workExprNames.addAll(resumeDetail.getWorkexprsarr());

        workExperienceAdapter.notifyDataSetChanged();
        hopeJobAdapter.notifyDataSetChanged();

        // The next block pairs the comma-separated ids in wantfuns with wantfunsarr names by
        // index. For example, "12,34" gives two beans, (name 0, 12) and (name 1, 34). A single id
        // without a comma gives one bean, and an empty string gives none. Integer.valueOf throws
        // on any id that is not numeric.
        hopeJobTypes.clear();
        workExprTypes.clear();

        /**---------------------------------工作性质转换到type-------------------------------------**/
        if (resumeDetail.getWantfuns().equals("") || !resumeDetail.getWantfuns().contains(",")) {
            if (!resumeDetail.getWantfuns().equals("") && !resumeDetail.getWantfuns().contains(",")) {
                hopeJobTypes.add(new PostTypeBean(resumeDetail.getWantfunsarr().get(0), Integer.valueOf(resumeDetail.getWantfuns()), false, 0));
            }
        } else {
            String[] wantFuns = resumeDetail.getWantfuns().split(",");
            for (int i = 0; i < wantFuns.length; i++) {
                hopeJobTypes.add(new PostTypeBean(resumeDetail.getWantfunsarr().get(i), Integer.valueOf(wantFuns[i]), false, 0));
            }
        }

        // Works the same way for work experience ids and workexprsarr names, but the whole block
        // is skipped when workexprs is empty.
        if (!StringUtils.isEmpty(resumeDetail.getWorkexprs())) {
            if (resumeDetail.getWorkexprs().equals("") || !resumeDetail.getWorkexprs().contains(",")) {
                if (!resumeDetail.getWorkexprs().equals("") && !resumeDetail.getWorkexprs().contains(",")) {
                    workExprTypes.add(new PostTypeBean(resumeDetail.getWorkexprsarr().get(0), Integer.valueOf(resumeDetail.getWorkexprs()), false, 0));
                }
            } else {
                String[] workExprs = resumeDetail.getWorkexprs().split(",");
                for (int i = 0; i < workExprs.length; i++) {
                    workExprTypes.add(new PostTypeBean(resumeDetail.getWorkexprsarr().get(i), Integer.valueOf(workExprs[i]), false, 0));
                }
            }
        }
        /**------------------------------------期望城市转换到namevalue-----------------------------------------**/
        cityItems.clear();
        // City ids are comma-separated, while names in wantcitysarr are slash-separated, and the
        // two are paired by index. For example, "1,2" with "A/B" gives (A,1) and (B,2). A single
        // id takes the whole wantcitysarr string as its name.
        if (resumeDetail.getWantcitys().equals("") || !resumeDetail.getWantcitys().contains(",")) {
            if (!resumeDetail.getWantcitys().equals("") && !resumeDetail.getWantcitys().contains(",")) {
                cityItems.add(new HotCityModel.NameValueItem(resumeDetail.getWantcitysarr(), Integer.valueOf(resumeDetail.getWantcitys()), null));
            }
        } else {
            String[] wantCitys = resumeDetail.getWantcitys().split(",");
            String[] wantCitysarr = resumeDetail.getWantcitysarr().split("/");
            for (int i = 0; i < wantCitys.length; i++) {
                cityItems.add(new HotCityModel.NameValueItem(wantCitysarr[i], Integer.valueOf(wantCitys[i]), null));
            }
        }

        /**---------------------------------头像-------------------------------------**/
        if (!StringUtils.isEmpty(resumeDetail.getAvatar())) {
            // Appends an OSS image-processing query that fills and resizes the avatar to 90 by 90
            // before loading it. Without an avatar, the bundled default icon is center-cropped
            // into the view.
            ImageLoader.loadWhiteImage(getApplicationContext(),
                    resumeDetail.getAvatar() + "?x-oss-process=image/resize,m_fill,h_90,w_90", mUserFace);
        } else {
            Glide.with(getApplicationContext()).load(R.mipmap.icon_normal_headimage).apply(RequestOptions.centerCropTransform()).into(mUserFace);
        }

        /**---------------------------------图片-------------------------------------**/
        if (resumeDetail.getUserphotosarr() != null && resumeDetail.getUserphotosarr().size() > 0) {
            photoFiles.clear();
            photoUrlList.clear();
            photoFiles.addAll(resumeDetail.getUserphotosarr());

            for (int i = 0; i < photoFiles.size(); i++) {
                photoUrlList.add(photoFiles.get(i).getFileurl());
            }
            photoAdapter.notifyDataSetChanged();
        } else {
            photoFiles.clear();
            photoUrlList.clear();
            photoAdapter.notifyDataSetChanged();
        }

        // The status row is hidden when no status is set, which also makes its picker unreachable
        // until a status exists.
        if (StringUtils.isEmpty(resumeDetail.getJobwantedstatus())) {
            workStateLayout.setVisibility(View.GONE);
        } else {
            workStateLayout.setVisibility(View.VISIBLE);
            workState.setText(resumeDetail.getJobwantedstatus());
        }

        /**----------------------------------工作经历-------------------------------------**/
        workExperienceItems.clear();

        // A null or empty experience list shows the add layout and hides the list. A non-empty one
        // shows only the list.
        if (resumeDetail.getUserexperience() == null) {
            addWorkDetailLayout.setVisibility(View.VISIBLE);
            workHistoryRv.setVisibility(View.GONE);
        } else {
            if (resumeDetail.getUserexperience().size() > 0) {
                addWorkDetailLayout.setVisibility(View.GONE);
                workHistoryRv.setVisibility(View.VISIBLE);
                workExperienceItems.addAll(resumeDetail.getUserexperience());
                workHistoryAdapter.notifyDataSetChanged();
            } else {
                addWorkDetailLayout.setVisibility(View.VISIBLE);
                workHistoryRv.setVisibility(View.GONE);
            }
        }
    }

    private ArrayList<String> photoUrls = new ArrayList<>();

    /**
     * One handler serves all eleven bound views. Every branch acts only when
     * isActivityClickAllowed returns true.
     */
    @OnClick({R.id.PersonalInformation, R.id.hopeWork, R.id.mHopeCityLayout, R.id.openResume, R.id.userPhotoLayout, R.id.mHopeSalaryLayout, R.id.personalResumeLayout, R.id.addWorkDetailLayout, R.id.workExperience, R.id.workDetailLayout, R.id.workStateLayout})
    public void onClick(View view) {
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.PersonalInformation:
                if (isActivityClickAllowed()) {
                    ActivityNavigator.openPersonalInformation(PersonalResumeActivity.this);
                }
                break;
            // Sends the current work experience types as the preselection, plus the parent list
            // from the loaded resume.
            case R.id.workExperience:
                if (isActivityClickAllowed()) {
                    mIntent.setClass(PersonalResumeActivity.this, WorkExprActivity.class);
                    mIntent.putExtra("mChoicePostList", workExprTypes);
                    mIntent.putExtra("parentList", resumeDetail.getParentworkexprs());
                    startActivity(mIntent);
                }
                break;

            // Sends the current wanted job types as the preselection together with state 2.
            case R.id.hopeWork:
                if (isActivityClickAllowed()) {
                    mIntent.setClass(PersonalResumeActivity.this, PostTypeActivity.class);
                    mIntent.putExtra("mChoicePostList", hopeJobTypes);
                    mIntent.putExtra("state", 2);
                    startActivity(mIntent);
                }
                break;

            // The photo list extra is added only once a resume with a photo list has loaded.
            // Otherwise the screen opens without it.
            case R.id.userPhotoLayout:
                if (isActivityClickAllowed()) {
                    mIntent.setClass(PersonalResumeActivity.this, PersonalPhotoActivity.class);
                    if (resumeDetail != null && resumeDetail.getUserphotosarr() != null) {
                        photoUrls.clear();
                        for (int i = 0; i < resumeDetail.getUserphotosarr().size(); i++) {
                            photoUrls.add(resumeDetail.getUserphotosarr().get(i).getFileurl());
                        }
                        mIntent.putParcelableArrayListExtra("photoList", resumeDetail.getUserphotosarr());
                    }
                    startActivity(mIntent);
                }
                break;

            // The first click requests the salary options, and showSalaries then fills the picker
            // and shows it. Later clicks reuse the built tree.
            case R.id.mHopeSalaryLayout:
                if (isActivityClickAllowed()) {
                    if (salaryTree == null || salaryTree.size() <= 0) {
                        showLoadingDialog();
                        salaryPresenter.loadSalaries(1);
                    } else {
                        salaryPicker.show();
                    }
                }
                break;

            // Sends the current city pairs as the preselection together with state 2.
            case R.id.mHopeCityLayout:
                if (isActivityClickAllowed()) {
                    mIntent.setClass(PersonalResumeActivity.this, CitySelectLocationListActivity.class);
                    mIntent.putExtra("cityData", cityItems);
                    mIntent.putExtra("state", 2);
                    startActivity(mIntent);
                }
                break;

            // With no resume or no experience entries this opens the editor with "1". Otherwise it
            // opens the experience list.
            case R.id.workDetailLayout:
                if (isActivityClickAllowed()) {
                    if (resumeDetail == null || resumeDetail.getUserexperience() == null || resumeDetail.getUserexperience().size() <= 0) {
                        ActivityNavigator.openEditWorkHistory(this, "1");
                    } else {
                        ActivityNavigator.openWorkHistoryList(this);
                    }
                }
                break;

            case R.id.addWorkDetailLayout:
                if (isActivityClickAllowed()) {
                    ActivityNavigator.openEditWorkHistory(this, "1");
                }
                break;

            // Follows the same load-once pattern as the salary row, and showJobStatusList opens
            // the picker once the data arrives.
            case R.id.workStateLayout:
                if (isActivityClickAllowed()) {
                    if (jobStatusList == null || jobStatusList.size() <= 0) {
                        showLoadingDialog();
                        statusPresenter.loadJobStatus();
                    } else {
                        jobStatusPicker.show();
                    }
                }
                break;
            // Saves isopenresume as 1. onModifySuccess then hides the prompt and updates the
            // cached user.
            case R.id.openResume:
                if (isActivityClickAllowed()) {
                    showLoadingDialog();
                    settingPresenter.submitKeyValue("isopenresume", 1);
                }
                break;
            // Passes evaluationText, which stays "" until a non-empty evaluation has been loaded.
            case R.id.personalResumeLayout:
                if (isActivityClickAllowed()) {
                    mIntent.setClass(PersonalResumeActivity.this, EditPersonalResumeActivity.class);
                    mIntent.putExtra("resume", evaluationText);
                    startActivity(mIntent);
                }
                break;
        }
    }

    private String evaluationText = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if ((choicePostList = bundle.getParcelableArrayList("mChoicePostList")) == null) {
                    return;
                }
                hopeJobTypes.clear();
                hopeJobTypes.addAll(choicePostList);
            }
        } else if (requestCode == 50) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (cityItems != null && cityItems.size() > 0) {
                    cityItems.clear();
                }
                if ((cityInfoList = bundle.getParcelableArrayList("cityInfo")) == null) {
                    return;
                }
                cityItems.addAll(cityInfoList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        String message = msg.getMessage();
        if ("modifyUserInfoSuccess".equals(message)) {
            showLoadingDialog();
            infoPresenter.loadResumeDetail();
        } else if ("modify_workexperience_success".equals(message)) {
            showLoadingDialog();
            infoPresenter.loadResumeDetail();
        }
    }

    @Override
    public void onNetworkFailure(String msg) {
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    @Override
    public void showSalaryError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showSalaries(ArrayList<SalaryModel> dataList) {
        dismissLoadingDialog();
        // Records every type name, but collects level names only for the first three types, into
        // salaryLevelOne, Two and Three.
        for (int i = 0; i < dataList.size(); i++) {
            salaryTypes.add(dataList.get(i).getSalarytype());
            for (int j = 0; j < dataList.get(i).getNamevalues().size(); j++) {
                if (i == 0) {
                    salaryLevelOne.add(dataList.get(0).getNamevalues().get(j).getName());
                } else if (i == 1) {
                    salaryLevelTwo.add(dataList.get(1).getNamevalues().get(j).getName());
                } else if (i == 2) {
                    salaryLevelThree.add(dataList.get(2).getNamevalues().get(j).getName());
                }
            }
        }
        salaryLevels.add(salaryLevelOne);
        salaryLevels.add(salaryLevelTwo);
        salaryLevels.add(salaryLevelThree);
        // Builds the third column for each type. At position j, the first and last names list only
        // themselves, and each middle name lists every name after it. For example, [A,B,C,D] gives
        // [[A],[C,D],[D],[D]].
        for (int i = 0; i < salaryTypes.size(); i++) {
            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
            ArrayList<String> salaryLevel = salaryLevels.get(i);
            for (int j = 0; j < salaryLevel.size(); j++) {
                ArrayList<String> salaryLevelNext = new ArrayList<>();
                if (j == 0) {
                    salaryLevelNext.add(salaryLevel.get(j));
                    options2Items.add(salaryLevelNext);
                } else if (j == salaryLevel.size() - 1) {
                    salaryLevelNext.add(salaryLevel.get(j));
                    options2Items.add(salaryLevelNext);
                } else {
                    for (int k = j + 1; k < salaryLevel.size(); k++) {
                        salaryLevelNext.add(salaryLevel.get(k));
                    }
                    options2Items.add(salaryLevelNext);
                }
            }
            salaryTree.add(options2Items);
        }
        // Installs the three columns and opens the picker directly, completing the click that
        // started the load.
        salaryPicker.setPicker(salaryTypes, salaryLevels, salaryTree);
        salaryPicker.show();
    }

    @Override
    public void onModifySuccess(String key, Object value) {
        dismissLoadingDialog();
        // Reload the resume so the updated setting is shown
        infoPresenter.loadResumeDetail();
        // For the open-resume key it also hides the prompt and sets the cached user's flag, so
        // initViews keeps the prompt hidden on the next visit.
        if (key.equals("isopenresume")) {
            ToastUtils.getInstance().show("简历已开放\n你可以在[我的]-[设置]中关闭简历");
            openResumeLayout.setVisibility(View.GONE);
            UserInfoModel userInfoModel = AppCache.userInfo;
            if (userInfoModel!=null){
                userInfoModel.setIsopenresume(1);
            }
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onLoadingHide() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
        destroyPresenter();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void showFailMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showJobStatusList(List<String> jobStatusList) {
        dismissLoadingDialog();
        this.jobStatusList.addAll(jobStatusList);
        jobStatusPicker.setPicker(this.jobStatusList);
        jobStatusPicker.show();
    }

    /**
     * A non-static inner adapter that writes each string into the item's jobName text view. Both
     * name grids use it.
     */
    public class JobNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public JobNameAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.jobName, item);
        }
    }
}
