/*
 * Carries three job counts with getters and setters. JobTabFragment.showJobSum reads them from the
 * first parsed entry to label its three tabs, adding each count in parentheses only when it is
 * non-zero.
 */
package in.mc.recruit.main.business.job;

import com.dj.basemodule.base.BaseModel;

public class MyJobSumModel extends BaseModel {
    private int activenum;
    private int finishednum;
    private int pausednum;

    public int getActivenum() {
        return activenum;
    }

    public int getFinishednum() {
        return finishednum;
    }

    public int getPausednum() {
        return pausednum;
    }

    public void setActivenum(int activenum) {
        this.activenum = activenum;
    }

    public void setFinishednum(int finishednum) {
        this.finishednum = finishednum;
    }

    public void setPausednum(int pausednum) {
        this.pausednum = pausednum;
    }
}
