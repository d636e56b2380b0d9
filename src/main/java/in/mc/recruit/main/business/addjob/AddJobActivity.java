/*
 * Collects the fields of a new job posting on one form and sends them to a release presenter;
 * after a successful release it can share an image to the WEIXIN_CIRCLE platform before closing.
 * initView binds the views, reads the job type from the intent, attaches three presenters, builds
 * the age options and then the pickers, which also prefill phone, address and welfare from
 * AppCache.userInfo. Salary, experience and degree options are requested on the first tap, and
 * presenter callbacks fill the lists and open the picker; later taps reuse the filled lists. Post
 * type, name, welfare, address and description come back from child screens through
 * onActivityResult, keyed by the REQUEST_ constants. submitJob checks the fields in a fixed order
 * and copies them into params, and the release, share and error callbacks then either close the
 * screen or keep it open.
 */
package in.mc.recruit.main.business.addjob;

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
import com.growingio.android.sdk.collection.GrowingIO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import in.mc.recruit.R;
import in.mc.recruit.main.business.addjob.postname.EditPostNameActivity;
import in.mc.recruit.main.business.addjob.postresume.PostResumeActivity;
import in.mc.recruit.main.business.addjob.posttype.ChoicePostTypeActivity;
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

import unnamed.AnimUtils;
import unnamed.AppCache;
import unnamed.EventMessage;
import unnamed.JobPresenterImpl;
import unnamed.JobReleaseContract;
import unnamed.SalaryContract;
import unnamed.SalaryPresenterImpl;
import unnamed.SharePresenter;
import unnamed.ShareContract2;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.OptionsPickerBuilder;
import unnamed.OnOptionsSelectListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.OptionsPickerView;

/**
 * Serves as the view for three presenter contracts: salary options, job release (experience and
 * degree lists plus submission) and share info. All three presenters live for the lifetime of this
 * screen.
 */
public class AddJobActivity extends BaseActivity implements SalaryContract.SalaryView, JobReleaseContract.JobReleaseView,ShareContract2.ShareView {
    //int requireCode
    public static final int REQUEST_CHOICE_POST_TYPE = 1;
    /**
     * These request codes are passed to startActivityForResult in onClick and matched in
     * onActivityResult. Each child screen needs its own value so that its result reaches the right
     * branch.
     */
    public static final int REQUEST_EDIT_POST_NAME = 2;
    public static final int REQUEST_WELFARE = 3;
    public static final int REQUEST_ADDRESS = 4;
    public static final int REQUEST_POST_RESUME = 5;
    /**
     * State of the collapsible requirements section: 1 means collapsed and 2 means expanded. It is
     * flipped only in the choiceJobRequirements click branch.
     */
    private int requirementsState = 1;
    @BindView(R.id.choicePhone)
    public RelativeLayout choicePhone;
    @BindView(R.id.choiceState)
    public TextView choiceState;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.experience)
    public TextView experience;
    @BindView(R.id.salary)
    public TextView mSalary;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.triangle)
    public ImageView triangle;
    @BindView(R.id.JobRequirements)
    public LinearLayout JobRequirements;
    @BindView(R.id.choiceJobRequirements)
    public LinearLayout choiceJobRequirements;
    @BindView(R.id.mpostResume)
    public TextView mpostResume;
    @BindView(R.id.postResumeLayout)
    public RelativeLayout postResumeLayout;
    @BindView(R.id.postTypeLayout)
    public RelativeLayout postTypeLayout;
    @BindView(R.id.postNameLayout)
    public RelativeLayout postNameLayout;
    @BindView(R.id.salaryScope)
    public RelativeLayout salaryScope;
    @BindView(R.id.WelfareTag)
    public TextView WelfareTag;
    @BindView(R.id.choiceAddress)
    public RelativeLayout choiceAddress;
    @BindView(R.id.choiceExperience)
    public RelativeLayout choiceExperience;
    @BindView(R.id.share)
    public CheckBox share;
    @BindView(R.id.choiceWelfareTag)
    public RelativeLayout choiceWelfareTag;
    @BindView(R.id.mPostName)
    public TextView mPostName;
    @BindView(R.id.mPostType)
    public TextView mPostType;
    @BindView(R.id.record)
    public TextView record;
    @BindView(R.id.age)
    public TextView age;
    @BindView(R.id.choiceAge)
    public RelativeLayout choiceAge;
    @BindView(R.id.choiceRecord)
    public RelativeLayout choiceRecord;
    @BindView(R.id.releaseJob)
    public Button releaseJob;
    @BindView(R.id.title)
    public TextView title;
    //选择职位类型返回数据
    private ArrayList<PostTypeBean> postTypes;
    //添加职位所需参数
    private String postName = "";
    /**
     * Request body for releaseJob. submitJob fills it just before each release call, writing every
     * key again, so a retry overwrites the values of the earlier attempt.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Data for the three-column salary picker. salaryTypes is the first column, salaryLevels holds
     * one list of minimum labels per type, and salaryRanges holds, for each type and each minimum,
     * the labels above it. All are filled in showSalaries and indexed by the picker's options1,
     * options2 and options3.
     */
    private ArrayList<String> salaryTypes = new ArrayList<>();
    private ArrayList<String> salaryLevel1 = new ArrayList<>();
    private ArrayList<String> salaryLevel2 = new ArrayList<>();
    private ArrayList<String> salaryLevel3 = new ArrayList<>();
    private ArrayList<ArrayList<String>> salaryLevels = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> salaryRanges = new ArrayList<>();
    /**
     * Chosen salary values. salaryRange is only checked for emptiness in submitJob to tell whether
     * a salary was picked, while salaryType, minSalary and maxSalary are the values sent.
     */
    private String salaryType = "";
    private String salaryRange = "";
    private String minSalary = "";
    private String maxSalary = "";

    private SalaryContract.SalaryPresenter salaryContractPresenter;
    private JobReleaseContract.JobPresenter jobReleasePresenter;
    private OptionsPickerView salaryPicker;
    /**
     * Empty until onExperienceListLoaded fills it; the click handler treats an empty list as
     * "still needs to be requested".
     */
    private List<String> experienceList = new ArrayList<>();
    private OptionsPickerView experiencePicker;
    private List<String> recordList = new ArrayList<>();
    private OptionsPickerView recordPicker;
    //年龄
    private ArrayList<String> ageList = new ArrayList<>();
    /**
     * ageSubLists.get(i) holds the ages a user may pick as the maximum when ageList.get(i) is the
     * minimum.
     */
    private ArrayList<ArrayList<String>> ageSubLists = new ArrayList<>();
    private OptionsPickerView agePicker;

    //选择的福利列表
    private ArrayList<WelfareModel> welfareList = new ArrayList<>();
    /**
     * Reused buffer for the comma-joined welfare codes. It is cleared at the start of each submit,
     * so codes from an earlier attempt are not carried over.
     */
    private StringBuffer welfareBuilder = new StringBuffer();

    /**
     * Address state. It starts from the user's company data and is replaced by the address
     * screen's result. cityCode and areaCode are sent as city and area, and addressDetail is
     * validated and sent as addr.
     */
    private String cityName = "";
    private String areaName = "";
    private int cityCode;
    private int areaCode;
    private String addressDetail = "";
    private String detailAddress = "";
    private String resume = "";
    private String jobExperience = "";
    private String jobDegree = "";
    /**
     * Read from the "type" intent extra in initView, defaulting to 0, and sent unchanged as type.
     */
    private int jobType;
    /**
     * minAge and maxAge stay empty strings unless the age picker is used, and they are sent as
     * they are.
     */
    private String minAge = "";
    private String maxAge = "";
    /**
     * Mirrors the share checkbox and starts as true. onReleaseSuccess reads it to decide between
     * sharing and closing.
     */
    private boolean shareEnabled = true;

    /**
     * Passed to CompanyAddressActivity as its starting selection and replaced by the beans it
     * returns.
     */
    private CityBean cityBean,areaBean;
    public ShareContract2.SharePresenter sharePresenter;

    //region 类别选择器
    private void initPickers() {
        //薪资选择器：类型、最低、最高
        salaryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Treats the three picked indexes as type, minimum and maximum. If either bound is the
            // 面议 entry, the salary is stored as 0 to 0 with range "0-0", so the salary check in
            // submitJob still passes. Otherwise, picking for example "3000" and "5000" stores min
            // 3000, max 5000 and range "3000-5000".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Undoes the red error colour that submitJob may have set on this label.
                mSalary.setTextColor(ContextCompat.getColor(AddJobActivity.this,R.color.mainTextColor3));
                String salaryType = salaryTypes.get(options1);
                String salary1 = salaryLevels.get(options1).get(options2);
                String salary2 = salaryRanges.get(options1).get(options2).get(options3);
                if (salary1.equals("面议") || salary2.equals("面议")) {
                    mSalary.setText(salaryType + "面议");
                    setSalaryType(AddJobActivity.this, salaryType);
                    setSalaryRange(AddJobActivity.this, "0-0");
                    setMinSalary(AddJobActivity.this, "0");
                    setMaxSalary(AddJobActivity.this, "0");
                } else {
                    setSalaryType(AddJobActivity.this, salaryType);
                    setSalaryRange(AddJobActivity.this, salary1 + "-" + salary2);
                    setMinSalary(AddJobActivity.this, salary1);
                    setMaxSalary(AddJobActivity.this, salary2);
                    mSalary.setText(salaryType + salary1 + "-" + salary2);
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("薪资范围（单位：元）")//标题
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this,R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // Single-column picker. The chosen label itself becomes jobExperience, which is sent as
        // jobexpr.
        experiencePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                setJobExperience(AddJobActivity.this, experienceList.get(options1));
                experience.setText(experienceList.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("经验要求")//标题
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this,R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // Single-column picker. The chosen label becomes jobDegree, which is sent as jobdegree.
        recordPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                setJobDegree(AddJobActivity.this, recordList.get(options1));
                record.setText(recordList.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("学历要求")//标题
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this,R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        // Two linked columns: options1 picks the minimum from ageList, and options2 indexes into
        // that minimum's sub-list. The maximum is therefore greater than the minimum, except for
        // the last age, whose only choice is itself.
        agePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                setMinAge(AddJobActivity.this, ageList.get(options1));
                setMaxAge(AddJobActivity.this, ageSubLists.get(options1).get(options2));
                age.setText(ageList.get(options1) + "-" + ageSubLists.get(options1).get(options2));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("年龄要求")//标题
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this,R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        // The age options are built locally by initAgeOptions, which initView runs before this
        // method, so this picker can be filled at once, unlike the pickers whose options come from
        // the server.
        agePicker.setPicker(ageList, ageSubLists);
        // Prefills the contact and address fields from the cached user profile. With no cached
        // profile these fields stay empty, and submitJob will ask for them.
        if (AppCache.userInfo!=null){
            phone.setText(AppCache.userInfo.getMobile());
            address.setText(AppCache.userInfo.getAddrcomplete());
            cityName = AppCache.userInfo.getCompanycitystr();
            areaName = AppCache.userInfo.getCompanyareastr();
            cityCode = AppCache.userInfo.getCompanycity();
            areaCode = AppCache.userInfo.getCompanyarea();
            detailAddress = AppCache.userInfo.getAddr();
            // addressDetail is the value that is validated and sent, while detailAddress is what
            // the address screen receives as "detail"; both start with the same text.
            addressDetail = detailAddress;
            // These beans carry the current city and area names and ids to the address screen.
            cityBean = new CityBean();
            areaBean = new CityBean();

            cityBean.setName(cityName);cityBean.setId(String.valueOf(cityCode));
            areaBean.setId(String.valueOf(areaCode));areaBean.setName(areaName);
            // Copies the company's welfare items into welfareList, so a user who never opens the
            // welfare screen still submits the company's welfare codes and passes the welfare
            // check.
            if (AppCache.userInfo.getWelfares()!=null && AppCache.userInfo.getWelfares().size()>0){
                WelfareTag.setText(String.valueOf("已选择" + AppCache.userInfo.getWelfares().size() + "项"));
                for (int i = 0; i<AppCache.userInfo.getWelfares().size();i++){
                    welfareList.add(new WelfareModel(AppCache.userInfo.getWelfares().get(i).getCode(),AppCache.userInfo.getWelfares().get(i).getValue(),0));
                }
            }else {
                welfareList.clear();
                WelfareTag.setText("未选择");
            }
        }

        // Keeps shareEnabled in step with the checkbox on every toggle.
        share.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    shareEnabled = true;
                }else {
                    shareEnabled = false;
                }
            }
        });

        // Only restores the hint colour after submitJob has turned it red for an empty phone.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone.setHintTextColor(ContextCompat.getColor(AddJobActivity.this,R.color.mainTextColor3));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Used only to record a tracking event after a successful release.
     */
    private GrowingIO analytics = GrowingIO.getInstance();

    //endregion
    //region 批量UI规则
    @Override
    public String getActivityTitle() {
        return "发布职位";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The order matters here. Views must be bound before initPickers writes into them, the age
        // lists must exist before initPickers hands them to agePicker, and the presenters must be
        // attached before a click can trigger a load.
        setContentView(R.layout.activity_add_job);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        jobType = getIntent().getIntExtra("type",0);
        attachPresenters();
        initAgeOptions();
        initPickers();
    }
    //endregion

    private void submitJob() {

        // Checks the fields in screen order and stops at the first missing one: it turns that
        // label red and shows a toast. Later fields are checked only once the earlier ones are
        // filled.
        if (postTypes == null || postTypes.size() <= 0) {
            mPostType.setTextColor(ContextCompat.getColor(this, R.color.mainRed));
            ToastUtils.getInstance().show("请选择职位类型");
            return;
        }
        if (StringUtils.isEmpty(postName)){
            mPostName.setTextColor(ContextCompat.getColor(this, R.color.mainRed));
            ToastUtils.getInstance().show("请填写职位名称");
            return;
        }
        if (StringUtils.isEmpty(salaryRange)) {
            mSalary.setTextColor(ContextCompat.getColor(this,R.color.mainRed));
            ToastUtils.getInstance().show("请选择薪资范围");
            return;
        }
        if (welfareList == null || welfareList.size() <= 0) {
            WelfareTag.setTextColor(ContextCompat.getColor(this, R.color.mainRed));
            ToastUtils.getInstance().show("请选择福利标签");
            return;
        }
        if (StringUtils.isEmpty(resume)) {
            mpostResume.setTextColor(ContextCompat.getColor(this, R.color.mainRed));
            ToastUtils.getInstance().show("请填写职位描述");
            return;
        }
        if (StringUtils.isEmpty(addressDetail)) {
            address.setTextColor(ContextCompat.getColor(this, R.color.mainRed));
            ToastUtils.getInstance().show("请填写工作地点");
            return;
        }
        if (StringUtils.isEmpty(phone.getText().toString())) {
            phone.setHintTextColor(ContextCompat.getColor(this, R.color.mainRed));
            ToastUtils.getInstance().show("请填写联系电话");
            return;
        }
        // Accepts any text that starts with 1 and is at least 11 characters long; longer text
        // passes this check.
        if (!phone.getText().toString().startsWith("1")||phone.getText().toString().length()<11){
            ToastUtils.getInstance().show("请填写正确的联系电话");
            return;
        }
        // postTypes is known to be non-empty at this point, and only its first entry's value is
        // sent as func.
        params.put("type", jobType);
        params.put("func", postTypes.get(0).getValue());
        params.put("title", postName);
        params.put("salarytype", salaryType);
        params.put("minsalary", minSalary);
        params.put("maxsalary", maxSalary);
        welfareBuilder.setLength(0);
        // Joins the welfare codes with commas. With more than one item the trailing comma is cut
        // off: codes 3 and 7 build "3,7," and send "3,7". A single item is sent as its code alone.
        for (int i = 0; i < welfareList.size(); i++) {
            WelfareModel model = welfareList.get(i);
            welfareBuilder.append(model.getCode() + ",");
        }
        if (welfareList.size() > 1) {
            String welfare = welfareBuilder.toString();
            String needWel = welfare.substring(0, welfare.length() - 1);
            params.put("welfare", needWel);
        } else if (welfareList.size() == 1) {
            params.put("welfare", String.valueOf(welfareList.get(0).getCode()));
        }
        params.put("jd", resume);
        params.put("city", cityCode);
        params.put("area", areaCode);
        params.put("addr", addressDetail);
        params.put("mobile", phone.getText().toString());
        params.put("jobexpr", jobExperience);
        params.put("jobdegree", jobDegree);
        params.put("minage", minAge);
        params.put("maxage", maxAge);
        // The dialog is closed again in onReleaseSuccess or in showReleaseError.
        showLoadingDialog();
        jobReleasePresenter.releaseJob(params);
    }

    /**
     * Fills ageList with "16" to "69" (54 entries) and, for each index, a sub-list of every later
     * age. For example, "16" gets "17" to "69", and the last entry "69" gets only itself, so the
     * second column is not empty. It appends without clearing, so it is meant to run once, from
     * initView.
     */
    private void initAgeOptions() {
        for (int i = 16; i < 70; i++) {
            ageList.add(i + "");
        }
        for (int i = 0; i < ageList.size(); i++) {
            //添加二级标签：大于当前年龄的选项，最后一项只含自身
            ArrayList<String> subList = new ArrayList<>();
            if (i == ageList.size() - 1) {
                subList.add(ageList.get(i));
                ageSubLists.add(subList);
            } else {
                for (int j = i + 1; j < ageList.size(); j++) {
                    subList.add(ageList.get(j));
                }
                ageSubLists.add(subList);
            }
        }
    }

    //region 综合接口事物的定义规则
    @Override
    public void attachPresenters() {
        // Creates each presenter only if it is missing and then attaches this activity as its
        // view, so repeated calls reuse the same instances.
        if (salaryContractPresenter == null) {
            salaryContractPresenter = new SalaryPresenterImpl();
        }
        salaryContractPresenter.attachView(this);
        if (jobReleasePresenter == null) {
            jobReleasePresenter = new JobPresenterImpl();
        }
        jobReleasePresenter.attachView(this);
        if (sharePresenter == null){
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);
    }

    @Override
    public void cancelPresenters() {
        // Relies on attachPresenters having run; onDestroy calls this before stopPresenters.
        salaryContractPresenter.cancelRequests();
        jobReleasePresenter.cancelRequests();
        sharePresenter.cancelRequests();
    }

    @Override
    public void stopPresenters() {
        // Detaches this activity from all three presenters, in the same order they were attached.
        salaryContractPresenter.detachView();
        jobReleasePresenter.detachView();
        sharePresenter.detachView();
    }
    //endregion

    //region 选择器返回的数据
    @Override
    public void showSalaries(ArrayList<SalaryModel> salaryModels) {
        // Turns the server's salary models into the picker columns. Each model adds its type label
        // to salaryTypes. Only the models at index 0, 1 and 2 feed salaryLevel1, salaryLevel2 and
        // salaryLevel3, and each call adds exactly those three lists to salaryLevels.
        dismissLoadingDialog();
        for (int i = 0; i < salaryModels.size(); i++) {
            SalaryModel salaryModel = salaryModels.get(i);
            String salaryType = salaryModel.getSalarytype();
            salaryTypes.add(salaryType);
            for (int j = 0; j < salaryModels.get(i).getNamevalues().size(); j++) {
                if (i == 0) {
                    salaryLevel1.add(salaryModels.get(0).getNamevalues().get(j).getName());

                } else if (i == 1) {
                    salaryLevel2.add(salaryModels.get(1).getNamevalues().get(j).getName());

                } else if (i == 2) {
                    salaryLevel3.add(salaryModels.get(2).getNamevalues().get(j).getName());
                }

            }
        }

        salaryLevels.add(salaryLevel1);
        salaryLevels.add(salaryLevel2);
        salaryLevels.add(salaryLevel3);


        // For each type, every minimum gets the labels after it, and the last one gets only
        // itself. For example, minimums A, B, C give the ranges [B, C], [C] and [C].
        for (int i = 0; i < salaryTypes.size(); i++) {
            //存储所有的二位数组
            ArrayList<ArrayList<String>> salaries = new ArrayList<>();
            ArrayList<String> level01 = salaryLevels.get(i);
            for (int j = 0; j < level01.size(); j++) {
                //每个底层的集合：大于当前最低薪资的选项，最后一项只含自身
                ArrayList<String> currents = new ArrayList<>();
                if (j == level01.size() - 1) {
                    currents.add(level01.get(j));
                    salaries.add(currents);
                } else {
                    for (int k = j + 1; k < level01.size(); k++) {
                        currents.add(level01.get(k));
                    }
                    salaries.add(currents);
                }
            }
            salaryRanges.add(salaries);
        }
        // Shown at once because this callback answers the user's tap on salaryScope. Later taps
        // find salaryRanges non-empty and skip the request.
        salaryPicker.setPicker(salaryTypes, salaryLevels, salaryRanges);
        salaryPicker.show();
    }

    @Override
    public void onExperienceListLoaded(List<String> experienceList) {
        // Appends the loaded labels and opens the picker. From now on the click handler sees a
        // non-empty list and does not reload it.
        dismissLoadingDialog();
        this.experienceList.addAll(experienceList);
        experiencePicker.setPicker(this.experienceList);
        experiencePicker.show();
    }

    @Override
    public void onRecordListLoaded(List<String> recordList) {
        // Preselects the entry equal to 高中 when present. If several entries match, the last one
        // wins; with no match, the picker keeps its default selection.
        dismissLoadingDialog();
        this.recordList.addAll(recordList);
        int currentIndex = 0;
        for (int i = 0;i<this.recordList.size();i++){
            if (this.recordList.get(i).equals("高中")){
                currentIndex = i;
                recordPicker.setSelectOptions(currentIndex);
            }
        }
        recordPicker.setPicker(this.recordList);
        recordPicker.show();
    }

    @Override
    public void onReleaseSuccess(String jobId) {
        // Marks the cached user as having released a job. It then either requests share info for
        // this job or closes the screen. The success event is posted in both cases, so other
        // screens can react. jobId must be a decimal integer string, or Integer.parseInt throws.
        dismissLoadingDialog();
        analytics.track("mc_b_zhiweifabu");
        ToastUtils.getInstance().show("职位发布成功，已消耗一个职位点");
        AppCache.userInfo.setRelease(true);
        if (shareEnabled) {
            showLoadingDialog();
            // The share presenter answers through the ShareView callbacks below, which close the
            // dialog opened here.
            sharePresenter.requestShareInfo(3,"",Integer.parseInt(jobId),"720",0);
        } else {
            finish();
        }
        EventBus.getDefault().post(new EventMessage("addJobSuccess"));
    }

    @Override
    public void showSalaryError(String error) {
        // Only reports the error. The salary lists stay empty, so the next tap requests them
        // again.
        dismissLoadingDialog();
        //不做其他处理
        ToastUtils.getInstance().show(error);
    }
    ///////////////////////////////////////////////////////////////

    @Override
    public void showReleaseError(String error) {
        // The screen stays open with everything entered so far, so the user can submit again.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onShareFailed(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
        // 职位已发布，分享失败也关闭页面
        finish();
    }

    @Override
    public void showErrorMessage(String error) {
        // Reports the error and keeps the screen open.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void showMessageAndFinish(String message) {
        // Closes the dialog, shows the message and then ends the screen.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
        finish();
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    @Override
    public void initData(Context context) {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onMessage(String description) {

    }

    /**
     * Mini-program sharing is not handled on this screen; only the image share path leads to
     * closing.
     */
    @Override
    public void shareMiniProgram(ShareXcxModel model) {

    }

    /**
     * Finishes the activity on result, error or cancel, so the user leaves this screen whatever
     * the outcome of the share.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            finish();
        }
    };

    @Override
    public void shareImageToCircle(String shareImgUrl) {
        // Closes the dialog opened before the share request and shares the image URL through the
        // Umeng ShareAction. The listener above then finishes the screen, and
        // UMShareAPI.onActivityResult in onActivityResult passes the platform's reply to the SDK.
        dismissLoadingDialog();
        UMImage thumb = new UMImage(this,shareImgUrl);
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(thumb)
                .share();
    }
    //endregion
    //region UI的交互处理
    @OnClick({R.id.choiceAddress, R.id.postNameLayout, R.id.choiceAge, R.id.choiceRecord, R.id.releaseJob,
            R.id.salaryScope, R.id.postTypeLayout, R.id.choiceWelfareTag, R.id.postResumeLayout, R.id.choiceExperience,
            R.id.choiceJobRequirements, R.id.choicePhone})
    public void onClick(View view) {
        // One Intent is created per click and only set up in the branches that start a child
        // screen. Most branches are gated by isActivityClickAllowed; the requirements toggle and
        // the release button are not.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.salaryScope:
                if (isActivityClickAllowed())
                if (salaryRanges != null && salaryRanges.size() > 0) {
                    salaryPicker.show();
                } else {
                    showLoadingDialog();
                    salaryContractPresenter.loadSalaries(2);
                }
                break;
            case R.id.postTypeLayout:
                if (isActivityClickAllowed()) {
                    // Passes the current selection, so the type screen can show it. The result
                    // comes back under REQUEST_CHOICE_POST_TYPE.
                    intent.setClass(this, ChoicePostTypeActivity.class);
                    intent.putExtra("choiceData", postTypes);
                    startActivityForResult(intent, REQUEST_CHOICE_POST_TYPE);
                }
                break;
            case R.id.postNameLayout:
                if (isActivityClickAllowed()){
                    intent.setClass(this, EditPostNameActivity.class);
                    // Passes the current name for editing. The edited text comes back under
                    // REQUEST_EDIT_POST_NAME.
                    intent.putExtra("name",postName);
                    startActivityForResult(intent, REQUEST_EDIT_POST_NAME);
                }
                break;
            case R.id.choiceExperience:
                if (isActivityClickAllowed())
                if (experienceList != null && experienceList.size() > 0) {
                    experiencePicker.show();
                } else {
                    showLoadingDialog();
                    jobReleasePresenter.loadExperienceList();
                }
                break;
            case R.id.choiceJobRequirements:
                // Expands or collapses the requirements section. The arrow turns between 0 and
                // -180 degrees, matching the new state.
                if (requirementsState == 1) {
                    choiceState.setText("收起");
                    JobRequirements.setVisibility(View.VISIBLE);
                    AnimUtils.rotate(triangle, 0f, -180f);
                    requirementsState = 2;
                } else {
                    choiceState.setText("职位要求");
                    JobRequirements.setVisibility(View.GONE);
                    AnimUtils.rotate(triangle, -180f, 0f);
                    requirementsState = 1;
                }
                break;
            case R.id.choiceAddress:
                if (isActivityClickAllowed()){
                    // Sends the current names, beans and detail text, so the address screen starts
                    // from what is already chosen.
                    intent.setClass(this, CompanyAddressActivity.class);
                    intent.putExtra("city", cityName);
                    intent.putExtra("area", areaName);
                    intent.putExtra("cityBean", cityBean);
                    intent.putExtra("areaBean", areaBean);
                    intent.putExtra("detail", detailAddress);
                    startActivityForResult(intent, REQUEST_ADDRESS);
                }
                break;
            case R.id.choiceWelfareTag:
                if (isActivityClickAllowed()){
                    // Rebuilds welfareList from the cached company welfares before opening the
                    // screen. The screen therefore starts from the company defaults, not from a
                    // choice returned earlier.
                    welfareList.clear();
                    if (AppCache.userInfo!=null&&AppCache.userInfo.getWelfares()!=null && AppCache.userInfo.getWelfares().size()>0){
                        for (int i = 0; i<AppCache.userInfo.getWelfares().size();i++){
                            welfareList.add(new WelfareModel(AppCache.userInfo.getWelfares().get(i).getCode(),AppCache.userInfo.getWelfares().get(i).getValue(),0));
                        }
                    }
                    intent.setClass(this, CompanyWelfareActivity.class);
                    if (welfareList != null) {
                        intent.putExtra("welf", welfareList);
                    }
                    startActivityForResult(intent, REQUEST_WELFARE);
                }
                break;
            case R.id.postResumeLayout:
                if (isActivityClickAllowed()){
                    intent.setClass(this, PostResumeActivity.class);
                    intent.putExtra("resume", resume);
                    // funcid is added only once a post type has been chosen.
                    if (postTypes != null && postTypes.size() > 0) {
                        intent.putExtra("funcid", postTypes.get(0).getValue());
                    }
                    startActivityForResult(intent, REQUEST_POST_RESUME);
                }
                break;
            case R.id.choiceAge:
                if (isActivityClickAllowed())
                agePicker.show();
                break;
            case R.id.choiceRecord:
                if (isActivityClickAllowed())
                if (recordList != null && recordList.size() > 0) {
                    recordPicker.show();
                } else {
                    showLoadingDialog();
                    jobReleasePresenter.loadRecordList(1);
                }
                break;
            case R.id.releaseJob:
                // Not gated by isActivityClickAllowed; submitJob does its own checks.
                submitJob();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK sees every result first, and then the switch routes by request code. Any
        // result other than RESULT_OK leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case REQUEST_CHOICE_POST_TYPE:
                if (resultCode == RESULT_OK) {
                    if (data == null)
                        return;
                    Bundle bundle = data.getExtras();
                    // Choosing a type also sets the post name to the type's name, which replaces
                    // any name typed earlier.
                    postTypes = bundle.getParcelableArrayList("choiceData");
                    if (postTypes != null && postTypes.size() > 0) {
                        postName = postTypes.get(0).getName();
                        // The label shows the (可编辑) suffix, but postName itself holds only the
                        // bare name, and that is what is sent as title.
                        mPostName.setText(postName+"(可编辑)");
                        mPostType.setText(postTypes.get(0).getName());
                        mPostType.setTextColor(ContextCompat.getColor(AddJobActivity.this,R.color.mainTextColor3));
                        mPostName.setTextColor(ContextCompat.getColor(AddJobActivity.this,R.color.mainTextColor3));
                    }
                }
                break;
            case REQUEST_EDIT_POST_NAME:
                if (resultCode == RESULT_OK){
                    if (data == null){
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    // An empty returned name is stored, and submitJob will then report the name as
                    // missing.
                    postName = bundle.getString("data", "");
                    if (postName==null){
                        return;
                    }
                    mPostName.setText(postName);
                    mPostName.setTextColor(ContextCompat.getColor(AddJobActivity.this,R.color.mainTextColor3));
                }
                break;
            case REQUEST_WELFARE:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    // The returned list replaces the current selection, and the label shows its
                    // count; for example, 3 items show 已选择3项.
                    if (welfareList != null && welfareList.size() > 0) {
                        welfareList.clear();
                    }
                    welfareList.addAll(bundle.<WelfareModel>getParcelableArrayList("data"));
                    if (welfareList == null)
                        return;
                    WelfareTag.setText(String.valueOf("已选择" + welfareList.size() + "项"));
                    WelfareTag.setTextColor(ContextCompat.getColor(AddJobActivity.this,R.color.mainTextColor3));
                }
                break;
            case REQUEST_ADDRESS:
                if (resultCode == RESULT_OK) {
                    if (data == null)
                        return;
                    Bundle bundle = data.getExtras();
                    // Detail, city and area must all be present before the labels and codes
                    // change. Integer.valueOf needs the bean ids to be numeric strings.
                    detailAddress = bundle.getString("detail", "");
                    cityBean = bundle.getParcelable("city");
                    areaBean = bundle.getParcelable("area");
                    if (detailAddress == null)
                        return;
                    if (cityBean == null)
                        return;
                    if (areaBean == null)
                        return;
                    cityName = cityBean.getName();
                    areaName = areaBean.getName();
                    cityCode = Integer.valueOf(cityBean.getId());
                    areaCode = Integer.valueOf(areaBean.getId());
                    addressDetail = detailAddress;
                    // Shows city, area and detail joined with no separator, while only
                    // addressDetail is sent as addr.
                    address.setText(cityName + areaName + detailAddress);
                    address.setTextColor(ContextCompat.getColor(AddJobActivity.this,R.color.mainTextColor3));
                }
                break;
            case REQUEST_POST_RESUME:
                if (resultCode == RESULT_OK) {
                    if (data == null)
                        return;
                    Bundle bundle = data.getExtras();
                    // The description text is kept in resume and sent as jd. The label only says
                    // that it has been filled.
                    resume = bundle.getString("data", "");
                    if (resume == null)
                        return;
                    mpostResume.setText("已填写");
                    mpostResume.setTextColor(ContextCompat.getColor(AddJobActivity.this,R.color.mainTextColor3));
                }
                break;
        }
    }
    //endregion

    @Override
    public void onDestroy() {
        // Cancels pending presenter requests first and then detaches the views.
        super.onDestroy();
        cancelPresenters();
        stopPresenters();
    }

    //region 接口状态回调设计
    public static ArrayList getSalaryTypes(AddJobActivity context) {
        return context.salaryTypes;
    }

    /**
     * Static getters and setters that take the activity as an argument. Each getter returns that
     * instance's live list, and each setter stores its value in the instance's field and returns
     * the value unchanged. The picker listeners call the setters with AddJobActivity.this.
     */
    public static ArrayList getSalaryLevels(AddJobActivity context) {
        return context.salaryLevels;
    }

    public static List getRecordList(AddJobActivity context) {
        return context.recordList;
    }

    /**
     * Written by the age picker; submitJob sends it as minage.
     */
    public static String setMinAge(AddJobActivity context, String minAge) {
        context.minAge = minAge;
        return minAge;
    }

    public static ArrayList getAgeList(AddJobActivity context) {
        return context.ageList;
    }

    /**
     * Written by the age picker; submitJob sends it as maxage.
     */
    public static String setMaxAge(AddJobActivity context, String maxAge) {
        context.maxAge = maxAge;
        return maxAge;
    }

    public static ArrayList getAgeSubLists(AddJobActivity context) {
        return context.ageSubLists;
    }

    public static boolean setShareEnabled(AddJobActivity context, boolean b) {
        context.shareEnabled = b;
        return b;
    }

    public static ArrayList getSalaryRanges(AddJobActivity context) {
        return context.salaryRanges;
    }

    /**
     * The salary picker stores the type label here, and submitJob sends it as salarytype.
     */
    public static String setSalaryType(AddJobActivity context, String type) {
        context.salaryType = type;
        return type;
    }

    /**
     * Only the emptiness of this value matters: submitJob uses it to decide whether a salary was
     * picked.
     */
    public static String setSalaryRange(AddJobActivity context, String salaryRange) {
        context.salaryRange = salaryRange;
        return salaryRange;
    }

    /**
     * Set to "0" for a 面议 choice; otherwise it is the picked minimum label.
     */
    public static String setMinSalary(AddJobActivity context, String minSalary) {
        context.minSalary = minSalary;
        return minSalary;
    }

    /**
     * Set to "0" for a 面议 choice; otherwise it is the picked maximum label.
     */
    public static String setMaxSalary(AddJobActivity context, String maxSalary) {
        context.maxSalary = maxSalary;
        return maxSalary;
    }

    /**
     * Stores the experience label picked in experiencePicker, which submitJob sends as jobexpr.
     */
    public static String setJobExperience(AddJobActivity context, String thisJobExperience) {
        context.jobExperience = thisJobExperience;
        return thisJobExperience;
    }

    public static List getExperienceList(AddJobActivity context) {
        return context.experienceList;
    }

    /**
     * Stores the degree label picked in recordPicker, which submitJob sends as jobdegree.
     */
    public static String setJobDegree(AddJobActivity context, String jobDegree) {
        context.jobDegree = jobDegree;
        return jobDegree;
    }
    //endregion
}
