package in.mc.recruit.main.customer.JobDetail;

import com.dj.basemodule.base.BaseModel;

/**
 * Holds one reason's label and selection state; ReportActivity changes the state in place when a
 * reason is picked, and ReportAdapter reads it to draw the row.
 */
public class ReportModel extends BaseModel {
    private int state;//  1 未选中  2 已选
    private String reportData;
    public ReportModel(int state,String reportData) {
        this.state=state;
        this.reportData=reportData;
    }

    public String getReportData() {
        return reportData;
    }

    public int getState() {
        return state;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public void setState(int state) {
        this.state = state;
    }
}
