/*
 * Screen for entering one work history entry: company, job title, start and end month and a
 * free-text description. Two option pickers fill the start and end times from a year list and a
 * fixed twelve-month list, and store them as text in startTime and endTime. The title-bar save
 * button checks the fields in order and hands the cleaned values to the presenter, which reports
 * back through onSaveSuccess or onSaveFailed. On success it posts a modifyUserInfoSuccess event
 * and then either just closes or first opens the work history list, depending on the type extra
 * read at start-up.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OptionsPickerBuilder;
import unnamed.EventMessage;
import unnamed.WorkHistoryContract;
import unnamed.OnOptionsSelectListener;
import unnamed.WorkHistoryPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.OptionsPickerView;
import unnamed.ActivityNavigator;
import unnamed.ToastUtils;
import unnamed.YearDataProvider;

/**
 * 添加个人工作经历
 */

public class EditWorkHistoryActivity extends BaseActivity implements WorkHistoryContract.View,View.OnTouchListener {

  @BindView(R.id.eJobName) public EditText eJobName;
  @BindView(R.id.etCompanyName) public EditText etCompanyName;
  @BindView(R.id.etResume) public EditText etResume;
  @BindView(R.id.inputNumber) public TextView inputNumber;
  @BindView(R.id.mEndTimeWork) public TextView mEndTimeWork;
  @BindView(R.id.mEndTimeWorkLayout) public RelativeLayout mEndTimeWorkLayout;
  @BindView(R.id.mStartTimeLayout) public RelativeLayout mStartTimeLayout;
  @BindView(R.id.mStartWorkTime) public TextView mStartWorkTime;
  @BindView(R.id.scrollView) public ScrollView scrollView;
  /**
   * Read from the launching intent and compared with "2" after a successful save to decide whether
   * the work history list is opened.
   */
  private String type;

  /**
   * Set only by the pickers, as year.month text, and stays null until the matching picker is
   * confirmed.
   */
  private String startTime;
  private String endTime;
  private WorkHistoryContract.Presenter presenter;
  private ArrayList<String> years = new ArrayList<>();
  private List<String> months = new ArrayList<>();
  /**
   * One entry per year, each the same months list instance, so the second picker column shows the
   * same twelve months whatever year is chosen.
   */
  private List<List<String>> monthLists = new ArrayList<>();
  private OptionsPickerView startTimePicker,endTimePicker;

  /**
   * Compares the laid-out text height with the box's inner height (view height minus compound top
   * and bottom padding). If they are equal nothing can scroll; otherwise it is true when scrolled
   * down at all or not yet at the bottom, e.g. text 300 px, inner 200 px, scrollY 0 gives 0 < 99,
   * so true.
   */
  private boolean isTextScrollable(EditText editText) {
    int sy = editText.getScrollY();
    int lh = editText.getLayout().getHeight();
    int eh = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
    if (lh - eh == 0) {
      return false;
    } else {
      return sy > 0 || sy < lh - eh - 1;
    }
  }

  /**
   * Hides the soft keyboard for the window that holds the given view.
   */
  private void hideKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  public String getActivityTitle() {
    return "详细经历";
  }

  private void initViews() {
    // The save button checks company, job, start time, end time and description in that order and
    // shows a message for the first empty one only; nothing is sent until all pass.
    setFunctionButton(0, "保存", new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (StringUtils.isEmpty(etCompanyName.getText().toString()))
          ToastUtils.getInstance().show("请填写公司名称");
        else if (StringUtils.isEmpty(eJobName.getText().toString()))
          ToastUtils.getInstance().show("请填写职位名称");
        else if (StringUtils.isEmpty(startTime))
          ToastUtils.getInstance().show("请选择开始时间");
        else if (StringUtils.isEmpty(endTime))
          ToastUtils.getInstance().show("请选择结束时间");
        else if (StringUtils.isEmpty(etResume.getText().toString()))
          ToastUtils.getInstance().show("请填写工作内容");
        else {
          showLoadingDialog();
          // Every space is removed from the three texts, not only leading and trailing ones; the
          // loading dialog shown above is dismissed by onSaveSuccess or onSaveFailed.
          presenter.saveWorkHistory(etCompanyName.getText().toString().trim().replace(" ", ""),
              eJobName.getText().toString().trim().replace(" ", ""), etResume.getText().toString().trim().replace(" ", ""),
              startTime, endTime);
        }
      }
    });
    // years must be filled before monthLists, which gets one entry per year, and before either
    // picker receives the lists.
    years.addAll(YearDataProvider.getYears());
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
    for (int i = 0; i < years.size(); i++) {
      monthLists.add(months);
    }
    startTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Joins the text before 年 in the chosen year entry and the digits before 月 in the month
        // with a dot, so month 03月 gives a value ending in .03.
        startTime = years.get(options1).split("年")[0] + "."+monthLists.get(options1).get(options2).split("月")[0];
        mStartWorkTime.setText(startTime);
      }
    }).setSubmitText("保存")//确定按钮文字
        .setCancelText("取消")//取消按钮文字
        .setTitleText("开始时间")//标题
        .setSubCalSize(15)
        .setTitleSize(15)
        .setTitleColor(Color.parseColor("#ff464646"))
        .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
        .setCancelColor(Color.parseColor("#ffc3c3c3"))
        .setContentTextSize(20)
        .setOutSideCancelable(true)
        .build();
    startTimePicker.setPicker(years,monthLists);
    endTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Built the same way as startTime and shown in mEndTimeWork.
        endTime = years.get(options1).split("年")[0] + "."+monthLists.get(options1).get(options2).split("月")[0];
        mEndTimeWork.setText(endTime);
      }
    }).setSubmitText("保存")//确定按钮文字
        .setCancelText("取消")//取消按钮文字
        .setTitleText("结束时间")//标题
        .setSubCalSize(15)
        .setTitleSize(15)
        .setTitleColor(Color.parseColor("#ff464646"))
        .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
        .setCancelColor(Color.parseColor("#ffc3c3c3"))
        .setContentTextSize(20)
        .setOutSideCancelable(true)
        .build();
    endTimePicker.setPicker(years, monthLists);
    etResume.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Shows the description's current length as a counter; null or empty text shows 0.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() > 0)
          inputNumber.setText(String.valueOf(s.length()));
        else
          inputNumber.setText("0");
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    // Lets onTouch decide whether the description box or the outer scroll view gets drag gestures.
    etResume.setOnTouchListener(this);
  }

  /**
   * Creates the presenter only once, then attaches this activity as its view so it receives the
   * save callbacks.
   */
  public void initPresenter() {
    if (presenter == null)
      presenter = new WorkHistoryPresenter();
    presenter.attachView(this);
  }

  public void detachPresenter() {
    presenter.detachView();
  }

  public void destroyPresenter() {
    presenter.detachView();
  }

  /**
   * Order matters: the layout must be set before ButterKnife.bind looks up the views, and the
   * presenter must exist before the save button can call it.
   */
  @Override public void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_edit_work_history);
    type = getIntent().getStringExtra("type");
    ButterKnife.bind(this);
    initPresenter();
    initViews();
  }

  /**
   * Both time rows dismiss the keyboard from each text field before opening their picker.
   */
  @OnClick({ R.id.mStartTimeLayout, R.id.mEndTimeWorkLayout })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.mStartTimeLayout:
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
    }
  }

  @Override public void initData(Context context) {
  }

  @Override public void onLoading() {
  }

  @Override public void onComplete() {
  }

  /**
   * Posts modifyUserInfoSuccess over EventBus so subscribers can refresh; then with type "2" it
   * only closes, while any other type opens the work history list and closes this screen.
   */
  @Override public void onSaveSuccess() {
    dismissLoadingDialog();
    ToastUtils.getInstance().show("添加成功");
    EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
    if (type.equals("2")){
      finish();
    }else {
      ActivityNavigator.openWorkHistoryList(this);
      finish();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    detachPresenter();
    destroyPresenter();
  }

  /**
   * Dismisses the loading dialog and shows the presenter's error text; the form keeps what was
   * entered so the save can be retried.
   */
  @Override public void onSaveFailed(String errorString) {
    dismissLoadingDialog();
    ToastUtils.getInstance().show(errorString);
  }

  /**
   * While the description can scroll, the parent is told not to intercept touches so a drag
   * scrolls the text instead of the page; interception is allowed again on finger up. Returning
   * false keeps the normal EditText touch handling.
   */
  @Override public boolean onTouch(View v, MotionEvent event) {
    if (v.getId() == R.id.etResume) {
      if (isTextScrollable(etResume)) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
          v.getParent().requestDisallowInterceptTouchEvent(false);
        }
      }
    }
    return false;
  }
}
