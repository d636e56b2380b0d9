package unnamed;

import android.content.Context;

/**
 * 用户同意隐私政策后才初始化的第三方 SDK
 */
public interface SdkInitializer {

    void init(Context context);
}
