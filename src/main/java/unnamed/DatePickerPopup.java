/*
 * Full-screen popup with cyclic year, month and day wheels that open on today's date. The year
 * wheel runs from 1950 to the current year. Each wheel index maps back by an offset: the year
 * index plus 1950, and the month or day index plus one. Confirm dismisses the popup, then passes
 * the picked date to the DateSelectListener, which must be set beforehand. Cancel and taps on the
 * rl_other layout only dismiss.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dj.basemodule.R;
import com.dj.basemodule.view.selectorwindow.widget.WheelView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DatePickerPopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private Button cancelButton, confirmButton;
    /**
     * Set through setOnDateSelectListener and read only when the confirm button is pressed.
     */
    public DateSelectListener listener;
    private RelativeLayout otherLayout;

    public interface DateSelectListener {
        public void onDateSelected(int year, int month, int day);
    }
    public interface PopupDismissListener {
        /**
         * 挂件消失监听
         * @param pw 挂件
         */
        void onDismiss(PopupWindow pw);
    }

    public DatePickerPopup(Activity activity) {
        this.activity = activity;
        View dateSelectView = View.inflate(activity, R.layout.popup_window_selector_data, null);
        yearWheel = (WheelView) dateSelectView.findViewById(R.id.year);
        monthWheel = (WheelView) dateSelectView.findViewById(R.id.month);
        dayWheel = (WheelView) dateSelectView.findViewById(R.id.day);
        cancelButton = (Button) dateSelectView.findViewById(R.id.cancel);
        confirmButton = (Button) dateSelectView.findViewById(R.id.set);
        otherLayout = (RelativeLayout) dateSelectView.findViewById(R.id.rl_other);
        // Both dimensions are MATCH_PARENT, so the inflated layout, including rl_other, covers the
        // whole window.
        setContentView(dateSelectView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent background, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // From Lollipop on, PopupWindow's private mLayoutInScreen field is set by reflection; if
        // the field is missing or inaccessible, the stack trace is printed and the popup keeps its
        // default placement.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP){
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, true);//true:设置为覆盖状态栏,false:设置为在状态栏之下
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        setupYearWheel(year);
        setupMonthWheel();
        // The day wheel's length comes from today's month only; nothing here resizes it when the
        // year or month wheel moves.
        setupDayWheel(year, month);
        // The index is the offset from 1950, so 2024 is index 74; month and day indexes are their
        // values minus one.
        yearWheel.setCurrentItem(year - 1950);
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCurrentItem(day - 1);
        yearWheel.setVisibleItems(6);

        monthWheel.setVisibleItems(6);

        dayWheel.setVisibleItems(6);

        // Cancel closes the popup without calling the listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent before acting, as each listener here does.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
 // A tap on the rl_other layout also just dismisses.
 otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
                // Indexes are converted back to the year, a 1-based month and the day, capped at
                // the length of that month. Dismiss comes first, so the popup closes before the
                // listener runs.
                int selectedYear = yearWheel.getCurrentItem() + 1950;
                int selectedMonth = monthWheel.getCurrentItem() + 1;
                // For example, with a 31-day day wheel, index 30 in February 2024 becomes min(31,
                // 29) = 29.
                listener.onDateSelected(selectedYear,
                        selectedMonth,
                        Math.min(dayWheel.getCurrentItem() + 1, getDaysInMonth(selectedYear, selectedMonth)));
            }
        });
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter range ends at the year passed in, which is the current year from the
     * constructor, so later years are never offered.
     */
    private void setupYearWheel(int year) {
        DateNumericAdapter yearAdapter = new DateNumericAdapter(
                activity,
                1950,
                year);
        yearAdapter.setLabel(" 年");
        yearAdapter.setTextSize(17);
        yearAdapter.setTextColor(R.color.colorBlack);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCyclic(true);
    }

    private void setupMonthWheel() {
        // The two-digit format pads small values, so month 3 shows as 03.
        DateNumericAdapter monthAdapter = new DateNumericAdapter(
                activity,
                1,
                12,
                "%02d");
        monthAdapter.setLabel(" 月");
        monthAdapter.setTextSize(17);
        monthAdapter.setTextColor(R.color.colorBlack);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(true);
    }

    private void setupDayWheel(int year, int month) {
        DateNumericAdapter dayAdapter = new DateNumericAdapter(
                activity,
                1,
                getDaysInMonth(year, month),
                "%02d");
        dayAdapter.setLabel(" 日");
        dayAdapter.setTextSize(17);
        dayAdapter.setTextColor(R.color.colorBlack);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCyclic(true);
    }

    /**
     * Returns 31, 30, 29 or 28 by month. Every year divisible by 4 counts as leap, so February
     * 2024 gives 29 and February 2023 gives 28. Months outside 1 to 12 fall to the default of 30.
     */
    private int getDaysInMonth(int year, int month) {
        boolean isLeapYear = year % 4 == 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return isLeapYear ? 29 : 28;
            default:
                return 30;
        }
    }

    /**
     * This popup-level handler only reports the click to VdsAgent; the buttons and rl_other use
     * their own listeners, set in the constructor.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

}
