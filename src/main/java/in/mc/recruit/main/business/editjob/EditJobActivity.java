/*
 * Edits an existing job posting. It reads a JobDetailModel from the launching intent, copies its
 * fields into local state and the bound views, and lets the user change salary, experience,
 * education, age, welfare tags, description, address and phone through option pickers and child
 * screens. The salary, experience and education pickers are filled lazily: the first tap asks a
 * presenter for data, and the matching view callback fills the picker and shows it. Child screens
 * report back through onActivityResult, keyed by the REQUEST_ codes. submitJob checks the state in
 * a fixed order, writes it into params and sends it through the job presenter; on success the
 * screen either finishes or, when sharing is enabled, fetches a share image and posts it before
 * finishing.
 */
package in.mc.recruit.main.business.editjob;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import in.mc.recruit.R;
import in.mc.recruit.main.business.addjob.postresume.PostResumeActivity;
import in.mc.recruit.main.business.job.jobdetail.JobDetailModel;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;
import in.mc.recruit.sign.business.companyinfo.address.CityBean;
import in.mc.recruit.sign.business.companyinfo.address.CompanyAddressActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.CompanyWelfareActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.WelfareModel;
import in.mc.recruit.sign.customer.jobintension.SalaryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.OptionsPickerBuilder;
import unnamed.EventMessage;
import unnamed.OnOptionsSelectListener;
import unnamed.JobPresenterImpl;
import unnamed.SharePresenter;
import unnamed.JobReleaseContract;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.OptionsPickerView;
import unnamed.SalaryPresenterImpl;
import unnamed.AnimUtils;
import unnamed.ShareContract2;
import unnamed.SalaryContract;
import unnamed.ToastUtils;

//编辑职位
public class EditJobActivity extends BaseActivity implements SalaryContract.SalaryView,JobReleaseContract.JobReleaseView
        ,ShareContract2.ShareView {
    /**
     * Loads the salary options for the salary picker; replies arrive in showSalaries or
     * showSalaryError.
     */
    private SalaryContract.SalaryPresenter salaryPresenter;
    /**
     * Loads the experience and education lists and submits the edited job; replies come back
     * through onExperienceListLoaded, onRecordListLoaded, onReleaseSuccess, showReleaseError and
     * showErrorMessage.
     */
    private JobReleaseContract.JobPresenter jobPresenter;

    /**
     * Requests share content after a successful save; it is created in attachPresenters and
     * detached in onDestroy.
     */
    public ShareContract2.SharePresenter sharePresenter;

    /**
     * Request codes given to startActivityForResult and compared in onActivityResult to tell the
     * returning screens apart.
     */
    public static final int REQUEST_POST_TYPE = 1;

    public static final int REQUEST_POST_NAME = 2;

    public static final int REQUEST_WELFARE = 3;

    public static final int REQUEST_ADDRESS = 4;

    /**
     * Has the value 5, the same literal that onActivityResult compares for the job description
     * result.
     */
    public static final int REQUEST_POST_RESUME = 5;

    /**
     * Built once in loadJobDetail, but it gets its three columns only after showSalaries has
     * filled the salary lists.
     */
    private OptionsPickerView salaryPicker;

    private OptionsPickerView experiencePicker;

    private OptionsPickerView recordPicker;

    /**
     * Gets its data right after it is built, from the lists made by initAgeData, so it never waits
     * on a network load.
     */
    private OptionsPickerView agePicker;

    /**
     * 1 means the requirements section is collapsed and 2 means expanded; the
     * choiceJobRequirements click flips it.
     */
    private int requirementsState = 1;

    private String jobTitle = "";

    /**
     * Reused across submits; each submitJob writes the same keys again before sending.
     */
    private HashMap<String, Object> params = new HashMap<>();

    /**
     * Id of the job being edited; it is sent as "jobid" and reused for the share request.
     */
    private int jobId;

    /**
     * First salary picker column: one salary type per entry, in server order.
     */
    private ArrayList<String> salaryTypes = new ArrayList<>();

    /**
     * salaryLevel1 to salaryLevel3 hold the option names of the first, second and third salary
     * type respectively.
     */
    private ArrayList<String> salaryLevel1 = new ArrayList<>();

    private ArrayList<String> salaryLevel2 = new ArrayList<>();

    private ArrayList<String> salaryLevel3 = new ArrayList<>();

    /**
     * Second salary column: one list of names per salary type, index-aligned with salaryTypes.
     */
    private ArrayList<ArrayList<String>> salaryOptions = new ArrayList<>();

    /**
     * Third salary column: for type i and lower choice j, the names after j in the same list, so
     * the upper bound always comes after the lower one.
     */
    private ArrayList<ArrayList<ArrayList<String>>> salaryRanges = new ArrayList<>();

    //薪资类型
    private String salaryType = "";

    //薪资范围
    private String salaryRange = "";

    //最小薪资
    private String minSalary = "";

    //最大薪资
    private String maxSalary = "";

    /**
     * Filled once by onExperienceListLoaded; while it is empty, a tap loads it instead of opening
     * the picker.
     */
    private List<String> experienceList = new ArrayList<>();

    /**
     * Filled once by onRecordListLoaded, under the same empty-means-load rule as experienceList.
     */
    private List<String> educationList = new ArrayList<>();

    /**
     * Lower age bounds "16" to "69", built by initAgeData.
     */
    private ArrayList<String> ageValues = new ArrayList<>();

    /**
     * For each lower age index, the ages above it; this gives the age picker's second column.
     */
    private ArrayList<ArrayList<String>> ageSubValues = new ArrayList<>();

    //最小年龄
    private String minAge = "";

    //最大年龄
    private String maxAge = "";

    //福利
    private ArrayList<WelfareModel> welfareList = new ArrayList<>();

    /**
     * Joins the welfare codes; submitJob clears it with setLength(0) first, so a second submit
     * does not keep codes from the first.
     */
    private StringBuffer welfareBuilder = new StringBuffer();

    //详细地址
    private String addressDetail = "";

    //选中的城市
    private int cityId;

    //选中的地区
    private int areaId;

    //所在城市名称
    private String cityName = "";

    //所在区域名称
    private String areaName = "";

    //提交的地址
    private String fullAddress = "";

    //城市
    private CityBean cityBean;

    //区域
    private CityBean areaBean;

    //职位类别列表
    private ArrayList<PostTypeBean> postTypes = new ArrayList<>();

    //选中的职位类别
    private ArrayList<PostTypeBean> selectedPostTypes = new ArrayList<>();

    //JD
    private String jobDescription = "";

    //经验要求
    private String jobExperience = "";

    //学历要求
    private String jobDegree = "";

    //分享是否启用
    private boolean shareEnabled = true;

    /**
     * Set in loadJobDetail from the model's type text: 1 for 全职, 5 for 兼职, otherwise left at 0.
     */
    private int jobType;

    /**
     * Arrives as the "model" serializable extra; when it is null, loadJobDetail skips all
     * prefilling and only builds the pickers.
     */
    public JobDetailModel jobDetailModel;

    @BindView(R.id.releaseJob)
    public Button releaseJob;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.salaryScope)
    public RelativeLayout salaryScope;

    @BindView(R.id.WelfareTag)
    public TextView WelfareTag;

    @BindView(R.id.choiceWelfareTag)
    public RelativeLayout choiceWelfareTag;

    @BindView(R.id.postResumeLayout)
    public RelativeLayout postResumeLayout;

    @BindView(R.id.mpostResume)
    public TextView mpostResume;

    @BindView(R.id.postTypeLayout)
    public RelativeLayout postTypeLayout;

    @BindView(R.id.postNameLayout)
    public RelativeLayout postNameLayout;

    @BindView(R.id.mPostType)
    public TextView mPostType;

    @BindView(R.id.mPostName)
    public TextView mPostName;

    /**
     * Its checked state is copied into shareEnabled, which decides whether a successful save leads
     * to sharing.
     */
    @BindView(R.id.share)
    public CheckBox share;

    /**
     * Holds the contact number that submitJob checks before sending it as "mobile".
     */
    @BindView(R.id.phone)
    public TextView phone;

    @BindView(R.id.address)
    public TextView address;

    @BindView(R.id.choicePhone)
    public RelativeLayout choicePhone;

    /**
     * Label that switches between 收起 and 职位要求 as the requirements section opens and closes.
     */
    @BindView(R.id.choiceState)
    public TextView choiceState;

    @BindView(R.id.choiceJobRequirements)
    public LinearLayout choiceJobRequirements;

    @BindView(R.id.JobRequirements)
    public LinearLayout JobRequirements;

    @BindView(R.id.experience)
    public TextView experience;

    @BindView(R.id.choiceExperience)
    public RelativeLayout choiceExperience;

    @BindView(R.id.record)
    public TextView record;

    @BindView(R.id.choiceRecord)
    public RelativeLayout choiceRecord;

    @BindView(R.id.age)
    public TextView age;

    @BindView(R.id.salary)
    public TextView mSalary;

    @BindView(R.id.choiceAge)
    public RelativeLayout choiceAge;

    @BindView(R.id.choiceAddress)
    public RelativeLayout choiceAddress;

    /**
     * Arrow turned by AnimUtils from 0 to -180 degrees and back as the requirements section
     * toggles.
     */
    @BindView(R.id.triangle)
    public ImageView triangle;

    /**
     * Prefix shown before the salary text; it starts as the model's salary type and is replaced by
     * the first column of the salary picker.
     */
    public String salaryUnit = "";

    /**
     * Lower and upper salary names picked in the second and third columns; either one equal to 面议
     * makes the salary negotiable.
     */
    public String salaryLevel2Value = "";

    public String salaryLevel3Value = "";

    @Override
    public String getActivityTitle() {
        return "编辑职位";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The content view is set and ButterKnife is bound before any bound view is touched.
        setContentView(R.layout.activity_add_job);
        ButterKnife.bind(this);
        title.setVisibility(View.GONE);
        jobDetailModel = (JobDetailModel) getIntent().getSerializableExtra("model");
        // Presenters are attached before any click can trigger a load, and initAgeData runs before
        // loadJobDetail because loadJobDetail hands the age lists to agePicker.
        attachPresenters();
        initAgeData();
        loadJobDetail();

    }

    /**
     * Copies the model into fields and views, then builds the four pickers and the share and phone
     * listeners whether or not a model was passed.
     */
    private void loadJobDetail(){
        if(jobDetailModel != null){
            jobId = jobDetailModel.getJobid();
            jobTitle = jobDetailModel.getTitle();
            salaryUnit = jobDetailModel.getSalarytype();
            salaryType = jobDetailModel.getSalarytype();
            minSalary = jobDetailModel.getMinsalary();
            maxSalary = jobDetailModel.getMaxsalary();
            // Each welfare entry is copied as a WelfareModel with its code, its name and 0, so the
            // welfare screen and submitJob see the current selection.
            if(jobDetailModel.getWelfares() != null){
                for(int i = 0;i < jobDetailModel.getWelfares().size();i++){
                    welfareList.add(new WelfareModel(jobDetailModel.getWelfares().get(i).getCode(),jobDetailModel.getWelfares().get(i).getName(),0));
                }
            }
            jobDescription = jobDetailModel.getJd();
            cityName  = jobDetailModel.getCityname();
            areaName  = jobDetailModel.getAreaname();
            cityId = jobDetailModel.getCity();
            areaId = jobDetailModel.getArea();
            addressDetail = jobDetailModel.getAddr();
            // The city and area beans are rebuilt from the model's names and numeric ids, with
            // each id stored as a string, so the address screen opens on the current place.
            cityBean = new CityBean();
            areaBean = new CityBean();
            cityBean.setName(cityName);
            cityBean.setId(String.valueOf(cityId));
            areaBean.setId(String.valueOf(areaId));
            areaBean.setName(areaName);
            // fullAddress keeps only the detail text; the city and area go separately as "city"
            // and "area" ids.
            fullAddress = addressDetail;
            // Empty experience or degree text is stored as "", and the label then shows 未选择.
            if(!StringUtils.isEmpty(jobDetailModel.getJobexpr())){
               jobExperience = jobDetailModel.getJobexpr();
            }else{
                jobExperience = "";
            }
            if(!StringUtils.isEmpty(jobDetailModel.getJobdegree())){
                jobDegree = jobDetailModel.getJobdegree();
            }else{
                jobDegree = "";
            }

            maxAge = jobDetailModel.getMaxage();
            minAge = jobDetailModel.getMinage();
            phone.setText(jobDetailModel.getMobile());
            // This text is replaced by the age check further down.
            age.setText(maxAge + "-" + maxAge + "岁");
            mPostName.setText(jobTitle);
            // Both bounds "0", or either bound empty, show the salary as negotiable with
            // salaryRange "0-0"; for example min "3000" and max "5000" give salaryRange
            // "3000-5000" and the label salaryUnit followed by 3000-5000.
            if(!StringUtils.isEmpty(maxSalary) && !StringUtils.isEmpty(minSalary)){
                if(maxSalary.equals("0") && minSalary.equals("0")){
                    mSalary.setText(salaryUnit + "面议");
                    salaryRange = "0-0";
                }else{
                    salaryRange = minSalary + "-" + maxSalary;
                    mSalary.setText(salaryUnit + minSalary + "-" + maxSalary);
                }
            }else{
                mSalary.setText(salaryUnit + "面议");
                salaryRange = "0-0";
            }
            // The welfare label shows the count, for example 已选择3项 for three tags; with no tags
            // the layout's default text stays.
            if(welfareList != null && welfareList.size() > 0)
                WelfareTag.setText("已选择" + welfareList.size() + "项");
            if(!StringUtils.isEmpty(jobDescription)){
                mpostResume.setText("已填写");
            }else{
                mpostResume.setText("未填写");
            }
            // The job category from the model becomes the single selected entry; submitJob and the
            // description screen read postTypes.get(0).
            postTypes.add(new PostTypeBean(jobDetailModel.getFuncname(),jobDetailModel.getFunc(),true,0));
            mPostType.setText(jobDetailModel.getFuncname());
            address.setText(jobDetailModel.getAddr());
            if(!StringUtils.isEmpty(jobExperience)){
                experience.setText(jobExperience);
            }else{
                experience.setText("未选择");
            }

            if(!StringUtils.isEmpty(jobDegree)){
                record.setText(jobDegree);
            }else{
                record.setText("未选择");
            }
            // Only maxAge decides whether an age range is shown; minAge is printed as it is.
            if(!StringUtils.isEmpty(maxAge)){
                age.setText(minAge + "-" + maxAge);
            }else{
                age.setText("未选择");
            }
            if(!StringUtils.isEmpty(jobDetailModel.getTypestr())){
                if(jobDetailModel.getTypestr().equals("全职")){
                    jobType = 1;
                }else if(jobDetailModel.getTypestr().equals("兼职")){
                    jobType = 5;
                }
            }
        }
        // The indices index the three parallel salary lists; the picker is shown only after
        // showSalaries sets those lists, so the indices line up.
        salaryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSalary.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainTextColor3));
                salaryUnit = salaryTypes.get(options1);
                salaryLevel2Value = salaryOptions.get(options1).get(options2);
                salaryLevel3Value = salaryRanges.get(options1).get(options2).get(options3);
                // Negotiable in either column stores 0 for both bounds, and salaryRange becomes
                // "0-0", which still passes the check in submitJob.
                if(salaryLevel2Value.equals("面议") || salaryLevel3Value.equals("面议")){
                    mSalary.setText(salaryUnit + "面议");
                    salaryType = salaryUnit;
                    salaryRange = "0-0";
                    minSalary = "0";
                    maxSalary = "0";
                }else{
                    salaryType = salaryUnit;
                    // For example, choosing "3000" then "5000" gives salaryRange "3000-5000",
                    // minSalary "3000" and maxSalary "5000".
                    salaryRange = salaryLevel2Value + "-" + salaryLevel3Value;
                    minSalary = salaryLevel2Value;
                    maxSalary = salaryLevel3Value;
                    mSalary.setText(salaryUnit + salaryLevel2Value + "-" + salaryLevel3Value);
                }
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("薪资范围（单位：元）")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // A single-column picker: only options1 is used, and it indexes experienceList.
        experiencePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                jobExperience = experienceList.get(options1);
                experience.setText(experienceList.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("经验要求")//标题
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        // A single-column picker over educationList; the chosen text is both stored and shown.
        recordPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                jobDegree = educationList.get(options1);
                record.setText(educationList.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("学历要求")//标题
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        // The second column comes from ageSubValues[options1]; for example options1 0 ("16") and
        // options2 0 give "17", shown as 16-17.
        agePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                minAge = ageValues.get(options1);
                maxAge = ageSubValues.get(options1).get(options2);
                age.setText(ageValues.get(options1) + "-" + ageSubValues.get(options1).get(options2));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("年龄要求")//标题
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        // The age data is set once here because it is built locally and never reloaded.
        agePicker.setPicker(ageValues, ageSubValues);

        //分享状态的监听
        share.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // shareEnabled starts true, so it only turns false after the box is unchecked.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    shareEnabled = true;
                }else{
                    shareEnabled = false;
                }
            }
        });

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing restores the normal hint color that submitJob turns red when the
                // phone is empty.
                phone.setHintTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainTextColor3));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds 54 lower bounds from 16 to 69, and for each one the list of higher ages; the last
     * bound "69" gets only itself so its column is not empty. Calling it twice would append
     * duplicates, so initView calls it once.
     */
    private void initAgeData(){
        for (int i = 16; i < 70; i++) {
            ageValues.add("" + i);
        }

        for (int i = 0; i < ageValues.size(); ++i) {
            ArrayList<String> ageList = new ArrayList<>();
            if (i == ageValues.size() - 1) {
                ageList.add(ageValues.get(i));
                ageSubValues.add(ageList);
            } else {
                for (int j = i + 1; j < ageValues.size(); ++j) {
                    ageList.add(ageValues.get(j));
                }
                ageSubValues.add(ageList);
            }
        }
    }

    /**
     * Most branches run only when isActivityClickAllowed() returns true; the requirements toggle,
     * the phone row and the submit button skip that check.
     */
    @OnClick({R.id.salaryScope, R.id.postResumeLayout, R.id.postTypeLayout,
            R.id.releaseJob, R.id.postNameLayout, R.id.choiceWelfareTag,
            R.id.choiceExperience, R.id.choiceRecord, R.id.choiceAge,
            R.id.choiceAddress, R.id.choiceJobRequirements, R.id.choicePhone})
    public void onClick(View view) {
        // One intent is shared by the branches that open child screens, each setting its own
        // target class and extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.salaryScope:
                //选择薪资范围
                if(isActivityClickAllowed()){
                    // The first tap starts a load, and showSalaries then shows the picker; later
                    // taps find salaryRanges filled and show it at once.
                    if(salaryRanges != null && salaryRanges.size() > 0){
                        salaryPicker.show();
                    }else{
                        showLoadingDialog();
                        salaryPresenter.loadSalaries(2);
                    }
                }
                break;
            case R.id.choiceWelfareTag:
                //选择福利标签
                if(isActivityClickAllowed()){
                    intent.setClass(EditJobActivity.this, CompanyWelfareActivity.class);
                    if (welfareList != null) {
                        // The current tags are sent so the welfare screen opens with them
                        // selected; the result returns under REQUEST_WELFARE.
                        intent.putExtra("welf", welfareList);
                    }
                    startActivityForResult(intent,REQUEST_WELFARE);
                }
                break;
            case R.id.choiceExperience:
                if (isActivityClickAllowed()) {
                    if (experienceList != null && experienceList.size() > 0) {
                        experiencePicker.show();
                    } else {
                        showLoadingDialog();
                        // The loading dialog opened here is closed by onExperienceListLoaded, or
                        // by an error callback that dismisses it.
                        jobPresenter.loadExperienceList();
                    }
                }
                break;
            case R.id.choiceJobRequirements:
                // Toggles the requirements section, its label and the arrow together, then records
                // the new state.
                if (requirementsState == 1) {
                    choiceState.setText("收起");
                    JobRequirements.setVisibility(View.VISIBLE);
                    AnimUtils.rotate(triangle, 0, -180);
                    requirementsState = 2;
                } else {
                    choiceState.setText("职位要求");
                    JobRequirements.setVisibility(View.GONE);
                    AnimUtils.rotate(triangle, -180, 0);
                    requirementsState = 1;
                }
                break;
            // Tapping the phone row does nothing; the number is typed straight into the phone
            // view.
            case R.id.choicePhone:
                break;
            case R.id.choiceAge:
                if (isActivityClickAllowed()) {
                    agePicker.show();
                }
                break;
            case R.id.choiceRecord:
                if (isActivityClickAllowed()) {
                    if (educationList != null && educationList.size() > 0) {
                        recordPicker.show();
                    } else {
                        showLoadingDialog();
                        jobPresenter.loadRecordList(1);
                    }
                }
                break;
            case R.id.choiceAddress:
                if(isActivityClickAllowed()){
                    // Sends the current city and area names, their beans and the detail text, so
                    // the address screen starts from the saved place.
                    intent.setClass(EditJobActivity.this, CompanyAddressActivity.class);
                    intent.putExtra("city", cityName);
                    intent.putExtra("area", areaName);
                    intent.putExtra("cityBean", cityBean);
                    intent.putExtra("areaBean", areaBean);
                    intent.putExtra("detail", addressDetail);
                    startActivityForResult(intent, REQUEST_ADDRESS);
                }

                break;

            case R.id.postResumeLayout:
                //完善职位描述
                if(isActivityClickAllowed()){
                    intent.setClass(this, PostResumeActivity.class);
                    // "$" marks in the stored description become line breaks before editing;
                    // submitJob does the same replacement before sending.
                    intent.putExtra("resume", jobDescription.replaceAll("\\$","\n"));
                    // The category id goes to the description screen as "funcid"; postTypes holds
                    // the model's category whenever a model was passed.
                    if(postTypes != null && postTypes.size() > 0)
                        intent.putExtra("funcid",postTypes.get(0).getValue());
                    else
                        intent.putExtra("funcid",jobDetailModel.getJobid());
                    startActivityForResult(intent,REQUEST_POST_RESUME);
                }
                break;
            // The job category cannot be changed on this screen; the tap only shows a toast.
            case R.id.postTypeLayout:
                //修改职位类型
                if(isActivityClickAllowed()){
                    ToastUtils.getInstance().show("职位类型不可修改");

                }
                break;
            // The job title cannot be changed here either; the tap only shows a toast.
            case R.id.postNameLayout:
                //修改职位名称
                if(isActivityClickAllowed()){
                    ToastUtils.getInstance().show("职位名称不可修改");
                }
                break;
            case R.id.releaseJob:
                //完成编辑
                submitJob();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the share SDK first, which needs them for its own activity flows,
        // before the screen's own request codes are handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Every branch acts only on RESULT_OK with non-null data, and otherwise leaves the state
        // as it was.
        if (requestCode == REQUEST_WELFARE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();

                // The old list is emptied and then replaced by the list returned under "data".
                if (welfareList != null && welfareList.size() > 0) {
                    welfareList.clear();
                }

                //修改后的福利列表
                welfareList = extras.getParcelableArrayList("data");

                // If no list came back, welfareList stays null and submitJob later reports that
                // welfare tags are missing.
                if (welfareList == null) {
                    return;
                }

                WelfareTag.setText(String.valueOf("已选择" + welfareList.size() + "项"));
                WelfareTag.setTextColor(ContextCompat.getColor(EditJobActivity.this, R.color.mainTextColor3));
            }
        } else if (requestCode == REQUEST_POST_NAME) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // getString with a default returns "" when the key is absent, so the null check
                // catches only an explicit null value.
                String changedTitle = data.getExtras().getString("data","");

                if(changedTitle == null){
                    return;
                }

                jobTitle = changedTitle;
                mPostName.setText(jobTitle);
                mPostName.setTextColor(ContextCompat.getColor(EditJobActivity.this, R.color.mainTextColor3));
            }
        } else if (requestCode == REQUEST_POST_TYPE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                //选中的列表
                ArrayList<PostTypeBean> list = data.getExtras().getParcelableArrayList("choiceData");
                // The returned list replaces the categories only when it is non-empty; a null list
                // returns early.
                selectedPostTypes = list;
                if (list == null) {
                    return;
                }

                if (selectedPostTypes != null && selectedPostTypes.size() > 0) {
                    postTypes.clear();
                    postTypes.addAll(selectedPostTypes);
                    mPostType.setText(postTypes.get(0).getName());
                    mPostType.setTextColor(ContextCompat.getColor(EditJobActivity.this, R.color.mainTextColor3));
                    mPostName.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainTextColor3));
                }
            }

        } else if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // The detail text and both beans are all required, and any missing one ends the
                // handling here.
                addressDetail = data.getExtras().getString("detail","");
                cityBean = data.getExtras().getParcelable("city");
                areaBean = data.getExtras().getParcelable("area");

                if (addressDetail == null) {
                    return;
                }

                if (cityBean == null) {
                    return;
                }

                if (areaBean == null) {
                    return;
                }

                cityName = cityBean.getName();
                areaName = areaBean.getName();
                // The ids are parsed from the beans' strings; a non-numeric id throws
                // NumberFormatException.
                cityId = Integer.valueOf(cityBean.getId());
                areaId = Integer.valueOf(areaBean.getId());
                fullAddress = addressDetail;
                // The label joins city, area and detail with no separators, while fullAddress
                // keeps only the detail.
                address.setText(cityName + areaName + addressDetail);
                address.setTextColor(ContextCompat.getColor(EditJobActivity.this, R.color.mainTextColor3));
            }
        }else if(requestCode == 5){
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // A missing "data" key gives "", which passes the null check; submitJob then
                // reports that the description is missing.
                jobDescription = data.getExtras().getString("data","");
                if (jobDescription == null) {
                    return;
                }

                mpostResume.setText("已填写");
                mpostResume.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainTextColor3));
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showSalaryError(String message) {
        // Closes the loading dialog opened by the salary tap and shows the message as a toast.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showSalaries(ArrayList<SalaryModel> salaries) {
        dismissLoadingDialog();
        // Every type name goes into salaryTypes, but only the names of types 0, 1 and 2 are
        // collected into salaryLevel1 to salaryLevel3.
        for (int i = 0; i < salaries.size(); ++i) {
            salaryTypes.add(salaries.get(i).getSalarytype());
            for (int j = 0; j < salaries.get(i).getNamevalues().size(); ++j) {
                if (i == 0) {
                    salaryLevel1.add(salaries.get(0).getNamevalues().get(j).getName());
                } else if (i == 1) {
                    salaryLevel2.add(salaries.get(1).getNamevalues().get(j).getName());
                } else if (i == 2) {
                    salaryLevel3.add(salaries.get(2).getNamevalues().get(j).getName());
                }
            }
        }

        salaryOptions.add(salaryLevel1);
        salaryOptions.add(salaryLevel2);
        salaryOptions.add(salaryLevel3);


        // Builds the third column for each type; for example names ["面议","3000","5000"] give
        // ["3000","5000"] for j 0, ["5000"] for j 1, and ["5000"] for the last j 2.
        for (int i = 0; i < salaryTypes.size(); ++i) {
            ArrayList<ArrayList<String>> salaryRangeList = new ArrayList<>();
            ArrayList<String> level2ValuesList = salaryOptions.get(i);
            //筛选出合理的薪资范围供用户选择
            for (int j = 0; j < level2ValuesList.size(); j++) {
                ArrayList<String> salaryList = new ArrayList<>();
                if (j == level2ValuesList.size() - 1) {
                    salaryList.add(level2ValuesList.get(j));
                    salaryRangeList.add(salaryList);
                } else {
                    for (int k = j + 1; k < level2ValuesList.size(); k++) {
                        salaryList.add(level2ValuesList.get(k));
                    }
                    salaryRangeList.add(salaryList);
                }
            }
            salaryRanges.add(salaryRangeList);
        }

        // All three lists must be filled before setPicker, because the selection listener indexes
        // all three.
        salaryPicker.setPicker(salaryTypes, salaryOptions, salaryRanges);
        salaryPicker.show();
    }

    @Override
    public void onExperienceListLoaded(List<String> experiences) {
        dismissLoadingDialog();
        // Appended once and shown at once; a later tap finds the list non-empty and skips loading.
        experienceList.addAll(experiences);
        experiencePicker.setPicker(experienceList);
        experiencePicker.show();
    }

    @Override
    public void onRecordListLoaded(List<String> educations) {
        dismissLoadingDialog();
        educationList.addAll(educations);
        // If 高中 is in the list, the picker opens with it preselected; with no match the picker
        // keeps its default selection.
        for (int i = 0; i < educationList.size(); i++) {
            if (educationList.get(i).equals("高中")) {
                recordPicker.setSelectOptions(i);
            }
        }
        recordPicker.setPicker(educationList);
        recordPicker.show();
    }

    /**
     * Runs the checks in a fixed order; the first failure colors the related label red, shows a
     * toast and returns without sending, so only one problem is reported per tap.
     */
    private void submitJob() {
        if (postTypes == null || postTypes.size() <= 0) {
            mPostType.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainRed));
            ToastUtils.getInstance().show("请选择职位类型");
            return;
        }

        if (jobTitle == null || jobTitle.equals("")) {
            mPostName.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainRed));
            ToastUtils.getInstance().show("请填写职位名称");
            return;
        }

        // A negotiable salary is stored as "0-0", so it passes this check.
        if (salaryRange == null || salaryRange.equals("")) {
            mSalary.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainRed));
            ToastUtils.getInstance().show("请选择薪资范围");
            return;
        }

        if (welfareList == null || welfareList.size() <= 0) {
            WelfareTag.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainRed));
            ToastUtils.getInstance().show("请选择福利标签");
            return;
        }

        if (jobDescription == null || jobDescription.equals("")) {
            mpostResume.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainRed));
            ToastUtils.getInstance().show("请填写职位描述");
            return;
        }

        if (fullAddress == null || fullAddress.equals("")) {
            address.setTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainRed));
            ToastUtils.getInstance().show("请填写工作地点");
            return;
        }

        // The phone must be non-empty, start with "1" and have at least 11 characters; a
        // 10-character entry starting with "1" fails the length check.
        if (StringUtils.isEmpty(phone.getText().toString())) {
            phone.setHintTextColor(ContextCompat.getColor(EditJobActivity.this,R.color.mainRed));
            ToastUtils.getInstance().show("请填写联系电话");
            return;
        } else {
            if (!phone.getText().toString().startsWith("1")) {
                ToastUtils.getInstance().show("请填写正确的联系电话");
                return;
            }
            if (phone.getText().toString().length() < 11) {
                ToastUtils.getInstance().show("请填写正确的联系电话");
                return;
            }
        }

        // params is filled only after every check has passed, so postTypes.get(0) and
        // welfareList.get(0) below have something to read.
        params.put("jobid",jobId);
        params.put("func", postTypes.get(0).getValue());
        params.put("title", jobTitle);
        params.put("salarytype", salaryType);
        params.put("minsalary", minSalary);
        params.put("maxsalary", maxSalary);
        // For example codes 3 and 7 build "3,7,", and the trailing comma is cut to give "3,7"; a
        // single code is sent as it is.
        welfareBuilder.setLength(0);
        for (int i = 0; i < welfareList.size(); i++) {
            welfareBuilder.append(welfareList.get(i).getCode() + ",");
        }
        if (welfareList.size() > 1) {
            params.put("welfare", welfareBuilder.toString().substring(0, welfareBuilder.toString().length() - 1));
        } else if (welfareList.size() == 1) {
            params.put("welfare", String.valueOf(welfareList.get(0).getCode()));
        }
        // "$" marks become line breaks before sending, the same as when the description screen is
        // opened.
        params.put("jd", jobDescription.replaceAll("\\$","\n"));
        params.put("city", cityId);
        params.put("area", areaId);
        params.put("addr", fullAddress);
        params.put("mobile", phone.getText().toString());
        params.put("jobexpr", jobExperience);
        params.put("jobdegree", jobDegree);
        params.put("minage", minAge);
        params.put("maxage", maxAge);
        // The dialog stays up until onReleaseSuccess, showReleaseError or showErrorMessage
        // dismisses it.
        showLoadingDialog();
        jobPresenter.releaseJob(params);
    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showErrorMessage(String message) {
        // Closes any loading dialog still open from a presenter call and shows the message as a
        // toast.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Creates each presenter only on first use and attaches this activity as its view; initView
     * calls it before any load can start.
     */
    @Override
    public void attachPresenters() {
        if(salaryPresenter == null){
            salaryPresenter = new SalaryPresenterImpl();
        }
        salaryPresenter.attachView(this);
        if(jobPresenter == null){
            jobPresenter = new JobPresenterImpl();
        }
        jobPresenter.attachView(this);
        if(sharePresenter == null){
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);
    }

    @Override
    public void cancelPresenters() {
        // Cancels pending requests on all three presenters.
        salaryPresenter.cancelRequests();
        jobPresenter.cancelRequests();
        sharePresenter.cancelRequests();
    }

    @Override
    public void stopPresenters() {
        // Detaches this activity from all three presenters.
        salaryPresenter.detachView();
        jobPresenter.detachView();
        sharePresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled first, and only then are the views detached.
        cancelPresenters();
        stopPresenters();
    }

    /**
     * The release is done at this point; the event below is posted whether the screen finishes now
     * or waits for sharing.
     */
    @Override
    public void onReleaseSuccess(String id) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("职位编辑成功");
        if(shareEnabled){
            // The share request reuses jobId; its reply arrives in shareImageToCircle,
            // onShareFailed or showErrorAndFinish, and each of these ends the screen.
            showLoadingDialog();
            sharePresenter.requestShareInfo(3,"",jobId,"720",0);
        }else{
            finish();
        }

        EventBus.getDefault().post(new EventMessage("addJobSuccess"));
    }

    @Override
    public void onShareFailed(String failCode) {
        dismissLoadingDialog();
        // The toast shows the failure text from the share presenter.
        ToastUtils.getInstance().show(failCode);
        // 职位已保存，分享失败也关闭页面
        finish();
    }

    @Override
    public void showReleaseError(String errorCode) {
        // The job is not saved; the dialog closes and the screen stays open so the user can try
        // again.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorCode);
    }

    /**
     * Left empty: this screen shares only through shareImageToCircle.
     */
    @Override
    public void shareMiniProgram(ShareXcxModel model) {

    }

    /**
     * The returned image is shared to the target set below, and the loading dialog opened in
     * onReleaseSuccess is dismissed first.
     */
    @Override
    public void shareImageToCircle(String qrCodeImg) {
        dismissLoadingDialog();
        // The image is built from the string returned by the share presenter.
        UMImage image = new UMImage(EditJobActivity.this,qrCodeImg);
        // Shares to SHARE_MEDIA.WEIXIN_CIRCLE; shareListener finishes the screen once the share
        // ends.
        new ShareAction(EditJobActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(image)
                .share();
    }

    @Override
    public void showErrorAndFinish(String errorMessage) {
        // Used when share info cannot be fetched; the screen closes because the job has already
        // been saved.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorMessage);
        finish();
    }

    /**
     * Every share outcome except onStart (success, error or cancel) finishes the activity, so the
     * screen closes however sharing ends.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            EditJobActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            EditJobActivity.this.finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            EditJobActivity.this.finish();
        }
    };
}
