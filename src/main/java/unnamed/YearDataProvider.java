package unnamed;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 选择器用的年份和工作年限
 */
public class YearDataProvider {

    private static final int FIRST_YEAR = 1960;

    /**
     * 1960年 到 今年，形如 "1993年"（出生年份、工作经历的起止年份）
     */
    public static ArrayList<String> getYears() {
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int year = FIRST_YEAR; year <= thisYear; year++) {
            years.add(year + "年");
        }
        return years;
    }

    /**
     * "1年" 到 "10年"，最后一项 "10年以上"（提交为 11）
     */
    public static ArrayList<String> getWorkYears() {
        ArrayList<String> years = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            years.add(i + "年");
        }
        years.add("10年以上");
        return years;
    }
}
