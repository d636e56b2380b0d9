/*
 * Mutable settings holder for a wheel picker, with all of its state in public fields that callers
 * set directly. It covers listeners, button and title texts and colors, date and time ranges,
 * wheel styling and labels. The constructor only picks the layout resource: the options layout for
 * TYPE_OPTIONS and the time layout for any other value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
	/**
	 * These are ARGB ints whose alpha byte is 0xff, so each default color is fully opaque.
	 */
	private static final int DEFAULT_TEXT_COLOR = 0xff057dff;
	private static final int DEFAULT_DIVIDER_COLOR = 0xfff5f5f5;
	private static final int DEFAULT_TITLE_COLOR = 0xff000000;
	private static final int DEFAULT_BG_COLOR = 0xffffffff;

	public static final int TYPE_OPTIONS = 1;
	public static final int TYPE_TIME = 2;

	// basic
	public ViewGroup decorView;
	public Context context;
	public int layoutRes;
	public h8 optionsSelectListener;
	public j8 timeSelectListener;
	public i8 timeSelectChangeListener;
	public g8 dialogDateListener;
	public d8 customListener;

	// view
	public String submitText;
	public String cancelText;
	public int cancelColor = DEFAULT_TEXT_COLOR;
	public int submitColor = DEFAULT_TEXT_COLOR;
	public String titleText;
	public int titleColor = DEFAULT_TITLE_COLOR;
	public int backgroundColor = DEFAULT_BG_COLOR;
	/**
	 * The wheel background defaults to the divider color constant, not to DEFAULT_BG_COLOR.
	 */
	public int wheelBgColor = DEFAULT_DIVIDER_COLOR;
	public boolean isDialog = false;

	public int titleGravity = Gravity.CENTER;
	// data
	public int startYear;
	public int endYear;
	public int startMonth;
	public int endMonth;
	public int startDay;
	public int endDay;
	public Calendar startDate;
	public Calendar endDate;

	// style
	public int textSize = 18;
	public int centerTextSize = 18;
	public int textColorOut = 0xffa8a8a8;
	public int textColorCenter = 0xff2a2a2a;
	public int dividerColor = 0xffd5d5d5;
	public int textColorLight = 0xffffffff;
	public int gravity = Gravity.CENTER; // 对齐方式，默认居中对齐
	public float lineSpacing = 1.6f;
	public boolean isCenterLabel = false;


	/**
	 * cyclicFlag starts true while isCyclic starts false, and they are separate fields.
	 */
	public boolean cyclicFlag = true;
	public boolean isCyclic = false;
	/**
	 * Six flags: by default the first three are true and the last three are false.
	 */
	public boolean[] typeFlags = new boolean[]{true, true, true, false, false, false};
	public boolean isHighlight = false;
	/**
	 * It has no initializer, so it starts false.
	 */
	public boolean cancelable;

	// 文字的显示
	public String labelYear;
	public String labelMonth;
	public String labelDay;
	public String labelHours;
	public String labelMinutes;
	public String labelSeconds;

	public Typeface typeface = Typeface.MONOSPACE;

	public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

	// Calendar
	public Calendar date;

	// data
	public int startHour;
	public int startMinute;
	public int startSecond;
	public int endHour;
	public int endMinute;
	public int endSecond;

	public boolean isLunar = false;
	public boolean isLoop = false;
	public boolean isRtl = false;

	// Option
	public String leftLabel;
	public String rightLabel;
	public String centerLabel;
	public int xOffset;
	public int yOffset;

	/**
	 * Any type other than TYPE_OPTIONS selects the time layout, not only TYPE_TIME. For example, 0
	 * or 3 also gives pickerview_time.
	 */
	public PickerOptions(int type) {
		if (type == TYPE_OPTIONS) {
			layoutRes = R.layout.pickerview_options;
		} else {
			layoutRes = R.layout.pickerview_time;
		}
	}
}
