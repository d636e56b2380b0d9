/*
 * Holds one welfare tag's label and its selection state, which WelfareTagActivity flips between 0
 * and 1 and reads to style the tag cell.
 */
package in.mc.recruit.main.business.addjob;

import com.dj.basemodule.base.BaseModel;

public class WelfareTagBean extends BaseModel {
    private String data;
    private int state;//0:未选中 1:选中

    public WelfareTagBean(int state, String data) {
        this.state = state;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


}
