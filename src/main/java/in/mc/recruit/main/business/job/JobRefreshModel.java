package in.mc.recruit.main.business.job;

import com.dj.basemodule.base.BaseModel;

/**
 * Whether the "refresh all" button may be shown (some online job is not refreshed today).
 */
public class JobRefreshModel extends BaseModel {
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
