/*
 * Carries one boolean flag, userdynamicunread, with a getter and setter, on top of what BaseModel
 * provides.
 */
package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

public class DynamicStateBean extends BaseModel {

    private boolean userdynamicunread;

    public boolean isUserdynamicunread() {
        return userdynamicunread;
    }

    public void setUserdynamicunread(boolean userdynamicunread) {
        this.userdynamicunread = userdynamicunread;
    }
}
