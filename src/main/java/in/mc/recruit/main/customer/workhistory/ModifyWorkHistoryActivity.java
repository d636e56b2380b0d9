/*
 * Lets the user edit one work-experience entry. It loads the entry whose id arrives in the
 * launching intent, fills the form, and sends either an edited save or a removal through the same
 * presenter call. initView binds the views, attaches the presenter, builds the year and month
 * pickers and starts the load. The presenter answers through showWorkExperience, onLoadFailed,
 * onSaveSuccess or onError. startTime and endTime are shared by the pickers, the loaded model and
 * the save check, so a date counts as chosen once either source has set it. The last argument to
 * saveWorkExperience is "1" for the form save and "2" for the toolbar removal.
 */
package in.mc.recruit.main.customer.workhistory;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.NetworkUtils;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.WorkExperienceContract;
import unnamed.WorkExperiencePresenter;
import unnamed.YearDataProvider;

public class ModifyWorkHistoryActivity extends BaseActivity implements View.OnTouchListener, WorkExperienceContract.View {

    @BindView(R.id.etCompanyName)
    public EditText etCompanyName;

    @BindView(R.id.eJobName)
    public EditText eJobName;

    @BindView(R.id.mStartWorkTime)
    public TextView mStartWorkTime;

    @BindView(R.id.mStartTimeLayout)
    public RelativeLayout mStartTimeLayout;

    @BindView(R.id.mEndTimeWork)
    public TextView mEndTimeWork;

    @BindView(R.id.mEndTimeWorkLayout)
    public RelativeLayout mEndTimeWorkLayout;

    @BindView(R.id.etResume)
    public EditText etResume;

    @BindView(R.id.inputNumber)
    public TextView inputNumber;

    @BindView(R.id.mBtnDelete)
    public Button mBtnDelete;

    /**
     * Set by a picker listener or copied unchanged from the loaded model; the form save is blocked
     * while this is empty or null.
     */
    private String endTime;
    private String startTime;

    /**
     * Taken from the intent extra "id" and passed to the load and to both kinds of save request.
     */
    private String workId;

    private WorkExperienceContract.Presenter presenter;

    private String jumpFlag;

    // 选择时间的控件
    private OptionsPickerView startTimePicker;
    private OptionsPickerView endTimePicker;

    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * 月份
     */
    private List<String> monthList = new ArrayList<>();
    /**
     * Holds one entry per year, and each entry is the same monthList instance, because the picker
     * takes a second-level list for every first-level item. Every year therefore offers the same
     * twelve months.
     */
    private List<List<String>> monthsByYear = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_work_history);

        ButterKnife.bind(this);

        workId = getIntent().getStringExtra("id");


        jumpFlag = getIntent().getStringExtra("isJump");

        initPresenter();

        setupViews();

        showLoadingStateNoOffset(1, "", 0);

        presenter.loadWorkExperience(workId);

    }


    private void setupViews() {

        // The function button sends a removal request instead of a form save; see
        // onDeleteMenuClick.
        setFunctionButton(0, "删除", view -> onDeleteMenuClick(view));



        // 选择时间的控件初始化
        yearList.addAll(YearDataProvider.getYears());
        monthList.add("01月");
        monthList.add("02月");
        monthList.add("03月");
        monthList.add("04月");
        monthList.add("05月");
        monthList.add("06月");
        monthList.add("07月");
        monthList.add("08月");
        monthList.add("09月");
        monthList.add("10月");
        monthList.add("11月");
        monthList.add("12月");
        for (int i = 0; i < yearList.size(); i++) {
            monthsByYear.add(monthList);
        }
        startTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Keeps the text before the first 年 and before the first 月, so a year entry
                // "2019年" with month "03月" becomes "2019.03". options1 indexes the year and
                // option2 indexes the month.
                startTime = yearList.get(options1).split("年")[0] + "." + monthsByYear.get(options1).get(option2).split("月")[0];
                mStartWorkTime.setText(startTime);
            }
        }).setSubmitText("保存").setCancelText("取消")
                .setTitleText("开始时间").setSubCalSize(15).setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646")).setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3")).setContentTextSize(20).setOutSideCancelable(true)
                .build();
        startTimePicker.setPicker(yearList, monthsByYear);

        endTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                endTime = yearList.get(options1).split("年")[0] + "." + monthsByYear.get(options1).get(option2).split("月")[0];
                mEndTimeWork.setText(endTime);
            }
        }).setSubmitText("保存").setCancelText("取消")
                .setTitleText("结束时间").setSubCalSize(15).setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646")).setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3")).setContentTextSize(20).setOutSideCancelable(true)
                .build();
        endTimePicker.setPicker(yearList, monthsByYear);


        etResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length of the work-content text, and "0" when the
                // text is empty or null.
                if (s != null && s.length() > 0) {
                    inputNumber.setText(String.valueOf(s.length()));
                } else {
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Routes touches to onTouch so the multi-line field can scroll inside its scrolling
        // parent.
        etResume.setOnTouchListener(this);
    }

    @OnClick({R.id.mStartTimeLayout, R.id.mEndTimeWorkLayout, R.id.mBtnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mStartTimeLayout:
                // Hides the keyboard for all three text fields before the wheel opens so it is not
                // covered. hideKeyboard works from each field's window token, so the field must be
                // attached.
                hideKeyboard(etCompanyName);
                hideKeyboard(eJobName);
                hideKeyboard(etResume);
                startTimePicker.show();
                break;
            case R.id.mEndTimeWorkLayout:
                hideKeyboard(etCompanyName);
                hideKeyboard(eJobName);
                hideKeyboard(etResume);
                endTimePicker.show();
                break;
            case R.id.mBtnDelete:

                // isActivityClickAllowed gates the tap. The fields are then checked in form order,
                // and only the first missing one is reported.
                if (isActivityClickAllowed()) {

                    if (StringUtils.isEmpty(etCompanyName.getText().toString())) {
                        ToastUtils.getInstance().show("请填写公司名称");
                    } else if (StringUtils.isEmpty(eJobName.getText().toString())) {
                        ToastUtils.getInstance().show("请填写职位名称");
                    } else if (StringUtils.isEmpty(startTime)) {
                        ToastUtils.getInstance().show("请选择开始时间");
                    } else if (StringUtils.isEmpty(endTime)) {
                        ToastUtils.getInstance().show("请选择结束时间");
                    } else if (StringUtils.isEmpty(etResume.getText().toString())) {
                        ToastUtils.getInstance().show("请填写工作内容");
                    } else {
                        showLoadingDialog();

                        // Each text value is trimmed and then stripped of every ASCII space, so
                        // "Senior Dev" is sent as "SeniorDev". The dates go as stored. The loading
                        // dialog is closed again by onSaveSuccess or onError.
                        presenter.saveWorkExperience(

                                workId,
                                etCompanyName.getText().toString().trim().replace(" ", ""),
                                eJobName.getText().toString().trim().replace(" ", ""),
                                etResume.getText().toString().trim().replace(" ", ""),
                                startTime,
                                endTime,
                                "1");
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Creates the presenter only on the first call, but attaches this view on every call.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new WorkExperiencePresenter();
        }

        presenter.attachView(this);

    }

    public void cancelPresenter() {
        presenter.cancelRequests();

    }

    public void stopPresenter() {
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPresenter();
        stopPresenter();
    }

    @Override
    public void onLoadFailed(String errorStr) {
        removeLoadingPreLayout();
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
            ToastUtils.getInstance().show(errorStr);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.etResume) {
            if (canScrollEditText(etResume)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return false;
    }

    /**
     * The result is true whenever the text is taller than the visible area by more than 1 px,
     * wherever the scroll position is. For example, with text 500 px high and 300 px visible the
     * difference is 200, and scrollY 0 gives 0 < 199, so it returns true. When the text is
     * shorter, the difference is negative and scrollY 0 returns false.
     */
    private boolean canScrollEditText(EditText edit) {
        int scrollY = edit.getScrollY();
        final Layout layout = edit.getLayout();

        int innerHeight = edit.getHeight() - edit.getCompoundPaddingTop() - edit.getCompoundPaddingBottom();
        int outerHeight = layout.getHeight();
        // how far the text content extends beyond the visible area
        int scrollDifference = outerHeight - innerHeight;

        if (scrollDifference == 0) return false;

        return scrollY > 0 || (scrollY < scrollDifference - 1);
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void showWorkExperience(WorkExperienceModel model) {

        removeLoadingPreLayout();
        if (!StringUtils.isEmpty(model.getCompanyname())) {
            etCompanyName.setText(model.getCompanyname());
        }

        if (!StringUtils.isEmpty(model.getJobnema())) {
            eJobName.setText(model.getJobnema());
        }

        if (!StringUtils.isEmpty(model.getStarttime())) {
            startTime = model.getStarttime();
            mStartWorkTime.setText(model.getStarttime());
        }

        if (!StringUtils.isEmpty(model.getEndtime())) {
            endTime = model.getEndtime();
            mEndTimeWork.setText(model.getEndtime());
        }

        if (!StringUtils.isEmpty(model.getContent())) {
            etResume.setText(model.getContent());
        }


    }

    @Override
    public void onSaveSuccess(String flag) {
        dismissLoadingDialog();
        if (flag.equals("2")) {
            EventBus.getDefault().post(new EventMessage("modify_workexperience_success"));
        } else {
            ToastUtils.getInstance().show("修改成功");
            EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        }
        finish();
    }


    @Override
    public void onError(String errorInfo) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorInfo);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onShowEmpty() {

    }

    @Override
    public void onShowContent() {

    }

    @Override
    public String getActivityTitle() {
        return "详细经历";
    }

    /**
     * Sends the entry id with every text and date blank and flag "2". This path skips the form
     * checks and the isActivityClickAllowed gate.
     */
    private void onDeleteMenuClick(View view) {
        showLoadingDialog();

        presenter.saveWorkExperience(

                workId,
                "",
                "",
                "",
                "",
                "",
                "2");

    }
}
