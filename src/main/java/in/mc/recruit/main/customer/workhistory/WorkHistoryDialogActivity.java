/*
 * Shows a form for adding one work-experience entry (company, job title, start and end month,
 * description) and hands it to the presenter for saving. initView sets the layout, binds the
 * views, attaches the presenter and then builds the two year/month pickers, so the bound views
 * exist before initViews touches them. The picker callbacks store the chosen months in startTime
 * and endTime, and the save click checks these along with the text fields before it calls
 * saveWorkExperience. The presenter answers through onSaveSuccess or onFailure. On success, and on
 * the skip click, AppCache.needPerfectResume is cleared and the user's perfectresume is set to 0
 * before the screen closes.
 */
package in.mc.recruit.main.customer.workhistory;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OptionsPickerBuilder;
import unnamed.WorkHistoryDialogContract;
import unnamed.OnOptionsSelectListener;
import unnamed.WorkHistoryDialogPresenter;
import unnamed.StringUtils;
import unnamed.OptionsPickerView;
import unnamed.AppCache;
import unnamed.ToastUtils;
import unnamed.StatusBarUtils;
import unnamed.YearDataProvider;

/**
 * 工作经历信息
 */

public class WorkHistoryDialogActivity extends BaseActivity implements WorkHistoryDialogContract.View, View.OnTouchListener
{
    @BindView(R.id.jump)
    public LinearLayout jump;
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
     * Both pickers are fed the same years and monthOptions lists, which initViews builds.
     */
    private OptionsPickerView startTimePicker;
    private OptionsPickerView endTimePicker;
    /**
     * Year labels from YearDataProvider; the first picker column indexes into this list.
     */
    private ArrayList<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    /**
     * Second picker column, with one entry per year. Each entry is the same months list, so every
     * year offers the same twelve months.
     */
    private List<List<String>> monthOptions = new ArrayList<>();
    private WorkHistoryDialogContract.Presenter presenter;
    /**
     * Set only by the start picker callback, with text such as "2015.03"; it stays null until a
     * month is picked. endTime works the same way for the end picker.
     */
    private String startTime;
    private String endTime;

    /**
     * 是否可以滚动
     */
    private boolean isEditTextScrollable(EditText editText)
    {
        // Returns true when the text is taller than the space inside the compound padding.
        // scrollRange is the laid-out text height minus that space. Example: 600px of text in a
        // 300px view with 20px top and bottom padding gives 600 - 260 = 340, so any offset from 0
        // to 340 returns true. When the text fits, the range is zero (explicit false) or negative,
        // and with offset 0 both tests fail.
        int offset = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return offset > 0 || offset < scrollRange - 1;
    }

    private void hideKeyboard(View v)
    {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Fills the picker data, builds both pickers and wires the description's character counter and
     * touch handling. It dereferences bound views, so initView calls it after ButterKnife.bind.
     */
    private void initViews()
    {
        years.addAll(YearDataProvider.getYears());
        // The month labels are fixed. The picker callbacks keep only the text before "月", giving
        // the two-digit month.
        months.add("01月");
        months.add("02月");
        months.add("03月");
        months.add("04月");
        months.add("05月");
        months.add("06月");
        months.add("07月");
        months.add("08月");
        months.add("09月");
        months.add("10月");
        months.add("11月");
        months.add("12月");
        // Adds the same list instance for each year rather than copies, so a change to months
        // would show under every year.
        for (int i = 0; i < years.size(); i++)
        {
            monthOptions.add(months);
        }
        startTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener()
        {
            // options1 selects the year and options2 the month within it. The stored value is the
            // year text before "年", a dot, and the month text before "月", so a year entry "2015年"
            // with "03月" gives "2015.03".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)
            {
                //返回的分别是三个级别的选中位置
                startTime = years.get(options1).split("年")[0] + "." + monthOptions.get(options1).get(options2).split("月")[0];
                mStartWorkTime.setText(startTime);
            }
        }).setSubmitText("保存").setCancelText("取消").setTitleText("开始时间").setSubCalSize(15).setTitleSize(15).setTitleColor(Color.parseColor("#ff464646")).setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2)).setCancelColor(Color.parseColor("#ffc3c3c3")).setContentTextSize(20).setOutSideCancelable(true).build();
        // Two-level linkage: monthOptions.get(i) is the month column shown when years.get(i) is
        // selected.
        startTimePicker.setPicker(years, monthOptions);

        endTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener()
        {
            // Same conversion as the start picker, but it writes endTime and the end-time label.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)
            {
                //返回的分别是三个级别的选中位置
                endTime = years.get(options1).split("年")[0] + "." + monthOptions.get(options1).get(options2).split("月")[0];
                mEndTimeWork.setText(endTime);
            }
        }).setSubmitText("保存").setCancelText("取消").setTitleText("结束时间").setSubCalSize(15).setTitleSize(15).setTitleColor(Color.parseColor("#ff464646")).setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2)).setCancelColor(Color.parseColor("#ffc3c3c3")).setContentTextSize(20).setOutSideCancelable(true).build();
        endTimePicker.setPicker(years, monthOptions);
        etResume.addTextChangedListener
                (
                        new TextWatcher()
                        {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                                // Shows the description's current character count; null or empty
                                // text shows "0".
                                int number = 0;
                                if (s != null && s.length() > 0)
                                {
                                    number = s.length();
                                    inputNumber.setText(String.valueOf(number));
                                } else
                                {
                                    inputNumber.setText("0");
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s)
                            {

                            }
                        }
                );
        // Lets onTouch keep the parent from taking over drag gestures while the description's text
        // overflows.
        etResume.setOnTouchListener(this);
    }

    /**
     * Creates the presenter once and attaches this view so presenter callbacks reach it. initView
     * calls this before the pickers are built.
     */
    public void initPresenter()
    {
        if (null == presenter)
        {
            presenter = new WorkHistoryDialogPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onSaveSuccess()
    {
        // Closes the loading dialog opened by the save click before reporting success.
        dismissLoadingDialog();
        ToastUtils.getInstance().show("添加成功");
        // The AppCache flags change only when a cached user exists; the screen closes either way.
        if(AppCache.userInfo != null)
        {
            AppCache.needPerfectResume = false;
            AppCache.userInfo.setPerfectresume(0);
        }
        finish();
    }

    @Override
    public void onLoadStart()
    {

    }

    @Override
    public void onLoadComplete()
    {

    }

    @Override
    public void onFailure(String errOrMsg)
    {
        // Closes the loading dialog and shows the presenter's message. The form stays open with
        // its input intact, so the user can tap save again.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errOrMsg);
    }

    @Override
    public void onNetworkError(Context mContext)
    {
    }

    public void detachView()
    {
        presenter.detachView();
    }

    public void releasePresenter()
    {
        presenter.detachView();
    }

    @Override
    public String getActivityTitle()
    {
        return "";
    }

    @Override
    public void initData(Context context)
    {
    }

    @Override
    public void finish()
    {
        // Applies the dialog exit animation after super.finish, so every close path, including
        // save success and skip, uses it.
        super.finish();
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        // Order matters: the layout must be set before binding, and binding must come before
        // initViews reads the bound views.
        setContentView(R.layout.activity_work_history_dialog);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        hideActionBar();
        ButterKnife.bind(this);
        initPresenter();
        initViews();
    }

    @OnClick({R.id.jump, R.id.mBtnDelete, R.id.mEndTimeWorkLayout, R.id.mStartTimeLayout})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.jump:
                // Skipping clears the same AppCache flags as a successful save; with no cached
                // user this click does nothing.
                if(AppCache.userInfo != null)
                {
                    AppCache.needPerfectResume = false;
                    AppCache.userInfo.setPerfectresume(0);
                    finish();
                }
                break;
            case R.id.mBtnDelete:
                if (isActivityClickAllowed())
                {
                    // The checks run in form order and stop at the first empty field with a toast
                    // naming it, so only one message shows per tap.
                    if (StringUtils.isEmpty(etCompanyName.getText().toString()))
                    {
                        ToastUtils.getInstance().show("请填写公司名称");
                        return;
                    }
                    if (StringUtils.isEmpty(eJobName.getText().toString()))
                    {
                        ToastUtils.getInstance().show("请填写职位名称");
                        return;
                    }
                    if (StringUtils.isEmpty(startTime))
                    {
                        ToastUtils.getInstance().show("请选择开始时间");
                        return;
                    }
                    if (StringUtils.isEmpty(endTime))
                    {
                        ToastUtils.getInstance().show("请选择结束时间");
                        return;
                    }
                    if (StringUtils.isEmpty(etResume.getText().toString()))
                    {
                        ToastUtils.getInstance().show("请填写工作内容");
                        return;
                    }
                    showLoadingDialog();
                    // Each text field is trimmed and then has every ASCII space removed, e.g. " ab
                    // cd " becomes "abcd". The two times are sent exactly as the pickers built
                    // them.
                    presenter.saveWorkExperience(etCompanyName.getText().toString().trim().replace(" ", ""), eJobName.getText().toString().trim().replace(" ", ""), etResume.getText().toString().trim().replace(" ", ""), startTime, endTime);
                }
                break;
            case R.id.mEndTimeWorkLayout:
                if (isActivityClickAllowed())
                {
                    // Hides the keyboard for all three text fields so it does not cover the
                    // picker.
                    hideKeyboard(etCompanyName);
                    hideKeyboard(eJobName);
                    hideKeyboard(etResume);
                    endTimePicker.show();
                }
                break;
            case R.id.mStartTimeLayout:
                if (isActivityClickAllowed())
                {
                    hideKeyboard(etCompanyName);
                    hideKeyboard(eJobName);
                    hideKeyboard(etResume);
                    startTimePicker.show();
                }
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Detaches this view from the presenter after the activity's own teardown.
        detachView();
        releasePresenter();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Only the description field is registered with this listener, in initViews.
        if (view.getId() == R.id.etResume)
        {
            if (isEditTextScrollable(etResume))
            {
                // While the description can scroll, this stops the parent from intercepting the
                // gesture so drags scroll the text. The request is released on ACTION_UP.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the EditText's own touch handling (cursor placement and
        // scrolling) in effect.
        return false;
    }
}
