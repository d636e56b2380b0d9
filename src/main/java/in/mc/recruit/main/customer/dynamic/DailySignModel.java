/*
 * Holds one daily entry as six string properties (day, week, yearmonth, content, author, toast)
 * with plain accessors. Every field is null until its setter runs, and no method checks, formats
 * or combines the values. Callers that display these values must handle null themselves.
 */
package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

public class DailySignModel extends BaseModel {

    private String day;
    private String week;
    private String yearmonth;
    private String content;
    private String author;
    private String toast;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYearmonth() {
        return yearmonth;
    }

    public void setYearmonth(String yearmonth) {
        this.yearmonth = yearmonth;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }
}
