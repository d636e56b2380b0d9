/*
 * Holds one unread flag, userdynamicunread, which is false until its setter is called.
 */
package in.mc.recruit.sign.update;

import com.dj.basemodule.base.BaseModel;

public class UserReadModel extends BaseModel {

  private boolean userdynamicunread;
  public boolean isUserdynamicunread() {
    return userdynamicunread;
  }

  public void setUserdynamicunread(boolean userdynamicunread) {
    this.userdynamicunread = userdynamicunread;
  }

}
