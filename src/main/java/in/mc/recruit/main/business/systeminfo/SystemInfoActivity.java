/*
 * Sets the system-message screen's title and layout, then binds its single RelativeLayout field
 * through Butter Knife; it loads no data.
 */
package in.mc.recruit.main.business.systeminfo;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

public class SystemInfoActivity extends BaseActivity {

    @BindView(R.id.systemInfoRv)
    public RelativeLayout systemInfoRv;

    @Override
    public String getActivityTitle() {
        return "系统消息";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_info);
        // Must follow setContentView, since binding looks the view up in the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Context context) {

    }
}
