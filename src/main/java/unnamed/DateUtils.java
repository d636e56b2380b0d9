/*
 * Static helpers that turn epoch milliseconds, and in some methods epoch seconds, into display
 * strings, parse strings back into Date or millis, and format durations and file sizes. Most date
 * formatting builds a new SimpleDateFormat per call, pinned to GMT+08:00 where setTimeZone is
 * called and in the device default zone otherwise. The relative-time helpers read localized labels
 * from string resources that are loaded once in static fields through AppContext. formatTimeAgo
 * and formatDefaultDate share the lazily created calendarCache and dateFormat statics. The parse
 * helpers catch ParseException and return a fallback value instead of throwing.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.dj.basemodule.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间转换的工具类。
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    /**
     * 86,400,000 still fits in an int, whose maximum is about 2.147 billion.
     */
    public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    public static final int SECONDS_PER_DAY = 24 * 60 * 60;
    public static final int SECONDS_PER_HOUR = 60 * 60;
    /**
     * Same value as MILLIS_PER_DAY but as a long, so hourOfDay and minuteOfHour can take the
     * modulo of epoch millis in long arithmetic.
     */
    public static final long MILLIS_PER_DAY_LONG = 24 * 60 * 60 * 1000L;

    /**
     * One shared instance, pinned to UTC in the static block; timezoneCorrectedMillis uses it only
     * to parse a fixed reference string.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat COMPACT_ISO_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HH:mm:ss");

    static {
        // In UTC the reference string "19700101T08:00:00" parses to 8 hours after the epoch, that
        // is 28,800,000 ms.
        COMPACT_ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static int minuteMillis = 60 * 1000;      //分钟的毫秒数
    public static int hourMillis = 60 * minuteMillis;//小时的毫秒数
    public static int dayMillis = 24 * hourMillis;   //天的毫秒数
    /**
     * Each label is read once, during class initialization, through AppContext.getContext(), so
     * that context must be available before DateUtils is first touched, and a later locale change
     * is not reflected in these fields.
     */
    public static String justNowText = AppContext.getContext().getString(R.string.just_now);
    public static String minText = AppContext.getContext().getString(R.string.min);
    public static String hourText = AppContext.getContext().getString(R.string.hour);
    public static String dayText = AppContext.getContext().getString(R.string.day);
    public static String monthText = AppContext.getContext().getString(R.string.month);
    public static String yearText = AppContext.getContext().getString(R.string.year);
    public static String yesterdayText = AppContext.getContext().getString(R.string.yesterday);
    public static String dayBeforeYesterdayText = AppContext.getContext().getString(R.string.the_day_before_yesterday);
    public static String todayText = AppContext.getContext().getString(R.string.today);
    public static String dateFormatText = AppContext.getContext().getString(R.string.date_format);
    /**
     * Pattern for the dateFormat shared by formatTimeAgo and formatDefaultDate; since that format
     * is built only once, changing the pattern afterwards has no effect.
     */
    public static String dateFormatPattern = "yyyy-MM-dd";

    /**
     * Shared by formatTimeAgo and formatDefaultDate, created on first use; each call overwrites
     * its time before reading it.
     */
    public static Calendar calendarCache = null;
    public static SimpleDateFormat pendingFormat = null;
    public static SimpleDateFormat alternateFormat = null;
    public static SimpleDateFormat dateFormat = null;

    private DateUtils() {
    }

    /**
     * Builds yyyyMM from the device calendar and pads the month by hand: Calendar.MONTH is
     * zero-based, so index 2 becomes month 3 and the result is the year followed by "03", while
     * month 11 gives the year followed by "11".
     */
    public static String currentYearMonth() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        return month >= 10 ? String.valueOf(year) + month : year + "0" + month;
    }

    /**
     * Field 6 is Calendar.DAY_OF_YEAR; only that field is compared here, and isSameYear compares
     * field 1, Calendar.YEAR, separately.
     */
    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(6) == second.get(6);
    }

    /**
     * Field 11 is Calendar.HOUR_OF_DAY. True when both hours are at most 12 or both are at least
     * 12, so hour 12 matches either side: 12 with 9 passes the first test, 12 with 15 passes the
     * second, and 9 with 15 fails both.
     */
    private static boolean isSameHalfDay(Calendar first, Calendar second) {
        int i = first.get(11);
        int j = second.get(11);
        boolean bothMorning = i <= 12;
        bothMorning &= j <= 12;
        boolean result = true;
        if(bothMorning) {
            return true;
        }

        boolean firstAfternoon = i >= 12;
        if(!(firstAfternoon & j >= 12)) {
            result = false;
        }

        return result;
    }

    private static boolean isSameYear(Calendar first, Calendar second) {
        return first.get(1) == second.get(1);
    }

    /**
     * first is treated as the later calendar: day of year 47 minus day 45 gives 2. isYesterday
     * below applies the same subtraction with a difference of 1.
     */
    private static boolean isDayBeforeYesterday(Calendar first, Calendar second) {
        return first.get(6) - second.get(6) == 2;
    }

    private static boolean isYesterday(Calendar first, Calendar second) {
        return first.get(6) - second.get(6) == 1;
    }

    /**
     * Shows a minute count as "00:MM" and clamps it: 0 or a negative count gives "00:01", 7 gives
     * "00:07", 45 gives "00:45", and 60 or more gives "00:59".
     */
    public static String formatMinutes(int minute) {
        String result = "00:01";
        if (minute > 0 && minute < 10) {
            result = "00:0" + minute;
        }
        if (10 <= minute) {
            result = "00:" + minute;
            if (minute >= 60) {
                result = "00:59";
            }
        }
        return result;
    }

    /**
     * Zero or a negative count gives "00:00". Under an hour the result is MM:SS, so 125 becomes 2
     * minutes and 5 seconds, "02:05". From an hour upward the result is HH:MM:SS, so 3725 gives 62
     * minutes, then hours 1, minutes 2 and seconds 3725 − 3600 − 120 = 5, "01:02:05". More than 99
     * hours is capped at "99:59:59".
     */
    public static String formatSecondsAsClock(int seconds) {
        StringBuilder builder;
        if(seconds <= 0) {
            builder = new StringBuilder();
            builder.append("00");
            builder.append(':');
            builder.append("00");
            return builder.toString();
        }

        int minutes = seconds / 60;
        if(minutes < 60) {
            // Only this branch reduces seconds modulo 60; the hour branch keeps the full count and
            // subtracts whole hours and minutes when writing it.
            seconds %= 60;
            builder = new StringBuilder();
            builder.append(padTwoDigits(minutes));
            builder.append(':');
            builder.append(padTwoDigits(seconds));
            return builder.toString();
        } else {
            int hours = minutes / 60;
            if(hours > 99) {
                return "99:59:59";
            } else {
                minutes %= 60;
                builder = new StringBuilder();
                builder.append(padTwoDigits(hours));
                builder.append(':');
                builder.append(padTwoDigits(minutes));
                builder.append(':');
                builder.append(padTwoDigits(seconds - hours * 60 * 60 - minutes * 60));
                return builder.toString();
            }
        }
    }

    /**
     * Splits millis into whole hours, minutes and seconds, drops leftover milliseconds, and writes
     * them unpadded with ' after hours and minutes and '' after seconds: 3,725,500 ms gives 1
     * hour, a remainder of 125,500 gives 2 minutes, and 5,500 gives 5 seconds, so the result is
     * 1'2'5''.
     */
    public static String formatDurationWithQuotes(long millis) {
        long hours = millis / 3600000L;
        millis %= 3600000L;
        long minutes = millis / 60000L;
        millis %= 60000L;
        long seconds = millis / 1000L;
        StringBuilder builder = new StringBuilder();
        builder.append(hours);
        builder.append("\'");
        builder.append(minutes);
        builder.append("\'");
        builder.append(seconds);
        builder.append("\'\'");
        return builder.toString();
    }

    /**
     * Output covers only the minutes and seconds within the current hour, both padded to two
     * digits: 3,725,000 ms leaves a remainder of 125,000, which gives "02:05".
     */
    public static String formatMinutesSeconds(long millis) {
        long hour = millis / 3600000L;
        long rest = millis % 3600000L;
        long minute = rest / 60000L;
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        long seconds = rest % 60000L / 1000L;
        String secondsStr = seconds < 10 ? "0" + seconds : seconds + "";
        return minuteStr + ":" + secondsStr;
    }

    public static String formatDateDot(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        // Fixing the zone at GMT+08:00 makes the output independent of the device zone; every
        // formatter here that calls setTimeZone uses that same offset.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(new Date(date));
    }

    public static String formatMonthDayTime(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(new Date(date));
    }

    /**
     * Only values from 0 to 9 get a leading zero: 7 gives "07", while −3 stays "-3" and 123 stays
     * "123".
     */
    public static String padTwoDigits(int number) {
        return number >= 0 && number < 10 ? "0" + Integer.toString(number) : number + "";
    }

    /**
     * Parses with the caller's pattern in GMT+08:00. On a ParseException the stack trace is
     * printed and the Date created before parsing is returned, which is the current time.
     */
    public static Date parseDate(String text, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        Date date = new Date();
        try {
            date = formatter.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" in GMT+08:00. Text that does not parse gives 0, which cannot
     * be told apart from the epoch itself.
     */
    public static long parseDateTimeMillis(String text) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        Date date;
        try {
            date = formatter.parse(text);
            long millis = date.getTime();
            return millis;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same as parseDateTimeMillis but with a caller-supplied pattern; failure also yields 0.
     */
    public static long parseMillis(String text, String format) {
        long millis;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        Date date;
        try {
            date = formatter.parse(text);
            millis = date.getTime();
            return millis;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Takes epoch seconds rather than millis: the value is multiplied by 1000 before formatting.
     */
    public static String formatDateMinute(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(new Date(date * 1000));
    }

    /**
     * Shifts by whole 24-hour days before formatting in GMT+08:00; the 24L makes the product long,
     * so a large day count does not overflow int, and a negative count moves backwards.
     */
    public static String formatDateOffset(Date date, int dayOfMonthAdd, String format) {
        long time = date.getTime();
        long curr = time + dayOfMonthAdd * 24L * 60 * 60 * 1000;
        Date curDate = new Date(curr);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(curDate);
    }

    /**
     * Uses a Calendar in the device default zone, unlike the GMT+08:00 formatters. DAY_OF_WEEK
     * runs from 1 for Sunday to 7 for Saturday, so 1 appends 日 and 2 appends 一.
     */
    public static String chineseWeekday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String dayForWeek = "周";
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                dayForWeek = dayForWeek + "日";
                break;
            case 2:
                dayForWeek = dayForWeek + "一";
                break;
            case 3:
                dayForWeek = dayForWeek + "二";
                break;
            case 4:
                dayForWeek = dayForWeek + "三";
                break;
            case 5:
                dayForWeek = dayForWeek + "四";
                break;
            case 6:
                dayForWeek = dayForWeek + "五";
                break;
            case 7:
                dayForWeek = dayForWeek + "六";
                break;
            default:
                break;
        }
        return dayForWeek;
    }

    /**
     * Moves by numDays periods of 24 hours before looking up the weekday.
     */
    public static String chineseWeekdayOffset(Date date, int numDays) {
        long time = date.getTime();
        long curr = time + numDays * 24L * 60 * 60 * 1000;
        return chineseWeekday(new Date(curr));
    }

    /**
     * Divides with scale 2 and BigDecimal rounding mode 0, ROUND_UP. 1,572,864 bytes gives 1.5, so
     * the result is "1.5MB". Exactly 1 MB gives 1.0, which is not above 1, so it becomes
     * "1024.0KB". 500 bytes gives 0.488…, which rounds up to "0.49KB".
     */
    public static String formatFileSize(long size) {
        float mb = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 2, 0).floatValue();
        if (mb > 1.0f) {
            return mb + "MB";
        } else {
            float kb = new BigDecimal(size).divide(new BigDecimal(1024), 2, 0).floatValue();
            return kb + "KB";
        }
    }

    /**
     * Parses "yyyy-MM-dd'T'HH:mm:ss" in GMT+08:00 and then adds 8 hours to the instant. If parsing
     * fails, the base stays the current time, so the result is now plus 8 hours.
     */
    public static Date parseIsoDate(String date) {
        Date curTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            curTime = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long targetTime = curTime.getTime() + 8 * 60 * 60 * 1000;  //ISo的时间转到上海的时区
        Date targetDate = new Date(targetTime);
        return targetDate;
    }

    /**
     * Parses in the device default zone and returns whole epoch seconds as a string, truncating
     * milliseconds. Any exception, such as a ParseException or an invalid pattern, leaves the
     * initial empty result.
     */
    public static String toUnixSeconds(String date, String pattern) {
        String unixTS = "";
        try {
            SimpleDateFormat dateFormate = new SimpleDateFormat(pattern);
            Date dateTime = dateFormate.parse(date);
            long mms = dateTime.getTime();
            mms /= 1000;
            unixTS = String.valueOf(mms);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unixTS;
    }

    /**
     * Formats the instant in GMT+08:00 and compares its fields with the current date from a
     * device-zone Calendar. In the same year and month, a day difference of 0, 1 or 2 gives 今天, 昨天
     * or 前天 plus " HH:mm", so day 15 against day 14 at 09:05 gives "昨天 09:05", and any other
     * difference gives "M月d日 HH:mm". In the same year but another month the result is just "M月d日".
     * For another year the full "yyyy-MM-dd HH:mm" is kept.
     */
    public static String formatRelativeDateTime(long date) {
        long time = date;
        Date curDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        String showTimeStr = formatter.format(curDate);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Offsets 0–4, 5–7, 8–10, 11–13 and 14–16 pick the year, month, day, hour and minute out
        // of "yyyy-MM-dd HH:mm".
        int sYear = Integer.parseInt(showTimeStr.substring(0, 4));
        int sMonth = Integer.parseInt(showTimeStr.substring(5, 7));
        int sDay = Integer.parseInt(showTimeStr.substring(8, 10));
        int sHour = Integer.parseInt(showTimeStr.substring(11, 13));
        int sMinute = Integer.parseInt(showTimeStr.substring(14, 16));
        if (year - sYear == 0) {
            if (month == sMonth) {
                switch (day - sDay) {
                    case 0:
                        showTimeStr = "今天" + String.format(" %02d:%02d", sHour, sMinute);
                        break;
                    case 1:
                        showTimeStr = "昨天" + String.format(" %02d:%02d", sHour, sMinute);
                        break;
                    case 2:
                        showTimeStr = "前天" + String.format(" %02d:%02d", sHour, sMinute);
                        break;
                    default:
                        showTimeStr = sMonth + "月" + sDay + "日" + String.format(" %02d:%02d", sHour, sMinute);
                        break;
                }
            } else {
                showTimeStr = sMonth + "月" + sDay + "日";
            }
        }

        return showTimeStr;
    }

    /**
     * Takes epoch seconds, formats them in GMT+08:00, and rewrites the parsed fields as "MM-dd
     * HH:mm", so the year is dropped.
     */
    public static String formatShortDateTime(long secs) {
        long time = secs * 1000;
        Date curDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        String showTimeStr = formatter.format(curDate);
        int sYear = Integer.parseInt(showTimeStr.substring(0, 4));
        int sMonth = Integer.parseInt(showTimeStr.substring(5, 7));
        int sDay = Integer.parseInt(showTimeStr.substring(8, 10));
        int sHour = Integer.parseInt(showTimeStr.substring(11, 13));
        int sMinute = Integer.parseInt(showTimeStr.substring(14, 16));
        showTimeStr = String.format("%02d-%02d %02d:%02d", sMonth, sDay, sHour, sMinute);
        return showTimeStr;
    }

    /**
     * Takes millis and formats them in the device default zone with no GMT+08:00 pinning.
     */
    public static String formatDateTimeSeconds(long date) {
        long time = date;
        Date curDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(curDate);
    }

    // hours of the given time taken modulo one day
    public int hourOfDay(long serverTime) {
        // No zone is applied, so the hour is the UTC hour of the instant: 90,000,000 ms mod
        // 86,400,000 is 3,600,000, which gives hour 1.
        Date curDate = new Date(serverTime);
        long milliseconds = curDate.getTime();
        milliseconds = milliseconds % MILLIS_PER_DAY_LONG;
        return (int) (milliseconds / MILLIS_PER_HOUR);
    }

    // seconds of the given time taken modulo 8640000 ms
    public int secondOfMinute(long serverTime) {
        // 8,640,000 is 144 × 60,000, so the first modulo never changes the seconds: 61,500 ms
        // passes through all three reductions as 1,500 and gives 1 second.
        Date curDate = new Date(serverTime);
        long milliseconds = curDate.getTime();
        milliseconds = milliseconds % 8640000L;
        milliseconds = milliseconds % (MILLIS_PER_HOUR);
        milliseconds = milliseconds % (MILLIS_PER_MINUTE);
        return (int) (milliseconds / MILLIS_PER_SECOND);
    }

    // minutes of the given time taken modulo one day
    public int minuteOfHour(long serverTime) {
        // Reducing by the day and then by the hour leaves the offset within the UTC hour:
        // 3,725,000 ms becomes 125,000, which gives minute 2.
        Date curDate = new Date(serverTime);
        long milliseconds = curDate.getTime();
        milliseconds = milliseconds % MILLIS_PER_DAY_LONG;
        milliseconds = milliseconds % (MILLIS_PER_HOUR);
        return (int) (milliseconds / MILLIS_PER_MINUTE);
    }

    /**
     * getTimezoneOffset is in minutes and is negative east of UTC. In a zone eight hours east it
     * is −480, so adding 28,800,000 ms and then subtracting the parsed reference of 28,800,000 ms
     * returns the instant unchanged. The declared ParseException can come only from parsing the
     * fixed reference string.
     */
    public static long timezoneCorrectedMillis(Date date) throws ParseException {
        int timezoneOffset = date.getTimezoneOffset();
        return date.getTime() - timezoneOffset * 60 * 1000L - COMPACT_ISO_FORMAT.parse("19700101T08:00:00").getTime();
    }

    /**
     * null counts as 0. Elapsed whole seconds are stepped through: under 60 gives justNowText,
     * under 60 minutes gives minutes plus minText, under 48 hours gives hours plus hourText, and
     * anything longer gives the date in dateFormatPattern. For 7,500 s, 125 minutes is not under
     * 60, so the result is "2" plus hourText. A future time gives a negative count, which falls
     * under 60.
     */
    public static String formatTimeAgo(Long time) {
        if(time == null) {
            time = 0L;
        }

        long now = System.currentTimeMillis();
        Calendar.getInstance();
        if(calendarCache == null) {
            calendarCache = Calendar.getInstance();
        }

        calendarCache.setTimeInMillis(time);
        long timeUntilNow = (now - time) / 1000;
        if(timeUntilNow < 60) {
            return justNowText;
        }

        if(timeUntilNow / 60 < 60) {
            return timeUntilNow / 60 + minText;
        }

        if(timeUntilNow / 60 / 60 < 48) {
            return timeUntilNow / 60 / 60 + hourText;
        }

        if(dateFormat == null) {
            dateFormat = new SimpleDateFormat(dateFormatPattern);
        }

        return "" + dateFormat.format(calendarCache.getTime());
    }

    /**
     * Same null handling, shared calendarCache and lazily built dateFormat as formatTimeAgo, but
     * always formats the date without the relative steps.
     */
    public static String formatDefaultDate(Long time) {
        if(time == null) {
            time = 0L;
        }
        if(calendarCache == null) {
            calendarCache = Calendar.getInstance();
        }
        calendarCache.setTimeInMillis(time);
        if(dateFormat == null) {
            dateFormat = new SimpleDateFormat(dateFormatPattern);
        }
        return "" + dateFormat.format(calendarCache.getTime());
    }

    /**
     * Reads the device clock and default zone and formats it as HH:mm:ss.
     */
    public static String currentTime() {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        return localSimpleDateFormat.format(new Date());
    }

    /**
     * The Long is unboxed for new Date, so null throws a NullPointerException, unlike
     * formatTimeAgo, which maps null to 0; the other Long formatters below behave the same way.
     */
    public static String formatChineseDate(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(new Date(date));
    }

    public static String formatChineseMonthDay(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(new Date(date));
    }

    public static String formatMonthDayDash(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(new Date(date));
    }

    /**
     * Same pattern as formatChineseMonthDay but in the device default zone.
     */
    public static String formatChineseMonthDayNoZone(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        return formatter.format(new Date(date));
    }

    public static String formatDateMinuteLong(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(new Date(date));
    }

    /**
     * No zone is set, so the date follows the device default zone.
     */
    public static String formatDateOnlyDash(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(date));
    }

    /**
     * 24-hour clock with 时 and 分 as separators, in GMT+08:00.
     */
    public static String formatHourMinuteChinese(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH时mm分");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter.format(new Date(date));
    }
}
