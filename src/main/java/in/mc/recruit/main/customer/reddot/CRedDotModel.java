/*
 * Plain data model extending BaseModel that carries one integer status, mytabstatus, with a getter
 * and setter.
 */
package in.mc.recruit.main.customer.reddot;

import com.dj.basemodule.base.BaseModel;

public class CRedDotModel extends BaseModel {

    private int mytabstatus;

    public int getMytabstatus() {
        return mytabstatus;
    }

    public void setMytabstatus(int mytabstatus) {
        this.mytabstatus = mytabstatus;
    }
}
