package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * 界面的两个初始化步骤，BaseActivity.onCreate 依次调用。
 */
public interface UiContract extends BaseView {

    /**
     * 设置布局、绑定控件
     */
    void initView(Bundle savedInstanceState);

    /**
     * 加载数据
     */
    void initData(Context context);
}
