/*
 * Carries one interview-status entry as four strings: a date, a text color, a line color and a
 * status value. Each has a plain getter and setter and is null until set. The colors are kept as
 * raw strings, and nothing here parses or checks them.
 */
package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

public class BonusRecordInterviewStatusItem extends BaseModel {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public String getLinecolor() {
        return linecolor;
    }

    public void setLinecolor(String linecolor) {
        this.linecolor = linecolor;
    }

    public String getProjrecomstatus() {
        return projrecomstatus;
    }

    public void setProjrecomstatus(String projrecomstatus) {
        this.projrecomstatus = projrecomstatus;
    }


    private String textcolor;
    private String linecolor;

    private String projrecomstatus;
}
