/*
 * Builds and sends an interview invitation for the candidate given by the "companycvid" extra. The
 * job picker fills lazily: the first tap asks the presenter for jobs, and onInterviewJobsLoaded
 * fills and shows the picker. Choosing a job then loads its detail, whose callback prefills the
 * address, contact name and phone. The time picker offers today plus 15 days, each with the same
 * half-hour slots. Contact name, phone and address can also be edited in child screens started for
 * result. submitInvitation checks the collected fields in order and hands them to the presenter,
 * whose callbacks close the screen or report failures.
 */
package in.mc.recruit.main.business.InvitationFace;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.main.business.job.jobdetail.JobDetailModel;
import in.mc.recruit.sign.business.companyinfo.address.CityBean;
import in.mc.recruit.sign.business.companyinfo.address.CompanyAddressActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.OptionsPickerBuilder;
import unnamed.EventMessage;
import unnamed.InvitationFaceContract;
import unnamed.OnOptionsSelectListener;
import unnamed.InvitationFacePresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.OptionsPickerView;
import unnamed.AppCache;
import unnamed.ToastUtils;

/**
 * As the presenter's view, it receives onInterviewJobsLoaded, onJobDetailLoaded, onInvitationSent
 * and the failure callbacks. Each of these first dismisses the loading dialog shown before the
 * request.
 */
public class InvitationFaceActivity extends BaseActivity implements InvitationFaceContract.View {
    @BindView(R.id.tagEdit)
    public ImageView tagEdit;
    @BindView(R.id.choicePost)
    public RelativeLayout choicePost;
    @BindView(R.id.choiceFaceTime)
    public RelativeLayout choiceFaceTime;
    @BindView(R.id.addressStr)
    public EditText addressStr;
    @BindView(R.id.contactName)
    public TextView contactName;
    @BindView(R.id.contactLayout)
    public RelativeLayout contactLayout;
    @BindView(R.id.mobile)
    public TextView mobile;
    @BindView(R.id.mobileLayout)
    public RelativeLayout mobileLayout;
    @BindView(R.id.sendFace)
    public Button sendFace;
    @BindView(R.id.post)
    public TextView post;
    @BindView(R.id.faceTime)
    public TextView faceTime;
    @BindView(R.id.infoLayout)
    public LinearLayout infoLayout;
    private OptionsPickerView postPicker; //面试职位
    private OptionsPickerView faceTimePicker; //面试时间
    public InvitationFaceContract.Presenter presenter;
    /**
     * postNames index i describes interviews index i, so the picker's options1 indexes both lists.
     */
    private List<InterviewModel> interviews = new ArrayList<>();
    private List<String> postNames = new ArrayList<>();
    /**
     * Parallel per-day lists filled once in setupPickers: dateValues uses yyyy-MM-dd for sending,
     * and dateLabels uses MM月dd日 for display. Index 0 is today.
     */
    private List<String> dateValues = new ArrayList<>();
    private List<String> dateLabels = new ArrayList<>();
    private List<String> timeSlots = new ArrayList<>();
    /**
     * Second picker level, filled with timeSlots.size() references to the same timeSlots list, so
     * whichever day is picked offers identical times.
     */
    private List<List<String>> timeSlotGroups = new ArrayList<>();
    /**
     * An empty string means "not chosen yet" to submitInvitation. contactNameValue stays null
     * until a job detail or the name screen sets it.
     */
    private String mobileValue = "";
    private String postValue = "";
    private String faceTimeValue = "";
    private String contactNameValue;
    private String address = "";
    /**
     * Set from the picked job and sent with the invitation.
     */
    private int jobId;
    private int cityId;
    private int areaId;
    /**
     * Last city and area returned by the address screen, passed back to it on the next edit; both
     * are null until then.
     */
    private CityBean city;
    private CityBean area;
    private String cityName = "";
    private String areaName = "";
    private String fullAddress = "";

    //传页面信息用的
    private int companyCvId;

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_face);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent. The value is sent unchanged as the first
        // argument of sendInvitation.
        companyCvId = getIntent().getIntExtra("companycvid", 0);
        // Builds the pickers before attaching the presenter. No request is made here; jobs load on
        // the first job tap.
        setupPickers();
        initPresenter();
    }

    @Override
    public String getActivityTitle() {
        return "邀请面试";
    }

    private void setupPickers() {
        postPicker = new OptionsPickerBuilder(InvitationFaceActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                post.setText(postNames.get(options1));
                // Stores the job id and label, then shows the dialog that onJobDetailLoaded or
                // onJobDetailFailed dismisses. Picking a job again reloads its detail and
                // overwrites the prefilled contact fields.
                showLoadingDialog();
                jobId = interviews.get(options1).getJobid();
                postValue = postNames.get(options1);
                presenter.loadJobDetail(interviews.get(options1).getJobid());
            }
        })
                .setSubmitText("确定") //确认按钮文字
                .setCancelText("取消")
                .setTitleText("面试职位")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(InvitationFaceActivity.this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        // Half-hour slots from 8:00 to 21:00, 27 in all. Hours are not zero-padded, so 9:30 is
        // sent as "9:30:00".
        timeSlots.add("8:00");
        timeSlots.add("8:30");
        timeSlots.add("9:00");
        timeSlots.add("9:30");
        timeSlots.add("10:00");
        timeSlots.add("10:30");
        timeSlots.add("11:00");
        timeSlots.add("11:30");
        timeSlots.add("12:00");
        timeSlots.add("12:30");
        timeSlots.add("13:00");
        timeSlots.add("13:30");
        timeSlots.add("14:00");
        timeSlots.add("14:30");
        timeSlots.add("15:00");
        timeSlots.add("15:30");
        timeSlots.add("16:00");
        timeSlots.add("16:30");
        timeSlots.add("17:00");
        timeSlots.add("17:30");
        timeSlots.add("18:00");
        timeSlots.add("18:30");
        timeSlots.add("19:00");
        timeSlots.add("19:30");
        timeSlots.add("20:00");
        timeSlots.add("20:30");
        timeSlots.add("21:00");
        for (int i = 0; i < timeSlots.size(); i++) {
            timeSlotGroups.add(timeSlots);
        }
        // Both lists must be filled before setPicker below, and only once, because each call
        // appends another 16 entries.
        loadDateValues();
        loadDateLabels();
        faceTimePicker = new OptionsPickerBuilder(InvitationFaceActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                faceTime.setText(dateLabels.get(options1) + " " + timeSlotGroups.get(options1).get(options2));
                faceTimeValue = dateValues.get(options1) + " " + timeSlotGroups.get(options1).get(options2) + ":00";
            }
        })
                .setSubmitText("确定") //确认按钮文字
                .setCancelText("取消")
                .setTitleText("面试时间")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(InvitationFaceActivity.this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        faceTimePicker.setPicker(dateLabels, timeSlotGroups);
    }

    /**
     * Appends today plus the next 15 days, 16 entries in yyyy-MM-dd, and returns the shared
     * dateValues list rather than the local copy.
     */
    public List<String> loadDateValues() {
        List<String> dates = new ArrayList<>();
        //今天时间
        Calendar now = Calendar.getInstance();
        now.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        //未来日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = now.getTime();
        String dateStr = format.format(curDate);
        dates.add(dateStr);
        for (int i = 0; i < 15; i++) {
            // Each step adds one calendar day, so month and year ends roll over correctly.
            now.add(Calendar.DAY_OF_MONTH, 1);
            Date date = now.getTime();
            String da = format.format(date);
            dates.add(da);
        }
        dateValues.addAll(dates);
        return dateValues;
    }

    /**
     * Covers the same 16 days as loadDateValues, formatted for display. The two lists must stay
     * index-aligned because the time picker reads both with the same options1.
     */
    public List<String> loadDateLabels() {
        List<String> dates = new ArrayList<>();
        //今天时间
        Calendar now = Calendar.getInstance();
        now.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        //未来日期
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        Date curDate = now.getTime();
        String dateStr = format.format(curDate);
        dates.add(dateStr);
        for (int i = 0; i < 15; i++) {
            now.add(Calendar.DAY_OF_MONTH, 1);
            Date date = now.getTime();
            String da = format.format(date);
            dates.add(da);
        }
        dateLabels.addAll(dates);
        return dateLabels;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //开启Activity页面，回传的信息
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // ContactNameActivity only returns non-empty text, so the empty check normally
                // passes.
                contactNameValue = data.getExtras().getString("data");
                if (StringUtils.isEmpty(contactNameValue)) {
                    return;
                }
                contactName.setText(contactNameValue);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // Defaults to "" when the key is missing, so mobileValue does not become null
                // here.
                mobileValue = data.getExtras().getString("data", "");
                if (StringUtils.isEmpty(mobileValue)) {
                    return;
                }
                mobile.setText(mobileValue);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                // address is stored before the city and area checks, so it keeps the returned
                // detail even when the method returns early without updating the text field.
                address = bundle.getString("detail", "");
                city = bundle.getParcelable("city");
                area = bundle.getParcelable("area");
                if (address == null) {
                    return;
                }
                if (city == null) {
                    return;
                }
                if (area == null) {
                    return;
                }
                cityName = city.getName();
                areaName = area.getName();
                cityId = Integer.valueOf(city.getId());
                areaId = Integer.valueOf(area.getId());
                // Joined without separators: city "A", area "B" and detail "C 1" show as "ABC 1".
                // submitInvitation later sends whatever the text field holds.
                fullAddress = cityName + areaName + address;
                addressStr.setText(fullAddress);
            }
        }
    }

    @Override
    public void initPresenter() {
        // Reuses an existing presenter, so attachView can run again without replacing it.
        if (presenter == null) {
            presenter = new InvitationFacePresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
        releasePresenter();
    }

    @Override
    public void unsubscribe() {
        presenter.detachView();
    }

    @Override
    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onInterviewJobsLoaded(ApiResult<InterviewModel> result) {
        dismissLoadingDialog();
        // A null or empty list keeps interviews empty, so the next job tap requests the list again
        // instead of showing an empty picker.
        if (result.getData() != null && result.getData().size() > 0) {
            interviews.addAll(result.getData());
            // Walks the whole list. It stays aligned with postNames because the load is requested
            // only while interviews is empty.
            for (int i = 0; i < interviews.size(); i++) {
                postNames.add(interviews.get(i).getInfo());
            }
            postPicker.setPicker(postNames);
            postPicker.show();
        } else {
            ToastUtils.getInstance().show("暂无可邀请面试的职位，请确保职位已上线。");
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void onInvitationSent() {
        dismissLoadingDialog();
        // Subscribers on EventBus learn of the sent invitation from this message text before this
        // screen closes.
        EventMessage message = new EventMessage("sendFaceInfoSuccess");
        EventBus.getDefault().post(message);
        ToastUtils.getInstance().show("发送成功");
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onInvitationFailed(String cause) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(cause);
    }

    @Override
    public void onJobDetailLoaded(JobDetailModel model) {
        dismissLoadingDialog();
        // Prefills from the chosen job and replaces earlier edits. Phone and address come from the
        // job, and the contact name comes from the cached user nickname. infoLayout becomes
        // visible on the first detail load.
        mobileValue = model.getMobile();
        infoLayout.setVisibility(View.VISIBLE);
        // Only the names change here; the city and area beans keep their last values from the
        // address screen.
        cityName = model.getCityname();
        areaName = model.getAreaname();
        address = model.getCompleteaddr();
        addressStr.setText(model.getCompleteaddr());
        contactNameValue = AppCache.userInfo.getNickname();
        contactName.setText(AppCache.userInfo.getNickname());
        mobile.setText(mobileValue);
    }

    @Override
    public void onJobDetailFailed(String cause) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(cause);
    }

    @Override
    public void onJobListFailed(String cause) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(cause);
    }

    /**
     * The shared intent is used only by the three child-screen cases.
     */
    @OnClick({R.id.choicePost, R.id.choiceFaceTime, R.id.contactLayout, R.id.mobileLayout, R.id.tagEdit, R.id.sendFace})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.choicePost:
                // Proceeds only when isActivityClickAllowed returns true. Loaded jobs open the
                // picker at once; otherwise the picker is shown by onInterviewJobsLoaded.
                if (isActivityClickAllowed()) {
                    if (interviews.size() > 0) {
                        postPicker.show();
                    } else {
                        showLoadingDialog();
                        presenter.loadInterviewJobs();
                    }
                }
                break;
            case R.id.choiceFaceTime:
                faceTimePicker.show();
                break;
            case R.id.contactLayout:
                if (isActivityClickAllowed()) {
                    intent.setClass(this, ContactNameActivity.class);
                    // Sends the current value so the child screen can prefill it; a null value
                    // leaves that screen blank.
                    intent.putExtra("name", contactNameValue);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.mobileLayout:
                if (isActivityClickAllowed()) {
                    intent.setClass(this, ContactMobileActivity.class);
                    intent.putExtra("mobile", mobileValue);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.tagEdit:
                if (isActivityClickAllowed()) {
                    intent.setClass(this, CompanyAddressActivity.class);
                    // Passes the last city, area and detail returned from that screen; the beans
                    // are null on the first visit.
                    intent.putExtra("cityBean", city);
                    intent.putExtra("areaBean", area);
                    intent.putExtra("detail", address);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.sendFace:
                if (isActivityClickAllowed()) {
                    submitInvitation();
                }
                break;
        }
    }

    private void submitInvitation() {
        // Reads the text field, so manual typing overrides what onActivityResult or
        // onJobDetailLoaded stored.
        address = addressStr.getText().toString();
        // Checks run in form order and only the first missing field is reported. For example, with
        // a job and time chosen but no address, the address prompt shows and nothing is sent.
        if (StringUtils.isEmpty(postValue)) {
            ToastUtils.getInstance().show("请选择面试职位");
        } else if (StringUtils.isEmpty(faceTimeValue)) {
            ToastUtils.getInstance().show("请选择面试时间");
        } else if (StringUtils.isEmpty(address)) {
            ToastUtils.getInstance().show("请填写面试地址");
        } else if (StringUtils.isEmpty(contactNameValue)) {
            ToastUtils.getInstance().show("请填写联系人");
        } else if (StringUtils.isEmpty(mobileValue)) {
            ToastUtils.getInstance().show("请填写联系方式");
        } else {
            // The dialog stays until onInvitationSent or onInvitationFailed dismisses it.
            showLoadingDialog();
            presenter.sendInvitation(companyCvId, jobId, faceTimeValue, address, contactNameValue, mobileValue);
        }
    }
}
